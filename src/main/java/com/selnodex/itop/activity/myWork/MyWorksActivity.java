/*
 * Hosts the user's works list in a container, creating the fragment only on a fresh start.
 */
package com.selnodex.itop.activity.myWork;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.myWorks.MyWorkFragment;

/**
 * My works: the list of all my works (MyWorkFragment, pager type 0).
 */
public class MyWorksActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void initData() {
        // After a re-creation the fragment manager restores the existing fragment, so a new one is
        // added only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, MyWorkFragment.Companion.newInstance(0))
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    protected void initWidgets() {
        setTitleText("我的作品");
    }
}
