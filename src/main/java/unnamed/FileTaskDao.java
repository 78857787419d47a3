/*
 * Stores whole-file DownloadTaskInfo records in the fileTask table, converting through
 * DownloadDbMapper, with one shared instance whose helper TaskDatabaseManager.init injects. Each
 * method that touches the database goes through getWritableDb, so calling one before setDbHelper
 * throws a NullPointerException.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class FileTaskDao implements DataDao<DownloadTaskInfo> {
    private static FileTaskDao instance;
    private SQLiteOpenHelper dbHelper;

    private FileTaskDao(){}

    @Override
    public void setDbHelper(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public void release() {

    }

    public static synchronized FileTaskDao getInstance(){
        if (instance == null){
            instance = new FileTaskDao();
        }
        return instance;
    }

    public SQLiteDatabase getWritableDb() {
        return dbHelper.getWritableDatabase();
    }

    @Override
    public List<DownloadTaskInfo> queryAll() {
        return null;
    }

    /**
     * A null where returns all rows; exceptions are printed and the rows read so far are returned,
     * so an empty list does not prove the table is empty.
     */
    @Override
    public List<DownloadTaskInfo> query2(String where, String[] whereArgs) {
        List<DownloadTaskInfo> items = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getWritableDb().query("fileTask", null, where, whereArgs, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    items.add(DownloadDbMapper.cursorToTaskInfo(cursor));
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

    /**
     * Returns the new row id, or -1 when SQLite rejects the insert; no exception is thrown for
     * that case.
     */
    @Override
    public long insert2(DownloadTaskInfo bean) {
        ContentValues values = DownloadDbMapper.taskInfoToValues(bean);
        SQLiteDatabase db = getWritableDb();
        return db.insert("fileTask", null, values);
    }

    @Override
    public int insertAll(List<DownloadTaskInfo> list) {
        return 0;
    }

    /**
     * Writes the mapped values into every matching row and returns how many changed;
     * UploadListener matches on md5.
     */
    @Override
    public int update2(DownloadTaskInfo bean, String where, String[] whereArgs) {
        ContentValues values = DownloadDbMapper.taskInfoToValues(bean);
        SQLiteDatabase db = getWritableDb();
        return db.update("fileTask", values, where, whereArgs);
    }

    /**
     * Returns the number of deleted rows; a null where deletes the whole table.
     */
    @Override
    public int delete2(String where, String[] whereArgs) {
        SQLiteDatabase db = getWritableDb();
        return db.delete("fileTask", where, whereArgs);
    }


}
