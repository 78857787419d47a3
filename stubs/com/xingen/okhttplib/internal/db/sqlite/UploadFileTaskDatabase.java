// Stand-in for xingen okhttplib (not served): the SQLite database of resumable upload tasks (fileTask) and their blocks (fileItem).
package com.xingen.okhttplib.internal.db.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UploadFileTaskDatabase extends SQLiteOpenHelper {
    private static final String NAME = "uploadFileTask.db";
    private static final int VERSION = 1;

    public UploadFileTaskDatabase(Context context) {
        super(context.getApplicationContext(), NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE fileTask (_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT, url TEXT, filePath TEXT, md5 TEXT,"
                + " taskLength TEXT, state INTEGER, totalBlockSize INTEGER, fileResult TEXT)");
        db.execSQL("CREATE TABLE fileItem (_id INTEGER PRIMARY KEY AUTOINCREMENT, taskId TEXT, guid TEXT, threadName TEXT,"
                + " startIndex INTEGER, currentBlockIndex INTEGER, progressIndex INTEGER, blockSize INTEGER, blockFinish INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS fileTask");
        db.execSQL("DROP TABLE IF EXISTS fileItem");
        onCreate(db);
    }
}
