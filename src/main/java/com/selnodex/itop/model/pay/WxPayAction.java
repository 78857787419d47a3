package com.selnodex.itop.model.pay;

import android.app.Activity;

/**
 * Holds, across the jump to WeChat Pay, what WXPayEntryActivity needs when the result comes back:
 * the event tag to post, the amount, the order and the screen to close.
 */
public class WxPayAction {
    private static String backAction;
    private static String amount;
    private static String payUseing;
    private static String wwwType;
    private static String orderNo;
    private static String productId;
    private static Activity activity;

    public static String getBackAction() {
        return backAction;
    }

    public static void setBackAction(String backAction) {
        WxPayAction.backAction = backAction;
    }

    public static String getAmount() {
        return amount;
    }

    public static void setAmount(String amount) {
        WxPayAction.amount = amount;
    }

    public static String getPayUseing() {
        return payUseing;
    }

    public static String getWwwType() {
        return wwwType;
    }

    public static String getOrderNo() {
        return orderNo;
    }

    public static void setOrderNo(String orderNo) {
        WxPayAction.orderNo = orderNo;
    }

    public static void setProductId(String productId) {
        WxPayAction.productId = productId;
    }

    public static Activity getActivity() {
        return activity;
    }
}
