// Stand-in for PictureSelector 2.1 (LuckSiege, not served): a grid of the device's pictures, videos or audio (or the camera) returning the picks; also shows one picture or plays one video.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private static final int REQUEST_CAPTURE = 909;
    private final List<LocalMedia> medias = new ArrayList<>();
    private ArrayList<LocalMedia> selected = new ArrayList<>();
    private int max;
    private TextView done;
    private BaseAdapter adapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        if (in.hasExtra("preview")) {
            ImageView image = new ImageView(this);
            image.setBackgroundColor(Color.BLACK);
            Glide.with(this).load(in.getStringExtra("preview")).fitCenter().into(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            setContentView(image);
            return;
        }
        if (in.hasExtra("video")) {
            VideoView video = new VideoView(this);
            video.setMediaController(new MediaController(this));
            video.setVideoPath(in.getStringExtra("video"));
            setContentView(video);
            video.start();
            return;
        }
        max = Math.max(1, in.getIntExtra("max", 9));
        if (in.getSerializableExtra("selected") != null) {
            selected = (ArrayList<LocalMedia>) in.getSerializableExtra("selected");
        }
        if (in.getBooleanExtra("camera", false)) {
            capture();
            return;
        }
        int kind = in.getIntExtra("mimeType", PictureMimeType.ofImage());
        if (in.getBooleanExtra("showCamera", false)) {
            medias.add(null);
        }
        if (kind == PictureMimeType.ofAll() || kind == PictureMimeType.ofImage()) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        }
        if (kind == PictureMimeType.ofAll() || kind == PictureMimeType.ofVideo()) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        }
        if (kind == PictureMimeType.ofAudio()) {
            query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new TextView(this);
        done.setGravity(Gravity.END);
        done.setPadding(32, 24, 32, 24);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.size() >= getIntent().getIntExtra("min", 0)) {
                    finishWith(selected);
                }
            }
        });
        root.addView(done);
        final GridView grid = new GridView(this);
        final int span = Math.max(1, in.getIntExtra("span", 4));
        grid.setNumColumns(span);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public Object getItem(int position) {
                return medias.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                int size = parent.getWidth() / span;
                FrameLayout cell = new FrameLayout(PictureSelectorActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                LocalMedia media = medias.get(position);
                TextView label = new TextView(PictureSelectorActivity.this);
                label.setGravity(Gravity.BOTTOM | Gravity.END);
                if (media == null) {
                    label.setGravity(Gravity.CENTER);
                    label.setText("拍摄");
                } else {
                    ImageView image = new ImageView(PictureSelectorActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if (media.getMimeType() != PictureMimeType.ofAudio()) {
                        int thumb = getIntent().getIntExtra("thumb", size);
                        Glide.with(PictureSelectorActivity.this).load(new File(media.getPath())).override(thumb, thumb).into(image);
                    }
                    image.setColorFilter(indexOf(media.getPath()) >= 0 ? 0x88000000 : Color.TRANSPARENT);
                    cell.addView(image);
                    label.setText(media.getMimeType() == PictureMimeType.ofAudio() ? new File(media.getPath()).getName()
                            : media.getDuration() > 0 ? DateUtils.timeParse(media.getDuration()) : "");
                }
                cell.addView(label);
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LocalMedia media = medias.get(position);
                if (media == null) {
                    capture();
                } else {
                    toggle(media);
                }
            }
        });
        updateDone();
    }

    private void query(Uri uri, boolean timed) {
        int maxSizeMb = getIntent().getIntExtra("maxSizeMb", 0);
        long maxMs = getIntent().getIntExtra("videoSecond", 0) * 1000L;
        String[] columns = timed ? new String[]{"_data", "mime_type", "_size", "duration"} : new String[]{"_data", "mime_type", "_size"};
        try (Cursor c = getContentResolver().query(uri, columns, null, null, "date_added DESC")) {
            while (c != null && c.moveToNext()) {
                long duration = timed ? c.getLong(3) : 0;
                if (c.getString(0) == null || maxSizeMb > 0 && c.getLong(2) > maxSizeMb * 1048576L || maxMs > 0 && duration > maxMs) {
                    continue;
                }
                medias.add(new LocalMedia(c.getString(0), duration, PictureMimeType.isPictureType(c.getString(1)), c.getString(1)));
            }
        } catch (RuntimeException e) {
            // No storage permission: nothing is listed.
        }
    }

    private int indexOf(String path) {
        for (int i = 0; i < selected.size(); i++) {
            if (path.equals(selected.get(i).getPath())) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(LocalMedia media) {
        int index = indexOf(media.getPath());
        if (max == 1 && index < 0) {
            selected.clear();
            selected.add(media);
            finishWith(selected);
            return;
        }
        if (index >= 0) {
            selected.remove(index);
        } else if (selected.size() < max) {
            selected.add(media);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + max + ")");
    }

    private void capture() {
        int kind = getIntent().getIntExtra("mimeType", PictureMimeType.ofImage());
        Intent intent;
        if (kind == PictureMimeType.ofVideo()) {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    .putExtra(MediaStore.EXTRA_DURATION_LIMIT, getIntent().getIntExtra("recordSecond", 0))
                    .putExtra(MediaStore.EXTRA_VIDEO_QUALITY, getIntent().getIntExtra("videoQuality", 1));
        } else if (kind == PictureMimeType.ofAudio()) {
            intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LocalMedia media = resultCode == RESULT_OK && data != null ? captured(data) : null;
        if (getIntent().getBooleanExtra("camera", false)) {
            ArrayList<LocalMedia> one = new ArrayList<>();
            one.add(media);
            if (media == null) {
                finish();
            } else {
                finishWith(one);
            }
        } else if (media != null) {
            medias.add(medias.isEmpty() || medias.get(0) != null ? 0 : 1, media);
            toggle(media);
        }
    }

    /** The new file: a saved photo, or the recording the camera or recorder wrote. */
    private LocalMedia captured(Intent data) {
        Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
        // The camera is started without EXTRA_OUTPUT, so Android camera apps hand back only a
        // small thumbnail bitmap in the data extra, and the saved JPEG is that thumbnail; the
        // library instead gives the camera a file to write the full-size photo to.
        if (photo instanceof Bitmap) {
            String path = save((Bitmap) photo, 90);
            return path == null ? null : new LocalMedia(path, 0, PictureMimeType.ofImage(), "image/jpeg");
        }
        if (data.getData() == null) {
            return null;
        }
        try (Cursor c = getContentResolver().query(data.getData(), new String[]{"_data", "mime_type", "duration"}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                return new LocalMedia(c.getString(0), c.getLong(2), PictureMimeType.isPictureType(c.getString(1)), c.getString(1));
            }
        } catch (RuntimeException e) {
            // Not a media-store entry.
        }
        return null;
    }

    private String save(Bitmap bitmap, int quality) {
        File file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "picture" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Returns the picks; with compress on, each picture also gets a copy no wider than 1280px. */
    private void finishWith(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            if (getIntent().getBooleanExtra("compress", false) && media.getMimeType() == PictureMimeType.ofImage()) {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(media.getPath(), o);
                o.inSampleSize = Math.max(1, Math.max(o.outWidth, o.outHeight) / 1280);
                o.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(media.getPath(), o);
                media.setCompressPath(bitmap == null ? null : save(bitmap, 80));
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }
}
