/*
 * Screen for adding or editing a custom requirement, shown as two tabbed pages. It reads a mode
 * flag, product id and designer id from its launch intent. The product and designer ids are passed
 * into the directed-requirement page, and the other page gets no arguments. The views are injected
 * by the generated binder before any of them are used here, and every resume sends a logged-out
 * user to the login screen.
 */
package com.selnodex.itop.activity.custom;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.custom.AddCompetitionRequirementsFragment;
import com.selnodex.itop.fragment.custom.AddOrienteerRequirementsFragment;
import com.selnodex.itop.model.custom.OrderDetailsBean;

import unnamed.LoginUtil;
import unnamed.TabIndicatorHelper;
import unnamed.ToastUtils;

public class AddCustomManagementActivity extends BaseActivity {


    public static final String ORDER_DETAILS_BEAN_KEY = "order_details_bean";
    public static final String PRODUCT_ID_KEY = "product_id";
    public static final String DESIGNER_ID_KEY = "designer_id";


    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * productId and designerId must be read before setupViewPager, because the first fragment is
     * constructed with them. A missing extra yields 0 for either id.
     */
    @Override
    protected void initData() {

        productId = getIntent().getIntExtra(PRODUCT_ID_KEY,0);
        designerId = getIntent().getIntExtra(DESIGNER_ID_KEY,0);

        if (mViewpager != null) {
            setupViewPager(mViewpager);
            // A limit of 2 covers both pages, so neither fragment is torn down when the user
            // switches tabs.
            mViewpager.setOffscreenPageLimit(2);
        }

        // This runs even when the pager null check above failed, so it assumes the binder always
        // set mTabs.
        mTabs.setupWithViewPager(mViewpager);

        // Posted so the adjustment runs after the tab strip has been laid out, not before its
        // children have sizes.
        mTabs.post(new Runnable() {
            @Override
            public void run() {
                TabIndicatorHelper.adjustTabStrip(mTabs, 16, 16, 1);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_managerment;
    }


    @Override
    protected void initWidgets() {
        // A mode of 1 selects the add title. Any other value selects the edit title, including the
        // default 0 when TYPE_KEY is absent.
        type = getIntent().getIntExtra(TYPE_KEY, 0);
        if (type == 1) {
            mToolbarTitle.setText("添加定制需求");
        } else {
            mToolbarTitle.setText("编辑定制需求");
        }
    }

    @Override
    protected void initListeners() {


    }


    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.return_back)
    ImageView mReturnBack;
    @BindView(R.id.toolbar_right_img)
    ImageView mToolbarRightImg;


    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, not once at creation. The screen stays underneath the login
        // screen and is checked again when the user returns.
        if (!LoginUtil.isLoggedIn(activityContext)) {
            startActivityTo(LoginActivity.class);
            ToastUtils.show("请先登录");
        }
    }

    /**
     * Page order sets tab order: index 0 is the directed requirement page and index 1 is the
     * bidding page.
     */
    private void setupViewPager(ViewPager viewPager) {

        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AddOrienteerRequirementsFragment(productId,designerId), "定向需求");
        adapter.addFragment(new AddCompetitionRequirementsFragment(), "竞标需求");
        viewPager.setAdapter(adapter);
    }

    private int type;
    private OrderDetailsBean orderDetails;
    private int productId;
    private int designerId;

    private AddOrienteerRequirementsFragment orienteerFragment;


    /**
     * CustomManagementActivity puts 1 under this key to open the screen in add mode.
     */
    public static final String TYPE_KEY = "type";
}
