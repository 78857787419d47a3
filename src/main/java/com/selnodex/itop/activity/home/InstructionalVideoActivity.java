/*
 * Hosts the tutorial video list fragment in a plain container, adding it only when the container
 * is empty.
 */
package com.selnodex.itop.activity.home;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.home.InstructionalVideoFragment;

/**
 * Tutorial videos: the whole list (InstructionalVideoFragment with parent id 0).
 */
public class InstructionalVideoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void initData() {
        // After a re-creation the fragment manager has already restored the fragment, so adding
        // another would stack a second list.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new InstructionalVideoFragment().newInstance(0))
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    protected void initWidgets() {
        setTitleText("教学视频");
    }
}
