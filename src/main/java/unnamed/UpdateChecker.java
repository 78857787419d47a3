/*
 * Decides whether a newer build is available and guides the user through getting it. A caller gets
 * an instance from create, which reads the installed version, then chains the setters with the
 * server data and calls check. check compares by name or by code, and when the server is newer it
 * shows an UpdateDialog. The user's choice there leads to an in-app download through ApkDownloader
 * (on mobile data the user confirms first) or to a browser download. With forceUpdate set,
 * declining ends the process or finishes the activity, and an in-app download also shows a
 * non-cancelable progress dialog held in static fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.view.CBProgressBar;

public class UpdateChecker {

    /**
     * The tag is only used for the up-to-date log in the version-code branch.
     */
    private final String logTag = "hzq";
    /**
     * check switches on these two values; any other checkType makes check do nothing.
     */
    public static final int CHECK_BY_NAME = 1001;//根据服务器versionName检查更新
    public static final int CHECK_BY_CODE = 1002;//根据服务器versionCode检查更新
    /**
     * Read when the user confirms; any other downloadType makes a confirmation do nothing.
     */
    public static final int DOWNLOAD_BY_APP = 1003;//通过应用内部直接下载
    public static final int DOWNLOAD_BY_BROWSER = 1004;//通过系统浏览器下载

    private int checkType = CHECK_BY_CODE; //检查类型
    private int downloadType = DOWNLOAD_BY_APP; //下载方式
    /**
     * Stays 0 unless set, so with CHECK_BY_CODE an unset server code never counts as newer than an
     * installed code of 0 or more.
     */
    private int serverVersionCode = 0;//服务器versionCode
    private String apkUrl = ""; // 下载地址
    private String serverVersionName = ""; //服务器versionName
    /**
     * When true, refusing the update exits the app, and an in-app download shows the blocking
     * progress dialog.
     */
    private boolean forceUpdate = false; //强制更新标致
    /**
     * Filled from the package manager in the constructor; stays at 0 (and the name at "") if the
     * package lookup fails.
     */
    private int localVersionCode = 0;//本地versionCode
    private String localVersionName = "";// 本地versionName
    /**
     * These are static, so the loading dialog and its progress bar are shared by every
     * UpdateChecker instance. Each call to showLoadingDialog replaces them.
     */
    private static Dialog loadingDialog;
    private static CBProgressBar progressBar;
    private String updateDescription = "";

    /**
     * Static, so the setter on any instance changes the value for every instance.
     */
    public static boolean useDefaultDialog = true; //是否使用默认更新的dialog
    public static boolean useLoadingDialog = true;


    private Activity activity;

    /**
     * Private so instances come only from create; the local version is read here, before any
     * setter runs.
     */
    private UpdateChecker(Activity activity) {
        this.activity = activity;
        loadLocalVersion(activity);
    }
    public UpdateChecker setUseDefaultDialog(boolean useDefaultDialog) {
        UpdateChecker.useDefaultDialog = useDefaultDialog;
        return this;
    }
    public static UpdateChecker create(Activity activity) {
        return new UpdateChecker(activity);
    }

    public UpdateChecker setCheckType(int checkType) {
        this.checkType = checkType;
        return this;
    }

    public UpdateChecker setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateChecker setDownloadType(int downloadType) {
        this.downloadType = downloadType;
        return this;
    }

    public UpdateChecker setUseLoadingDialog(boolean useLoadingDialog) {
        UpdateChecker.useLoadingDialog = useLoadingDialog;
        return this;
    }


    /**
     * 设置更新文案 默认以版本号为准
     */
    public UpdateChecker setUpdateDescription(String description) {
        this.updateDescription = description;
        return this;
    }

    public UpdateChecker setServerVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
        return this;
    }

    public UpdateChecker setServerVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    public UpdateChecker setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    /**
     * 获取本地Version
     */
    private void loadLocalVersion(Activity activity) {
        try {
            // Flags 0 ask for no extra package details; only the name and code are read.
            PackageInfo versionInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            localVersionName = versionInfo.versionName;
            localVersionCode = versionInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the local fields keep their defaults.
            e.printStackTrace();
        }
    }

    /**
     * 开启检查更新
     */
    public void check() {
        switch (checkType) {
            case CHECK_BY_NAME: { //根据版本名称判断是否有更新
                String version = serverVersionName;
                // Drops the first character of both names before comparing, so each name must be
                // at least one character long or substring throws; for example "v2.1" becomes
                // "2.1".
                String serverVersionName = version.substring(1);
                Logger.d("服务器的版本号--->:" + serverVersionName);
                String aPPLocalVersion = localVersionName.substring(1);
                Logger.d("本地的版本号--->:" + aPPLocalVersion);
                Logger.d("checkVersion--->:" + PriceFormatter.isNewerVersion(serverVersionName, aPPLocalVersion));
                // The stripped server name goes first and the stripped local name second; a true
                // result opens the update dialog.
                if (PriceFormatter.isNewerVersion(serverVersionName, aPPLocalVersion)) {
                    startUpdate();
                } else {
                    Logger.d("当前版本是最新版本" + serverVersionCode + "/" + serverVersionName);
                }
                break;
            }
            case CHECK_BY_CODE: //根据版本号判断是否有更新
                // Strictly greater: server 12 against local 11 opens the dialog, while 11 against
                // 11 only logs.
                if (serverVersionCode > localVersionCode) { //有最新版本
                    Logger.d ("getAPPLocalVersion: " + serverVersionCode);
                    Logger.d ("getAPPLocalVersion: " + localVersionCode);
                    startUpdate();
                } else { //已是最新版本
                    Logger.t(logTag).d("当前版本是最新版本" + serverVersionCode + "/" + serverVersionName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 启动更新
     */
    private void startUpdate() {
        showUpdateDialog();
    }

    /**
     * 显示更新提示界面
     */
    private void showUpdateDialog() {
        // Item 0 comes from the close icon and item 1 from the confirm button of UpdateDialog.
        UpdateDialog dialog = new UpdateDialog(activity, new ChoiceListener() {
            @Override
            public void onSelected(int item) {
                switch (item) {
                    case 0: //取消
                        // A forced update cannot be dismissed: closing the prompt ends the whole
                        // process.
                        if (forceUpdate) {
                            System.exit(0);
                        }
                        break;
                    case 1: //确认更新
                        if (downloadType == DOWNLOAD_BY_APP) {
                            Logger.d("downloadBy--->:" + downloadType);
                            Logger.d("DOWNLOAD_BY_APP--->:" + DOWNLOAD_BY_APP);
                            // On Wi-Fi the download starts at once; otherwise the user confirms
                            // mobile data first.
                            if (isWifiConnected(activity)) {//wifi状态下载
                                if (forceUpdate) {
                                    showLoadingDialog(activity, serverVersionName);
                                }
                                // Without forceUpdate no progress dialog is built here, so the
                                // static progressBar and loadingDialog passed on are whatever an
                                // earlier forced download left, or null if none ran.
                                ApkDownloader.downloadApk(activity, apkUrl, serverVersionName, forceUpdate, progressBar,loadingDialog);

                            } else {
                                //数据流量提醒对话框
                                WifiConfirmDialog wifiConfirmDialog = new WifiConfirmDialog(activity, new ChoiceListener() {
                                    @Override
                                    public void onSelected(int item) {
                                        // Item 1 means the user accepts downloading over mobile
                                        // data.
                                        if (item == 1) {
                                            if (forceUpdate) {
                                                showLoadingDialog(activity, serverVersionName);
                                            }
                                            ApkDownloader.downloadApk(activity, apkUrl, serverVersionName, forceUpdate, progressBar, loadingDialog);

                                        } else {
                                            // Declining mobile data on a forced update closes the
                                            // activity instead of exiting the process.
                                            if (forceUpdate) {
                                                activity.finish();
                                            }
                                        }
                                    }
                                });
                                // Not cancelable, so the user must pick one of the two choices.
                                wifiConfirmDialog.setCancelable(false);
                                wifiConfirmDialog.setMessage("目前手机不是WiFi状态\n确认是否继续下载更新？").show();
                            }
                        } else if (downloadType == DOWNLOAD_BY_BROWSER) {
                            ApkDownloader.downloadByBrowser(activity, apkUrl);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        String updateTip = "发现新版本:" + serverVersionName;
        // Reads the field explicitly because the local variable shadows it; a non-empty
        // description replaces the default new-version title.
        String updateDescription = UpdateChecker.this.updateDescription;
        dialog.setTitleAndVersion(!TextUtils.isEmpty(updateDescription) ? updateDescription : updateTip,"最新版本(" + serverVersionName + ")");
        // Not cancelable, so back presses and outside taps cannot skip the choice, and the
        // listener is reached only through the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 下载进度对话框
     */
    private static void showLoadingDialog(Context context, String serverVersionName) {
        // Any earlier dialog is dismissed and dropped, so each call builds a new dialog for the
        // given context, including its version text.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // The old dialog is dismissed only when it has no owner or its owner is not finishing.
            Activity owner = loadingDialog.getOwnerActivity();
            if (owner == null || !owner.isFinishing()) {
                loadingDialog.dismiss();
            }
        }
        // Clearing the field makes the block below build a fresh dialog for this context on each
        // call.
        loadingDialog = null;
        if (loadingDialog == null) {
            Logger.d("createLoadingDialog--->:进度条显示");
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_circle_text_progressbar, null);
            LinearLayout root = (LinearLayout) view.findViewById(R.id.ll_root);
            TextView text = (TextView) view.findViewById(R.id.tv_progress);
            text.setText("安装包 " + serverVersionName + " " + "下载中...");
            // The new bar is stored in the static field, so the next downloadApk call receives
            // this bar along with the new dialog.
            progressBar = (CBProgressBar) view.findViewById(R.id.my_progress);
            progressBar.setProgress(0);
            progressBar.setOrientation(1);
            progressBar.setProgressBarBgColor(context.getResources().getColor(R.color.color_9b9fa8));
            progressBar.setProgressColor(context.getResources().getColor(R.color.color_ff7ab0));
            progressBar.setPercenttextsize(30);
            progressBar.setPercenttextcolor(context.getResources().getColor(R.color.color_ff7ab0));

            loadingDialog = new Dialog(context, R.style.jmui_default_dialog_style);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            // Uses the ll_root layout found in the inflated view as content, stretched to fill the
            // dialog.
            loadingDialog.setContentView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadingDialog.show();
        }
    }
    /**
     * 判断wifi是否连接
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // True only when an active network exists and its type is Wi-Fi; a missing
            // connectivity service or no active network gives false.
            return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }

}
