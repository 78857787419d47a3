/*
 * Holds one chunked upload's inputs and progress: the URL, the file, and the task and block rows
 * set before starting; the callback and progress listener fixed at construction; and a volatile
 * cancel flag that finish sets and isCancelled reads.
 */
package unnamed;

import java.util.List;

/**
 * State of one chunked upload task: the file, its task row and block rows, and who is told.
 */
public class UploadTaskHolder<T> {
    private String url;
    private final String filePath;
    /**
     * Set to the file's MD5 by VideoUploader, the same key the block rows carry as their task id.
     */
    private String taskId;
    private DownloadTaskInfo taskInfo;
    private List<DownloadThreadInfo> items;
    private final Callback<T> callback;
    private final UploadProgressListener progressListener;
    /**
     * Volatile because finish may run on another thread while upload threads poll isCancelled;
     * nothing here sets it back to false.
     */
    private volatile boolean cancelled;
    private long offset;
    private int state;

    /** What UploadListener reports to; runs on the main thread except parseResult. */
    public interface Callback<T> {
        T parseResult(String json);

        void onSuccess(String taskId, T result);

        void onFinish(T result);

        void onError(Exception e);
    }

    /**
     * taskInfo and items stay null until VideoUploader sets them, which it does before starting
     * the listener.
     */
    public UploadTaskHolder(String url, String filePath, Callback<T> callback, UploadProgressListener progressListener) {
        this.url = url;
        this.filePath = filePath;
        this.callback = callback;
        this.progressListener = progressListener;
    }

    /** Marks the task done or cancelled; later notifications are dropped. */
    public void finish() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public Callback<T> getCallback() {
        return callback;
    }

    public UploadProgressListener getProgressListener() {
        return progressListener;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public DownloadTaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(DownloadTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public List<DownloadThreadInfo> getItems() {
        return items;
    }

    public void setItems(List<DownloadThreadInfo> items) {
        this.items = items;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setState(int state) {
        this.state = state;
    }
}
