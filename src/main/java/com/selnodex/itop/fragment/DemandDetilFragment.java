/*
 * Fragment for one demand entry, inflated from the demand list item layout, with its views bound
 * to fields. newInstance stores a type in the arguments. When dispatchInvisible runs, it reads the
 * type back, creates an ApiErrorHandler with the fragment as its callback, and onUnReadMsgUpdate
 * switches on TYPE_PRIMARY or TYPE_SECONDARY. The RequestCallback2 methods are the targets for
 * that handler's callbacks.
 */
package com.selnodex.itop.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseFragment;

import unnamed.ApiErrorHandler;
import unnamed.RequestCallback2;

public class DemandDetilFragment extends BaseFragment implements RequestCallback2 {
    Unbinder unbinder2;

    /**
     * Values for the type argument. Any other value, including the 0 that getInt returns for a
     * missing key, matches no case in onUnReadMsgUpdate.
     */
    public final static int TYPE_PRIMARY = 1;
    public final static int TYPE_SECONDARY = 2;

    private int type;
    @BindView(R.id.divider)
    View divider;
    private ApiErrorHandler presenter;
    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.ll_user_msg)
    LinearLayout llUserMsg;
    @BindView(R.id.demand_name)
    TextView demandName;
    @BindView(R.id.demand_price)
    TextView demandPrice;
    @BindView(R.id.demand_count)
    TextView demandCount;
    @BindView(R.id.demand_location)
    TextView demandLocation;
    @BindView(R.id.demand_tender)
    TextView demandTender;

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    public void onResult(int command, String response) {

    }

    @Override
    public void requestData(int i) {

    }

    @Override
    public void onStatus(int command, boolean loading) {

    }

    @Override
    public void onError(int command, String message) {
    }

    @Override
    public void onFailure(int command, String response) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_demand_home_list;
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();

        // Arguments are read without a null check, so the fragment must be created through
        // newInstance or be given equivalent arguments.
        type = getArguments().getInt("type");
        presenter = new ApiErrorHandler(context, this);
        onUnReadMsgUpdate();
    }

    private void onUnReadMsgUpdate() {
        switch (type) {
            case TYPE_PRIMARY: {
                break;
            }
            case TYPE_SECONDARY: {
                break;
            }
        }
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);

    }

    /**
     * Puts type into the arguments bundle, so it is kept when the system recreates the fragment
     * and is read back in dispatchInvisible.
     */
    public static DemandDetilFragment newInstance(int type, boolean haveContent, Object object) {
        DemandDetilFragment fragment = new DemandDetilFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

}
