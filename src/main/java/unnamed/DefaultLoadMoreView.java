/*
 * Footer view for a list that shows load-more states. The constructor inflates the footer once.
 * Each show method looks up the progress bar and tip text by id inside whatever footer view it is
 * given, then sets their visibility, text and clickability. A click handler is attached only in
 * showClickToLoad, and it forwards a tap on the footer to the listener's onLoadMore.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selnodex.itop.R;

/**
 * 扩展：
 * 可以继承LoadMoreView，实现相应接口，来为不同的ListView实现每一个item的底部加载效果
 */
public class DefaultLoadMoreView implements View.OnClickListener,LoadMoreView {

    public Context context;
    public LoadMoreListener listener;
    public View footerView;

    public DefaultLoadMoreView(Context context, LoadMoreListener listener) {
        this.context = context;
        this.listener = listener;
        this.footerView = this.createView();
    }

    @Override
    public View createView() {
        // The layout is inflated with a null root, so its root layout params are not resolved
        // against any parent.
        return LayoutInflater.from(context).inflate(R.layout.load_more_item, null);
    }

    @Override
    public void showLoading(View footerView) {
        ProgressBar progressBar = (ProgressBar) footerView.findViewById(R.id.progressbar_moredata);
        TextView tip_textView = (TextView) footerView.findViewById(R.id.tip_text_layout);
        progressBar.setVisibility(View.VISIBLE);
        //设置底部数据加载的逻辑显示
        tip_textView.setText("正在加载中...");
        // Clicks are turned off while loading, so a tap cannot ask for another load.
        footerView.setClickable(false);
    }

    @Override
    public void showUpdateTip(View footerView, String klName,int size) {

        ProgressBar progressBar = (ProgressBar) footerView.findViewById(R.id.progressbar_moredata);
        TextView tip_textView = (TextView) footerView.findViewById(R.id.tip_text_layout);
        progressBar.setVisibility(View.VISIBLE);
        // For klName "A" and size 3, the tip reads "iTOP" + "A" + "引擎有3条更新".
        tip_textView.setText("iTOP"+klName+"引擎有"+size+"条更新");
        footerView.setClickable(false);
    }

    @Override
    public void showClickToLoad(View footerView) {
        ProgressBar progressBar = (ProgressBar) footerView.findViewById(R.id.progressbar_moredata);
        TextView tip_textView = (TextView) footerView.findViewById(R.id.tip_text_layout);
        progressBar.setVisibility(View.GONE);
        tip_textView.setText("点击加载数据");
        // Registering the listener also makes the footer clickable again after showLoading or
        // showUpdateTip turned clicks off.
        footerView.setOnClickListener(this);
    }

    @Override
    public void showNoMore(View footerView) {
        ProgressBar progressBar = (ProgressBar) footerView.findViewById(R.id.progressbar_moredata);
        TextView tip_textView = (TextView) footerView.findViewById(R.id.tip_text_layout);
        progressBar.setVisibility(View.GONE);
        tip_textView.setText("");
    }

    @Override
    public void onClick(View v) {
        // The listener is stored exactly as the constructor received it, so it must be non-null by
        // the time the footer is clicked.
        listener.onLoadMore();
    }
}
