/*
 * Inflates the fragment_recoment layout and binds its views, with no loading or data logic of its
 * own. onCreateView lets BaseFragment inflate the view, then binds the annotated fields and keeps
 * the Unbinder. onDestroyView releases that Unbinder after the base class has torn down its view.
 */
package com.selnodex.itop.fragment.hot;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseFragment;

@Deprecated
public class HfiveFragment2 extends BaseFragment {

    @BindView(R.id.sc_view)
    NestedScrollView scView;
    @BindView(R.id.icon_order_no_layout)
    RelativeLayout iconOrderNoLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    Unbinder unbinder;
    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    @BindView(R.id.fragmentcontent)
    RelativeLayout fragmentcontent;

    /**
     * Returns false where HfiveFragment returns true; what the flag changes is decided in
     * BaseFragment.
     */
    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recoment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // unbinder is set only here, so onDestroyView depends on onCreateView having run first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
