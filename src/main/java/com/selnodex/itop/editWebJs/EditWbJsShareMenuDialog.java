/*
 * Shows a share sheet anchored to the bottom of the screen for a ShareBean and reports the outcome
 * through an optional ShareResultCallback. show builds the dialog and a ViewHolder, whose
 * constructor binds the layout and copies the bean's title, summary, target URL and thumbnail into
 * the outer fields. A tap then shares those fields through share2, copies the link, opens the QR
 * screen, or just closes the sheet. share2 hands a web card to the Umeng ShareAction with
 * shareListener, whose callbacks show a toast and map the platform to a result string. The context
 * must be an Activity, because the install checks and ShareAction cast it.
 */
package com.selnodex.itop.editWebJs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.share.ShareQRActivity;
import com.selnodex.itop.model.ShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import unnamed.ActivityNavigator;
import unnamed.ShareResultCallback;
import unnamed.StringUtil;
import unnamed.ToastUtils;

public class EditWbJsShareMenuDialog {


    private Context context;
    private Dialog dialog;
    /**
     * May be null, for example after the one-argument constructor. Every report checks it first,
     * so without a callback the outcome is shown only as a toast.
     */
    private ShareResultCallback callback;
    /**
     * These four strings are written by the ViewHolder constructor on each show and then passed to
     * share2.
     */
    private String title;
    private String summary;
    private String targetUrl;
    private String thumbUrl;
    private Bitmap thumbBitmap;

    public EditWbJsShareMenuDialog(Context context) {
        this.context = context;
    }

