/*
 * Shows a QR code for a shared link passed in by intent and saves it to external storage on
 * request. initWidgets reads a ShareBean parcelable under the key "QR", builds a 300 by 300 bitmap
 * from its target URL and displays it. The download button checks the storage permissions and asks
 * for them if any are missing, then calls saveBitmap with the bean's title and the displayed
 * bitmap. saveBitmap writes the file, asks the media scanner to index it, and closes the activity
 * if the write succeeded.
 */
package com.selnodex.itop.activity.share;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.ShareBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import unnamed.ActivityNavigator;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import unnamed.QrCodeUtil;
import unnamed.ToastUtils;

public class ShareQRActivity extends BaseActivity {

    @BindView(R.id.iv_share_code)
    ImageView ivShareCode;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    /**
     * Set in initWidgets from the intent extras and read again on each download click for its
     * title.
     */
    private ShareBean shareBean;
    /**
     * Kept so the save step writes the bitmap already on screen instead of building it again.
     */
    private Bitmap qrBitmap;
    LinearLayout rootLayout;
    @BindView(R.id.btn_share_qr_download)
    Button btnShareQrDownload;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_qr;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initWidgets() {
        setTitleText("二维码");
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null)
                shareBean = bundle.getParcelable("QR");
        }
        // Precondition: the launching intent must carry a ShareBean under "QR", because its target
        // URL is read here.
        qrBitmap = QrCodeUtil.createQrCode(shareBean.getTargetUrl(), 300, 300, null);
        ivShareCode.setImageBitmap(qrBitmap);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.btn_share_qr_download)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share_qr_download:
                // If both storage permissions are already held, the bitmap is saved at once;
                // otherwise the request below runs, and the save happens only from its granted
                // callback.
                String[] per = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (AndPermission.hasPermissions(this, per)) {
                    saveBitmap(shareBean.getTitle(), qrBitmap);
                } else {
                    // The request finishes asynchronously: onGranted repeats the same save call,
                    // and onDenied only shows a toast, so nothing is written.
                    AndPermission.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> allPermissions) {
                                    saveBitmap(shareBean.getTitle(), qrBitmap);
                                }
                            }).onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> deniedPermissions) {
                            ToastUtils.show("保存图片需要读写内存卡权限，请设置允许");
                        }
                    }).start();
                }
                break;
        }
    }

    /**
     * 存储Bitmap
     */
    public void saveBitmap(String title, Bitmap finalBitmap) {
        // The name is the title followed by the current time in milliseconds, so repeated saves of
        // one title don't collide; for example, title "Demo" at time 123 gives Demo123.jpg in the
        // SampleApp folder of the storage path.
        String mSaveMyBitmapPath = ActivityNavigator.getStoragePath() + "/SampleApp/" + title + System.currentTimeMillis() + ".jpg";
        File myCaptureFile = new File(mSaveMyBitmapPath);
        // mkdirs creates any missing parent folders so the stream below can open the file.
        if (!myCaptureFile.getParentFile().exists()) {
            myCaptureFile.getParentFile().mkdirs();
        }
        try {
            // A failure here is only printed; the FileOutputStream below also creates the file,
            // and a failure to open it is what aborts the save.
            myCaptureFile.createNewFile();
        } catch (IOException e) {
            System.out.println("在保存图片时出错：" + e.toString());
        }
        FileOutputStream fos = null;
        // Starts true and is cleared by a failure in compress, flush or close, so one failed step
        // reports failure, while the later steps still run and the stream still gets closed.
        boolean saved = true;
        try {
            fos = new FileOutputStream(myCaptureFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
            return;
        }
        try {
            // For PNG the quality argument of 100 has no effect, because PNG compression is
            // lossless.
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            System.out.println("create_bitmap_error：" + e.toString());
            e.printStackTrace();
            saved = false;
        }
        try {
            // The stream is open here; a failed open returned above.
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        // On failure the method returns before the media-scan broadcast and without closing the
        // activity.
        if (!saved) {
            ToastUtils.show("保存失败");
            return;
        }
        //保存为手机图库图片
        Intent mediaIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan-file broadcast with a file Uri asks the media scanner to index the new image so
        // gallery apps can list it.
        Uri uri = Uri.fromFile(myCaptureFile);
        mediaIntent.setData(uri);
        this.sendBroadcast(mediaIntent);
        Logger.d("saveMyBitmap--->:" + myCaptureFile.getAbsolutePath());
        ToastUtils.show("保存成功");
        // The activity closes after a successful save; failures show an error toast instead.
        this.finish();
    }
}
