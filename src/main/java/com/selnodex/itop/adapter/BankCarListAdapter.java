/*
 * Lists bank cards in a RecyclerView and reports a tapped card through OnBankCardClickListener.
 * onBindViewHolder turns the numeric bank type into a bank name, labels every card as a savings
 * card and masks the number down to its last four characters. A tap on the row hands the raw
 * number, the type as text and the position to the listener.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnodex.itop.R;
import com.selnodex.itop.model.BankcarBean;

import java.util.List;

public class BankCarListAdapter extends RecyclerView.Adapter
{
    //选项列表
    private List<BankcarBean> bankCards;
    //上下文
    private Context context;
    OnBankCardClickListener listener;
    public BankCarListAdapter(Context context, List<BankcarBean> beans, OnBankCardClickListener listener)
    {
        this.context = context;
        this.bankCards = beans;
        this.listener = listener;
    }
    // 创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // 绑定item文件
        View view = View.inflate(parent.getContext(), R.layout.adapter_bankcar_list, null);
        return new ViewHolder(view);
    }

    // 将数据和item绑定
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final BankcarBean bankCard=bankCards.get(position);
        //设置银行类型
        switch (bankCard.getBank_type()){
            case 0:
                viewHolder.tvBankname.setText("中国农业银行");
                break;
            case 1:
                viewHolder.tvBankname.setText("中国银行");
                break;
            case 2:
                viewHolder.tvBankname.setText("中国工商银行");
                break;
            case 3:
                viewHolder.tvBankname.setText("中国建设银行");
                break;
        }
        viewHolder.tvBanktype.setText("储蓄卡");
        // Numbers of 16 to 19 characters show as three masked groups plus the last four; for
        // example, a 16-digit number ending 1234 shows as ****  ****  ****  1234. Other lengths
        // leave the field unset.
        if (bankCard.getNumber().length()>=16&&bankCard.getNumber().length()<=19)
        {
            viewHolder.tvBankcode.setText("****  ****  ****  "+bankCard.getNumber()
                    .substring(bankCard.getNumber().length()-4, bankCard.getNumber().length()));
        }
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, and then taps do nothing.
                if (listener!=null)
                {
                    // The type is sent as a string, so type 2 goes out as "2". The position is the
                    // one captured when this row was bound.
                    listener.onCardClick(bankCard.getNumber(),""+bankCard.getBank_type(),position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return bankCards.size();
    }


	// 具体显示内容的部件
    public class ViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.tv_bankname)
        TextView tvBankname;
        @BindView(R.id.tv_banktype)
        TextView tvBanktype;
        @BindView(R.id.tv_bankcode)
        TextView tvBankcode;
        @BindView(R.id.comment_btn)
        CardView commentBtn;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives the card number, the bank type as text and the row position of a tapped card.
     */
    public interface OnBankCardClickListener
    {
        void onCardClick(String bankCode, String bankType, int position);
    }
}
