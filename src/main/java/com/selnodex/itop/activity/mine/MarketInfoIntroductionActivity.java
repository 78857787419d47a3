/*
 * Returns a typed introduction to the screen that started it for a result.
 */
package com.selnodex.itop.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;

import unnamed.ToastUtils;

/**
 * Writes the marketer's introduction for MarketInfoEditActivity, which gets it back under
 * MarketInfoEditActivity.userTypeKey with the result code RESULT_CODE.
 */
public class MarketInfoIntroductionActivity extends BaseActivity {
    /**
     * Custom result code rather than RESULT_OK, so the caller has to match 2001 to read the text.
     */
    public static final int RESULT_CODE = 2001;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_edit;
    }

    /**
     * Nothing to load; the screen works from the typed text alone.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initWidgets() {
        setTitleText("个人简介");
        ((EditText) findViewById(R.id.et_content)).setHint("请输入个人简介");
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = ((EditText) findViewById(R.id.et_content)).getText().toString().trim();
                // Whitespace-only input counts as empty and keeps the screen open.
                if (text.isEmpty()) {
                    ToastUtils.show("请输入个人简介");
                    return;
                }
                // The trimmed text is the only extra in the result.
                setResult(RESULT_CODE, new Intent().putExtra(MarketInfoEditActivity.userTypeKey, text));
                finish();
            }
        });
    }
}