    public EditWbJsShareMenuDialog(Context context, ShareResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * shareBean must be non-null, since its getters are called at once. Each call builds a new
     * Dialog and replaces the previous reference.
     */
    public void show(ShareBean shareBean) {
        // 构造页面
        Logger.d("mShareBean-->"+shareBean.getTitle());
        Logger.d("mShareBean-->"+shareBean.getThumbUrlOrPath());
        Logger.d("mShareBean-->"+shareBean.getSummary());
        Logger.d("mShareBean-->"+shareBean.getTargetUrl());
        Logger.d("mShareBean-->"+shareBean.getThumb());
        Logger.d("mShareBean-->"+shareBean.toString());
        dialog = new Dialog(context, R.style.quick_option_dialog);
        View layout = View.inflate(context, R.layout.dialog_share, null);
        // The ViewHolder is not stored. It stays reachable through the click listeners bound onto
        // the layout's views.
        new ViewHolder(context, layout, dialog, shareBean);
        dialog.setContentView(layout);

        // The current window attributes are copied first so only width and height change. The
        // sheet spans the full width and is as tall as its content.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // A color of 0 is fully transparent, so only the inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        dialog.show();
    }

    /**
     * Non-static inner class, so it writes the outer dialog's share fields and can reach its
     * callback.
     */
    class ViewHolder {
        @BindView(R.id.iv_wx)
        LinearLayout ivWx;
        @BindView(R.id.iv_wx2)
        LinearLayout ivWx2;
        @BindView(R.id.iv_qq1)
        LinearLayout ivQq1;
        @BindView(R.id.iv_qq2)
        LinearLayout ivQq2;
        @BindView(R.id.iv_qq_share)
        ImageView ivQqShare;
        @BindView(R.id.tv_qq_share)
        TextView tvQqShare;
        @BindView(R.id.ll_share_qr)
        LinearLayout mLlSahreQr;
        @BindView(R.id.ll_share_copy)
        LinearLayout mLlSahreCopy;
        @BindView(R.id.ll_share)
        LinearLayout llShare;

        Dialog dialog;
        Context context;
        ShareBean shareBean;

        ViewHolder(Context context, View layout, Dialog dialog, ShareBean mShareBean) {
            // Binding runs first, so the annotated view fields are set before the bean's values
            // are copied.
            ButterKnife.bind(this, layout);
            this.dialog = dialog;
            this.context = context;
            this.shareBean=mShareBean;
            // Writes the outer instance's fields, so the most recently shown bean supplies the
            // share2 arguments.
            title = shareBean.getTitle();
            summary = shareBean.getSummary();
            targetUrl = shareBean.getTargetUrl();
            thumbUrl = shareBean.getThumbUrlOrPath();
            thumbBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.load);
        }


        /**
         * Every branch, including the default, reaches the dismissDialog call after the switch. In
         * the QR branch the second call does nothing, because dismissDialog checks isShowing.
         */
        @OnClick({R.id.iv_wx, R.id.iv_wx2, R.id.iv_qq1, R.id.iv_qq2, R.id.tv_cance_share, R.id.ll_share_webio,R.id.ll_share_qr,R.id.ll_share_copy})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_wx://微信好友
                    // If the client is missing, no share starts: a toast is shown and the callback
                    // receives "error" with the platform tag.
                    if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                        share2(SHARE_MEDIA.WEIXIN, targetUrl, title, thumbUrl, summary);
                    } else {
                        ToastUtils.show("您还未安装微信客户端");
                        if (EditWbJsShareMenuDialog.this.callback != null) {
                            EditWbJsShareMenuDialog.this.callback.onShareResult("error", "wxTimeline");
                        }
                    }
                    break;
                // The Moments share targets WEIXIN_CIRCLE, but it checks that the WEIXIN client is
                // installed, because both go through the same app.
                case R.id.iv_wx2://微信朋友圈
                    if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                        share2(SHARE_MEDIA.WEIXIN_CIRCLE, targetUrl, title, thumbUrl, summary);
                    } else {
                        ToastUtils.show("您还未安装微信客户端");
                        if (EditWbJsShareMenuDialog.this.callback != null) {
                            EditWbJsShareMenuDialog.this.callback.onShareResult("error", "wxTimeline");
                        }
                    }
                    break;
                // Weibo has no install check and goes straight to share2.
                case R.id.ll_share_webio://新浪微博
                    share2(SHARE_MEDIA.SINA, targetUrl, title, thumbUrl, summary);
                    break;
                // iv_qq2 shares to QZONE after checking for the QQ client. iv_qq1 below shares to
                // QQ itself.
                case R.id.iv_qq2:
                    if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                        share2(SHARE_MEDIA.QZONE, targetUrl, title, thumbUrl, summary);
                    } else {
                        ToastUtils.show("您还未安装QQ客户端");
                        if (EditWbJsShareMenuDialog.this.callback != null) {
                            EditWbJsShareMenuDialog.this.callback.onShareResult("error", "QQTimeline");
                        }
                    }
                    break;
                case R.id.iv_qq1:
                    if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                        share2(SHARE_MEDIA.QQ, targetUrl, title, thumbUrl, summary);
                    } else {
                        ToastUtils.show("您还未安装QQ客户端");
                        if (EditWbJsShareMenuDialog.this.callback != null) {
                            EditWbJsShareMenuDialog.this.callback.onShareResult("error", "QQTimeline");
                        }
                    }
                    break;
                case R.id.ll_share_copy:
                    // Reads the URL from the bean, not from the copied targetUrl field. Both come
                    // from the same bean.
                    ActivityNavigator.copyLink(context, shareBean.getTargetUrl());
                    break;
                case R.id.ll_share_qr:
                    Intent shareIntent = new Intent(context, ShareQRActivity.class);
                    Bundle bundle = new Bundle();
                    // putParcelable requires ShareBean to be Parcelable. The whole bean is passed
                    // under the key "QR".
                    bundle.putParcelable("QR", shareBean);
                    shareIntent.putExtras(bundle);
                    context.startActivity(shareIntent);
                    dismissDialog();
                    break;
                // Only shows a toast. No callback is reported for this cancel.
                case R.id.tv_cance_share:
                    ToastUtils.show("取消分享");
                    break;
                default:
                    break;
            }
            dismissDialog();
        }

        /**
         * The null and isShowing checks let this be called repeatedly, or before the dialog
         * exists, without effect.
         */
        void dismissDialog() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }


    /**
     * Builds a web card from the target URL, title, thumbnail and summary. An empty thumb, for
     * example "", falls back to the bundled load drawable; otherwise the string is passed to
     * UMImage. The result arrives later through shareListener.
     */
    public void share2(SHARE_MEDIA platform, String targetUrl, String title, String thumb, String summary) {
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);
        if (StringUtil.isEmpty(thumb)) {
            web.setThumb(new UMImage(context, R.drawable.load));
        } else {
            web.setThumb(new UMImage(context, thumb));
        }
        web.setDescription(summary);

        // Cast to Activity because ShareAction is constructed from an Activity.
        new ShareAction((Activity) context)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(shareListener).share();
    }

    /**
     * Created when the dialog object is constructed and shared by every share2 call. onStart does
     * nothing, so only the three outcome callbacks report results.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.show("分享成功");
            onShareSuccess(share_media);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.show("分享失败");
            onShareError(share_media);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.show("取消分享");
            onShareCancel(share_media);
        }
    };

    /**
     * Maps a platform to a tag. For example, a cancel on QZONE reports ("cancel", "QQTimeline")
     * and a cancel on WEIXIN_CIRCLE reports ("cancel", "wxTimeline"). Any platform not listed
     * reports nothing.
     */
    private void onShareCancel(SHARE_MEDIA share_media) {
        switch (share_media) {
            case QQ:
            case QZONE:
                if (EditWbJsShareMenuDialog.this.callback != null) {
                    EditWbJsShareMenuDialog.this.callback.onShareResult("cancel", "QQTimeline");
                }
                break;
            case SINA:
                if (EditWbJsShareMenuDialog.this.callback != null) {
                    EditWbJsShareMenuDialog.this.callback.onShareResult("cancel", "WbTimeline");
                }
                break;
            case WEIXIN:
            case WEIXIN_CIRCLE:
                if (EditWbJsShareMenuDialog.this.callback != null) {
                    EditWbJsShareMenuDialog.this.callback.onShareResult("cancel", "wxTimeline");
                }
                break;
        }
    }

    /**
     * Uses the same platform-to-tag mapping as onShareCancel, with "error" as the status.
     */
    private void onShareError(SHARE_MEDIA share_media) {
        switch (share_media) {
            case QQ:
            case QZONE:
                if (EditWbJsShareMenuDialog.this.callback != null) {
                    EditWbJsShareMenuDialog.this.callback.onShareResult("error", "QQTimeline");
                }
                break;
            case SINA:
                if (EditWbJsShareMenuDialog.this.callback != null) {
                    EditWbJsShareMenuDialog.this.callback.onShareResult("error", "WbTimeline");
                }
                break;
            case WEIXIN:
            case WEIXIN_CIRCLE:
                if (EditWbJsShareMenuDialog.this.callback != null) {
                    EditWbJsShareMenuDialog.this.callback.onShareResult("error", "wxTimeline");
                }
                break;
        }
    }

    /**
     * Uses the same platform-to-tag mapping as onShareCancel, with "success" as the status.
     */
    private void onShareSuccess(SHARE_MEDIA share_media) {
        switch (share_media) {
            case QQ:
            case QZONE:
                if (EditWbJsShareMenuDialog.this.callback != null) {
                    EditWbJsShareMenuDialog.this.callback.onShareResult("success", "QQTimeline");
                }
                break;
            case SINA:
                if (EditWbJsShareMenuDialog.this.callback != null) {
                    EditWbJsShareMenuDialog.this.callback.onShareResult("success", "WbTimeline");
                }
                break;
            case WEIXIN:
            case WEIXIN_CIRCLE:
                if (EditWbJsShareMenuDialog.this.callback != null) {
                    EditWbJsShareMenuDialog.this.callback.onShareResult("success", "wxTimeline");
                }
                break;
        }
    }
}
