package unnamed;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Subclasses override onSuccess, onSuccessWithCode or onSuccessWithHeaders; each default drops one
 * argument and delegates to the next simpler one.
 */
public abstract class JsonResponseHandler extends BaseResponseHandler {

	public JsonResponseHandler() {
		super();
	}

	/**
	 * Fired when the response body has been parsed successfully. Override to
	 * handle in your own code.
	 * 
	 * @param resultcallback
	 *            the result parsed from the server response
	 */
	public void onSuccess(ResultCallback resultcallback) {
	}

	/**
	 * Default ignores statusCode and forwards to onSuccess.
	 */
	public void onSuccessWithCode(int statusCode, ResultCallback resultcallback) {
		onSuccess(resultcallback);
	}

	public void onSuccessWithHeaders(int statusCode, Headers headers,
			ResultCallback resultcallback) {
		onSuccessWithCode(statusCode, resultcallback);
	}

	/**
	 * @param e 失败的原因
	 */
	public void onFailure(Throwable e) {
		e.printStackTrace();
	}

	@Override
	protected void handleResponse(Response response) {
		try {
			// 将状态码、响应头和响应体打包成消息投递出去
			sendMessage(obtainMessage(0, new Object[] {
					new Integer(response.code()), response.headers(),
					response.body().string() }));
		} catch (IOException e) {
			// On a read failure no message is sent; the error goes to onFailure.
			onFailure(e);
		}
	}

	@Override
	protected void parseResponse(int statusCode, Headers headers, String body) {
		try {
			// Status code and headers are passed on; any parse exception goes to onFailure.
			onSuccessWithHeaders(statusCode, headers, JsonParser.parse(body));
		} catch (Exception ex) {
			onFailure(ex);
		}
	}

	/**
	 * Fired when a request fails.
	 */
	@Override
	protected void onRequestFailure(Request request, IOException exception) {
		onFailure(exception);
	}

}
