/*
 * Shows bottom-sheet option menus for products, cases and materials, and turns each tapped option
 * into an action: starting a screen with a Bundle of extras, opening a share dialog, copying a
 * link, or asking for deletion. Each showMenu method inflates a layout into a new Dialog, builds a
 * holder class that ButterKnife binds to that layout, then sizes the window to full width at the
 * bottom of the screen and shows it. Every holder's delete option calls showDeleteConfirm, which
 * stores a fresh confirmation dialog in deleteDialog for the holder to show. Confirming passes the
 * id to the OnDeleteListener.
 */
package com.selnodex.itop.activity.mine.opus;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.custom.designer.AddCaseActivity;
import com.selnodex.itop.activity.mine.AddOrEditMaterialActivity;
import com.selnodex.itop.activity.mine.MaterialDetailsActivity;
import com.selnodex.itop.activity.mine.MaterialShareActivity;
import com.selnodex.itop.activity.myWork.CapitalActivity;
import com.selnodex.itop.activity.myWork.DataProfileActivity;
import com.selnodex.itop.activity.share.ShareMenuDialog;
import com.selnodex.itop.activity.share.ShareQRActivity;
import com.selnodex.itop.editWebJs.EditWebActivity;
import com.selnodex.itop.model.MaterialBean;
import com.selnodex.itop.model.MyCaseBean;
import com.selnodex.itop.model.MyProductBean;
import com.selnodex.itop.model.ShareBean;
import com.selnodex.itop.view.MyDrawableTextView;

import unnamed.ActivityNavigator;
import unnamed.StringUtil;
import unnamed.ToastUtils;
import unnamed.DensityUtils;

import vip.devkit.view.common.dtextview.DrawableTextView;

/**
 * Dialog 查看dialog 的绑定
 */
public class OpusDialogMenu {
    public static final String TAG = "OpusDialogMenu";
    /**
     * The latest A, B and C menus are kept in fields and replaced on each show call. Menus D to G
     * live only in local variables and in the holder that closes them.
     */
    Dialog menuDialogA;
    Dialog menuDialogB;
    Dialog menuDialogC;
    /**
     * Set by showDeleteConfirm and read right after by the caller's deleteDialog.show(). The
     * confirm and cancel handlers also dismiss through this field at click time, so they act on
     * whichever confirmation was built last.
     */
    Dialog deleteDialog;
    /**
     * Used to build every dialog and start every activity; the holders receive this same object as
     * their own context.
     */
    Context context;
    /**
     * May be null; showDeleteConfirm checks it before calling onDelete.
     */
    private final OnDeleteListener listener;

