/*
 * Uploads local files or byte arrays to an OSS bucket through one shared singleton and reports
 * progress, the resulting URL, or a user-facing error message through UploadCallback. Each public
 * upload method first builds an object key from a caller prefix plus date-based timestamps, then
 * stops silently if that key is empty. Otherwise it rebuilds the client with STS-based
 * credentials, starts an asynchronous plain or resumable upload, and forwards the SDK callbacks.
 * On failure, service error codes are mapped to messages by getErrorMessage. Because initClient
 * replaces the shared oss field on every call, completion handlers read whichever client is
 * current when they run.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OssUploader {
    /**
     * Lazily created by getInstance; the private constructor means every caller shares this one
     * object and its oss field.
     */
    private static OssUploader instance;
    private final String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
    // 鉴权服务URL  用来获取sts临时token的
    private final String stsServerUrl = "http://back.uploader.example:8080/sts.php";
    /**
     * Reassigned by initClient at the start of every upload, so it is null until the first upload
     * that passes the key check.
     */
    private OSS oss;
    //阿里云空间名称
    private final String bucketName = "i-top";

    private OssUploader(){}

    public static OssUploader getInstance() {
        if (instance == null) {
            synchronized (OssUploader.class){
                if (instance == null) {
                    instance = new OssUploader();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a fresh client whose credentials come from the STS server, with 60 second connect and
     * socket timeouts, at most 10 concurrent requests and 2 retries per failed request. It must
     * run before any use of oss in the upload methods.
     */
    private void initClient(Context context) {
        OSSAuthCredentialsProvider ossAuthCredentialsProvider = new OSSAuthCredentialsProvider(stsServerUrl);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(60 * 1000);
        conf.setSocketTimeout(60 * 1000);
        conf.setMaxConcurrentRequest(10);
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(context, endpoint, ossAuthCredentialsProvider, conf);
    }

    /**
     * 上传文件
     * @param context context
     * @param uploadCallback 上传回调
     * @param objectKeyPrefix 文件key前缀   类似文件夹概念  后面会自动跟上年月日区分
     * @param uploadFilePath 上传文件的路径
     */
    public void uploadFile(Context context, final UploadCallback uploadCallback, String objectKeyPrefix, String uploadFilePath) {
        // An empty key means the file path does not exist; then nothing is uploaded and the
        // callback is never invoked.
        final String objectKey = buildObjectKey(objectKeyPrefix, uploadFilePath);
        if (!TextUtils.isEmpty(objectKey)) {
            initClient(context);
            // 上传文件
            PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uploadFilePath);
            // CRC64 checking is turned on only for file uploads here; uploadBytes and the
            // resumable requests leave it unset.
            put.setCRC64(OSSRequest.CRC64Config.YES);
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                    // The product is computed in long before the cast, so large sizes do not
                    // overflow int; for example 51200 of 204800 bytes gives 25 and is reported as
                    // "25%".
                    int progress = (int) (100 * currentSize / totalSize);
                    uploadCallback.onProgress2(progress + "%", currentSize, totalSize);
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The URL is built from the bucket and key only, so it is only usable if the
                    // object can be read publicly.
                    String url = oss.presignPublicObjectURL(bucketName, objectKey);
                    uploadCallback.onSuccess2(url);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // Stays empty if the SDK passes neither exception, so onFailure2 can receive
                    // an empty string.
                    String errorMsg = "";
                    if (clientException != null) {
                        clientException.printStackTrace();
                        errorMsg = "网络错误,请检查网络后重试";
                    }
                    // Checked after the client exception, so when both are present the mapped
                    // service message replaces the network message.
                    if (serviceException != null) {
                        String errorCode = serviceException.getErrorCode();
                        errorMsg = getErrorMessage(serviceException.getErrorCode()); // 语义失败
                    }
                    uploadCallback.onFailure2(errorMsg);
                }

            });
        }
    }

    /**
     * 直接上传二进制
     * 应用场景图片
     * @param context context
     * @param uploadCallback 上传回调
     * @param objectKeyPrefix 文件key前缀   类似文件夹概念  后面会自动跟上年月日区分
     * @param bytes 二进制
     */
    public void uploadBytes(Context context, final UploadCallback uploadCallback, String objectKeyPrefix, byte[] bytes) {
        // buildImageKey never returns an empty string, so this check always passes and bytes are
        // uploaded even without any file on disk.
        final String objectKey = buildImageKey(objectKeyPrefix);
        if (!TextUtils.isEmpty(objectKey)) {
            initClient(context);
            Date now = new Date();
            now.setTime(System.currentTimeMillis());
            // 新建一个图片上传请求
            PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, bytes);
            // 异步上传时可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    int progress = (int) (100 * currentSize / totalSize);
                    uploadCallback.onProgress2(progress + "%", currentSize, totalSize);
                }
            });

            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // 请求成功
                    String url = oss.presignPublicObjectURL(bucketName, objectKey);
                    uploadCallback.onSuccess2(url);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    String errorMsg = "";
                    if (clientException != null) {
                        clientException.printStackTrace();
                        errorMsg = "网络错误,请检查网络后重试";
                    }
                    if (serviceException != null) {
                        String errorCode = serviceException.getErrorCode();
                        errorMsg = getErrorMessage(serviceException.getErrorCode()); // 语义失败
                    }
                    uploadCallback.onFailure2(errorMsg);
                }
            });
        }
    }

    /**
     * 断点上传
     * @param context context
     * @param uploadCallback 上传回调
     * @param objectKeyPrefix 文件key前缀   类似文件夹概念  后面会自动跟上年月日区分
     * @param uploadFilePath 上传文件的路径
     * @param cancel 取消时是否删除已上传的分片
     */
    public void resumableUpload(Context context, final UploadCallback uploadCallback, String objectKeyPrefix, String uploadFilePath, boolean cancel) {
        // Same key rule as uploadFile: a missing file yields an empty key and the call does
        // nothing.
        final String objectKey = buildObjectKey(objectKeyPrefix, uploadFilePath);
        if (!TextUtils.isEmpty(objectKey)) {
            initClient(context);
            // Captured before the upload starts so onSuccess can log the elapsed time in seconds,
            // for example 2500 ms logs 2.5.
            final long upload_start = System.currentTimeMillis();
            // 设置断点记录
            String recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/oss_record/";
            File recordDir = new File(recordDirectory);
            // 要保证目录存在，如果不存在则主动创建
            if (!recordDir.exists()) {
                recordDir.mkdirs();
            }

            ResumableUploadRequest request = new ResumableUploadRequest(bucketName, objectKey, uploadFilePath, recordDirectory);
            // Parts of 102400 bytes: a 1048576-byte file is sent as 10 full parts plus one of
            // 24576 bytes, 11 in all.
            request.setPartSize(100 * 1024);
            // Decides whether parts already on the server are removed when the upload is
            // cancelled.
            request.setDeleteUploadOnCancelling(cancel);
            request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
                @Override
                public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                    Logger.d("currentSize: " + currentSize + " totalSize: " + totalSize);
                    int progress = (int) (100 * currentSize / totalSize);
                    uploadCallback.onProgress2(progress + "%", currentSize, totalSize);
                }
            });
            // 异步断点续传
            oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
                @Override
                public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                    Logger.d("上传时间" + (System.currentTimeMillis() - upload_start) / 1000.0f);
                    String url = oss.presignPublicObjectURL(bucketName, objectKey);
                    uploadCallback.onSuccess2(url);
                }

                @Override
                public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常
                    String errorMsg = "";
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace();
                        errorMsg = "网络错误,请检查网络后重试";
                    }
                    if (serviceException != null) {
                        // 服务异常
                        String errorCode = serviceException.getErrorCode();
                        errorMsg = getErrorMessage(serviceException.getErrorCode()); // 语义失败
                    }
                    uploadCallback.onFailure2(errorMsg);
                }
            });
        }
    }

    /**
     * 断点上传（返回任务，可通过任务取消上传）
     * @param context context
     * @param uploadCallback 上传回调
     * @param objectKeyPrefix 文件key前缀   类似文件夹概念  后面会自动跟上年月日区分
     * @param uploadFilePath 上传文件的路径
     * @return 上传任务，文件不存在时为null
     */
    public OSSAsyncTask resumableUploadTask(Context context, final UploadCallback uploadCallback, String objectKeyPrefix, String uploadFilePath) {
        // Stays null when the file does not exist, which the caller must check before trying to
        // cancel.
        OSSAsyncTask task = null;
        final String objectKey = buildObjectKey(objectKeyPrefix, uploadFilePath);
        if (!TextUtils.isEmpty(objectKey)) {
            initClient(context);
            final long upload_start = System.currentTimeMillis();
            // 设置断点记录
            String recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/oss_record/";
            File recordDir = new File(recordDirectory);
            // 要保证目录存在，如果不存在则主动创建
            if (!recordDir.exists()) {
                recordDir.mkdirs();
            }
            ResumableUploadRequest request = new ResumableUploadRequest(bucketName, objectKey, uploadFilePath, recordDirectory);
            // Unlike resumableUpload, deleteUploadOnCancelling is not set here, so the SDK default
            // decides what happens to uploaded parts on cancel.
            request.setPartSize(100 * 1024);
            request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
                @Override
                public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                    Logger.d("currentSize: " + currentSize + " totalSize: " + totalSize);
                    int progress = (int) (100 * currentSize / totalSize);
                    uploadCallback.onProgress2(progress + "%", currentSize, totalSize);
                }
            });
            // 异步断点续传返回任务可取消
            task = oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
                @Override
                public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                    Logger.d("上传时间" + (System.currentTimeMillis() - upload_start) / 1000.0f);
                    String url = oss.presignPublicObjectURL(bucketName, objectKey);
                    uploadCallback.onSuccess2(url);
                }

                @Override
                public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常
                    String errorMsg = "";
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace();
                        errorMsg = "网络错误,请检查网络后重试";
                    }
                    if (serviceException != null) {
                        // 服务异常
                        String errorCode = serviceException.getErrorCode();
                        errorMsg = getErrorMessage(serviceException.getErrorCode()); // 语义失败
                    }
                    uploadCallback.onFailure2(errorMsg);
                }
            });
        }
        return task;
    }

    /**
     * Maps four known OSS error codes to specific messages; every other code falls back to the
     * same network-error text used for client exceptions.
     */
    private String getErrorMessage(String errorCode) {
        String  errorMsg = "";
        switch (errorCode) {
            case "AccessDenied":
                errorMsg = "拒绝访问";
                break;
            case "EntityTooLarge":
                errorMsg = "文件过大";
                break;
            case "FileGroupTooLarge":
                errorMsg = "文件组过大";
                break;
            case "RequestTimeout":
                errorMsg = "请求超时,请检查网络后重试";
                break;
            default:
                errorMsg = "网络错误,请检查网络后重试";
                break;
        }
        return errorMsg;
    }

    /**
     * 拼装 objectKey
     * @param objectKeyPrefix 文件key前缀
     * @param fileName 上传文件的路径
     * @return objectKey，文件不存在时为空字符串
     */
    private String buildObjectKey(String objectKeyPrefix, String fileName) {
        // Returned unchanged when the path does not exist, which is how the upload methods detect
        // a missing file.
        String objectKey = "";
        File file = new File(fileName);
        if (!file.exists()) {
            return objectKey;
        }
        String name = file.getName();
        String suffix = "";
        // A directory path exists but is not a file, so it gets no suffix; a name without a dot
        // also gets none, and ".profile" keeps the whole name as suffix.
        if (file.isFile()) {
            int index = name.lastIndexOf(".");
            if (index >= 0) {
                // The suffix includes the dot, so "photo.png" contributes ".png".
                suffix = name.substring(index);
            }
        }
        // One Date feeds both formats so the folder day and the timestamp cannot disagree across
        // midnight.
        Date date = new Date();
        String prefix = new SimpleDateFormat("yyyyMMdd").format(date);
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(date);
        // The prefix is joined with no separator, so a caller wanting a folder must end it with
        // "/"; "avatar/" and "photo.png" give "avatar/" + yyyyMMdd + "/" + yyyyMMddHHmmssSSS +
        // ".png". Two uploads in the same millisecond with the same prefix and suffix get the same
        // key.
        objectKey = objectKeyPrefix + prefix + "/" + time + suffix;
        return objectKey;
    }

    private String buildImageKey(String objectKeyPrefix) {
        String objectKey = "";
        Date date = new Date();
        String prefix = new SimpleDateFormat("yyyyMMdd").format(date);
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(date);
        // Orders the parts differently from buildObjectKey: the day folder comes first and the
        // prefix is glued directly before the timestamp, as in yyyyMMdd + "/" + prefix +
        // yyyyMMddHHmmssSSS + ".jpg".
        objectKey = prefix + "/" + objectKeyPrefix + time + ".jpg";
        return objectKey;
    }

    /**
     * Implemented by callers; onProgress2 gets the percentage text plus the raw byte counts,
     * onSuccess2 the object URL and onFailure2 the mapped message.
     */
    public interface UploadCallback {
        void onSuccess2(String url);

        void onProgress2(String pregress, long currentSize, long totalSize);

        void onFailure2(String error);
    }
}
