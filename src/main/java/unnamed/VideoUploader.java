/*
 * Uploads a file in blocks through UploadListener, keeping task and block rows under the file's
 * MD5. A finished task with a stored answer for the same URL is reported as already uploaded
 * without sending; rows whose block count still fits the file are reused; otherwise the rows are
 * rebuilt. Each call returns an UploadCall that cancel uses to mark the holder finished and stop
 * the listener.
 */
package unnamed;

import com.google.gson.Gson;
import com.selnodex.itop.comm.AppContext;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Resumable chunked upload of a video: the file is cut into 2 MB blocks (BlockUploadTask), the
 * task and its blocks are kept in the upload database under the file's MD5 so that a retry only
 * sends the blocks still missing, and a file already uploaded to the same URL is not sent again.
 */
public class VideoUploader {
    private static final VideoUploader INSTANCE = new VideoUploader();
    private final MainThreadExecutor callbackExecutor = new MainThreadExecutor();

    public static VideoUploader getInstance() {
        return INSTANCE;
    }

    public MainThreadExecutor getCallbackExecutor() {
        return callbackExecutor;
    }

    public <T> UploadCall<T> uploadVideo(String url, String filePath, UploadProgressListener progressListener,
                                         final UploadResultListener<T> resultListener) {
        TaskDatabaseManager.getInstance().init(AppContext.getInstance());
        final Type type = resultType(resultListener);
        UploadTaskHolder<T> holder = new UploadTaskHolder<>(url, filePath, new UploadTaskHolder.Callback<T>() {
            @Override
            public T parseResult(String json) {
                return new Gson().fromJson(json, type);
            }

            @Override
            public void onSuccess(String taskId, T result) {
            }

            @Override
            public void onFinish(T result) {
                resultListener.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                resultListener.onFailure(e);
            }
        }, progressListener);
        UploadListener<T> listener = new UploadListener<>(holder);
        File file = new File(filePath);
        String md5 = FileHashUtil.fileMd5(filePath);
        // An unreadable path or a null MD5 ends here: onFailure is called directly on the calling
        // thread and the returned call has nothing started.
        if (!file.isFile() || md5 == null) {
            resultListener.onFailure(new IllegalArgumentException("cannot read " + filePath));
            return new UploadCall<>(holder, listener);
        }
        DownloadTaskInfo task = null;
        // There is no break: when several rows share the MD5 and URL, the last one returned wins.
        for (DownloadTaskInfo saved : listener.queryTasks()) {
            if (md5.equals(saved.getMd5()) && url.equals(saved.getUrl())) {
                task = saved;
            }
        }
        // State 2 with a stored result counts as finished; the stored JSON is parsed again and
        // passed along with its raw text.
        if (task != null && task.getState() == 2 && task.getResult() != null) {
            resultListener.onAlreadyUploaded(task.getResult(), holder.getCallback().parseResult(task.getResult()));
            return new UploadCall<>(holder, listener);
        }
        // Ceiling division: with block size B, a file of 2B + 1 bytes gives (3B) / B = 3 blocks;
        // an empty file gives 0 blocks and no block rows.
        int blocks = (int) ((file.length() + BlockUploadTask.BLOCK_SIZE - 1) / BlockUploadTask.BLOCK_SIZE);
        List<DownloadThreadInfo> items = task == null ? new ArrayList<DownloadThreadInfo>() : listener.queryItems(md5);
        // A missing task, or a block count that no longer matches the file, drops the old task and
        // item rows and writes new ones, all with state 0.
        if (task == null || items.size() != blocks) {
            listener.deleteTaskByMd5(md5);
            listener.deleteItemsByTaskId(md5);
            task = new DownloadTaskInfo.TaskBuilder().withUrl(url).withTaskId(GuidHolder.guid).withMd5(md5)
                    .withFilePath(filePath).withFileSize(file.length()).withBlockCount(blocks).withState(0).build();
            items = new ArrayList<>();
            // Blocks are numbered from 1; block i starts at (i - 1) × B, computed in long so that
            // large files do not overflow int.
            for (int i = 1; i <= blocks; i++) {
                items.add(new DownloadThreadInfo.ItemBuilder().withUrl(url).withTaskId(md5)
                        .withThreadName(md5 + "-" + i).withBlockIndex(i).withBlockCount(blocks)
                        .withStartPos((long) (i - 1) * BlockUploadTask.BLOCK_SIZE).withState(0).build());
            }
            holder.setTaskInfo(task);
            holder.setItems(items);
            listener.insertTask();
            listener.insertItems();
        } else {
            holder.setTaskInfo(task);
            holder.setItems(items);
        }
        holder.setTaskId(md5);
        listener.start();
        return new UploadCall<>(holder, listener);
    }

    public void cancel(UploadCall<?> call) {
        if (call != null) {
            // The flag is set before stop, so notifications raised while stopping are already
            // dropped.
            call.holder.finish();
            call.listener.stop();
        }
    }

    /** T of an anonymous UploadResultListener<T>; the raw JSON tree when it cannot be told. */
    private static Type resultType(Object listener) {
        // Only the interfaces declared by the listener's own class are checked; if none is
        // UploadResultListener with a type argument, Object.class makes Gson build plain maps and
        // lists.
        for (Type t : listener.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == UploadResultListener.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
