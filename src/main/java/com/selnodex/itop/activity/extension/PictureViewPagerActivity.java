/*
 * Shows a swipeable gallery of image URLs passed in the launching Intent, one PhotoView per entry,
 * with the title tracking current/total. registerMessageReceiver reads the extras, fills pageViews
 * and hands that list to the pager through GuidePageAdapter. onViewClicked later removes the
 * current page from the same list, refreshes the adapter and title, and posts the removed index on
 * the default EventBus. A trash icon is shown only when the caller names
 * UploadPromotionResultsActivity.
 */
package com.selnodex.itop.activity.extension;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnodex.itop.R;
import com.selnodex.itop.adapter.GuidePageAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.PostResult;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

import unnamed.GlideImageUtils;
import org.greenrobot.eventbus.EventBus;

public class PictureViewPagerActivity extends BaseActivity {

    public static final String REQUEST_ACTIVITY_KEY = "request_activity";
    public static final String POSITION_KEY = "position";
    public static final String DATA_BEAN_KEY = "data_bean";

    @BindView(R.id.viewpager) ViewPager mViewpager;
    /**
     * Shared by the adapter and the delete handler; removing an entry and calling
     * notifyDataSetChanged is how a page disappears.
     */
    private List<View> pageViews = new ArrayList<>();
    private GuidePageAdapter pagerAdapter;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_view_pager;
    }

    @Override
    protected void initData() {
        registerMessageReceiver();
    }

    private void registerMessageReceiver() {
        Intent intent = getIntent();
        String requestAtt = intent.getStringExtra(REQUEST_ACTIVITY_KEY);
        if (requestAtt != null && requestAtt.equals(UploadPromotionResultsActivity.class.getSimpleName())) {
            showHintIcon(R.drawable.trash);
        }

        int position = intent.getIntExtra(POSITION_KEY, -1);
        ArrayList<String> dataBean = intent.getStringArrayListExtra(DATA_BEAN_KEY);
        // A missing position extra leaves the default -1: no pages are built and no page listener
        // is added, yet an adapter over the empty list is still set below.
        if (position != -1) {
            if (dataBean != null) {
                // For example, position 0 with five URLs gives the title 1/5.
                setTitleText((position + 1) + "/" + dataBean.size());
                for (int i = 0; i < dataBean.size(); i++) {
                    PhotoView photoView = new PhotoView(this);

                    GlideImageUtils.loadImageHighPriority(this, dataBean.get(i), photoView);
                    pageViews.add(photoView);
                }
            }
            mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Uses pageViews.size() rather than the Intent list, so the total stays
                    // correct after deletions.
                    setTitleText((position + 1) + "/" + pageViews.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        pagerAdapter = new GuidePageAdapter(pageViews);
        // A limit equal to the page count keeps every page retained by the pager instead of only
        // its neighbours.
        mViewpager.setOffscreenPageLimit(pageViews.size());
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setCurrentItem(position);
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.toolbar_right_img, R.id.toolbar_right_btn}) @Nullable public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_btn:
            case R.id.toolbar_right_img:
                int currPosition = mViewpager.getCurrentItem();
                pageViews.remove(currPosition);
                pagerAdapter.notifyDataSetChanged();

                // With three pages, deleting index 0 leaves currPosition 0 below the new size 2,
                // giving 1/2; deleting index 2 makes currPosition equal the new size, giving 2/2.
                if (currPosition != pageViews.size()) {
                    setTitleText((currPosition + 1) + "/" + pageViews.size());
                } else if (currPosition == pageViews.size()) {
                    setTitleText(currPosition + "/" + pageViews.size());
                }

                EventBus.getDefault().post(new PostResult("picture_viewpager_activity_position", currPosition));

                // Removing the only page leaves size 0, so the gallery closes.
                if (pageViews.size() == 0) {
                    setTitleText("0/0");
                    finish();
                }
                break;
        }
    }
}
