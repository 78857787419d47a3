package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.selnodex.itop.model.my.WorkMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The per-work action menu: delete (after a confirmation), copy when a copy action is set, and
 * copying the work's link when it has one. Actions may be set after the menu is shown.
 */
public class WorkMenuDialog {

    private Runnable onDelete;
    private Runnable onCopy;

    public void setOnDeleteListener(Runnable listener) {
        onDelete = listener;
    }

    public void setOnCopyListener(Runnable listener) {
        onCopy = listener;
    }

    /** The delete action, as named by the work list. */
    public void setCallback(Runnable listener) {
        onDelete = listener;
    }

    public void show(Context context, WorkMenuBean bean) {
        show(context, bean, null);
    }

    /** from: the list that opened the menu ("all_show", "work_red_envelopes"), or null for drafts. */
    public void show(final Context context, final WorkMenuBean bean, String from) {
        final List<String> items = new ArrayList<>();
        items.add("删除");
        if (from == null) {
            items.add("复制");
        } else if (bean.getUrl() != null && bean.getUrl().length() > 0) {
            items.add("复制链接");
        }
        new AlertDialog.Builder(context).setTitle(bean.getTitle())
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    String item = items.get(which);
                    if ("删除".equals(item)) {
                        new ConfirmDialog.Builder(context).setTitle("提示").setMessage("确定要删除吗？")
                                .setPositiveButton("删除", (View v) -> run(onDelete))
                                .setNegativeButton("取消", null).show();
                    } else if ("复制".equals(item)) {
                        run(onCopy);
                    } else {
                        ActivityNavigator.copyLink(context, bean.getUrl());
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    private static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }
}
