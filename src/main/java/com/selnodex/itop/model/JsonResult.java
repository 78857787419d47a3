/*
 * Wraps a server reply as a status code, message, remark and untyped payload, and builds it from
 * JSON text through GsonUtil. Code 200 counts as success; fail() builds a local code-1 reply with
 * a fixed network-failure message. The payload is converted to a concrete class or TypeToken
 * target only when get or getDecrypt is called.
 */
package com.selnodex.itop.model;

import com.google.gson.reflect.TypeToken;

import unnamed.GsonUtil;

public class JsonResult<T> {
    private int code;
    private String message;
    private String remark;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public JsonResult() {
    }

    public JsonResult(int code, String message, String remark, T data) {
        this.code = code;
        this.message = message;
        this.remark = remark;
        this.data = data;
    }

    /**
     * Parses against the raw class, so data keeps whatever generic form GsonUtil produces; a null
     * input returns null without parsing.
     */
    public static JsonResult fromString(String jsonData) {
        return jsonData == null ? null : GsonUtil.fromJson(jsonData, JsonResult.class);
    }

    public static JsonResult fail() {
        return new JsonResult(1,"网络请求失败，请检查网络连接","",null);
    }


    /**
     * The method's own T hides the class parameter, so the result type comes from cls, not from
     * how this JsonResult was declared.
     */
    public <T> T get(Class<T> cls) {
        return GsonUtil.convert(data, cls);
    }

    public <T> T get(TypeToken<T> typeToken) {
        return GsonUtil.convertToken(data, typeToken);
    }

    /**
     * Same as get(cls) except that an absent payload short-circuits to null before any conversion
     * is attempted.
     */
    public <T> T getDecrypt(Class<T> cls) {
        return data == null ? null : get(cls);
    }

    public <T> T getDecrypt(TypeToken<T> typeToken) {
        return data == null ? null : get(typeToken);
    }

    public boolean isOk() {
        return code == 200;
    }
}
