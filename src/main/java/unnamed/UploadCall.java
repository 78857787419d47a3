package unnamed;

/**
 * A running chunked upload, for VideoUploader.cancel.
 */
public class UploadCall<T> {
    final UploadTaskHolder<T> holder;
    final UploadListener<T> listener;

    UploadCall(UploadTaskHolder<T> holder, UploadListener<T> listener) {
        this.holder = holder;
        this.listener = listener;
    }
}
