/*
 * Lists asset entries in a RecyclerView and shows each entry's nickname. Tapping a row's image
 * asks for the phone-call permission, and only once it is granted opens the dialer with a fixed
 * number. Tapping the row body opens AssetsDetailActivity. The four-argument constructor ignores
 * both strings and behaves like the two-argument one.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.AssetsDetailActivity;
import com.selnodex.itop.adapter.HotPageAdapter;
import com.selnodex.itop.model.my.AssetsListBean;

import java.util.List;

import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.ToastUtils;

public class AssetsListAdapter extends RecyclerView.Adapter {
    private List<AssetsListBean> assets;
    private Context context;

    HotPageAdapter.OnPageItemClickListener hotPageListener;

    public interface AssetsItemListener{
        void onItemAction(int position, int flag);
    }


    public AssetsListAdapter(Context context, List<AssetsListBean> assets) {
        this.context = context;
        this.assets = assets;
    }

    /**
     * str1 and str2 are not stored, so this gives the same adapter as the two-argument
     * constructor.
     */
    public AssetsListAdapter(Context context, List<AssetsListBean> assets, String str1, String str2) {
        this.context = context;
        this.assets = assets;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_assets_list, null);
        return new ViewHolder(view);
    }

    /**
     * Builds the explanation dialog text, then asks PermissionRequester for CALL_PHONE. The grant
     * callback opens the dialer with the given number; the deny callback shows a toast and nothing
     * else.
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
                // ACTION_DIAL opens the dialer with the number filled in after the tel: scheme,
                // and does not place the call.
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
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        AssetsListBean assetsListBean = assets.get(position);
        // Only the nickname is written here; the other bound views keep what their layout or
        // previous row set.
        viewHolder.assetsName.setText(assetsListBean.getNickname());

        viewHolder.ivAssets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is a literal, not taken from the bean, so every row dials the same
                // number.
                callPhone("13000000000");
            }
        });

        viewHolder.llProductItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // The intent carries no extras, so every row opens the detail screen the same way.
                Intent intent = new Intent(context, AssetsDetailActivity.class);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // One row per list element; an empty list gives zero rows.
        return assets.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_product_item)
        LinearLayout llProductItem;
        @BindView(R.id.assets_name)
        TextView assetsName;
        @BindView(R.id.tv_assets_time)
        TextView tvAssetsTime;
        @BindView(R.id.iv_assets)
        ImageView ivAssets;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
