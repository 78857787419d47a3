/*
 * Fills its container with a child fragment chosen by the logged-in user's type, or sends a
 * logged-out user to the login screen. When a PostResult tagged "return" arrives through onEvent,
 * MainActivity is started.
 */
package com.selnodex.itop.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.fragment.myWorks.ExtensionFragment;
import com.selnodex.itop.fragment.myWorks.WorkFragment;
import com.selnodex.itop.model.PostResult;

import unnamed.ActivityNavigator;
import unnamed.LoginUtil;

@Deprecated
public class MyWorksFragment extends BaseFragment {
    public static final String TAG = "MyWorksFragment";
    private int userType;
    @BindView(R.id.fragment_layout)
    FrameLayout mFragmentLayout;
    @BindView(R.id.toolbar_layout)
    RelativeLayout mToolbarLayout;
    @BindView(R.id.guide_iv)
    ImageView guideIv;

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        // The base handler runs first. Only a tag exactly equal to "return" then opens
        // MainActivity.
        if (result.getTag().equals("return")) {
            ActivityNavigator.startActivity(context, MainActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extensions_fragment;
    }

    @Override
    protected void initViews(View view) {
        mToolbarLayout.setVisibility(View.GONE);
        if (LoginUtil.isLoggedIn(context)) {
            userType = LoginUtil.getLoginMessage(activity).getUser_type();
            showWorkFragment(userType);
        } else {
            Bundle bundle = new Bundle();
            // The "return" entry carries this fragment's name, and AFRESH is passed as true to the
            // login screen.
            bundle.putString("return", "MyWorksFragment");
            bundle.putBoolean("AFRESH", true);//是否重新加载数据
            ActivityNavigator.startActivity(context, LoginActivity.class, bundle);
        }
    }


    private void showWorkFragment(int userType) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Types 0, 1 and 2 all get WorkFragment, and type 3 gets ExtensionFragment; each replaces
        // whatever is in fragment_layout under its tag. Any other type commits an empty
        // transaction, which leaves the container unchanged.
        switch (userType) {
            case 0:
                transaction.replace(R.id.fragment_layout, new WorkFragment(), "WorkFragment");
                break;
            case 1:
                transaction.replace(R.id.fragment_layout, new WorkFragment(), "WorkFragment");
                break;
            case 2:
                transaction.replace(R.id.fragment_layout, new WorkFragment(), "WorkFragment");
                break;
            case 3:
                transaction.replace(R.id.fragment_layout, new ExtensionFragment(), "ExtensionFragment");
                break;
        }
        // commit schedules the replacement asynchronously, so the child fragment is not attached
        // yet when this method returns.
        transaction.commit();
    }
}
