/*
 * Plain record for one whole-file transfer task, built through TaskBuilder or setters and stored
 * as a row of the fileTask table by FileTaskDao. UploadListener looks rows up by url, updates and
 * deletes them by md5, and on completion writes state and result back here before persisting.
 */
package unnamed;

public class DownloadTaskInfo {

    private String taskId;//唯一标识，一般用文件md5，用来区分不同请求
    private String url;
    private String md5;//文件的md5值
    private String filePath;//文件的存储路径
    private long fileSize;//文件大小，以byte为单位
    /**
     * Number of blocks the file is split into; UploadListener logs it and exposes it through
     * getBlockCount.
     */
    private int blockCount;
    /**
     * UploadListener sets this to 2 when every block is complete, just before the row is updated
     * and then deleted.
     */
    private int state;
    /**
     * Receives the url string that handleUploadFinish was given once the whole file is done.
     */
    private String result;


    public void setUrl(String url) {
        this.url = url;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getMd5() {
        return md5;
    }

    public int getBlockCount() {
        return blockCount;
    }

    public void setBlockCount(int blockCount) {
        this.blockCount = blockCount;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Fills one instance in place; build returns that same object, so reusing a builder keeps
     * changing the task it already handed out.
     */
    public static class TaskBuilder {
        private DownloadTaskInfo task = new DownloadTaskInfo();

        public TaskBuilder withUrl(String url) {
            this.task.url = url;
            return this;
        }


        public TaskBuilder withTaskId(String taskId) {
            this.task.taskId = taskId;
            return this;
        }

        public TaskBuilder withMd5(String md5) {
            this.task.md5 = md5;
            return this;
        }
        public TaskBuilder withResult(String result) {
            this.task.result = result;
            return this;
        }
        public TaskBuilder withState(int state) {
            this.task.state = state;
            return this;
        }

        public TaskBuilder withFilePath(String filePath) {
            this.task.filePath = filePath;
            return this;
        }

        public TaskBuilder withBlockCount(int blockCount) {
            this.task.blockCount = blockCount;
            return this;
        }

        public TaskBuilder withFileSize(long fileSize) {
            this.task.fileSize = fileSize;
            return this;
        }

        public DownloadTaskInfo build() {
            return this.task;
        }
    }
}
