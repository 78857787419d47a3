/*
 * Turns each download-progress broadcast into an optional progress notification and, once progress
 * reaches 100, starts installing the downloaded APK. The notification is posted only while
 * UpdateChecker.useLoadingDialog is set, always under id 1, so each broadcast replaces the
 * previous one. Completion reads the file path from the static ApkDownloader.apkPath, so that path
 * must be set before a broadcast carrying 100 arrives.
 */
package com.selnodex.itop.updateAppUtils.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;

import java.io.File;

import unnamed.ApkDownloader;
import unnamed.PriceFormatter;
import unnamed.UpdateChecker;

public class UpdateAppReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing progress extra counts as 0, so only a broadcast carrying exactly 100 reaches
        // the install path below.
        int progress = intent.getIntExtra("progress", 0);
        String contentText = intent.getStringExtra("title");

        // Stays null unless a notification is posted in this call, and the later cancel(1) checks
        // rely on that.
        NotificationManager notificationManager = null;
        if (UpdateChecker.useLoadingDialog) {
            String appName = PriceFormatter.getAppName(context);
            String title = "正在下载 " + appName + contentText;
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android O and later require a channel; creating "app" again with the same id on
                // later broadcasts does not add a second channel. Sound is cleared and vibration
                // disabled so repeated progress updates stay silent.
                NotificationChannel notificationChannel = new NotificationChannel(
                        "app", appName, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription(title);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                NotificationManager notificationManager1 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager1.createNotificationChannel(notificationChannel);
                builder = new Notification.Builder(context, "app");
            } else {
                builder = new Notification.Builder(context);
            }
            builder.setContentTitle("正在下载 "+PriceFormatter.getAppName(context) + contentText);
            builder.setSmallIcon(R.mipmap.app_logo);
            // Determinate bar with a maximum of 100, so progress is read as a percentage; for
            // example, 42 shows the bar 42% full.
            builder.setProgress(100, progress, false);
            Notification notification = builder.build();
            notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 1 updates the same notification in place instead of stacking new ones.
            notificationManager.notify(1, notification);
        }

        // At 100 the progress notification is removed before the installer or settings screen
        // opens.
        if (progress == 100) {
            if (notificationManager != null) {
                notificationManager.cancel(1);
            }
            // When no path was recorded, nothing is launched, but the notification is still
            // cancelled.
            if (ApkDownloader.apkPath != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    PackageManager packageManager = context.getPackageManager();
                    // On Android O and later the app needs the per-app install permission. Without
                    // it, the user is sent to this app's unknown-sources settings page, and this
                    // broadcast starts no install.
                    boolean b = packageManager.canRequestPackageInstalls();
                    Logger.d("onReceive---->:" + b);
                    if (!b) {
                        Uri data = Uri.parse("package:" + context.getPackageName());
                        Intent intent1 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, data);
                        // Needed because a receiver's context is not an Activity, and starting an
                        // activity from it without a new task throws.
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    } else {
                        if (notificationManager != null) {
                            notificationManager.cancel(1);
                        }
                        if (ApkDownloader.apkPath != null) {
                            Intent intentApk = new Intent(Intent.ACTION_VIEW);
                            File file = (new File(ApkDownloader.apkPath));
                            // The content URI path is used on Android N or later; otherwise a
                            // plain file URI is used.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // setFlags replaces all flags, so it must run before the
                                // addFlags(NEW_TASK) call below. The read grant lets the package
                                // installer open the content URI.
                                intentApk.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                // The authority must match a FileProvider declared as the package
                                // name plus ".fileprovider". The APK must also lie under a path
                                // that provider exposes, or getUriForFile throws
                                // IllegalArgumentException.
                                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                                intentApk.setDataAndType(contentUri, "application/vnd.android.package-archive");
                            } else {
                                intentApk.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                            }
                            intentApk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intentApk);
                        }
                    }
                } else {
                    // Before Android O there is no permission check; the installer is launched
                    // directly, with the same content-or-file URI choice as above.
                    Intent intentApk = new Intent(Intent.ACTION_VIEW);
                    File file = (new File(ApkDownloader.apkPath));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intentApk.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                        intentApk.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    } else {
                        intentApk.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    }
                    intentApk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentApk);
                }
            }
        }
    }
}
