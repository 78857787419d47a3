/*
 * Reads a server response string as a JSON object and pulls out its "code", "message" and "data"
 * fields. Every helper swallows parse and lookup errors and falls back to false, 0 or the original
 * text. The login checks combine code values with one fixed message string.
 */
package unnamed;

import com.orhanobut.logger.Logger;

import org.json.JSONObject;

public class JsonUtils {

	/**
	 * 判断返回结果是否是 success
	 */
	public static boolean isSuccess(String response) {
		boolean flag = false;
		try {
			JSONObject json = new JSONObject(response);
			// org.json's getInt also accepts a numeric string, so "200" counts as success just
			// like 200.
			int codeValue = json.getInt("code");
			if (codeValue == 200) {
				flag = true;
			}
		} catch (Exception e) {
		}
		return flag;
	}

	/**
	 * 获取返回结果的 msg 信息，取不到时返回原内容
	 */
	public static String getMessage(String response) {
		String msgValue = response;
		try {
			JSONObject json = new JSONObject(response);
			String message = json.getString("message");
			Logger.d("---------------:" + message);
			// A missing field throws and an empty one fails this test, so both cases fall through
			// and return the whole response.
			if (!StringUtil.isEmpty(message)) {
				return message;
			}

		} catch (Exception e) {
		}
		return msgValue;
	}

	/**
	 * 获取返回结果的 data 信息，取不到时返回原内容
	 */
	public static String getData(String response) {
		String dataValue = response;
		try {
			JSONObject json = new JSONObject(response);
			String data = json.getString("data");
			Logger.d("---------------:" + data);
			if (!StringUtil.isEmpty(data)) {
				return data;
			}
		} catch (Exception e) {
		}
		return dataValue;
	}

	/**
	 * 获取返回结果的 code 信息
	 */
	public static int getCode(String response){
		// Zero is returned both for unparseable input and for a real code of 0, so callers cannot
		// tell these apart.
		int result =  0;
		try {
			JSONObject json = new JSONObject(response);
			result = json.getInt("code");
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 判断当前是否未登录
	 */
	public static boolean isNotLoggedInCode(String response){
		boolean flag = false;
		try {
			JSONObject json = new JSONObject(response);
			int codeValue = json.getInt("code");
			Logger.d("getStatusNotLoginCode---->:"+codeValue);
			// Code 0 counts as not logged in here, but unparseable input returns false because the
			// exception skips this test.
			if (codeValue == 0 || codeValue == 401) {
				flag = true;
			}
		} catch (Exception e) {
		}
		return flag;
	}

	/**
	 * 判断当前是否未登录
	 */
	public static boolean isNotLoggedInMessage(String response){
		boolean flag = false;
		// The fixed message wins first and returns true whatever the code is. Otherwise only code
		// 5000 gives true, for example {"code":5000,"message":"x"}.
		int code =  JsonUtils.getCode(response);
		try {
			String errorMsg = "您未登录不能使用该接口";
			JSONObject json = new JSONObject(response);
			String msg = json.getString("message");
			if(errorMsg.equals(msg)){
				return true;
			}
		} catch (Exception e) {
		}

		if (code == 5000) {
             flag = true;
		}
		return flag;
	}

	/**
	 * 判断返回结果的 code 是否为 6000
	 */
	public static boolean isCode6000(String response){
		boolean flag = false;
		int code =  JsonUtils.getCode(response);

		if (code == 6000) {
			flag = true;
		}
		return flag;
	}


	/**
	 * 缩进后的 JSON，用于日志；不是 JSON 时返回原内容
	 */
	public static String format(String json) {
		try {
			// Indents four spaces per level. A top-level JSON array is not an object, so it comes
			// back unchanged.
			return new JSONObject(json).toString(4);
		} catch (Exception e) {
			return json;
		}
	}

	public static String parseMessage(int status,String content) {
		// The status is ignored, so the result is always the same as getMessage(content).
		return getMessage(content);
	}

}
