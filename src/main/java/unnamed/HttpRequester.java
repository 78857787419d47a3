/*
 * Sends the app's HTTP requests through one lazily created shared instance, which hands POST, GET
 * and file-upload calls to OkHttpClientUtil along with the caller's response handler. Each method
 * returns silently when the context is null. GET and upload also return when the url is null.
 * Upload additionally returns when no network is available or the file does not exist. GET first
 * turns the parameter map into a percent-encoded query string on the url.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.http.type2.OkHttpResponseHandler;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

/**
 * 网络请求类
 */
public class HttpRequester {
    /**
     * Volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private volatile static HttpRequester instance = null;
    private HttpRequester(){
    }
    public static HttpRequester getInstance() {
        if (instance == null) {
            synchronized (HttpRequester.class) {
                // The second check under the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new HttpRequester();
                }
            }
        }
        return instance;
    }

    /**
     * 发送 post 请求
     */
    public void postRequest(final Context context, String url,
                              Map<String, String> params1, OkHttpResponseHandler responseHandler) {

        if (context == null) {
            return;
        }

        Object str = LoginUtil.getLoginMessage(context);
        if (str != null) {
        }

        System.out.println("url="+url);
        // A null parameter map throws NullPointerException here, before anything is sent.
        System.out.println("params="+params1.toString());

        OkHttpClientUtil.post(url, params1, responseHandler);
    }


    /**
     * @param context          请求的上下文
     * @param url              请求的完整连接
     * @param params1          请求的参数
     * @param responseHandler  请求的结果
     */
    public void getRequest(Context context, String url, Map<String, String> params1, OkHttpResponseHandler responseHandler) {
        if (context == null) {
            return;
        }

        if (url == null) {
            return;
        }
        System.out.println(url);
        System.out.println(params1.toString());
        Iterator<String> urlParam = params1.keySet().iterator();
        // Builds "?k1=v1&k2=v2&" from the map; keys and values are percent-encoded.
        String parm = "?";
        while (urlParam.hasNext()) {
            String key = urlParam.next();
            String value = params1.get(key);
            parm += Uri.encode(key) + "=" + Uri.encode(value) + "&";
        }
        String url1 = url + parm;
        // Drops the last character, which is the trailing "&", or the lone "?" when the map is
        // empty. For example, url "h/a" with {"q":"a b"} gives "h/a?q=a%20b&", which becomes
        // "h/a?q=a%20b".
        url1 = url1.substring(0, url1.length() - 1);
        System.out.println("get请求》"+url1);
        OkHttpClientUtil.get(url1, responseHandler);
    }


    /**
     * @param context          请求的上下文
     * @param url              请求的完整连接
     * @param filePath         要上传文件的路径
     * @param responseHandler  请求的结果
     */
    public void uploadFile(final Context context, String url, String filePath, OkHttpResponseHandler responseHandler) {
        if(context == null)
        {
            return;
        }
        if(url == null)
        {
            return;
        }
        if(NetworkUtils.isNetworkAvailable(context))
        {

        }
        else {
            // Without a network the method returns before any request, so the handler gets no
            // callback.
            return;
        }
        try {
            File file    = new File(filePath);
            Logger.d("postFile:----->" + file);
            if (!file.exists()) {
                // A missing file only shows a toast, and the handler is never called.
                ToastUtils.show("文件不存在，请修改文件路径");
                return ;
            }
            OkHttpClientUtil.upload(url,file, responseHandler);
        } catch (IOException e) {
            // An IOException from the upload is only printed, and the handler is not told.
            e.printStackTrace();
        }

    }

}
