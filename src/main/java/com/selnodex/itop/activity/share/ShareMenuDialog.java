/*
 * Shows a bottom-anchored share sheet for a ShareBean and shares its link to the chosen platform
 * through the UMShareAPI library. The mode passed to the constructor decides which rows are
 * visible and what follows a successful share. That can be a plain toast, a code sent to
 * earningsCallback, or, in mode 4, an encrypted earnings report posted through ApiErrorHandler
 * whose reply opens a RedEnvelopeDialog. The inner ViewHolder writes the chosen platform into the
 * shared shareMedia field before calling shareWebLink. shareListener and buildEncryptedParams
 * later read that field, so it must be set before a share result arrives.
 */
package com.selnodex.itop.activity.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.model.EarningsBean;
import com.selnodex.itop.model.ShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.GsonUtil;
import unnamed.RsaEncryptor;
import unnamed.StringUtil;
import unnamed.ToastUtils;
import unnamed.RedEnvelopeDialog;
import unnamed.RequestCallback2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ShareMenuDialog implements RequestCallback2 {
    /**
     * The two modes that enable the earnings path; the constructor creates the requester only for
     * these values, and buildEncryptedParams picks its code table by them.
     */
    public static int MODE_EARNINGS_FIRST = 3;
    public static int MODE_EARNINGS_SECOND = 4;

    private Context context;
    /**
     * Platform of the latest share started from the dialog; onViewClicked sets it and the result
     * handling reads it, because shareListener ignores its own platform argument.
     */
    private SHARE_MEDIA shareMedia;
    /**
     * 0 after the context-only constructor; showShareDialog acts on 1 and 2, the listener on 3 and
     * 4, and onResult sets it to -1 after a report so later shares fall to the toast branch.
     */
    private int mode;
    private ShareResultCallback shareCallback;
    private ShareResultCallback earningsCallback;
    private ApiErrorHandler requester;
    private Dialog dialog;
    /**
     * The full constructor varargs: index 0 is the mode and index 1 the id written into the
     * earnings report.
     */
    private int[] args;
    private boolean dismissOnShare;

    public interface ShareResultCallback {
        void onShareResult(String shareType);
    }

    /**
     * mode[0] is read without a check, so at least one value is required; modes 3 and 4 also need
     * a second value, because buildEncryptedParams reads args[1]. Example: new
     * ShareMenuDialog(ctx, 4, 12) reports id 12 after a successful share.
     */
    public ShareMenuDialog(Context context, int... mode) {
        this.context = context;
        this.mode = mode[0];
        this.args = mode;
        if (this.mode == MODE_EARNINGS_FIRST || this.mode == MODE_EARNINGS_SECOND) {
            requester = new ApiErrorHandler(context, this);
        }
    }

    /**
     * Leaves mode at 0 and args and requester null, so every row is shown and a successful share
     * only toasts.
     */
    public ShareMenuDialog(Context context) {
        this.context = context;
    }

    public void showShareDialog(ShareBean shareBean) {
        Logger.d("mShareBean-->" + shareBean.getTitle());
        Logger.d("mShareBean-->" + shareBean.getThumbUrlOrPath());
        Logger.d("mShareBean-->" + shareBean.getSummary());
        Logger.d("mShareBean-->" + shareBean.getTargetUrl());
        Logger.d("mShareBean-->" + shareBean.toString());
        // Each call builds a new Dialog and stores it in the field that getDialog and
        // setOnDismissListener act on, replacing any earlier one.
        dialog = new Dialog(context, R.style.SercurityDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = View.inflate(context, R.layout.dialog_share, null);
        ViewHolder holder = new ViewHolder(context, root, dialog, shareBean);
        // Mode 1 hides the llShare row. Mode 2 hides it too and swaps the ivQqShare icon and
        // tvQqShare label; in that mode a click on iv_qq2 shares to SINA instead of QZONE. Any
        // other mode leaves every row visible.
        switch (mode) {
            case 1:
                holder.llShare.setVisibility(View.GONE);
                break;
            case 2:
                holder.llShare.setVisibility(View.GONE);
                holder.ivQqShare.setImageResource(R.drawable.share_icon_xinlan);
                holder.tvQqShare.setText("新浪微博");
                break;
        }
        dialog.setContentView(root);
        // The current window attributes are copied first so only the size changes; full width,
        // wrapped height and bottom gravity give a sheet along the bottom of the screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//底部全屏
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        dialog.show();
    }

    public void setDismissOnShare(boolean dismissOnShare) {
        this.dismissOnShare = dismissOnShare;
    }

    public Dialog getDialog() {
        return dialog;
    }

    //上报分享收益
    @Override
    public void requestData(int requestCode) {
        // Only modes 3 and 4 send anything, and only for request code 181; requester is non-null
        // only in those two modes.
        switch (mode) {
            case 3:
            case 4:
                switch (requestCode) {
                    case 181:
                        Map<String, String> params = new HashMap<>();
                        Logger.d("加密数据=" + buildEncryptedParams());
                        params.put("encryptString", buildEncryptedParams());
                        requester.sendParams(requestCode, context, ApiConstants.ApiEndpoints.EARNINGS_SHARE, params);
                        break;
                }
                break;
            default:
                break;
        }
    }

    private String buildEncryptedParams() {
        // Builds the report body: the id from args[1] and a trace type chosen by mode and
        // shareMedia. Mode 4 codes are the mode 3 codes plus five, e.g. QZONE gives 3 in mode 3
        // and 8 in mode 4. A platform outside the five cases leaves the trace type unset, and a
        // null shareMedia makes the switch throw NullPointerException.
        EarningsBean mEarningsBean = new EarningsBean();
        mEarningsBean.setId(args[1]);
        switch (mode) {
            case 3:
                switch (shareMedia) {
                    case QQ:
                        mEarningsBean.setTraceOperationType(4);
                        break;
                    case QZONE:
                        mEarningsBean.setTraceOperationType(3);
                        break;
                    case SINA:
                        mEarningsBean.setTraceOperationType(5);
                        break;
                    case WEIXIN:
                        mEarningsBean.setTraceOperationType(2);
                        break;
                    case WEIXIN_CIRCLE:
                        mEarningsBean.setTraceOperationType(1);
                        break;
                }
                break;
            case 4:
                switch (shareMedia) {
                    case QQ:
                        mEarningsBean.setTraceOperationType(9);
                        break;
                    case QZONE:
                        mEarningsBean.setTraceOperationType(8);
                        break;
                    case SINA:
                        mEarningsBean.setTraceOperationType(10);
                        break;
                    case WEIXIN:
                        mEarningsBean.setTraceOperationType(7);
                        break;
                    case WEIXIN_CIRCLE:
                        mEarningsBean.setTraceOperationType(6);
                        break;
                }
                break;
        }
        String publicKey="MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxaca/R6N5SF0re7WwsS5hHua16qzWzJE02MvNQ8nfVD7EV2PrC6bcG6K9UriHYqfs7P7AI0cuFalTdfY0ET5M9Sads1ifzJpOUjgUWg2hI5d0Rjos4uOYq8gpCITXiyj6QsC14qLto6DaaOk3gRXyNgmdsMsejHwCU53E8HIo+jDK2hUq6VamIfrmgQFFSKnDFy2LfZ71z9m/ScuNtvEdQpE53q1b61WVjemGWo+b2N1OuEOB5VIamM/0PaLY0wUJ9my5eq9az4yGL9+ljIe9mCZUmQvjrJ3wDK2C2/fu10OsYwCu2fyygFs+iDlseX65R9uraudeFklq4tcvt2S+QIDAQAB";
        // The bean's Gson JSON is encrypted with the public key above; the result is sent as the
        // encryptString parameter.
        String data=RsaEncryptor.encryptWithPublicKey(publicKey, GsonUtil.toJson(mEarningsBean));
        return data;
    }

    //请求成功
    @Override
    public void onResult(int requestCode, String responseJson) {
        // On a successful report, shows a RedEnvelopeDialog with the raw response; when that
        // dialog is dismissed, the share dialog is closed as well.
        switch (requestCode) {
            case 181:
                new RedEnvelopeDialog.RedEnvelopeDialogBuilder(context, 1).setSucceedJson(responseJson).setOnDismissListener(new Function1<DialogInterface, Unit>() {
                    @Override
                    public Unit invoke(DialogInterface dismissedDialog) {
                        if (dialog != null) {
                            Logger.e("invoke---->:"+"关闭");
                            dialog.dismiss();
                        }
                        return null;
                    }
                }).show();
                // Setting mode to -1 stops this instance from reporting again; later successful
                // shares take the toast branch of shareListener.
                mode=-1;
                break;
        }
    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        // Errors and failures for 181 are only logged; mode is unchanged, so another successful
        // share in mode 4 sends the report again.
        switch (requestCode) {
            case 181:
                Logger.d(errorMsg);
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, String errorMsg) {
        switch (requestCode) {
            case 181:
                Logger.d(errorMsg);
                break;
        }
    }

    @Override
    public void onStatus(int requestCode, boolean isDataError) {

    }

    /**
     * A non-static inner class, so its click handler can write the outer shareMedia, read mode and
     * call shareWebLink; the constructor binds it through the generated ViewBinder.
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
        private final String title;
        private final String summary;
        private final String targetUrl;
        private final String thumbUrl;

        ViewHolder(Context context, View view, Dialog dialog, ShareBean shareBean) {
            // Binding comes first so the @BindView fields are set before showShareDialog reads
            // llShare, ivQqShare and tvQqShare. The four share strings are read from shareBean
            // once, so later setter calls on the bean do not change them.
            ButterKnife.bind(this, view);
            this.dialog = dialog;
            this.context = context;
            this.shareBean = shareBean;
            this.title = this.shareBean.getTitle();
            this.summary = this.shareBean.getSummary();
            this.targetUrl = this.shareBean.getTargetUrl();
            this.thumbUrl = this.shareBean.getThumbUrlOrPath();
            Logger.d("mTitle---->:" + title);
            Logger.d("mSummary---->:" + summary);
            Logger.d("mTargetUrl---->:" + targetUrl);
            Logger.d("mThumbUrlOrPath---->:" + thumbUrl);

        }

        @OnClick({R.id.iv_wx, R.id.iv_wx2, R.id.ll_share_webio, R.id.iv_qq2, R.id.iv_qq1, R.id.tv_cance_share, R.id.ll_share_qr, R.id.ll_share_copy})
        public void onViewClicked(View view) {
            // Each share branch sets shareMedia before shareWebLink, since the listener reads it
            // on success. Every branch except default then dismisses the dialog, even when the
            // client check fails and nothing is shared.
            switch (view.getId()) {
                case R.id.iv_wx:
                    //微信好友
                    boolean weixinInstalled = UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN);
                    if (weixinInstalled) {
                        shareMedia = SHARE_MEDIA.WEIXIN;
                        shareWebLink(SHARE_MEDIA.WEIXIN, targetUrl, title, thumbUrl, summary);
                    } else {
                        ToastUtils.show("您还未安装微信客户端");
                    }
                    dismissDialog();
                    break;
                case R.id.iv_wx2:
                    //微信朋友圈
                    boolean weixinInstalled2 = UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN);
                    if (weixinInstalled2) {
                        shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                        shareWebLink(SHARE_MEDIA.WEIXIN_CIRCLE, targetUrl, title, thumbUrl, summary);
                    } else {
                        ToastUtils.show("您还未安装微信客户端");
                    }
                    dismissDialog();
                    break;

                case R.id.ll_share_webio:
                    //分享到新浪微博
                    shareMedia = SHARE_MEDIA.SINA;
                    shareWebLink(SHARE_MEDIA.SINA, targetUrl, title, thumbUrl, summary);
                    dismissDialog();
                    break;
                case R.id.iv_qq2:
                    // In mode 2 this slot shows the swapped label, so it shares to SINA, also
                    // without an install check.
                    if (mode == 2) {
                        //新浪微博
                        shareMedia = SHARE_MEDIA.SINA;
                        shareWebLink(SHARE_MEDIA.SINA, targetUrl, title, thumbUrl, summary);
                    } else {
                        boolean qqInstalled = UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ);
                        //QQ空间
                        if (qqInstalled) {
                            shareMedia = SHARE_MEDIA.QZONE;
                            shareWebLink(SHARE_MEDIA.QZONE, targetUrl, title, thumbUrl, summary);
                        } else {
                            ToastUtils.show("您还未安装QQ客户端");
                        }
                    }
                    dismissDialog();
                    break;
                case R.id.iv_qq1:
                    boolean qqInstalled2 = UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ);
                    //QQ好友
                    if (qqInstalled2) {
                        shareMedia = SHARE_MEDIA.QQ;
                        shareWebLink(SHARE_MEDIA.QQ, targetUrl, title, thumbUrl, summary);
                    } else {
                        ToastUtils.show("您还未安装QQ客户端");
                    }
                    dismissDialog();
                    break;
                case R.id.tv_cance_share:
                    ToastUtils.show("取消分享");
                    dismissDialog();
                    break;
                case R.id.ll_share_qr:
                    //分享二维码
                    Intent intent = new Intent(context, ShareQRActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("QR", shareBean);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    dismissDialog();
                    break;
                case R.id.ll_share_copy:
                    // Copies the target link through ActivityNavigator; no share starts, so
                    // shareMedia and the callbacks stay untouched.
                    ActivityNavigator.copyLink(context, shareBean.getTargetUrl());
                    dismissDialog();
                    break;
                default:
                    break;
            }
        }

        /**
         * 取消Dialog--是否消失
         */
        void dismissDialog() {
            // Dismisses only a dialog that is still showing, so a second click or an already
            // closed dialog does nothing.
            if (dialog != null && dialog.isShowing()) {
                if (dismissOnShare) {

                }
                dialog.dismiss();
            }
        }
    }

    /**
     * 分享网页链接
     *
     * @param title  标题
     * @param url    网页链接
     * @param imgSrc 缩略图
     * @param desc   描述
     */
    public void shareWebLink(SHARE_MEDIA shareMedia, String url, String
            title, String imgSrc, String desc) {
        // Builds a web-link card from the given strings and starts the share with shareListener as
        // its callback. An empty image source falls back to the bundled load drawable.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        if (StringUtil.isEmpty(imgSrc)) {
            web.setThumb(new UMImage(context, R.drawable.load));  //缩略图
        } else {
            web.setThumb(new UMImage(context, imgSrc));  //缩略图
        }
        web.setDescription(desc);//描述
        new ShareAction((Activity) context)
                .withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(shareListener).share();
    }

    /**
     * Handles the outcome of every share started by shareWebLink. It switches on the outer
     * shareMedia, not on its platform argument.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @param platform 平台类型
         * @des 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // shareCallback uses its own codes (WEIXIN 1, QQ 2, SINA 3, WEIXIN_CIRCLE 4, QZONE 5)
            // and is cleared after one result, so it fires at most once per setShareCallback.
            if (shareCallback != null) {
                switch (shareMedia) {
                    case WEIXIN:
                        shareCallback.onShareResult("1");
                        break;
                    case WEIXIN_CIRCLE:
                        shareCallback.onShareResult("4");
                        break;
                    case SINA:
                        shareCallback.onShareResult("3");
                        break;
                    case QQ:
                        shareCallback.onShareResult("2");
                        break;
                    case QZONE:
                        shareCallback.onShareResult("5");
                        break;
                }
                shareCallback = null;
            }
            // Mode 3 gives earningsCallback the same codes buildEncryptedParams uses for mode 3,
            // e.g. QQ gives "4", then clears it. Mode 4 posts the encrypted report instead. Any
            // other mode, including -1 after a report, only toasts.
            if (mode == MODE_EARNINGS_FIRST) {
                if (earningsCallback != null) {
                    switch (shareMedia) {
                        case WEIXIN:
                            earningsCallback.onShareResult("2");
                            break;
                        case WEIXIN_CIRCLE:
                            earningsCallback.onShareResult("1");
                            break;
                        case SINA:
                            earningsCallback.onShareResult("5");
                            break;
                        case QQ:
                            earningsCallback.onShareResult("4");
                            break;
                        case QZONE:
                            earningsCallback.onShareResult("3");
                            break;
                    }
                    earningsCallback = null;
                }
            } else if (mode == MODE_EARNINGS_SECOND) {
                requestData(181);
            }else{
                ToastUtils.show("分享成功");
            }
            Logger.d("onResult---->:");
        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @des 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failure and cancel only toast and log; shareCallback and earningsCallback stay set
            // for a later share.
            ToastUtils.show("分享失败");
            Logger.d("onResult---->:" + "分享失败");
        }

        /**
         * @param platform 平台类型
         * @des 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show("取消分享");
            Logger.d("onResult---->:" + "取消分享");
        }
    };

    /**
     * Takes effect on the next successful share and is cleared once it has fired.
     */
    public void setShareCallback(ShareResultCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    /**
     * Read only in mode 3 and cleared after its first use.
     */
    public void setEarningsCallback(ShareResultCallback earningsCallback) {
        this.earningsCallback = earningsCallback;
    }

    /**
     * Applies only to the dialog from the latest showShareDialog call. Before the first call it
     * does nothing, and a later showShareDialog builds a new dialog without this listener.
     */
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
        if (dialog != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
    }

}
