package unnamed;

import android.content.Context;

import java.sql.Array;
import java.util.Map;

/**
 * Contract for issuing requests keyed by an integer apiCode, which implementers pass back to
 * response callbacks so the caller can tell which request a result belongs to.
 */
public interface ResultListener {
    /**
     * @param apiCode        码数字
     * @param context        上下文对象
     * @param url            连接
     * @param postParameters post参数
     */
    void sendParams(int apiCode, Context context, String url, Map<String, String> postParameters);

    /**
     * @param apiCode   码数字
     * @param context   上下文对象
     * @param url       连接
     * @param strparam2 参数
     */

    void sendText(int apiCode, Context context, String url, String strparam2);

    /**
     * @param apiCode  码数字
     * @param context  上下文对象
     * @param url      连接
     * @param postdata 参数
     */
    void sendRequest(int apiCode, Context context, String url, Map<String, String> postdata);

    /**
     * @param apiCode     码数字
     * @param context     上下文对象
     * @param url         连接
     * @param uploadFiles 文件
     */
    void sendFiles(int apiCode, Context context, String url, Map<String, Array[]> uploadFiles);
}
