/*
 * Hosts five child fragments in a ViewPager under a TabLayout and opens the search screen when the
 * search bar is tapped. It also reports a statistics hit with code 130 when a PostResult event
 * with a matching tag arrives. initViews creates the requester and the pager, onPostViewCreated
 * wires the search click, and the request callbacks only log.
 */
package com.selnodex.itop.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.SearchRedesignActivity;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.fragment.hot.HotH5RedesignFragment;
import com.selnodex.itop.fragment.hot.HotNewsFragment;
import com.selnodex.itop.fragment.hot.LocalFragment;
import com.selnodex.itop.fragment.hot.RecomentRedesignFragment;
import com.selnodex.itop.fragment.hot.VideoFragment;
import com.selnodex.itop.model.PostResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.RequestCallback2;

public class HotFragment extends BaseFragment implements RequestCallback2 {
    @Override
    protected boolean isImmersive() {
        return false;
    }

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.fl_search)
    LinearLayout flSearch;
    /**
     * These are set only by the statistics event; until then requestData would send nulls.
     */
    private String userId, contentId, formLink, localLink;
    private String TAG = "HotFragment";
    private ApiErrorHandler templateRequester;

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult event) {
        // The result must be a list of at least four strings, read in order as user id, content
        // id, form link and local link.
        if (event.getTag().equals("tong_ji_hot_product_detil_activity")) {
            List<String> params = (List<String>) event.getResult();
            userId = params.get(0);
            contentId = params.get(1);
            formLink = params.get(2);
            localLink = params.get(3);
            requestData(130);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void dispatchInvisible() {
    }

    @Override
    protected void initViews(View view) {
        // The requester is made here, so requestData relies on initViews having run first.
        templateRequester = new ApiErrorHandler(getContext(), this);
        if (viewPager != null) {
            setupViewPager(viewPager);
            // With five pages and a limit of 4, every page besides the shown one is within the
            // limit, so all five child fragments are kept alive.
            viewPager.setOffscreenPageLimit(4);
        }
        // This runs after the adapter is set, so the tabs are built from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(getChildFragmentManager());
        // Insertion order sets the tab order, from left to right.
        adapter.addFragment(new RecomentRedesignFragment(), "推荐");
        adapter.addFragment(new HotH5RedesignFragment(), "H5");
        adapter.addFragment(new HotNewsFragment(), "资讯");
        adapter.addFragment(new VideoFragment(), "视频");
        adapter.addFragment(new LocalFragment(), "本地");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();
        flSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivity(getContext(), SearchRedesignActivity.class, null);
            }
        });
    }

    @Override
    public void requestData(int i) {
        switch (i) {
            case 130:
                Map<String, String> params = new HashMap<>();
                params.put("Os", "android");
                params.put("Form_link", formLink);
                params.put("User_id", userId);
                // Unlike the home template report, this one adds Form_link and sends type "1".
                params.put("type", "1");
                params.put("Content_id", contentId);
                params.put("Local_link", localLink);
                templateRequester.sendParams(i, context, ApiConstants.ApiEndpoints.STATISTICS, params);
                break;
            default:
                break;
        }

    }

    @Override
    public void onResult(int requestCode, String response) {
        // Only the statistics reply is logged; other codes are ignored.
        switch (requestCode) {
            case 130:
                Logger.d("getRequestData--->:" + response);
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int requestCode, String message) {
        // Errors and failures are only logged, and nothing on screen changes.
        Logger.d("onRequestSuccessException--->:" + message);
    }

    @Override
    public void onFailure(int requestCode, String message) {
        Logger.d("onRequestSuccessException--->:" + message);
    }

    @Override
    public void onStatus(int requestCode, boolean isSuccess) {

    }
}
