/*
 * Eagerly created singleton that owns the database helper and hands it to both DAO singletons, so
 * the item and task tables share one helper.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.xingen.okhttplib.internal.db.sqlite.UploadFileTaskDatabase;

public class TaskDatabaseManager {

    private static TaskDatabaseManager INSTANCE = new TaskDatabaseManager();
    private UploadFileTaskDatabase database;
    private DataDao<DownloadThreadInfo> fileItemDao = FileItemDao.getInstance();
    private DataDao<DownloadTaskInfo> fileTaskDao = FileTaskDao.getInstance();

    private TaskDatabaseManager() {
    }

    public static TaskDatabaseManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized and guarded by the null check, so repeated or concurrent calls create the
     * helper once; DAOs used before this call have no helper.
     */
    public synchronized void init(Context context) {
        if (database == null) {
            Log.e("TAG", "synchronized");
            database = new UploadFileTaskDatabase(context);
            fileItemDao.setDbHelper(database);
            fileTaskDao.setDbHelper(database);
        }

    }

    public DataDao<DownloadThreadInfo> getFileItemDao() {
        return fileItemDao;
    }

    public DataDao<DownloadTaskInfo> getFileTaskDao() {
        return fileTaskDao;
    }

    /**
     * database stays set after closing, so a later init does not build a new helper.
     */
    public void close() {
        if (database != null) {
            database.close();
        }
    }
}
