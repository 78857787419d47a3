// Stand-in for the vip.devkit ImgPicker (lzy ImagePicker API, not served): a grid of the device's pictures (or the camera) that returns the picked, optionally cropped, files.
package vip.devkit.view.common.ImgPicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import vip.devkit.view.common.ImgPicker.ImagePicker;
import vip.devkit.view.common.ImgPicker.bean.ImageItem;

public class ImageGridActivity extends Activity {
    private static final int REQUEST_CAMERA = 1001;
    private final ImagePicker picker = ImagePicker.getInstance();
    private final List<String> paths = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private TextView doneButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        doneButton = new TextView(this);
        doneButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        doneButton.setPadding(32, 24, 32, 24);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        root.addView(doneButton);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (picker.isShowCamera()) {
            paths.add(null);
        }
        loadPictures();
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                int size = parent.getWidth() / 3;
                if (paths.get(position) == null) {
                    TextView camera = new TextView(ImageGridActivity.this);
                    camera.setText("拍照");
                    camera.setGravity(Gravity.CENTER);
                    camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    return camera;
                }
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String path = paths.get(position);
                if (picker.getImageLoader() != null) {
                    picker.getImageLoader().displayImage(ImageGridActivity.this, path, view, size, size);
                } else {
                    Glide.with(ImageGridActivity.this).load(new File(path)).into(view);
                }
                view.setColorFilter(indexOf(path) >= 0 ? 0x88000000 : Color.TRANSPARENT);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = paths.get(position);
                if (path == null) {
                    openCamera();
                } else {
                    onPicked(path);
                }
            }
        });
        updateDone();
        if (getIntent().getBooleanExtra("TAKE", false)) {
            openCamera();
        }
    }

    private void loadPictures() {
        // All pictures go into one grid, newest first. The library's grid also lets the user
        // switch between picture folders.
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                paths.add(c.getString(0));
            }
        } catch (RuntimeException e) {
            // No storage permission: only the camera cell is offered.
        }
    }

    private void openCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // No EXTRA_OUTPUT is passed to the camera, so only the small thumbnail from the "data"
        // extra is saved. The library has the camera write a full-size photo to a file instead.
        Bitmap photo = resultCode == RESULT_OK && data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        String path = photo == null ? null : save(photo, "camera");
        if (path == null) {
            if (getIntent().getBooleanExtra("TAKE", false)) {
                finish();
            }
            return;
        }
        if (picker.isMultiMode() && !getIntent().getBooleanExtra("TAKE", false)) {
            paths.add(picker.isShowCamera() ? 1 : 0, path);
        }
        onPicked(path);
    }

    /** Single mode (or a direct camera shot) returns at once; multi mode toggles the selection. */
    private void onPicked(String path) {
        if (!picker.isMultiMode() || getIntent().getBooleanExtra("TAKE", false)) {
            ArrayList<ImageItem> one = new ArrayList<>();
            one.add(item(path));
            finishWith(one);
            return;
        }
        int index = indexOf(path);
        if (index >= 0) {
            selected.remove(index);
        } else if (selected.size() < picker.getSelectLimit()) {
            selected.add(item(path));
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private int indexOf(String path) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).path.equals(path)) {
                return i;
            }
        }
        return -1;
    }

    private void updateDone() {
        doneButton.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.GONE);
        doneButton.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
    }

    private static ImageItem item(String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        return item;
    }

    /** Cuts the centre to the focus frame's aspect and scales it to the output width. */
    private String crop(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inSampleSize = Math.max(1, Math.max(o.outWidth, o.outHeight) / 2048);
        o.inJustDecodeBounds = false;
        Bitmap src = BitmapFactory.decodeFile(path, o);
        if (src == null) {
            return path;
        }
        float aspect = picker.getFocusWidth() > 0 && picker.getFocusHeight() > 0 ? (float) picker.getFocusWidth() / picker.getFocusHeight() : 1f;
        int w = src.getWidth(), h = src.getHeight();
        int cw = Math.min(w, Math.round(h * aspect)), ch = Math.min(h, Math.round(cw / aspect));
        // Cropping here happens without the user: the centre is cut to the focus aspect. The
        // library opens a crop screen where the user moves the frame.
        Bitmap cut = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        int outW = picker.getOutPutX() > 0 ? picker.getOutPutX() : cw;
        // The output height comes from the focus aspect, so outPutY is never read. For example, a
        // 280 by 280 frame with outPutX 800 gives an 800 by 800 image whatever outPutY holds. The
        // library scales the crop to outPutX by outPutY when it does not keep the rectangle.
        Bitmap out = Bitmap.createScaledBitmap(cut, outW, Math.max(1, Math.round(outW / aspect)), true);
        String saved = save(out, "crop");
        return saved == null ? path : saved;
    }

    private String save(Bitmap bitmap, String prefix) {
        File file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Returns the items, each cropped first when the picker crops. */
    private void finishWith(ArrayList<ImageItem> items) {
        for (ImageItem item : items) {
            if (picker.isCrop()) {
                item.path = crop(item.path);
            }
        }
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }
}
