package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Maps download thread and task rows to and from ContentValues; column names here must match the
 * table schema exactly.
 */
public class DownloadDbMapper {
    // load单个数据
    public static DownloadThreadInfo cursorToThreadInfo(Cursor cursor) {
        // getColumnIndex returns -1 for a missing column, so a renamed column fails here when the
        // getter reads it.
        return new DownloadThreadInfo.Builder()
                .setStartIndex(cursor.getInt(cursor.getColumnIndex("startIndex")))
                .setThreadName(cursor.getString(cursor.getColumnIndex("threadName")))
                .setProgressIndex(cursor.getInt(cursor.getColumnIndex("progressIndex")))
                .setCurrentBlockIndex(cursor.getInt(cursor.getColumnIndex("currentBlockIndex")))
                .setBlockFinish(cursor.getInt(cursor.getColumnIndex("blockFinish")))
                .setBlockSize(cursor.getInt(cursor.getColumnIndex("blockSize")))
                .setGuid(cursor.getString(cursor.getColumnIndex("guid")))
                .setTaskId(cursor.getString(cursor.getColumnIndex("taskId")))
                .build();
    }

    /**
     * Rebuilds a task from a row written by taskInfoToValues.
     */
    public static DownloadTaskInfo cursorToTaskInfo(Cursor cursor) {
        return new DownloadTaskInfo.Builder()
                .setTaskLength(Long.valueOf(cursor.getString(cursor.getColumnIndex("taskLength"))))
                .setUrl(cursor.getString(cursor.getColumnIndex("url")))
                .setFilePath(cursor.getString(cursor.getColumnIndex("filePath")))
                .setFileResult(cursor.getString(cursor.getColumnIndex("fileResult")))
                .setMd5(cursor.getString(cursor.getColumnIndex("md5")))
                .setGuid(cursor.getString(cursor.getColumnIndex("guid")))
                .setTotalBlockSize(cursor.getInt(cursor.getColumnIndex("totalBlockSize")))
                .setState(cursor.getInt(cursor.getColumnIndex("state")))
                .build();
    }

    // save 单个数据
    public static ContentValues threadInfoToValues(DownloadThreadInfo downloadThreadInfo) {
        ContentValues values = new ContentValues();
        values.put("taskId", downloadThreadInfo.getTaskId());
        values.put("startIndex", downloadThreadInfo.getStartIndex());
        values.put("currentBlockIndex", downloadThreadInfo.getCurrentBlockIndex());
        values.put("progressIndex", downloadThreadInfo.getProgressIndex());
        values.put("blockSize", downloadThreadInfo.getBlockSize());
        values.put("threadName", downloadThreadInfo.getThreadName());
        values.put("blockFinish", downloadThreadInfo.getBlockFinish());
        values.put("guid", downloadThreadInfo.getGuid());
        return values;
    }

    /**
     * Keys must stay in step with cursorToTaskInfo, which reads the same names back.
     */
    public static ContentValues taskInfoToValues(DownloadTaskInfo taskInfo) {
        ContentValues values = new ContentValues();
        values.put("guid", taskInfo.getGuid());
        values.put("url", taskInfo.getUrl());
        values.put("filePath", taskInfo.getFilePath());
        values.put("md5", taskInfo.getMd5());
        // Written as a string to keep the full long value; cursorToTaskInfo parses it back.
        values.put("taskLength", String.valueOf(taskInfo.getTaskLength()));
        values.put("state", taskInfo.getState());
        values.put("totalBlockSize", taskInfo.getTotalBlockSize());
        values.put("fileResult", taskInfo.getFileResult());
        return values;
    }
}
