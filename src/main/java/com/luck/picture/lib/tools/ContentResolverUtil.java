/*
 * Reads a media item's stored byte size through the content resolver and builds a Uri for a local
 * video path. The two static helpers share only the one-column projection and do not depend on
 * each other.
 */
package com.luck.picture.lib.tools;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

/**
 * (content://)转换工具
 */

public class ContentResolverUtil {
    /**
     * One-column projection, so getMediaSize's query returns just the size column it reads.
     */
    private static String[] type = new String[]{"_size"};

    /**
     * Returns the "_size" of the video at uri as a decimal string, or "" when the query yields no
     * cursor or no rows.
     */
    public static String getMediaSize(Context context, Uri uri) {
        String size ="";
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(uri, type, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            long sizebit = cursor.getLong(cursor.getColumnIndex("_size"));
            Log.d("视频的大小", "getMediaSize: "+sizebit);
            size = sizebit+"";
        }else{
            Log.d("视频的大小", "getMediaSize: ");
        }
        if (cursor != null) {
            cursor.close();
        }
        return size;
    }
    /**
     * The Uri form depends on the API level. From N on, it inserts a new external video row whose
     * DATA column is the file's absolute path and returns that row's content Uri, which can be
     * null if the insert fails. Below N, it returns a plain file Uri.
     */
    public static Uri getPhotoFilePath(Context context, String path) {
        Log.d("视频的大小", "getPhotoFilePath: "+path);
        File file = new File(path);
        Uri uri;
        // From N on, file Uris cannot be handed to other apps, so a MediaStore content Uri is used
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
            uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }
}
