/*
 * Converts download thread and task records between SQLite rows and model objects. The cursor
 * methods read the current row by column name into the builders, and the values methods write the
 * same columns back, so every column name must match in both directions and match the table
 * schema.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

public class DownloadDbMapper {
    // load单个数据
    public static DownloadThreadInfo cursorToThreadInfo(Cursor cursor) {
        // The cursor must already sit on a row; the thread's url is read from the guid column, as
        // written by threadInfoToValues.
        return new DownloadThreadInfo.ItemBuilder()
                .withStartPos(cursor.getLong(cursor.getColumnIndex("startIndex")))
                .withThreadName(cursor.getString(cursor.getColumnIndex("threadName")))
                .withDownloaded(cursor.getLong(cursor.getColumnIndex("progressIndex")))
                .withBlockIndex(cursor.getInt(cursor.getColumnIndex("currentBlockIndex")))
                .withState(cursor.getInt(cursor.getColumnIndex("blockFinish")))
                .withBlockCount(cursor.getInt(cursor.getColumnIndex("blockSize")))
                .withUrl(cursor.getString(cursor.getColumnIndex("guid")))
                .withTaskId(cursor.getString(cursor.getColumnIndex("taskId")))
                .build();
    }

    /**
     * File size is stored as text, so Long.valueOf turns "1048576" into 1048576 and throws
     * NumberFormatException on a null or non-numeric value; the task id comes from the guid
     * column.
     */
    public static DownloadTaskInfo cursorToTaskInfo(Cursor cursor) {
        return new DownloadTaskInfo.TaskBuilder()
                .withFileSize(Long.valueOf(cursor.getString(cursor.getColumnIndex("taskLength"))))
                .withUrl(cursor.getString(cursor.getColumnIndex("url")))
                .withFilePath(cursor.getString(cursor.getColumnIndex("filePath")))
                .withResult(cursor.getString(cursor.getColumnIndex("fileResult")))
                .withMd5(cursor.getString(cursor.getColumnIndex("md5")))
                .withTaskId(cursor.getString(cursor.getColumnIndex("guid")))
                .withBlockCount(cursor.getInt(cursor.getColumnIndex("totalBlockSize")))
                .withState(cursor.getInt(cursor.getColumnIndex("state")))
                .build();
    }

    // save 单个数据
    public static ContentValues threadInfoToValues(DownloadThreadInfo downloadThreadInfo) {
        ContentValues values = new ContentValues();
        values.put("taskId", downloadThreadInfo.getTaskId());
        values.put("startIndex", downloadThreadInfo.getStartPos());
        values.put("currentBlockIndex", downloadThreadInfo.getBlockIndex());
        values.put("progressIndex", downloadThreadInfo.getDownloaded());
        values.put("blockSize", downloadThreadInfo.getBlockCount());
        values.put("threadName", downloadThreadInfo.getThreadName());
        values.put("blockFinish", downloadThreadInfo.getState());
        // The url goes into guid, the column cursorToThreadInfo reads it back from; the task id
        // goes into taskId.
        values.put("guid", downloadThreadInfo.getUrl());
        return values;
    }

    public static ContentValues taskInfoToValues(DownloadTaskInfo taskInfo) {
        ContentValues values = new ContentValues();
        // For tasks, guid holds the task id, unlike thread rows where it holds the url.
        values.put("guid", taskInfo.getTaskId());
        values.put("url", taskInfo.getUrl());
        values.put("filePath", taskInfo.getFilePath());
        values.put("md5", taskInfo.getMd5());
        // Written as a string so that the Long.valueOf parse in cursorToTaskInfo round-trips it.
        values.put("taskLength", String.valueOf(taskInfo.getFileSize()));
        values.put("state", taskInfo.getState());
        values.put("totalBlockSize", taskInfo.getBlockCount());
        values.put("fileResult", taskInfo.getResult());
        return values;
    }
}
