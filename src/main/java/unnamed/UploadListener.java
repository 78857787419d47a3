/*
 * Drives one chunked upload held by an UploadTaskHolder and relays its events to callbacks. start
 * posts runTasks to the callback executor taken from VideoUploader; runTasks opens a pool and
 * submits a BlockUploadTask for each unfinished block. Those tasks report back through
 * updateProgress, notifySuccess, notifyError and handleUploadFinish, while the helper methods
 * persist task and block rows through the DAOs from TaskDatabaseManager. stop clears taskHolder,
 * which isStopped reads, so callbacks posted later turn into no-ops.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class UploadListener<T> {

    private static final String TAG = "hzq";
    private TaskDatabaseManager dbManager;
    private UploadTaskHolder<T> taskHolder;
    private Thread thread;
    private final int maxThreads = 3;
    private int retryCount;
    /**
     * Every callback to the holder's listeners is posted through this executor rather than run
     * directly on the calling thread.
     */
    private MainThreadExecutor taskExecutor;
    private ExecutorService executor;
    public UploadListener(UploadTaskHolder<T> taskHolder) {
        this.taskHolder = taskHolder;
        dbManager = TaskDatabaseManager.getInstance();
        taskExecutor = VideoUploader.getInstance().getCallbackExecutor();
        retryCount = 3;
    }

    public void start() {
        taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                runTasks();
            }
        });
    }


    private void runTasks() {
        List<DownloadThreadInfo> fileItems = taskHolder.getItems();
        if (fileItems == null || fileItems.size() <= 0 || isStopped()) {
            return;
        }
        // newExecutor receives the full block count, completed blocks included, though those are
        // skipped below.
        executor = UploadThreadPool.getInstance().newExecutor(fileItems.size());
        for (int i = 0; i < fileItems.size(); i++) {
            DownloadThreadInfo downloadThreadInfo = fileItems.get(i);
            // blocks that were already uploaded are skipped
            if (downloadThreadInfo.getState() == DownloadThreadInfo.STATE_COMPLETE){
                continue;
            }
            Runnable runnable = new BlockUploadTask(this, downloadThreadInfo);
            executor.execute(runnable);
        }
    }

    public boolean isStopped() {
        return taskHolder == null || taskHolder.isCancelled();
    }

    /**
     * Matches on threadName, so each block row needs a distinct thread name for only its own row
     * to change.
     */
    public void updateItem(DownloadThreadInfo downloadThreadInfo) {
        dbManager.getFileItemDao().update2(downloadThreadInfo, "threadName=?", new String[]{downloadThreadInfo.getThreadName()});
    }

    public List<DownloadThreadInfo> queryItems(String taskId) {
        return dbManager.getFileItemDao().query2("taskId=?", new String[]{taskId});
    }

    public void insertTask() {
        dbManager.getFileTaskDao().insert2(taskHolder.getTaskInfo());
    }

    public void insertItems() {
        dbManager.getFileItemDao().insertAll(taskHolder.getItems());
    }

    public void updateTask(DownloadTaskInfo task) {
        dbManager.getFileTaskDao().update2(task, "md5=?", new String[]{task.getMd5()});

    }

    public void deleteTaskByMd5(String md5) {
        dbManager.getFileTaskDao().delete2("md5=?", new String[]{md5});
    }

    /**
     * Deletes block rows whose taskId equals the given value; handleUploadFinish passes the task's
     * md5 here.
     */
    public void deleteItemsByTaskId(String md5) {
        dbManager.getFileItemDao().delete2("taskId=?", new String[]{md5});
    }

    /**
     * Looks tasks up by the holder's url, so it needs a live holder.
     */
    public List<DownloadTaskInfo> queryTasks() {
        return dbManager.getFileTaskDao().query2("url=?", new String[]{getUrl()});
    }



    public String getFilePath() {
        return getTaskHolder().getFilePath();
    }

    public void notifyError(final Exception e) {
        taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (!isStopped() && taskHolder.getCallback() != null) {
                    taskHolder.getCallback().onError(e);
                }
            }
        });
    }


    /**
     * Runs after a block finishes and acts only once every block is complete: with 5 blocks of
     * which 4 are complete nothing happens; with all 5 the task gets state 2 and the url as
     * result, is saved by md5 and reported through notifyFinish, and then its task and block rows
     * are deleted.
     */
    public void handleUploadFinish(String url) {
        Log.i(TAG, Thread.currentThread().getName() + "handleUpLoadFinish  传递给主线程  解析的内容是：" + url);
        if (isStopped()) {
            return;
        }
        List<DownloadThreadInfo> fileItemBeanList = taskHolder.getItems();

        int total = 0;
        for (DownloadThreadInfo downloadThreadInfo : fileItemBeanList) {
            if (downloadThreadInfo.getState() == DownloadThreadInfo.STATE_COMPLETE) {
                total++;
            }
        }
        Log.e(TAG, "fileItemBeanList.size()-->" + fileItemBeanList.size());
        Log.e(TAG, "total.size()-->" + total);
        Log.e(TAG, "multiBlockRequest.size()-->" + taskHolder.getTaskInfo().getBlockCount());
        if (total == fileItemBeanList.size()) {
            DownloadTaskInfo taskInfo = taskHolder.getTaskInfo();
            taskInfo.setState(2);
            taskInfo.setResult(url);
            updateTask(taskInfo);
            notifyFinish(url);
            deleteTaskByMd5(taskInfo.getMd5());
            deleteItemsByTaskId(taskInfo.getMd5());
        }
    }

    public void notifyProgress(final int progress) {
        taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (!isStopped() && taskHolder.getProgressListener() != null) {
                    taskHolder.getProgressListener().onProgress(progress);
                }
            }
        });
    }


    /**
     * parseResult runs on the calling thread and onSuccess on the executor; isStopped is checked
     * again inside because stop may run between the two.
     */
    public void notifySuccess(final String taskId, String json) {
        if (isStopped() || taskHolder.getCallback() == null) {
            return;
        }
        final T result = taskHolder.getCallback().parseResult(json);
        taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (!isStopped() && taskHolder.getCallback() != null) {
                    taskHolder.getCallback().onSuccess(taskId, result);
                }
            }
        });
    }


    /**
     * Sums downloaded across all blocks into a percentage: 5242880 bytes done of a 10485760-byte
     * file gives 50. fileSize must be non-zero, because the long division throws
     * ArithmeticException on 0.
     */
    public void updateProgress() {

        if (isStopped())
            return;

        long mDownloaded = 0;
        List<DownloadThreadInfo> items = taskHolder.getItems();
        for (DownloadThreadInfo item : items) {
            mDownloaded += item.getDownloaded();
        }

        if (!isStopped()) {
            notifyProgress((int) (mDownloaded * 100 / taskHolder.getTaskInfo().getFileSize()));
        }
    }


    /**
     * Called from handleUploadFinish after its isStopped check; a null parse result skips both
     * onFinish and taskHolder.finish.
     */
    public void notifyFinish(final String url) {
        if (taskHolder.getCallback() != null) {
            final T result = taskHolder.getCallback().parseResult(url);
            taskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (!isStopped() && result != null) {
                        taskHolder.getCallback().onFinish(result);
                        taskHolder.finish();
                    }
                }
            });
        }
    }

    /**
     * Interrupts the registered thread and shuts the pool down, which refuses new blocks while
     * already submitted ones still run; clearing taskHolder last makes isStopped true, so their
     * later callbacks are dropped. After this, methods that go through getTaskHolder have no
     * holder and will throw.
     */
    public void stop() {
        try {
            Thread thread = getThread();
            if (thread != null)
                thread.interrupt();
            if (executor != null) {
                executor.shutdown();
                executor = null;
            }
            taskHolder = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setThread and getThread share the instance lock so stop sees a thread registered from
     * another thread.
     */
    public synchronized void setThread(Thread thread) {
        this.thread = thread;
    }

    public void setItems(List<DownloadThreadInfo> items) {
        getTaskHolder().setItems(items);
    }


    private UploadTaskHolder<T> getTaskHolder() {
        return taskHolder;
    }

    public int getBlockCount() {
        return getTaskHolder().getTaskInfo().getBlockCount();
    }

    public synchronized Thread getThread() {
        return thread;
    }


    public String getTaskId() {
        return getTaskHolder().getTaskId();
    }

    public String getUrl() {
        return getTaskHolder().getUrl();
    }


    public void setTaskId(String taskId) {
        getTaskHolder().setTaskId(taskId);
    }

    public String getMd5() {
        return getTaskHolder().getTaskInfo().getMd5();
    }

    public void setUrl(String url) {
        getTaskHolder().setUrl(url);
    }

    /**
     * Fixed at 3 by the constructor; nothing here changes it.
     */
    public int getRetryCount() {
        return retryCount;
    }

    public void setOffset(long offset) {
        getTaskHolder().setOffset(offset);
    }


    public void setState(int state) {
        getTaskHolder().setState(state);
    }

    public void setTaskInfo(DownloadTaskInfo taskInfo) {
        getTaskHolder().setTaskInfo(taskInfo);
    }
}
