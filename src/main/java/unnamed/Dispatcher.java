package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Single-entry request contract; the apiCode passed here is echoed to the handler's callbacks to
 * tell responses apart.
 */
public  interface Dispatcher {
    /**
     * @param apiCode      码数字
     * @param contextObj   上下文对象
     * @param urlmethod    url
     * @param postparamaps post参数
     */

    public abstract void dispatch(int apiCode, Context contextObj, String urlmethod, Map<String, String> postparamaps);
}
