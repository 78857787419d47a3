/*
 * Tracks one block of a multi-block transfer: which task and block it belongs to, its start offset
 * and how many bytes are done. Worker threads write progress while UploadListener reads it to sum
 * progress and count completed blocks, so state is volatile and downloaded is guarded by the
 * instance lock. Rows live in the fileItem table, updated by threadName and selected or deleted by
 * taskId.
 */
package unnamed;

public class DownloadThreadInfo {
    /**
     * The state value that runTasks and handleUploadFinish compare against; blocks in this state
     * are skipped when tasks are started and counted toward completion.
     */
    public static final int STATE_COMPLETE = 1;

    private String url;// 下载链接
    private String taskId = "";//唯一标识，一般用文件md5，用来区分不同请求
    private String threadName;
    private int blockCount; //请求总块数
    private volatile int state = 0; //请求状态 0--未完成 1--已完成
    private int blockIndex; //块索引，一般从1开始
    private long downloaded = 0L;//已下载的
    private long startPos; //起始位置


    public String getTaskId() {
        return taskId;
    }

    public int getBlockIndex() {
        return blockIndex;
    }

    public void setBlockIndex(int blockIndex) {
        this.blockIndex = blockIndex;
    }

    public int getBlockCount() {
        return blockCount;
    }

    public void setBlockCount(int blockCount) {
        this.blockCount = blockCount;
    }

    public String getUrl() {
        return url;
    }

    public String getThreadName() {
        return threadName;
    }

    public long getStartPos() {
        return startPos;
    }

    public void setStartPos(long startPos) {
        this.startPos = startPos;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


    /**
     * Derives the done count from blockIndex, startPos and bytesRead: with blockIndex 3, startPos
     * 4194304 and bytesRead 1000, (3-1)*2097152 + 1000 - 4194304 gives 1000, so when startPos is
     * the block's first byte the result equals bytesRead.
     */
    public void updateDownloaded(int bytesRead) {
        // blocks are 2 MB (2097152 bytes) each
        long downloaded = (blockIndex - 1) * 2097152L + bytesRead - startPos;
        setDownloaded(downloaded);
    }

    private synchronized void setDownloaded(long downloaded) {
        this.downloaded = downloaded;
    }

    public synchronized long getDownloaded() {
        return downloaded;
    }

    public static class ItemBuilder {
        private DownloadThreadInfo item = new DownloadThreadInfo();

        public ItemBuilder withUrl(String url) {
            this.item.url = url;
            return this;
        }

        public ItemBuilder withTaskId(String taskId) {
            this.item.taskId = taskId;
            return this;
        }

        public ItemBuilder withThreadName(String threadName) {
            this.item.threadName = threadName;
            return this;
        }
        public ItemBuilder withDownloaded(long downloaded) {
            this.item.downloaded = downloaded;
            return this;
        }
        public ItemBuilder withState(int state) {
            this.item.state = state;
            return this;
        }
        public ItemBuilder withBlockCount(int blockCount) {
            this.item.blockCount = blockCount;
            return this;
        }
        public ItemBuilder withBlockIndex(int blockIndex) {
            this.item.blockIndex = blockIndex;
            return this;
        }
        public ItemBuilder withStartPos(long startPos) {
            this.item.startPos = startPos;
            return this;
        }

        public DownloadThreadInfo build() {
            return this.item;
        }
    }
}
