/*
 * Request body that sends a byte array in 10 KB pieces, flushing after each piece. After every
 * piece it reports the cumulative byte count to the thread info and the upload listener, so
 * progress can be shown while the upload runs.
 */
package unnamed;

import android.support.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ChunkedFileRequestBody extends RequestBody{
    // 分块大小10K
    private static final int CHUNK_SIZE = 10 * 1024;

    private byte[] data;
    private UploadListener listener;
    private DownloadThreadInfo threadInfo;

    public ChunkedFileRequestBody(byte[] data, UploadListener listener, DownloadThreadInfo threadInfo) {
        this.data = data;
        this.listener = listener;
        this.threadInfo = threadInfo;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return RequestBodies.MEDIA_TYPE;
    }

    @Override
    public long contentLength() throws IOException {
        return data.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try {
            // Ceiling division: 25600 bytes gives 2 full chunks plus a remainder, so 3 chunks, the
            // last of 5120 bytes; an empty array gives 0 chunks and writes nothing.
            int chunkCount = data.length / CHUNK_SIZE + (data.length % CHUNK_SIZE != 0 ? 1 : 0);
            int offset = 0;
            for (int current = 0; current < chunkCount; current++) {
                int readLength;
                if (current != chunkCount - 1) {
                    readLength = CHUNK_SIZE;
                } else {
                    readLength = data.length - offset;
                }
                sink.write(data, offset, readLength);
                sink.flush();
                offset = offset + readLength;
                // Receives the running total, not the chunk size, e.g. 20480 after the second
                // chunk.
                threadInfo.updateDownloaded(offset);
                listener.updateProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // BlockUploadTask retries the block and reports the error once its attempts are spent.
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }
}
