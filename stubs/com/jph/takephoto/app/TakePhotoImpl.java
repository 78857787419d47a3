// Stand-in for TakePhoto 4.0 (crazycodeboy, not served): opens the system picture picker, copies (and crops) the picks into files and reports them.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_PICK = 1003;
    private final Activity activity;
    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this(TContextWrap.of(activity), listener);
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this(TContextWrap.of(fragment), listener);
    }

    private TakePhotoImpl(TContextWrap contextWrap, TakeResultListener listener) {
        this.contextWrap = contextWrap;
        this.activity = contextWrap.getActivity();
        this.listener = listener;
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        cropOptions = null;
        pick();
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        cropOptions = options;
        limit = 1;
        pick();
    }

    private void pick() {
        // Both pick modes open the system content picker and the limit only trims what comes back,
        // unlike the library, whose onPickMultiple shows its own multi-picture gallery.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        contextWrap.startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("takePhotoOutPutUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("takePhotoCropOptions");
            limit = savedInstanceState.getInt("takePhotoLimit", 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takePhotoOutPutUri", outPutUri);
        outState.putSerializable("takePhotoCropOptions", cropOptions);
        outState.putInt("takePhotoLimit", limit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.takeCancel();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && uris.size() < limit; i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                File file = newFile("take");
                try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
                images.add(new TImage(cropOptions == null ? file.getAbsolutePath() : crop(file.getAbsolutePath())));
            }
        } catch (Exception e) {
            listener.takeFail(new TResult(images), e.toString());
            return;
        }
        if (images.isEmpty()) {
            listener.takeFail(new TResult(images), "没有选择图片");
        } else {
            listener.takeSuccess(new TResult(images));
        }
    }

    /** Cuts the centre to the crop aspect, scales it to the output width and writes it to outPutUri. */
    private String crop(String path) throws Exception {
        // The cut is always taken from the centre with no crop screen, whatever withOwnCrop says,
        // unlike the library, which lets the user choose the area.
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) {
            return path;
        }
        float aspect = cropOptions.aspect();
        int w = src.getWidth(), h = src.getHeight();
        int cw = Math.min(w, Math.round(h * aspect)), ch = Math.min(h, Math.round(cw / aspect));
        Bitmap cut = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        int outW = cropOptions.getOutputX() > 0 ? cropOptions.getOutputX() : cw;
        Bitmap out = Bitmap.createScaledBitmap(cut, outW, Math.max(1, Math.round(outW / aspect)), true);
        boolean toFile = outPutUri != null && "file".equals(outPutUri.getScheme());
        File file = toFile ? new File(outPutUri.getPath()) : newFile("crop");
        try (OutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return file.getAbsolutePath();
    }

    private File newFile(String prefix) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        return new File(dir, prefix + System.nanoTime() + ".jpg");
    }
}
