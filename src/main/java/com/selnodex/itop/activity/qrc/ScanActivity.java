package com.selnodex.itop.activity.qrc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.UserInfoActivity;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.ScanBean;

import unnamed.GsonUtil;
import unnamed.ToastUtils;

/**
 * Reads an iTOP code. The text of the code (the JSON of a ScanBean: type "3" a user's card with
 * user_id, type "4" a prize with its verification code as target) is entered by hand, as this
 * build has no camera scanner. A user's card opens that user's page; a started-for-result caller
 * gets the code back in the "code" extra.
 */
public class ScanActivity extends BaseActivity {
    public static final String CODE_KEY = "code";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initWidgets() {
        setTitleText("扫一扫");
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCodeRead(((EditText) findViewById(R.id.et_code)).getText().toString().trim());
            }
        });
    }

    private void onCodeRead(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("无效的二维码");
            return;
        }
        ScanBean bean = null;
        if (text.startsWith("{")) {
            try {
                bean = GsonUtil.fromJson(text, ScanBean.class);
            } catch (RuntimeException e) {
                bean = null;
            }
        }
        if (bean != null && "3".equals(bean.getType()) && getCallingActivity() == null) {
            Bundle extras = new Bundle();
            extras.putString(UserInfoActivity.USER_ID_KEY, bean.getUser_id());
            startActivityWithExtras(UserInfoActivity.class, extras);
        } else {
            String code = bean != null && bean.getTarget() != null ? bean.getTarget() : text;
            setResult(RESULT_OK, new Intent().putExtra(CODE_KEY, code));
        }
        finish();
    }
}