    public OpusDialogMenu(Context context, OnDeleteListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns a new instance built from the given arguments; the receiver's own context and
     * listener play no part.
     */
    public OpusDialogMenu create(Context context, OnDeleteListener listener) {
        return new OpusDialogMenu(context, listener);
    }

    /**
     * Product menu A. The holder is built and bound before setContentView, which works because
     * ButterKnife binds against the inflated view tree, not the dialog.
     */
    public void showMenuA(MyProductBean product, String type) {
        // A new Dialog and a new holder are made on every call, so menuDialogA always points to
        // the newest menu.
        menuDialogA = new Dialog(context, R.style.quick_option_dialog);
        View view = View.inflate(context, R.layout.dialog_opus_menu_1, null);
        // The holder is reachable only through the click listeners bound to the view, so no field
        // needs to keep it.
        new ViewHolderA(context, view, menuDialogA, product, type);
        menuDialogA.setContentView(view);
        // Starts from the window's current attributes so that only width and height change: full
        // screen width, and height fitted to the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(menuDialogA.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        menuDialogA.getWindow().setAttributes(lp);
        // Combined with the transparent background, this draws the sheet at the bottom edge with
        // only the layout's own background visible.
        menuDialogA.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        menuDialogA.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside closes the menu without running any option.
        menuDialogA.setCanceledOnTouchOutside(true);
        menuDialogA.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        menuDialogA.show();
    }

    /**
     * Same window setup as menu A, with adjustMenuB applied to the holder before the content is
     * attached.
     */
    public void showMenuB(MyProductBean product, String type) {
        menuDialogB = new Dialog(context, R.style.quick_option_dialog);
        View view = View.inflate(context, R.layout.dialog_opus_menu_2, null);
        adjustMenuB(new ViewHolderB(context, view, menuDialogB, product, type));
        menuDialogB.setContentView(view);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(menuDialogB.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        menuDialogB.getWindow().setAttributes(lp);
        menuDialogB.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        menuDialogB.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuDialogB.setCanceledOnTouchOutside(true);
        menuDialogB.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        menuDialogB.show();

    }

    /**
     * Same as menu B but with the layout for C, after adjustMenuC has matched the delete entry's
     * layout params to tvMenuC8.
     */
    public void showMenuC(MyProductBean product, String type) {
        menuDialogC = new Dialog(context, R.style.quick_option_dialog);
        View view = View.inflate(context, R.layout.dialog_opus_menu_3, null);
        adjustMenuC(new ViewHolderC(context, view, menuDialogC, product, type));
        menuDialogC.setContentView(view);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(menuDialogC.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        menuDialogC.getWindow().setAttributes(lp);
        menuDialogC.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        menuDialogC.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuDialogC.setCanceledOnTouchOutside(true);
        menuDialogC.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        menuDialogC.show();

    }

    private void adjustMenuB(ViewHolderB viewHolder) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dm.widthPixels, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams lpCenter = new LinearLayout.LayoutParams(dm.widthPixels / 4, LinearLayout.LayoutParams.MATCH_PARENT);
        viewHolder.tvMenuBDelete.setLayoutParams(viewHolder.tvMenuBDelete.getLayoutParams());

    }

    private void adjustMenuC(ViewHolderC viewHolder) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dm.widthPixels, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams lpCenter = new LinearLayout.LayoutParams(dm.widthPixels / 4, LinearLayout.LayoutParams.MATCH_PARENT);
        // tvMenuC9 is given the very LayoutParams object of tvMenuC8, so both share width, height
        // and any weight. A later edit to that object changes both views.
        viewHolder.tvMenuC9.setLayoutParams(viewHolder.tvMenuC8.getLayoutParams());

    }

    /**
     * Builds a centred confirmation dialog for one id and stores it in deleteDialog, but does not
     * show it; every caller shows it immediately afterwards. A new dialog is made on each call, so
     * the previous one is replaced, not reused.
     */
    private void showDeleteConfirm(final int id) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_works_delete, null);
        view.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming reports the id to the listener when there is one, then closes. With a
                // null listener, confirm only closes.
                if (listener != null) {
                    listener.onDelete(id);
                }
                // Dismisses through the field, so this closes whichever confirmation dialog was
                // built most recently.
                deleteDialog.dismiss();
            }
        });
        view.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog = new Dialog(context, R.style.MaterialDialogSheet);
        deleteDialog.setContentView(view);
        // The back key may also close it, in which case onDelete is not called.
        deleteDialog.setCancelable(true);
        // Full width and wrap-content height, set on the window after setContentView.
        deleteDialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteDialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Case menu: like menu A but built around a case row, with the dialog kept in a local rather
     * than a field. row must be non-null because its toString is logged first.
     */
    public void showMenuD(com.selnodex.itop.model.MyCaseBean.Data.Row row, String type) {
        Logger.d("getRequestData--->:" + row.toString());
        Dialog menuDialogD = new Dialog(context, R.style.quick_option_dialog);
        View view = View.inflate(context, R.layout.dialog_opus_menu_4, null);
        new ViewHolderD(context, view, menuDialogD, row, type);
        menuDialogD.setContentView(view);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(menuDialogD.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        menuDialogD.getWindow().setAttributes(lp);
        menuDialogD.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        menuDialogD.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuDialogD.setCanceledOnTouchOutside(true);
        menuDialogD.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        menuDialogD.show();

    }

    /**
     * Three-option case menu handled by MenuDialogE; unlike showMenuD, it passes no type string
     * and logs nothing.
     */
    public void showMenuE(MyCaseBean.Data.Row row) {

        Dialog menuDialogD = new Dialog(context, R.style.quick_option_dialog);
        View view = View.inflate(context, R.layout.dialog_opus_menu_5, null);
        new MenuDialogE(context, view, menuDialogD, row);
        menuDialogD.setContentView(view);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(menuDialogD.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        menuDialogD.getWindow().setAttributes(lp);
        menuDialogD.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        menuDialogD.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuDialogD.setCanceledOnTouchOutside(true);
        menuDialogD.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        menuDialogD.show();
    }

    /**
     * Material menu handled by MenuDialogF. Starttype becomes MenuDialogF's startType, where the
     * values 0 and 1 select different icons and extras. setCancelable(true) lets the back key
     * close the menu as well as a tap outside.
     */
    public void showMenuF(int Starttype, MaterialBean.DataBean.RowsBean DataBean) {
        Dialog menuDialogF = new Dialog(context, R.style.quick_option_dialog);
        View view = View.inflate(context, R.layout.dialog_opus_menu_6, null);
        new MenuDialogF(context, Starttype, DataBean, view, menuDialogF);
        menuDialogF.setContentView(view);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(menuDialogF.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        menuDialogF.getWindow().setAttributes(lp);
        menuDialogF.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        menuDialogF.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuDialogF.setCanceledOnTouchOutside(true);
        menuDialogF.setCancelable(true);
        menuDialogF.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        menuDialogF.show();
    }

    /**
     * Material menu handled by MenuDialogG. It uses the same five ids as menu F, but takes no
     * start type from the caller.
     */
    public void showMenuG(MaterialBean.DataBean.RowsBean DataBean) {
        Dialog menuDialogG = new Dialog(context, R.style.quick_option_dialog);
        View view = View.inflate(context, R.layout.dialog_opus_menu_7, null);
        new MenuDialogG(context, DataBean, view, menuDialogG);
        menuDialogG.setContentView(view);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(menuDialogG.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        menuDialogG.getWindow().setAttributes(lp);
        menuDialogG.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        menuDialogG.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuDialogG.setCanceledOnTouchOutside(true);
        menuDialogG.setCancelable(true);
        menuDialogG.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        menuDialogG.show();
    }

    /**
     * Callback for a confirmed deletion. The id is the product, case row or material id that was
     * passed to showDeleteConfirm.
     */
    public interface OnDeleteListener {
        void onDelete(int id);
    }

    /**
     * Binding target for menu A. ButterKnife fills the BindView fields in the constructor, and
     * each option's action runs in onViewClicked, where every case ends by closing the menu.
     */
    public class ViewHolderA {
        @BindView(R.id.tv_menu_a_1)
        DrawableTextView tvMenuA1;
        @BindView(R.id.tv_menu_a_2)
        DrawableTextView tvMenuA2;
        @BindView(R.id.tv_menu_a_3)
        DrawableTextView tvMenuA3;
        @BindView(R.id.tv_menu_a_5)
        DrawableTextView tvMenuA5;
        @BindView(R.id.tv_menu_a_6)
        DrawableTextView tvMenuA6;
        @BindView(R.id.tv_menu_a_7)
        DrawableTextView tvMenuA7;
        @BindView(R.id.tv_menu_a_8)
        DrawableTextView tvMenuA8;
        @BindView(R.id.tv_menu_a_cancel)
        ImageView tvMenuACancel;
        @BindView(R.id.tv_menu_set)
        DrawableTextView tv_menu_set;
        /**
         * The context the menu was shown with. It shadows the outer field of the same name, which
         * onViewClicked also reaches through OpusDialogMenu.this.
         */
        Context context;
        Dialog dialog;
        MyProductBean product;
        private String type;

        ViewHolderA(Context context, View view, Dialog dialog, MyProductBean bean, String type) {
            // Binding happens before the fields below are assigned. This works because no click
            // can arrive until the dialog is shown.
            ButterKnife.bind(this, view);
            this.context = context;
            this.dialog = dialog;
            this.product = bean;
            this.type = type;
        }

        void prepareDelete(MyProductBean product) {
        }


        /**
         * The listed ids must match those the binding wires. Ids listed but not handled by a case
         * in the switch do nothing.
         */
        @OnClick({R.id.tv_menu_a_1, R.id.tv_menu_a_2, R.id.tv_menu_a_3, R.id.tv_menu_a_5, R.id.tv_menu_a_6, R.id.tv_menu_a_7, R.id.tv_menu_a_8, R.id.tv_menu_a_cancel, R.id.tv_menu_set})
        public void onViewClicked(View view) {
            Intent intent;
            Bundle bundle;
            // There is no default branch, so an id outside these cases leaves the menu open.
            switch (view.getId()) {
                case R.id.tv_menu_a_cancel:
                    dismissDialog();
                    break;
                case R.id.tv_menu_a_1: {
                    // Opens the web editor with the product id as a string (for example, id 42
                    // travels as "42"), plus the start_activity_key marker.
                    intent = new Intent(OpusDialogMenu.this.context, EditWebActivity.class);
                    bundle = new Bundle();

                    bundle.putString("product_id", String.valueOf(product.getId()));
                    bundle.putString("start_activity_key", "edit_web");
                    intent.putExtras(bundle);
                    OpusDialogMenu.this.context.startActivity(intent);
                    dismissDialog();
                    break;
                }
                case R.id.tv_menu_a_2:

                    // The preview screen's extras carry a caller marker, the type given to
                    // showMenuA, the price turned into text by concatenation with an empty string,
                    // the ids as strings, and the product itself as a Parcelable.
                    intent = new Intent(context, PreviewWorkActivity.class);
                    bundle = new Bundle();
                    bundle.putString("OpusDialogMenu", "OpusDialogMenu");
                    bundle.putString("type", type);
                    bundle.putString("price", "" + product.getPrice());
                    bundle.putString("product_id", String.valueOf(product.getId()));
                    bundle.putString("user_id", String.valueOf(product.getUser_id()));
                    bundle.putParcelable("MyProductBean", product);
                    Logger.d(String.valueOf(product.getId()));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    dismissDialog();
                    break;
                case R.id.tv_menu_a_3:

                    // CapitalActivity gets the product and a fixed int type of 1.
                    intent = new Intent(context, CapitalActivity.class);
                    bundle = new Bundle();
                    bundle.putParcelable("MyProductBean", product);
                    bundle.putInt("type", 1);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    dismissDialog();
                    break;
                case R.id.tv_menu_set:
                    // The settings screen receives the product under the key that
                    // OpusSettingOneActivity defines, so both sides use the same constant.
                    intent = new Intent(context, OpusSettingOneActivity.class);
                    bundle = new Bundle();
                    bundle.putParcelable(OpusSettingOneActivity.productBeanKey, product);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    dismissDialog();
                    break;

                case R.id.tv_menu_a_5:
                    // Sharing needs a non-empty share url; with an empty one a toast is shown
                    // instead. The menu closes either way.
                    if (!StringUtil.isEmpty(product.getShare_url()))
                        new ShareMenuDialog(context).showShareDialog(new ShareBean(product.getShare_title()
                                , product.getShare_description(), product.getShare_url(), product.getShare_img()));
                    else
                        ToastUtils.show("分享的数据为空");
                    dismissDialog();
                    break;
                case R.id.tv_menu_a_6:
                    // Copies the product's url, not its share url.
                    ActivityNavigator.copyLink(context, product.getUrl());

                    dismissDialog();
                    break;
                case R.id.tv_menu_a_7:
                    intent = new Intent(context, ShareQRActivity.class);
                    bundle = new Bundle();
                    // The QR screen gets a ShareBean whose first two fields both hold the title,
                    // followed by the url and the cover image.
                    bundle.putParcelable("QR", new ShareBean(product.getTitle(), product.getTitle(), product.getUrl(), product.getCover_img()));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    dismissDialog();
                    break;
                case R.id.tv_menu_a_8:
                    // prepareDelete is given the product before the confirmation is built. Here
                    // the confirmation is shown before this menu closes, whereas the other menus
                    // close first.
                    prepareDelete(product);
                    showDeleteConfirm(product.getId());
                    deleteDialog.show();
                    dismissDialog();
                    break;

            }

        }

        /**
         * Closes the menu only while it is still showing, so repeated calls after a close do
         * nothing.
         */
        void dismissDialog() {
            if (dialog != null && dialog.isShowing()) {

                dialog.dismiss();

            }
        }

    }

    /**
     * Binding target for menu B. It offers actions like menu A's plus a data screen and a title
     * option. llMenuLayout is bound for reading only and has no click handler.
     */
    public class ViewHolderB {
        @BindView(R.id.tv_menu_b_cancel)
        ImageView tvMenuBCancel;
        @BindView(R.id.tv_menu_b_edit)
        DrawableTextView tvMenuBEdit;
        @BindView(R.id.tv_menu_b_see)
        DrawableTextView tvMenuBSee;
        @BindView(R.id.tv_menu_b_biaoti)
        DrawableTextView tvMenuBBiaoti;
        @BindView(R.id.tv_menu_b_set)
        DrawableTextView tvMenuBSet;
        @BindView(R.id.tv_menu_b_delete)
        DrawableTextView tvMenuBDelete;
        @BindView(R.id.ll_menu_layout)
        LinearLayout llMenuLayout;
        @BindView(R.id.tv_menu_b_data)
        DrawableTextView tvMenuBData;
        @BindView(R.id.tv_menu_b_share)
        DrawableTextView tvMenuBShare;
        @BindView(R.id.tv_menu_b_link)
        DrawableTextView tvMenuBLink;
        @BindView(R.id.tv_menu_b_code)
        DrawableTextView tvMenuBCode;
        Context context;
        Dialog dialog;
        MyProductBean product;
        private String type;

        ViewHolderB(Context context, View view, Dialog dialog, MyProductBean bean, String type) {
            ButterKnife.bind(this, view);
            this.context = context;
            this.dialog = dialog;
            this.product = bean;
            this.type = type;
        }

        @OnClick({R.id.tv_menu_b_cancel, R.id.tv_menu_b_edit, R.id.tv_menu_b_see, R.id.tv_menu_b_biaoti, R.id.tv_menu_b_set, R.id.tv_menu_b_delete, R.id.tv_menu_b_data, R.id.tv_menu_b_share, R.id.tv_menu_b_link, R.id.tv_menu_b_code})
        public void onViewClicked(View view) {
            Intent intent;
            Bundle bundle;
            switch (view.getId()) {
                case R.id.tv_menu_b_cancel:
                    dismissDialog();
                    break;
                case R.id.tv_menu_b_edit: {
                    intent = new Intent(context, EditWebActivity.class);
                    bundle = new Bundle();
                    bundle.putString("product_id", String.valueOf(product.getId()));
                    bundle.putString("start_activity_key", "edit_web");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    dismissDialog();
                    break;
                }
                // Preview extras as in menu A, plus product_url; the price again becomes text
                // through concatenation.
                case R.id.tv_menu_b_see: {
                    intent = new Intent(context, PreviewWorkActivity.class);
                    bundle = new Bundle();
                    bundle.putString("OpusDialogMenu", "OpusDialogMenu");
                    bundle.putString("type", type);
                    bundle.putString("price", "" + product.getPrice());
                    bundle.putString("product_id", String.valueOf(product.getId()));
                    bundle.putString("user_id", String.valueOf(product.getUser_id()));
                    bundle.putString("product_url", String.valueOf(product.getUrl()));
                    bundle.putParcelable("MyProductBean", product);
                    Logger.d(String.valueOf(product.getId()));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    dismissDialog();
                    break;
                }
                // This option only shows a toast and closes; it starts no screen.
                case R.id.tv_menu_b_biaoti:
                    ToastUtils.show("标题优化功能暂未开通");
                    dismissDialog();
                    break;
                case R.id.tv_menu_b_set: {
                    intent = new Intent(context, OpusSettingOneActivity.class);
                    bundle = new Bundle();
                    bundle.putParcelable(OpusSettingOneActivity.productBeanKey, product);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    dismissDialog();
                    break;
                }
                // The menu closes before the confirmation is built and shown, so the two dialogs
                // are not on screen together.
                case R.id.tv_menu_b_delete:
                    dismissDialog();
                    showDeleteConfirm(product.getId());
                    deleteDialog.show();
                    break;
                // DataProfileActivity gets only the product Parcelable.
                case R.id.tv_menu_b_data: {
                    intent = new Intent(context, DataProfileActivity.class);
                    bundle = new Bundle();
                    bundle.putParcelable("MyProductBean", product);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    dismissDialog();
                    break;
                }
                // Same share guard as menu A: an empty share url leads to a toast.
                case R.id.tv_menu_b_share: {
                    if (!StringUtil.isEmpty(product.getShare_url()))
                        new ShareMenuDialog(context).showShareDialog(new ShareBean(product.getShare_title()
                                , product.getShare_description(), product.getShare_url(), product.getShare_img()));
                    else
                        ToastUtils.show("分享的数据为空");
                    dismissDialog();
                    break;
                }
                case R.id.tv_menu_b_link:
                    ActivityNavigator.copyLink(context, product.getUrl());

                    dismissDialog();
                    break;
                // QR extras are built as in menu A, with the title in both leading fields.
                case R.id.tv_menu_b_code:
                    intent = new Intent(context, ShareQRActivity.class);
                    bundle = new Bundle();
                    bundle.putParcelable("QR", new ShareBean(product.getTitle(), product.getTitle(), product.getUrl(), product.getCover_img()));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    dismissDialog();
                    break;
            }
        }

        void dismissDialog() {
            if (dialog != null && dialog.isShowing()) {

                dialog.dismiss();

            }

        }
    }

    /**
     * Binding target for menu C. It opens the same screens as menu A plus DataProfileActivity,
     * deletes through tv_menu_c_9, and closes on a tap of either the cancel entry or the
     * ll_menu_layout container.
     */
    public class ViewHolderC {
        @BindView(R.id.tv_menu_c_1)
        DrawableTextView tvMenuC1;
        @BindView(R.id.tv_menu_c_2)
        DrawableTextView tvMenuC2;
        @BindView(R.id.tv_menu_c_3)
        DrawableTextView tvMenuC3;
        @BindView(R.id.tv_menu_c_4)
        DrawableTextView tvMenuC4;
        @BindView(R.id.tv_menu_c_9)
        DrawableTextView tvMenuC9;
        @BindView(R.id.ll_menu_layout)
        LinearLayout llMenuLayout;
        @BindView(R.id.tv_menu_c_5)
        DrawableTextView tvMenuC5;
        @BindView(R.id.tv_menu_c_6)
        DrawableTextView tvMenuC6;
        @BindView(R.id.tv_menu_c_7)
        DrawableTextView tvMenuC7;
        @BindView(R.id.tv_menu_c_8)
        DrawableTextView tvMenuC8;
        @BindView(R.id.tv_menu_c_cancel)
        TextView tvMenuCCancel;
        Context context;
        Dialog dialog;
        MyProductBean product;
        private final String type;

        ViewHolderC(Context context, View view, Dialog dialog, MyProductBean bean, String type) {
            ButterKnife.bind(this, view);
            this.context = context;
            this.dialog = dialog;
            this.product = bean;
            this.type = type;
        }

        @OnClick({R.id.tv_menu_c_1, R.id.tv_menu_c_2, R.id.tv_menu_c_3, R.id.tv_menu_c_4, R.id.tv_menu_c_9, R.id.ll_menu_layout, R.id.tv_menu_c_5, R.id.tv_menu_c_6, R.id.tv_menu_c_7, R.id.tv_menu_c_8, R.id.tv_menu_c_cancel})
        public void onViewClicked(View view) {
            Intent intent;
            Bundle bundle;
            switch (view.getId()) {
                case R.id.tv_menu_c_1: {
                    intent = new Intent(context, EditWebActivity.class);
                    bundle = new Bundle();
                    bundle.putString("product_id", String.valueOf(product.getId()));
                    bundle.putString("start_activity_key", "edit_web");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    dismissDialog();
                    break;
                }
                case R.id.tv_menu_c_2: {
                    intent = new Intent(context, PreviewWorkActivity.class);
                    bundle = new Bundle();
                    bundle.putString("OpusDialogMenu", "OpusDialogMenu");
                    bundle.putString("type", type);
                    bundle.putString("product_id", String.valueOf(product.getId()));
                    bundle.putString("user_id", String.valueOf(product.getUser_id()));
                    bundle.putString("product_url", String.valueOf(product.getUrl()));
                    // Price goes through String.valueOf here, which yields the same text as the
                    // concatenation used in menus A and B.
                    bundle.putString("price", String.valueOf(product.getPrice()));
                    bundle.putParcelable("MyProductBean", product);
                    Logger.d(String.valueOf(product.getId()));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    dismissDialog();
                    break;
                }
                case R.id.tv_menu_c_3: {
                    intent = new Intent(context, CapitalActivity.class);
                    bundle = new Bundle();
                    bundle.putParcelable("MyProductBean", product);
                    bundle.putInt("type", 1);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    dismissDialog();
                    break;
                }
                case R.id.tv_menu_c_4:
                    intent = new Intent(context, OpusSettingOneActivity.class);
                    bundle = new Bundle();
                    bundle.putParcelable(OpusSettingOneActivity.productBeanKey, product);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    dismissDialog();
                    break;
                // Delete entry: the menu closes, then the confirmation for this product id is
                // built and shown.
                case R.id.tv_menu_c_9:
                    dismissDialog();
                    showDeleteConfirm(product.getId());
                    deleteDialog.show();

                    break;
                // A tap on the container area outside the entries closes the menu, just as cancel
                // does.
                case R.id.ll_menu_layout:
                    dismissDialog();
                    break;
                case R.id.tv_menu_c_5: {
                    intent = new Intent(context, DataProfileActivity.class);
                    bundle = new Bundle();
                    bundle.putParcelable("MyProductBean", product);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    dismissDialog();
                    break;
                }
                case R.id.tv_menu_c_6:
                    if (!StringUtil.isEmpty(product.getShare_url()))
                        new ShareMenuDialog(context).showShareDialog(new ShareBean(product.getShare_title()
                                , product.getShare_description(), product.getShare_url(), product.getShare_img()));
                    else
                        ToastUtils.show("分享的数据为空");
                    dismissDialog();
                    break;
                case R.id.tv_menu_c_7:
                    ActivityNavigator.copyLink(context, product.getUrl());
                    dismissDialog();
                    break;
                case R.id.tv_menu_c_8:
                    intent = new Intent(context, ShareQRActivity.class);
                    bundle = new Bundle();
                    bundle.putParcelable("QR", new ShareBean(product.getTitle(), product.getTitle(), product.getUrl(), product.getCover_img()));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    dismissDialog();
                    break;
                case R.id.tv_menu_c_cancel:
                    dismissDialog();
                    break;

            }
        }

        void dismissDialog() {
            if (dialog != null && dialog.isShowing()) {

                dialog.dismiss();

            }
        }
    }

    /**
     * Binding target for case menu D. Its options act on the case row given to showMenuD, and
     * every case of the switch closes the menu.
     */
    public class ViewHolderD {
        @BindView(R.id.tv_menu_d_1)
        DrawableTextView mTvMenuD1;
        @BindView(R.id.tv_menu_d_2)
        DrawableTextView mTvMenuD2;
        @BindView(R.id.tv_menu_d_3)
        DrawableTextView mTvMenuD3;
        @BindView(R.id.tv_menu_d_4)
        DrawableTextView mTvMenuD4;
        @BindView(R.id.tv_menu_d_5)
        DrawableTextView mTvMenuD5;
        @BindView(R.id.tv_menu_d_6)
        DrawableTextView mTvMenuD6;
        @BindView(R.id.tv_menu_d_7)
        DrawableTextView mTvMenuD7;
        private final Context context;
        private final Dialog dialog;
        private final MyCaseBean.Data.Row row;
        private final String type;

        public ViewHolderD(Context context, View view, Dialog dialog, MyCaseBean.Data.Row row, String type) {
            ButterKnife.bind(this, view);
            this.context = context;
            this.dialog = dialog;
            this.row = row;
            this.type = type;
        }

        @OnClick({R.id.tv_menu_d_1, R.id.tv_menu_d_2, R.id.tv_menu_d_3, R.id.tv_menu_d_4, R.id.tv_menu_d_5, R.id.tv_menu_d_6, R.id.tv_menu_d_7})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                // Type 1 is sent without a case_id, while the next option sends type 2 together
                // with the row id as case_id.
                case R.id.tv_menu_d_1: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    ActivityNavigator.startActivity(context, AddCaseActivity.class, bundle);
                    dismissDialog();
                    break;
                }
                case R.id.tv_menu_d_2: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("case_id", String.valueOf(row.getId()));

                    ActivityNavigator.startActivity(context, AddCaseActivity.class, bundle);
                    dismissDialog();
                    break;
                }
                case R.id.tv_menu_d_3: {
                    Bundle bundle = new Bundle();
                    bundle.putString("OpusDialogMenu", "OpusDialogMenu");
                    // price carries the fixed text demandcase instead of an amount, and the row id
                    // travels under product_id, so the preview screen receives case data through
                    // product keys.
                    bundle.putString("price", "demandcase");
                    bundle.putString("product_id", String.valueOf(row.getId()));
                    bundle.putString("type", type);
                    bundle.putString("user_id", String.valueOf(row.getUser_id()));
                    bundle.putString("product_url", String.valueOf(row.getUrl()));
                    ActivityNavigator.startActivity(context, PreviewWorkActivity.class, bundle);
                    dismissDialog();
                    break;
                }
                case R.id.tv_menu_d_4: {
                    // Unlike the product menus, sharing uses the row's own title, description, url
                    // and cover, and is guarded on the url rather than a share url.
                    if (!StringUtil.isEmpty(row.getUrl()))
                        new ShareMenuDialog(context).showShareDialog(new ShareBean(row.getTitle(), row.getDescription(), row.getUrl(), row.getCover_img()));
                    else
                        ToastUtils.show("分享的数据为空");
                    dismissDialog();
                    break;
                }
                case R.id.tv_menu_d_5:
                    ActivityNavigator.copyLink(context, row.getUrl());
                    dismissDialog();
                    break;
                case R.id.tv_menu_d_6: {
                    Intent intent = new Intent(context, ShareQRActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("QR", new ShareBean(row.getTitle(), row.getTitle(), row.getUrl(), row.getCover_img()));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    dismissDialog();
                    break;
                }
                // The row id is what showDeleteConfirm later passes to onDelete.
                case R.id.tv_menu_d_7:
                    dismissDialog();
                    showDeleteConfirm(row.getId());
                    deleteDialog.show();
                    break;
            }
        }

        void dismissDialog() {
            if (dialog != null && dialog.isShowing()) {

                dialog.dismiss();

            }
        }

    }

    /**
     * Three-option case menu. ButterKnife only attaches listeners here, since the class has no
     * BindView fields, and the first two options send AddCaseActivity the same extras as menu D.
     */
    public class MenuDialogE {
        private final Context context;
        private final Dialog dialog;
        private final MyCaseBean.Data.Row row;

        public MenuDialogE(Context context, View view, Dialog dialog, MyCaseBean.Data.Row row) {
            ButterKnife.bind(this, view);
            this.context = context;
            this.dialog = dialog;
            this.row = row;
        }

        @OnClick({R.id.tv_menu_d_1, R.id.tv_menu_d_2, R.id.tv_menu_d_3})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_menu_d_1: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    ActivityNavigator.startActivity(context, AddCaseActivity.class, bundle);
                    dismissDialog();
                    break;
                }
                case R.id.tv_menu_d_2: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("case_id", String.valueOf(row.getId()));

                    ActivityNavigator.startActivity(context, AddCaseActivity.class, bundle);
                    dismissDialog();
                    break;
                }
                // Closes the menu before building and showing the delete confirmation for the row
                // id.
                case R.id.tv_menu_d_3: {
                    dismissDialog();
                    showDeleteConfirm(row.getId());
                    deleteDialog.show();
                    break;
                }
            }
        }

        void dismissDialog() {
            if (dialog != null && dialog.isShowing()) {

                dialog.dismiss();

            }
        }
    }

    /**
     * Material menu whose icons and actions depend on two numbers: startType from the caller, and
     * the material's isActivity flag, copied once into activityFlag at construction. checkStatus 2
     * is the only status for which sharing goes ahead.
     */
    public class MenuDialogF {
        private final Context context;
        private final Dialog dialog;
        private final MaterialBean.DataBean.RowsBean bean;
        private final int startType;
        private final MyDrawableTextView shareView;
        private final MyDrawableTextView editView;
        private int activityFlag;

        /**
         * Binds the click listeners, then looks up the edit and share entries directly with
         * findViewById, since the class has no BindView fields, and picks their icons.
         */
        @SuppressLint("WrongConstant")
        public MenuDialogF(Context context, int lit_Index, MaterialBean.DataBean.RowsBean bean, View view, Dialog dialog) {
            ButterKnife.bind(this, view);
            this.context = context;
            this.dialog = dialog;
            this.bean = bean;
            this.startType = lit_Index;
            shareView = (MyDrawableTextView) view.findViewById(R.id.tv_menu_3);
            editView = (MyDrawableTextView) view.findViewById(R.id.tv_menu_1);
            // Icon size is 35 dp converted to pixels for this device, passed for both size
            // arguments of setDrawable.
            int Square3 = DensityUtils.dp2px(this.context, 35.0F);
            // getIsActivity is read once here; later changes to the bean do not affect this menu's
            // icons or editMaterial.
            activityFlag = this.bean.getIsActivity();
            // The edit icon checks run in order, and later matches overwrite earlier ones. For
            // example, activityFlag 0 with index 0 gets zuo_icon_edit; activityFlag 1 or index 1
            // gets edit_nor; activityFlag 0 with index 2 keeps the layout's own icon.
            if (activityFlag == 0 && lit_Index == 0) {
                editView.setDrawable(1, this.context.getResources().getDrawable(R.drawable.zuo_icon_edit), Square3, Square3);

            }
            if (activityFlag == 1) {
                editView.setDrawable(1, this.context.getResources().getDrawable(R.drawable.edit_nor), Square3, Square3);
                Logger.d("MenuDialogF--->:" + "参数作品");
            }
            if (lit_Index == 1) {
                editView.setDrawable(1, this.context.getResources().getDrawable(R.drawable.edit_nor), Square3, Square3);
            }
            // The share icon depends only on checkStatus: 2 gives zuo_icon_share, and anything
            // else gives share_nor.
            if (this.bean.getCheckStatus() == 2) {
                shareView.setDrawable(1, this.context.getResources().getDrawable(R.drawable.zuo_icon_share), Square3, Square3);
            } else {
                shareView.setDrawable(1, this.context.getResources().getDrawable(R.drawable.share_nor), Square3, Square3);
            }

        }

        /**
         * Each option delegates to a helper that closes the menu itself. The delete option closes
         * first and then shows the confirmation for the material id.
         */
        @OnClick({R.id.tv_menu_1, R.id.tv_menu_2, R.id.tv_menu_3, R.id.tv_menu_4, R.id.tv_menu_cancel})
        public void onViewClicked(View view) {

            switch (view.getId()) {
                case R.id.tv_menu_1:
                    editMaterial();
                    break;
                case R.id.tv_menu_2:
                    openMaterialDetails();
                    break;
                case R.id.tv_menu_3:
                    shareMaterial();
                    break;
                case R.id.tv_menu_4:
                    dismissDialog();
                    showDeleteConfirm(bean.getId());
                    deleteDialog.show();
                    break;
                case R.id.tv_menu_cancel:
                    dismissDialog();
                    break;
                default:
                    break;
            }

        }

        /**
         * Shares only when checkStatus is 2 and shows a toast otherwise; the menu closes in both
         * cases. start_type is copied only for startType 0 or 1, so any other value reaches
         * MaterialShareActivity without that key.
         */
        private void shareMaterial() {
            if (bean.getCheckStatus() == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("material_id", String.valueOf(bean.getId()));

                switch (startType) {
                    case 0:
                        bundle.putInt("start_type", 0);
                        break;
                    case 1:
                        bundle.putInt("start_type", 1);
                        break;
                    default:
                        break;
                }
                ActivityNavigator.startActivity(context, MaterialShareActivity.class, bundle);
            } else {
                ToastUtils.show("审核通过才可以分享哦");
            }
            dismissDialog();
        }

        /**
         * Always opens MaterialDetailsActivity. For startType 0 the image url comes from getData,
         * for 1 from getCoverImg, and for any other value only material_id is sent.
         */
        private void openMaterialDetails() {
            Bundle bundle = new Bundle();
            bundle.putString("material_id", String.valueOf(bean.getId()));
            switch (startType) {
                case 0: {
                    bundle.putInt("start_type", 0);
                    bundle.putString("material_image_url", bean.getData());
                    Logger.d("图片素材标识--->:");
                }
                break;
                case 1: {
                    Logger.d("动画素材标识--->:");
                    bundle.putString("material_image_url", bean.getCoverImg());
                    bundle.putInt("start_type", 1);
                }
                break;
                default:
                    break;
            }
            ActivityNavigator.startActivity(context, MaterialDetailsActivity.class, bundle);
            dismissDialog();
        }

        /**
         * The three checks are independent ifs, not an else chain. For example, activityFlag 0
         * with startType 0 opens the editor; activityFlag 1 with startType 1 triggers both toasts;
         * activityFlag 0 with startType 1 triggers only the second toast; activityFlag 2 with
         * startType 0 matches none of them, yet the menu still closes.
         */
        private void editMaterial() {
            if (activityFlag == 0 && startType == 0) {
                Logger.d("未参数作品--->:" + startType);
                Logger.d("未参数作品mIsActivity--->:" + activityFlag);
                Bundle bundle = new Bundle();
                bundle.putString("material_id", String.valueOf(bean.getId()));
                bundle.putString("material_type", "图片");
                bundle.putInt("start_type", 1);

                ActivityNavigator.startActivity(context, AddOrEditMaterialActivity.class, bundle);
            }
            if (activityFlag == 1) {
                Logger.d("参数作品--->:" + startType);
                ToastUtils.show("参赛作品不可以编辑");
            }
            if (startType == 1) {
                Logger.d("onViewClicked--->:" + startType);
                ToastUtils.show("动画编辑功能暂未开放");
            }
            dismissDialog();
        }

        void dismissDialog() {

            if (dialog != null && dialog.isShowing()) {

                dialog.dismiss();

            }
        }
    }

    /**
     * Second material menu with the same ids as MenuDialogF but fixed behaviour. The edit option
     * only shows a toast, details always sends start_type 1, share sends no start type, and no
     * icons are changed.
     */
    public class MenuDialogG {
        private final Context context;
        private final Dialog dialog;
        private final MaterialBean.DataBean.RowsBean bean;

        public MenuDialogG(Context context, MaterialBean.DataBean.RowsBean bean, View view, Dialog dialog) {
            ButterKnife.bind(this, view);
            this.context = context;
            this.dialog = dialog;
            this.bean = bean;
        }

        @OnClick({R.id.tv_menu_1, R.id.tv_menu_2, R.id.tv_menu_3, R.id.tv_menu_4, R.id.tv_menu_cancel})
        public void onViewClicked(View view) {

            switch (view.getId()) {
                case R.id.tv_menu_1:
                    ToastUtils.show("动画编辑功能暂未开放");
                    dismissDialog();
                    break;
                case R.id.tv_menu_2:
                    // A bundle declared here is scoped to the whole switch body, so the tv_menu_3
                    // case can use it. That case must assign it first, because this declaration's
                    // initializer does not run there.
                    Bundle bundle = new Bundle();
                    bundle.putString("material_id", String.valueOf(bean.getId()));
                    bundle.putInt("start_type", 1);
                    ActivityNavigator.startActivity(context, MaterialDetailsActivity.class, bundle);
                    dismissDialog();
                    break;
                case R.id.tv_menu_3:
                    // Same rule as MenuDialogF: only checkStatus 2 shares, and any other status
                    // shows a toast.
                    if (bean.getCheckStatus() == 2) {
                        bundle = new Bundle();
                        bundle.putString("material_id", String.valueOf(bean.getId()));
                        ActivityNavigator.startActivity(context, MaterialShareActivity.class, bundle);
                    } else {
                        ToastUtils.show("审核通过才可以分享哦");
                    }
                    dismissDialog();
                    break;
                case R.id.tv_menu_4:
                    dismissDialog();
                    showDeleteConfirm(bean.getId());
                    deleteDialog.show();
                    break;
                case R.id.tv_menu_cancel:
                    dismissDialog();
                    break;
                default:
                    break;
            }
        }

        void dismissDialog() {

            if (dialog != null && dialog.isShowing()) {

                dialog.dismiss();

            }
        }
    }
}
