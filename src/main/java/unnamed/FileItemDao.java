/*
 * Stores per-block DownloadThreadInfo records in the fileItem table, converting cursors and beans
 * through DownloadDbMapper. A single shared instance is used, and setDbHelper must run before any
 * method that touches the database, because getWritableDb dereferences the helper;
 * TaskDatabaseManager.init does this.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class FileItemDao implements DataDao<DownloadThreadInfo> {
    private static FileItemDao instance;
    private SQLiteOpenHelper dbHelper;

    private FileItemDao() {
    }

    public static synchronized FileItemDao getInstance() {
        if (instance == null) {
            instance = new FileItemDao();
        }
        return instance;
    }

    @Override
    public void setDbHelper(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public void release() {

    }

    @Override
    public List<DownloadThreadInfo> queryAll() {
        return null;
    }

    private SQLiteDatabase getWritableDb() {
        return dbHelper.getWritableDatabase();
    }

    /**
     * Returns every matching row in cursor order; a null where selects all rows. Any exception is
     * printed and whatever was collected so far is returned, so an empty list can also mean
     * failure.
     */
    @Override
    public List<DownloadThreadInfo> query2(String where, String[] whereArgs) {
        List<DownloadThreadInfo> items = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getWritableDb().query("fileItem", null, where, whereArgs, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    items.add(DownloadDbMapper.cursorToThreadInfo(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return items;
    }

    @Override
    public long insert2(DownloadThreadInfo bean) {
        return 0;
    }

    /**
     * Inserts all beans in one transaction and counts those whose insert did not return -1: with
     * three beans where the second insert returns -1, 2 is returned and the other two rows are
     * committed. If an exception is thrown the count is reset to 0 and endTransaction rolls back,
     * because setTransactionSuccessful was never reached.
     */
    @Override
    public int insertAll(List<DownloadThreadInfo> list) {
        SQLiteDatabase db = getWritableDb();
        int count = 0;
        try {
            db.beginTransaction();
            for (int i = 0; i < list.size(); i++) {
                DownloadThreadInfo downloadItemBean = list.get(i);
                ContentValues values = DownloadDbMapper.threadInfoToValues(downloadItemBean);
                if (db.insert("fileItem", null, values) != -1) count++;
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            count = 0;
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        return count;
    }

    /**
     * Returns the number of rows changed; UploadListener matches on threadName.
     */
    @Override
    public int update2(DownloadThreadInfo bean, String where, String[] whereArgs) {
        ContentValues values = DownloadDbMapper.threadInfoToValues(bean);
        SQLiteDatabase db = getWritableDb();
        return db.update("fileItem", values, where, whereArgs);
    }

    @Override
    public int delete2(String where, String[] whereArgs) {
        SQLiteDatabase db = getWritableDb();
        return db.delete("fileItem", where, whereArgs);
    }


}
