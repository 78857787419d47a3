/*
 * Each task reads its block's bytes from the listener's file and builds the query from the block,
 * the shared GuidHolder guid and the listener's MD5. It sends the POST with
 * ChunkedFileRequestBody, which receives the listener and block. On the first success the block is
 * marked complete, stored through updateItem, and the response body goes to handleUploadFinish. If
 * every attempt fails, the last IOException goes to notifyError.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Uploads one 2 MB block of the task's file as a raw POST body to
 * url?guid=&md5=&name=&chunk=&chunks= (chunk counts from 1), retrying as often as the listener
 * allows. A block's row is marked complete once the server answered it.
 */
public class BlockUploadTask implements Runnable {
    /**
     * Also the limit on how many bytes a block reads from its start position.
     */
    static final int BLOCK_SIZE = 2 * 1024 * 1024;

    private final UploadListener<?> listener;
    private final DownloadThreadInfo block;

    public BlockUploadTask(UploadListener<?> listener, DownloadThreadInfo block) {
        this.listener = listener;
        this.block = block;
    }

    @Override
    public void run() {
        IOException last = null;
        // The listener is checked for a stop before each retry. If getRetryCount is 0 or the
        // upload is already stopped, nothing is sent and no error is reported.
        for (int attempt = 0; attempt < listener.getRetryCount() && !listener.isStopped(); attempt++) {
            try {
                String body = upload();
                block.setState(DownloadThreadInfo.STATE_COMPLETE);
                listener.updateItem(block);
                // Locks the listener, so blocks that run on separate threads cannot run
                // handleUploadFinish at the same time as each other or as other code holding that
                // lock.
                synchronized (listener) {
                    listener.handleUploadFinish(body);
                }
                return;
            } catch (IOException e) {
                last = e;
            }
        }
        if (last != null) {
            listener.notifyError(last);
        }
    }

    private String upload() throws IOException {
        File file = new File(listener.getFilePath());
        long start = block.getStartPos();
        // The last block reads only what is left. For example, a 5 MB file with the block starting
        // at 4 MB reads 1 MB.
        byte[] data = new byte[(int) Math.min(BLOCK_SIZE, file.length() - start)];
        RandomAccessFile in = new RandomAccessFile(file, "r");
        try {
            in.seek(start);
            in.readFully(data);
        } finally {
            in.close();
        }
        HttpUrl url = HttpUrl.parse(block.getUrl()).newBuilder()
                .addQueryParameter("guid", GuidHolder.guid)
                .addQueryParameter("md5", listener.getMd5())
                .addQueryParameter("name", file.getName())
                .addQueryParameter("chunk", String.valueOf(block.getBlockIndex()))
                .addQueryParameter("chunks", String.valueOf(block.getBlockCount()))
                .build();
        Request request = new Request.Builder().url(url)
                .post(new ChunkedFileRequestBody(data, listener, block)).build();
        Response response = OkHttpClientUtil.getClient().newCall(request).execute();
        try {
            // A non-2xx status counts as a failed attempt and is retried.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // The body is read before the finally block closes the response.
            return response.body() == null ? "" : response.body().string();
        } finally {
            response.close();
        }
    }
}
