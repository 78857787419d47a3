/*
 * Handles the WeChat authorization reply and turns its code into either a sign-in or an account
 * binding. onCreate passes the intent to the WeChat API, and on success the code is sent to the
 * server with request code 259 if a user is logged in, otherwise 45; other results only show a
 * toast. onResult parses the server's JSON: a login reply may open phone binding or save the
 * credentials and log in to IM, and the IM success callback registerMessageReceiver stores them
 * and opens MainActivity. A binding reply posts an EventBus event.
 */
package com.selnodex.itop.wxapi;

import android.os.Bundle;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.activity.mine.BindPhoneActivity;
import com.selnodex.itop.comm.AppContext;
import com.selnodex.itop.model.PostResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import org.greenrobot.eventbus.EventBus;
import unnamed.ImLoginCallback;
import unnamed.ImLoginHelper;
import unnamed.LoginUtil;
import unnamed.PreferenceHelper;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.ApiErrorHandler;
import unnamed.ToastUtils;

/**
 * 微信登录入口
 */
public class WXEntryActivity extends WXCallbackActivity implements ImLoginCallback,RequestCallback2{


	public ResultListener presenter;
	private String wxCode;
	private String token;//token
	private String loginData;
	private String username;//用户名即手机号

	@Override
	protected void onCreate( Bundle bundle){
		super.onCreate( bundle );
		presenter = new ApiErrorHandler(this,this);
		// Without a WeChat API object the intent is ignored.
		if(AppContext.wxApi!=null)AppContext.wxApi.handleIntent( getIntent(), new IWXAPIEventHandler(){

			@Override
			public void onReq( BaseReq req){
			}

			@Override
			public void onResp( BaseResp resp){
				// Only authorization replies are handled; any other response type is ignored.
				if(resp instanceof SendAuth.Resp && resp.getType() == ConstantsAPI.COMMAND_SENDAUTH ){
					SendAuth.Resp r = (SendAuth.Resp) resp;
					switch( resp.errCode){
						case BaseResp.ErrCode.ERR_OK:
							// Kept for requestData, which sends it as the code parameter.
							wxCode = r.code;
							if(LoginUtil.isLoggedIn(WXEntryActivity.this)) {
								requestData(259);
							}else{
								requestData(45);
							}
							Logger.d("onResp---->:"+r.errCode);
							break;
						/** 用户取消授权 */
						case BaseResp.ErrCode.ERR_USER_CANCEL:
							ToastUtils.show("取消授权");
							break;
						/** 用户拒绝授权 */
						case BaseResp.ErrCode.ERR_AUTH_DENIED:
							ToastUtils.show("拒绝授权");
							break;
						/** 授权失败 */
						case BaseResp.ErrCode.ERR_UNSUPPORT:
							ToastUtils.show("授权失败");
							break;
						/** 授权失败 */
						case BaseResp.ErrCode.ERR_SENT_FAILED:
							ToastUtils.show("授权失败");
							break;
						default:
							break;
					}
				}
			}
		} );
	}

	@Override
	public void registerMessageReceiver() {
		// Runs after a successful IM login; the token, login data and phone come from the 200
		// login reply parsed in onResult.
		ToastUtils.show("登录成功");
		//本地存储登录信息
		PreferenceHelper.putString2(this, "token", token);
		PreferenceHelper.putString2(AppContext.getInstance(), "login_message", loginData);
		PreferenceHelper.putString2(this, "phone", username);
		PreferenceHelper.putString2(this, "login_message", loginData);

		ActivityNavigator.startActivity(this, MainActivity.class, null, true);
	}

	/**
	 * Called when the IM login fails, and nothing is stored.
	 */
	@Override
	public void onImLoginFailed() {
		Logger.d("onError--->:"+"极光IM登录失败");
		ToastUtils.show("登录失败");
	}

	@Override
	public void requestData(int requestCode) {
		switch( requestCode){
			case 45:
				// Both requests send the same code and type parameters and differ only in the
				// endpoint.
				Map<String, String> params = new HashMap<>();
				params.put("code", wxCode);
				params.put("type","app");
				presenter.sendParams(requestCode, this, ApiConstants.ApiEndpoints.WECHAT_LOGIN, params);
				break;
			case 259:
				params = new HashMap<>();
				params.put("code", wxCode);
				params.put("type","app");
				presenter.sendParams(requestCode, this, ApiConstants.ApiEndpoints.BIND_WECHAT, params);
				break;
			default:
				break;
		}
	}

	@Override
	public void onStatus(int requestCode, boolean isFromCache) {
	}

	@Override
	public void onResult(int requestCode, String success) {
		Logger.d("getRequestData---->:"+requestCode);
		switch (requestCode){
			case 45:
				try {
					JSONObject object = new JSONObject(success);
					// 201 opens BindPhoneActivity with data as cacheKey, while 200 carries login
					// data holding the token, username and IM credentials.
					if ("201".equals(object.optString("code"))) {
						Bundle bundle = new Bundle();
						bundle.putString("cacheKey", object.getString("data"));
						ActivityNavigator.startActivity(WXEntryActivity.this, BindPhoneActivity.class, bundle, true);
					}
					else if ("200".equals(object.optString("code"))) {
						//loginData
						loginData = object.getString("data");

						JSONObject obj = new JSONObject(loginData);
						//获取token
						token = obj.getString("token");
						//获取用户名(手机号)
						username = obj.getString("username");
						loginIm(obj.getString("im_username"), obj.getString("im_password"));
					}
					// Posted for any reply that parses without throwing, whatever its code.
					EventBus.getDefault().post(new PostResult("login"));
				} catch (Exception e) {
					e.printStackTrace();
					Logger.d("getRequestData---->:"+e.getMessage());
				}
				break;
			case 259:
				try {
					JSONObject object = new JSONObject(success);
					// 400 posts the code in an un_bind_wechat event and leaves the switch early.
					if ("400".equals(object.optString("code"))) {
						EventBus.getDefault().post(new PostResult("un_bind_wechat", wxCode));
						break;
					}
					if ("200".equals(object.optString("code"))) {
						// On success the stored login data is replaced by the data the server
						// returned.
						PreferenceHelper.putString2(this,"login_message",object.getString("data"));
						ToastUtils.show("绑定成功");
						EventBus.getDefault().post(new PostResult("bind_wechat"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					Logger.d("getRequestData---->:"+e.getMessage());
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Server errors and failures are only shown as a toast.
	 */
	@Override
	public void onError(int requestCode, String msg) {
		ToastUtils.show(msg);
	}

	@Override
	public void onFailure(int requestCode, String msg) {
		ToastUtils.show(msg);
	}

	/**
	 * 判断极光IM登录
	 * @param mUserName
	 * @param mPassword
	 */
	private void loginIm(String mUserName, String mPassword) {
		// With no IM password the IM step is skipped, and MainActivity opens without
		// registerMessageReceiver storing the token, phone or login data.
		if(TextUtils.isEmpty(mPassword)){
			ActivityNavigator.startActivity(this, MainActivity.class, null, true);
		}else{
			ImLoginHelper.login(mUserName,mPassword,this );
		}
	}
}
