/*
 * Builds a list dialog whose entries depend on where it was opened and on the work's fields, then
 * handles a tap by the label tapped. Delete opens a confirmation, copy and confirmed delete run
 * the stored Runnables, and the other entries start screens through ActivityNavigator, share, or
 * copy the URL. The Runnables are read when tapped, not when the menu is shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.selnodex.itop.activity.home.DraftsEditActivity;
import com.selnodex.itop.activity.mine.RedEnvelopeExtensionDetailActivity;
import com.selnodex.itop.activity.myWork.DataAnalysisActivity;
import com.selnodex.itop.activity.myWork.WorkSettingActivity;
import com.selnodex.itop.activity.receipt.RedEnvelopePromotionActivity;
import com.selnodex.itop.activity.share.ShareMenuDialog;
import com.selnodex.itop.model.ShareBean;
import com.selnodex.itop.model.my.WorkMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The per-work action menu. Drafts: edit & publish, copy, delete. Works: settings, share and copy
 * the link when the work has one, red-envelope promotion of an article (or its detail once it has
 * one), data analysis, delete. Delete asks first. Actions may be set after the menu is shown.
 */
public class WorkMenuDialog {

    /**
     * Run on a confirmed delete and on copy; either may be null, in which case that entry does
     * nothing.
     */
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
        // Writes the same field as setOnDeleteListener, so whichever is called last decides.
        onDelete = listener;
    }

    public void show(Context context, WorkMenuBean bean) {
        show(context, bean, null);
    }

    /** from: the list that opened the menu ("all_show", "work_red_envelopes"), or null for drafts. */
    public void show(final Context context, final WorkMenuBean bean, String from) {
        final List<String> items = new ArrayList<>();
        boolean hasUrl = bean.getUrl() != null && bean.getUrl().length() > 0;
        // Promoted only when is_public_order is TRUE (null counts as false) and the last order id
        // is above 0.
        boolean promoted = Boolean.TRUE.equals(bean.is_public_order()) && positive(bean.getLast_public_order_id());
        // A null from means a draft: only 编辑, 复制 and 删除 are offered.
        if (from == null) {
            items.add("编辑");
            items.add("复制");
        } else {
            items.add("设置");
            if (hasUrl) {
                // Share and copy link need a non-empty URL; without one, neither is listed.
                items.add("分享");
                items.add("复制链接");
            }
            if (promoted) {
                items.add("推广详情");
            } else if (Integer.valueOf(3).equals(bean.getPublish_type())) {
                items.add("红包推广");
            }
            // Data analysis needs its own order id above 0, which is separate from the promotion
            // id.
            if (positive(bean.getData_last_public_order_id())) {
                items.add("数据分析");
            }
        }
        // Delete is always the last entry in both lists.
        items.add("删除");
        new AlertDialog.Builder(context).setTitle(bean.getTitle())
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    // which indexes items, so this list's order must match the array given to
                    // setItems.
                    String item = items.get(which);
                    Bundle extras = new Bundle();
                    if ("删除".equals(item)) {
                        // Delete only runs after the confirmation's positive button is tapped; run
                        // skips a null action.
                        new ConfirmDialog.Builder(context).setTitle("提示").setMessage("确定要删除吗？")
                                .setPositiveButton("删除", (View v) -> run(onDelete))
                                .setNegativeButton("取消", null).show();
                    } else if ("复制".equals(item)) {
                        run(onCopy);
                    } else if ("编辑".equals(item)) {
                        // String.valueOf of a null id gives the text "null" here, whereas the
                        // promotion entry turns a null id into 0.
                        extras.putString(DraftsEditActivity.EXTRA_ID_KEY, String.valueOf(bean.getId()));
                        ActivityNavigator.startActivity(context, DraftsEditActivity.class, extras);
                    } else if ("设置".equals(item)) {
                        extras.putString(WorkSettingActivity.ID_KEY, String.valueOf(bean.getId()));
                        extras.putString(WorkSettingActivity.PUBLISH_TYPE_KEY, String.valueOf(bean.getPublish_type()));
                        ActivityNavigator.startActivity(context, WorkSettingActivity.class, extras);
                    } else if ("分享".equals(item)) {
                        new ShareMenuDialog(context).showShareDialog(new ShareBean(bean.getTitle(),
                                bean.getDescription(), bean.getUrl(), bean.getCover_img()));
                    } else if ("推广详情".equals(item)) {
                        extras.putString(RedEnvelopeExtensionDetailActivity.ID_KEY, String.valueOf(bean.getLast_public_order_id()));
                        ActivityNavigator.startActivity(context, RedEnvelopeExtensionDetailActivity.class, extras);
                    } else if ("红包推广".equals(item)) {
                        extras.putString(RedEnvelopePromotionActivity.START_ACTIVITY_KEY, RedEnvelopePromotionActivity.HEADLINES_KEY);
                        extras.putInt(RedEnvelopePromotionActivity.PRODUCT_ID_KEY, bean.getId() == null ? 0 : bean.getId().intValue());
                        extras.putString(RedEnvelopePromotionActivity.PRODUCT_TITLE_KEY, bean.getTitle());
                        ActivityNavigator.startActivity(context, RedEnvelopePromotionActivity.class, extras);
                    } else if ("数据分析".equals(item)) {
                        extras.putString(DataAnalysisActivity.idKeyExtra, String.valueOf(bean.getData_last_public_order_id()));
                        extras.putString(DataAnalysisActivity.productIdKeyExtra, String.valueOf(bean.getProduct_id()));
                        ActivityNavigator.startActivity(context, DataAnalysisActivity.class, extras);
                    } else {
                        // Any label not matched above is the copy-link entry, the only one left.
                        ActivityNavigator.copyLink(context, bean.getUrl());
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    private static boolean positive(Long id) {
        // Null, 0 and negative values are not positive.
        return id != null && id > 0;
    }

    private static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }
}
