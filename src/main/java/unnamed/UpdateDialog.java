/*
 * Shows the update prompt with a title, a version line, a confirm button and a close icon. It
 * reports the choice to a ChoiceListener (1 for confirm, 0 for close) and then cancels itself.
 * setTitleAndVersion fills the texts after construction.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selnodex.itop.R;

/**
 * 更新提示框
 */
public class UpdateDialog extends Dialog {

    private TextView sureButton, titleView,versionView;
    private View closeView;

    ChoiceListener listener;

    /**
     * The listener is stored before setupViews so the click handlers created there can use it.
     */
    public UpdateDialog(Context context, ChoiceListener listener) {
        super(context, R.style.UptateDialog);
        this.listener = listener;
        setupViews();
    }

    private void setupViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm, null);
        sureButton = view.findViewById(R.id.dialog_confirm_sure);
        closeView = view.findViewById(R.id.iv_close);
        titleView = view.findViewById(R.id.dialog_confirm_title);
        versionView = view.findViewById(R.id.tv_version);

        Window window = getWindow();
        // Padding of 80 pixels on each side, combined with a full-width window, leaves side
        // margins around the prompt.
        window.getDecorView().setPadding(80, 0, 80, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dialog is cancelled, so it can open the next dialog
                // while this one is still showing.
                listener.onSelected(1);
                UpdateDialog.this.cancel();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(0);
                UpdateDialog.this.cancel();
            }
        });
        super.setContentView(view);
    }

    /**
     * 设置提示标题和版本
     */
    public UpdateDialog setTitleAndVersion(String title,String version) {
        // Works only after the constructor has run setupViews, which assigns both views.
        titleView.setText(title);
        versionView.setText(version);
        return this;
    }
    /**
     * 设置提示标题
     */
    public UpdateDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }
}
