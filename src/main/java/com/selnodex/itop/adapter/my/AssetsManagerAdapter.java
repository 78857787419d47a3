/*
 * Shows asset entries like the plain asset list and adds a selection mode. Each row has a
 * selection icon, visible only while the public selectMode is true. The public selectedPositions
 * map records which adapter positions are marked. Callers change both fields directly. Rows pick
 * up a change only when they are rebound, for example after a notify call. The image tap requests
 * the call permission before dialing, and the row tap opens AssetsDetailActivity.
 */
package com.selnodex.itop.adapter.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.AssetsDetailActivity;
import com.selnodex.itop.adapter.HotPageAdapter;
import com.selnodex.itop.model.my.AssetsListBean;

import java.util.HashMap;
import java.util.List;

import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.ToastUtils;

public class AssetsManagerAdapter extends RecyclerView.Adapter {
    private List<AssetsListBean> assets;
    /**
     * Keys are adapter positions, not asset ids, and only the presence of a key is read; the
     * stored value is always true. Keys are not shifted if the list is reordered.
     */
    public HashMap<Integer,Boolean> selectedPositions = new HashMap<>();
    /**
     * Read only in onBindViewHolder, so toggling it needs a rebind before icons appear or hide.
     */
    public boolean selectMode = false;
    private Context context;

    HotPageAdapter.OnPageItemClickListener hotPageListener;

    public interface AssetsSelectListener {
        void onItemAction(int position, int flag);
    }


    public AssetsManagerAdapter(Context context, List<AssetsListBean> assets) {
        this.context = context;
        this.assets = assets;
    }

    public AssetsManagerAdapter(Context context, List<AssetsListBean> assets, String str1, String str2) {
        this.context = context;
        this.assets = assets;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_assets_list_manager, null);
        return new ViewHolder(view);
    }

    /**
     * Same flow as the plain asset list: request CALL_PHONE, open the dialer when granted, show a
     * toast when denied.
     */
    private void callPhone(final String phone) {

        String title = "提示";
        String message = "当前应用缺少读取拨打电话权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n";
        String cancel = "取消";
        String gotoSetting = "打开权限";

        PermissionRequester.PermissionDialogBuilder permissionDialogBuilder = new PermissionRequester.PermissionDialogBuilder(
                title, message, cancel, gotoSetting);

        PermissionRequester.request(context, new PermissionCallback() {
            @Override
            public void onGranted(@NonNull String[] permissionName) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                context.startActivity(intent);
            }

            @Override
            public void onDenied(@NonNull String[] permissionName) {
                ToastUtils.show("用户拒绝开启拨打电话权限");
            }
        }, new String[]{"android.permission.CALL_PHONE"}, true, permissionDialogBuilder);

    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        AssetsListBean assetsListBean = assets.get(position);
        viewHolder.assetsName.setText(assetsListBean.getNickname());

        viewHolder.ivAssets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone("13000000000");
            }
        });

        viewHolder.rlProductItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                Intent intent = new Intent(context, AssetsDetailActivity.class);
                context.startActivity(intent);
            }
        });

        // INVISIBLE rather than GONE keeps the icon's space, so row layout does not shift when the
        // mode changes.
        viewHolder.CbSelect.setVisibility(!selectMode ? View.INVISIBLE : View.VISIBLE);
        // The icon is restored from the map on every bind because holders are recycled; for
        // example, if position 3 is marked, whichever holder later binds position 3 shows the
        // selected image.
        viewHolder.CbSelect.setImageResource(selectedPositions.containsKey(position) ? R.drawable.select : R.drawable.no_select);

        // A click marks this position if it is unmarked, or unmarks it if it is marked. Only this
        // holder's icon is redrawn; other rows update when rebound.
        viewHolder.CbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, autoboxed to an Integer key.
                if (!selectedPositions.containsKey(position)){
                    viewHolder.CbSelect.setImageResource(R.drawable.select);
                    selectedPositions.put(position,true);
                }else {
                    viewHolder.CbSelect.setImageResource(R.drawable.no_select);
                    selectedPositions.remove(position);
                }
                // Logs the whole map after each toggle.
                Logger.d( "ischeck" ,"ischeck---------" + selectedPositions.toString() );
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows the list; selection state is not tied to it.
        return assets.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_select)
        ImageView CbSelect;
        @BindView(R.id.assets_name)
        TextView assetsName;
        @BindView(R.id.iv_assets)
        ImageView ivAssets;
        @BindView(R.id.rl_product_item)
        RelativeLayout rlProductItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
