/*
 * Shows asset rows, each with a name, a creation time and a select icon, and switches between a
 * browse mode and an edit mode through the public editMode flag. The first constructor parses each
 * row's JSON string into a bean kept in assetsList at the same index, so binding can read the name
 * and phone by position. In edit mode a row click flips the row's show flag and adds or removes
 * its id in selectedIds, which getSelectedIds hands out. In browse mode binding clears that list,
 * a row click opens the detail screen with the row id, and the image dials the row's phone once
 * permission is granted. editMode is read only while a row is bound, so rows already on screen
 * change only after they are bound again.
 */
package com.selnodex.itop.adapter.myWork;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.AssetsDetailActivity;
import com.selnodex.itop.model.myWords.AsssetsBean;
import com.selnodex.itop.model.myWords.CapitalBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.GsonUtil;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.ToastUtils;

/**
 * 我的资产页面adapter
 */
public class CapitalAdapter extends RecyclerView.Adapter {

    private Context context;
    //是否是编辑/存储选中条目的list
    public boolean editMode ;
    /**
     * Rows backing the list; getItemCount follows its size, and each row's show flag holds its
     * selection state.
     */
    private List<CapitalBean.DataBean.RowsBean> rows;
    /**
     * Ids stored as strings; getSelectedIds returns this same list object, so the caller sees
     * later changes.
     */
    public ArrayList<String> selectedIds = new ArrayList<String>();
    private List<AsssetsBean> assetsList;
    /**
     * Holds the bean parsed last in the constructor; binding treats null as no parsed data and
     * then skips the name and the phone.
     */
    private AsssetsBean currentAssets;

    public CapitalAdapter(Context context,List<CapitalBean.DataBean.RowsBean> rows1) {
        this.context = context;
        this.rows = rows1;
       assetsList = new ArrayList<AsssetsBean>();
       selectedIds =new ArrayList<String>();
        // Each row adds exactly one bean, which keeps assetsList index-aligned with rows.
        for (int i = 0; i < rows.size(); i ++){
            String json_result = rows.get(i).getJson_result();
            // When the JSON text contains a backslash, all backslashes are removed before parsing,
            // so {\"a\":1} becomes {"a":1}; otherwise the text is parsed unchanged.
            if (json_result.contains("\\")) {
                String replace = json_result.replaceAll("\\\\", "");
                currentAssets = GsonUtil.fromJson(replace, AsssetsBean.class);
                assetsList.add(currentAssets);
            } else {
                currentAssets = GsonUtil.fromJson(json_result, AsssetsBean.class);
                assetsList.add(currentAssets);
            }
        }
    }

    /**
     * Keeps only the context and rows, and nothing is parsed. currentAssets stays null, so binding
     * shows no names and the image click does nothing.
     */
    public CapitalAdapter(Context context, List<CapitalBean.DataBean.RowsBean> rows1 , String datetime , String LicenceStatus) {
        this.context = context;
        this.rows = rows1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView attaches the row itself.
        View view = View.inflate(parent.getContext(), R.layout.adapter_assets_list_manager, null);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_product_item)
        LinearLayout mLlProductItem;
        @BindView(R.id.rl_product_item)
        RelativeLayout rlProductItem;
        @BindView(R.id.tv_datetime)
        TextView mTvDatetime;
        @BindView(R.id.iv_assets)
        ImageView ivAssets;
        @BindView(R.id.cb_select)
        ImageView CbSelect;
        @BindView(R.id.assets_name)
        TextView assetsName;


        ViewHolder(View view) {
            super(view);
            // Fills the six @BindView fields through the matching ViewBinder.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * 打电话
     */
    private void callPhone(final String phone) {
        // Dialog texts passed to PermissionRequester with the CALL_PHONE request.
        PermissionRequester.PermissionDialogBuilder builder = new PermissionRequester.PermissionDialogBuilder(
                "提示",
                "当前应用缺少读取拨打电话权限。" + "\n \n" + "请点击 \"设置\"-\"权限\"-打开所需权限。\n",
                "取消",
                "打开权限" );
        PermissionRequester.request( context, new PermissionCallback() {
            @Override
            public void onGranted(@NonNull String[] permissions) {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                context.startActivity(intent );
            }

            @Override
            public void onDenied(@NonNull String[] permissions) {
                ToastUtils.show("用户拒绝开启拨打电话权限");
            }
        }
                , new String[]{ Manifest.permission.CALL_PHONE }, true, builder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final CapitalBean.DataBean.RowsBean row = rows.get(position );
            // Holders are reused, so the name is reset first; otherwise a recycled row could keep
            // an earlier row's name.
            viewHolder.assetsName.setText("");
            // Reads the bean at the row's position, which relies on assetsList matching rows index
            // by index.
            if (currentAssets!= null && assetsList.size() > 0) {
                // The name is shown only when both its title and its value are non-empty.
                // Otherwise the name is left empty.
                if (assetsList.get(position).getName() != null && !TextUtils.isEmpty(assetsList.get(position).getName().getTitle())  && !TextUtils.isEmpty(assetsList.get(position).getName().getValue())){
                    viewHolder.assetsName.setText(assetsList.get(position).getName().getValue() );
                }
            }

        viewHolder.mTvDatetime.setText(row.getCreate_datetime());
        // The select icon is shown only in edit mode. Its image follows the row's selection
        // state.
        viewHolder.CbSelect.setImageResource(row.isShow() ? R.drawable.select : R.drawable.no_select);
        viewHolder.CbSelect.setVisibility(this.editMode ? View.VISIBLE : View.GONE);
            //是编辑模式
        if (this.editMode) {
            //用户点击之后  保存状态
            viewHolder.mLlProductItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click toggles the row's selection, and the row object itself keeps the
                    // state, so it survives recycling.
                    if (row.isShow()) {
                        //未选中
                        viewHolder.CbSelect.setImageResource(R.drawable.no_select);
                        row.setShow(false);
                        for (int i = 0; i < selectedIds.size(); i ++){
                            // Ids are compared as strings, so row id 42 is matched against the
                            // entry "42" that the else branch stored.
                            if (selectedIds.get(i).equals(String.valueOf(row.getId()))){
                                selectedIds.remove(i);
                            }

                        }
                    } else {
                        //选中
                        viewHolder.CbSelect.setImageResource(R.drawable.select);
                        row.setShow(true);
                        selectedIds.add(String.valueOf(row.getId()));
                    }
                }
            });
        } else {
            // Every bind in browse mode empties the selection, so ids gathered in edit mode are
            // dropped once rows are bound again.
            selectedIds.clear();
            //跳转到资产详情页面
            viewHolder.mLlProductItem.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(context, AssetsDetailActivity.class);
                    intent1.putExtra("id", String.valueOf(row.getId()));
                    context.startActivity(intent1);
                }
            } );
            //点击进行拨打电话
            viewHolder.ivAssets.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentAssets!= null && assetsList.size() > 0) {
                        // A missing phone bean shows a toast, while a phone bean with an empty
                        // value does nothing.
                        if (assetsList.get(position).getPhone() != null) {
                            if(!TextUtils.isEmpty(assetsList.get(position).getPhone().getValue()))
                            callPhone(assetsList.get(position).getPhone().getValue());
                        } else {
                            ToastUtils.show("电话号码不存在");
                        }
                    }
                }
            } );

        }

    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * 返回选中的item集合
     */
    public ArrayList<String> getSelectedIds() {
        // Returns the live list, not a copy.
        return selectedIds;
    }


}
