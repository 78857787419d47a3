/*
 * Shows uploaded works in a RecyclerView, one row per FileListBean.DataBean, with its name and
 * upload time. The login user type is read once, in the constructor, and only type 1 sees the
 * delete label. Taps on the delete label and on the row body both go to the single
 * WorkActionListener. The listener tells the two apart by the View it receives. The list is kept
 * by reference, so a caller that changes it must notify the adapter before rows match it.
 */
package com.selnodex.itop.adapter.custom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnodex.itop.R;
import com.selnodex.itop.model.custom.FileListBean;

import java.util.List;

import unnamed.LoginUtil;

public class WorksDetailsAdapter extends RecyclerView.Adapter{
    private List<FileListBean.DataBean> dataList;
    private final Context context;
    private int userType;

    public WorksDetailsAdapter(Context context, List<FileListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        // userType is cached here, so a change of login after construction shows on rows only
        // after a new adapter is built.
        userType = LoginUtil.getLoginMessage(context).getUser_type();
    }

    public WorksDetailsAdapter(Context context, List<FileListBean.DataBean> dataList,WorkActionListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
        userType = LoginUtil.getLoginMessage(context).getUser_type();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout params declared on the item root in XML are
        // not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_works_details, null);
        return new ViewHolder(view);
    }

    /**
     * Stays null with the two-argument constructor; clicks then reach no one.
     */
    private WorkActionListener listener;
    /**
     * Receives the item id, the tapped view (mTvDelete or mLlWorks) and the bean itself.
     */
    public interface  WorkActionListener{
        void onWorkAction(int id, View v, FileListBean.DataBean bean);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvTitle.setText(dataList.get(position).getName());
        viewHolder.mTvDescribe.setText("上传时间 " + dataList.get(position).getCreate_datetime());
        // Both branches set visibility because a recycled holder may still carry the state of its
        // previous row.
        if (userType == 1){
            viewHolder.mTvDelete.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mTvDelete.setVisibility(View.GONE);
        }
        // Each bind attaches a new listener, which replaces the previous row's listener and
        // captures this bind's position.
        viewHolder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onWorkAction(dataList.get(position).getId(), viewHolder.mTvDelete, dataList.get(position));
                }
            }
        });

        viewHolder.mLlWorks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onWorkAction(dataList.get(position).getId(), viewHolder.mLlWorks,dataList.get(position));
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Gives the same value as dataList.size(), since a size is never negative.
        return dataList.size() > 0 ? dataList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_describe)
        TextView mTvDescribe;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;
        @BindView(R.id.ll_works)
        LinearLayout mLlWorks;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
