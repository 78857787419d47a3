/*
 * Implements the paged-list transport by forwarding each dispatch call unchanged to the inherited
 * sendParams, so requests go out just as RequestModelImpl sends them.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Paged-list transport: the same form POST as RequestModelImpl.sendParams.
 */
public class DispatchModelImpl extends RequestModelImpl implements DispatchModel {

    public DispatchModelImpl(ResponseListener listener) {
        super(listener);
    }

    @Override
    public void dispatch(int apiCode, Context contextObj, String urlmethod, Map<String, String> postparamaps) {
        sendParams(apiCode, contextObj, urlmethod, postparamaps);
    }
}
