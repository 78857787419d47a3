/*
 * Wires RichEditActivity's views to its fields and routes their clicks into its single onClick
 * handler, then lets those bindings be undone. bind looks up each required view by id in the
 * source. Where the field type is narrower than View, it casts the view to that type before
 * storing it on the activity. It keeps the uncast view in a ViewHolder and attaches a debouncing
 * listener that forwards to target.onClick. Undoing goes through the returned ViewHolder: its
 * unbind detaches every listener it recorded, nulls the activity's fields, and can succeed only
 * once.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Keeps no state of its own, so one instance can bind several RichEditActivity targets, each
 * getting a fresh holder from createHolder.
 */
public class RichEditActivity$$ViewBinder<T extends RichEditActivity> implements ViewBinder<T> {
  /**
   * Binds in a fixed order of ids. If a required id is missing from the source, or a view cannot
   * be cast to its field's type, the Finder call fails with the given description and binding
   * stops partway: earlier fields stay set and no holder is returned.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created first, through the overridable createHolder, so each click-bound view
    // can be recorded on it as soon as it is found.
    ViewHolder<T> viewHolder = createHolder(target);

    // One local is reused for every lookup and each block overwrites it, so its value means
    // something only inside its own block.
    View view;
    // The defaultToolbarView field is declared as a plain View, so the found view is assigned
    // without castView; its holder field is named defaultToolbarViewRef rather than following the
    // ...View pattern of the others.
    view = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView' and method 'onClick'");
    target.defaultToolbarView = view;
    viewHolder.defaultToolbarViewRef = view;
    // Each listener captures the final target and passes the tapped view on, so onClick can tell
    // the sources apart only by view id; the debouncing base class drops a further click that
    // arrives before the current one has finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
    // castView checks the found view against the field's declared type (here ImageView) and fails
    // with the description if it does not match, so changing a widget type in the layout surfaces
    // at bind time.
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    // Recording the uncast view on the holder is what lets clearViews remove this listener later;
    // a view bound without a click handler gets no holder field.
    viewHolder.returnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg' and method 'onClick'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    viewHolder.toolbarRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
    target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    viewHolder.toolbarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onClick'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    viewHolder.toolbarRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onClick'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    viewHolder.toolbarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout' and method 'onClick'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    viewHolder.toolbarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The editor widget gets a forwarding click listener just like the toolbar buttons, and the
    // cast here must succeed for the activity's RichEditorView field.
    view = finder.findRequiredView(source, R.id.editor, "field 'editor' and method 'onClick'");
    target.editor = finder.castView(view, R.id.editor, "field 'editor'");
    viewHolder.editorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.img_uploading_pic, "field 'imgUploadingPic' and method 'onClick'");
    target.imgUploadingPic = finder.castView(view, R.id.img_uploading_pic, "field 'imgUploadingPic'");
    viewHolder.imgUploadingPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The list is cast to the activity's RecyclerView field type; as in every block here,
    // setOnClickListener replaces any click listener already set on the same view.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview' and method 'onClick'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    viewHolder.recyclerviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.rl_picture_layout, "field 'rlPictureLayout' and method 'onClick'");
    target.rlPictureLayout = finder.castView(view, R.id.rl_picture_layout, "field 'rlPictureLayout'");
    viewHolder.rlPictureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_picture, "field 'actionPicture' and method 'onClick'");
    target.actionPicture = finder.castView(view, R.id.action_picture, "field 'actionPicture'");
    viewHolder.actionPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_font, "field 'actionFont' and method 'onClick'");
    target.actionFont = finder.castView(view, R.id.action_font, "field 'actionFont'");
    viewHolder.actionFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_text, "field 'actionText' and method 'onClick'");
    target.actionText = finder.castView(view, R.id.action_text, "field 'actionText'");
    viewHolder.actionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_link, "field 'actionLink' and method 'onClick'");
    target.actionLink = finder.castView(view, R.id.action_link, "field 'actionLink'");
    viewHolder.actionLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_divider, "field 'actionDivider' and method 'onClick'");
    target.actionDivider = finder.castView(view, R.id.action_divider, "field 'actionDivider'");
    viewHolder.actionDividerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_return, "field 'actionReturn' and method 'onClick'");
    target.actionReturn = finder.castView(view, R.id.action_return, "field 'actionReturn'");
    viewHolder.actionReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_undo, "field 'actionUndo' and method 'onClick'");
    target.actionUndo = finder.castView(view, R.id.action_undo, "field 'actionUndo'");
    viewHolder.actionUndoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Container views, such as this editor toolbar row and the later font and colour rows, are
    // click-bound too, so a tap on a container's background also reaches onClick with the
    // container's own id.
    view = finder.findRequiredView(source, R.id.ll_layout_editor, "field 'llLayoutEditor' and method 'onClick'");
    target.llLayoutEditor = finder.castView(view, R.id.ll_layout_editor, "field 'llLayoutEditor'");
    viewHolder.llLayoutEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_bold, "field 'actionBold' and method 'onClick'");
    target.actionBold = finder.castView(view, R.id.action_bold, "field 'actionBold'");
    viewHolder.actionBoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_font_color, "field 'actionFontColor' and method 'onClick'");
    target.actionFontColor = finder.castView(view, R.id.action_font_color, "field 'actionFontColor'");
    viewHolder.actionFontColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_reference, "field 'actionReference' and method 'onClick'");
    target.actionReference = finder.castView(view, R.id.action_reference, "field 'actionReference'");
    viewHolder.actionReferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_increase, "field 'actionIncrease' and method 'onClick'");
    target.actionIncrease = finder.castView(view, R.id.action_increase, "field 'actionIncrease'");
    viewHolder.actionIncreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_narrow, "field 'actionNarrow' and method 'onClick'");
    target.actionNarrow = finder.castView(view, R.id.action_narrow, "field 'actionNarrow'");
    viewHolder.actionNarrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_h1, "field 'actionH1' and method 'onClick'");
    target.actionH1 = finder.castView(view, R.id.action_h1, "field 'actionH1'");
    viewHolder.actionH1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_h2, "field 'actionH2' and method 'onClick'");
    target.actionH2 = finder.castView(view, R.id.action_h2, "field 'actionH2'");
    viewHolder.actionH2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_h3, "field 'actionH3' and method 'onClick'");
    target.actionH3 = finder.castView(view, R.id.action_h3, "field 'actionH3'");
    viewHolder.actionH3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The font row container is bound the same way as the toolbar row above; its holder field is
    // llLayoutFontView, which clearViews clears just before rlLayoutEditor.
    view = finder.findRequiredView(source, R.id.ll_layout_font, "field 'llLayoutFont' and method 'onClick'");
    target.llLayoutFont = finder.castView(view, R.id.ll_layout_font, "field 'llLayoutFont'");
    viewHolder.llLayoutFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // This view and fontTextViewColor at the end are bound without a click listener; neither is
    // recorded on the holder, and clearViews only nulls the activity field for them.
    view = finder.findRequiredView(source, R.id.rl_layout_editor, "field 'rlLayoutEditor'");
    target.rlLayoutEditor = finder.castView(view, R.id.rl_layout_editor, "field 'rlLayoutEditor'");

    view = finder.findRequiredView(source, R.id.ll_font_color, "field 'llFontColor' and method 'onClick'");
    target.llFontColor = finder.castView(view, R.id.ll_font_color, "field 'llFontColor'");
    viewHolder.llFontColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The colour palette binds each swatch twice, once for its check-mark image (action_iv_...)
    // and once for its surrounding layout (action_...); both ids of a pair reach the same branch
    // of onClick, so a tap on either selects the same colour.
    view = finder.findRequiredView(source, R.id.action_iv_000, "field 'actionIv000' and method 'onClick'");
    target.actionIv000 = finder.castView(view, R.id.action_iv_000, "field 'actionIv000'");
    viewHolder.actionIv000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_000, "field 'action000' and method 'onClick'");
    target.action000 = finder.castView(view, R.id.action_000, "field 'action000'");
    viewHolder.action000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_iv_666, "field 'actionIv666' and method 'onClick'");
    target.actionIv666 = finder.castView(view, R.id.action_iv_666, "field 'actionIv666'");
    viewHolder.actionIv666View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_666, "field 'action666' and method 'onClick'");
    target.action666 = finder.castView(view, R.id.action_666, "field 'action666'");
    viewHolder.action666View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_iv_fff, "field 'actionIvFff' and method 'onClick'");
    target.actionIvFff = finder.castView(view, R.id.action_iv_fff, "field 'actionIvFff'");
    viewHolder.actionIvFffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_fff, "field 'actionFff' and method 'onClick'");
    target.actionFff = finder.castView(view, R.id.action_fff, "field 'actionFff'");
    viewHolder.actionFffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_iv_ed0400, "field 'actionIvEd0400' and method 'onClick'");
    target.actionIvEd0400 = finder.castView(view, R.id.action_iv_ed0400, "field 'actionIvEd0400'");
    viewHolder.actionIvEd0400View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_ed0400, "field 'actionEd0400' and method 'onClick'");
    target.actionEd0400 = finder.castView(view, R.id.action_ed0400, "field 'actionEd0400'");
    viewHolder.actionEd0400View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_iv_e8ba00, "field 'actionIvE8ba00' and method 'onClick'");
    target.actionIvE8ba00 = finder.castView(view, R.id.action_iv_e8ba00, "field 'actionIvE8ba00'");
    viewHolder.actionIvE8ba00View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_e8ba00, "field 'actionE8ba00' and method 'onClick'");
    target.actionE8ba00 = finder.castView(view, R.id.action_e8ba00, "field 'actionE8ba00'");
    viewHolder.actionE8ba00View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_iv_299d24, "field 'actionIv299d24' and method 'onClick'");
    target.actionIv299d24 = finder.castView(view, R.id.action_iv_299d24, "field 'actionIv299d24'");
    viewHolder.actionIv299d24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_299d24, "field 'action299d24' and method 'onClick'");
    target.action299d24 = finder.castView(view, R.id.action_299d24, "field 'action299d24'");
    viewHolder.action299d24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_iv_1693d4, "field 'actionIv1693d4' and method 'onClick'");
    target.actionIv1693d4 = finder.castView(view, R.id.action_iv_1693d4, "field 'actionIv1693d4'");
    viewHolder.actionIv1693d4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.action_1693d4, "field 'action1693d4' and method 'onClick'");
    target.action1693d4 = finder.castView(view, R.id.action_1693d4, "field 'action1693d4'");
    viewHolder.action1693d4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The colour row container is the last click-bound view, and its holder field is the last
    // listener cleared in clearViews.
    view = finder.findRequiredView(source, R.id.ll_layout_color, "field 'llLayoutColor' and method 'onClick'");
    target.llLayoutColor = finder.castView(view, R.id.ll_layout_color, "field 'llLayoutColor'");
    viewHolder.llLayoutColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The colour indicator is stored as a plain View with no cast and no listener; because it is
    // looked up last, a missing font_text_view_color id fails only after every other field has
    // been set.
    target.fontTextViewColor = finder.findRequiredView(source, R.id.font_text_view_color, "field 'fontTextViewColor'");
    // Returns the holder as the Unbinder; the caller must keep it to undo the bindings, because
    // nothing else here refers to it.
    return viewHolder;
  }

  /**
   * Factory hook, so a subclass of this binder can supply its own ViewHolder subtype that clears
   * more state; the default just wraps the target.
   */
  protected ViewHolder<T> createHolder(T target) {
    return new ViewHolder<>(target);
  }

  /**
   * Remembers the target and every click-bound view, so unbinding detaches listeners from exactly
   * the views bind attached them to, even if the activity's own fields were reassigned in between.
   */
  public static class ViewHolder<T extends RichEditActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private T target;

    /**
     * Holder fields are package-private and written directly by bind; each holds the uncast view
     * whose listener must be removed later.
     */
    View defaultToolbarViewRef;

    View returnBackView;

    View toolbarRightImgView;

    View toolbarRightBtnView;

    View toolbarRightTvView;

    View toolbarTitleView;

    View toolbarLayoutView;

    View editorView;

    View imgUploadingPicView;

    View recyclerviewView;

    View rlPictureLayoutView;

    View actionPictureView;

    View actionFontView;

    View actionTextView;

    View actionLinkView;

    View actionDividerView;

    View actionReturnView;

    View actionUndoView;

    View llLayoutEditorView;

    View actionBoldView;

    View actionFontColorView;

    View actionReferenceView;

    View actionIncreaseView;

    View actionNarrowView;

    View actionH1View;

    View actionH2View;

    View actionH3View;

    View llLayoutFontView;

    View llFontColorView;

    View actionIv000View;

    View action000View;

    View actionIv666View;

    View action666View;

    View actionIvFffView;

    View actionFffView;

    View actionIvEd0400View;

    View actionEd0400View;

    View actionIvE8ba00View;

    View actionE8ba00View;

    View actionIv299d24View;

    View action299d24View;

    View actionIv1693d4View;

    View action1693d4View;

    View llLayoutColorView;

    /**
     * Protected, so only this binder or its subclasses create holders; the target passed here is
     * the one whose fields clearViews will null.
     */
    protected ViewHolder(T target) {
      this.target = target;
    }

    /**
     * Declared final so subclasses cannot bypass the once-only check; they extend clearViews
     * instead.
     */
    @Override public final void unbind() {
      // A second call throws rather than clearing again; the check relies on the first call having
      // nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before target is nulled, because clearViews needs the target to reset its
      // fields.
      clearViews(target);
      target = null;
    }

    /**
     * Walks the views in the same order bind found them: it removes each listener by setting null
     * and then nulls the matching activity field. Afterwards the activity no longer holds the
     * views, and the views no longer hold the activity through the listeners' captured target.
     */
    protected void clearViews(T target) {
      // Setting the listener to null only changes the view; the activity field is cleared on the
      // next line, and the holder's own view fields stay set.
      defaultToolbarViewRef.setOnClickListener(null);
      target.defaultToolbarView = null;
      returnBackView.setOnClickListener(null);
      target.returnBack = null;
      toolbarRightImgView.setOnClickListener(null);
      target.toolbarRightImg = null;
      toolbarRightBtnView.setOnClickListener(null);
      target.toolbarRightBtn = null;
      toolbarRightTvView.setOnClickListener(null);
      target.toolbarRightTv = null;
      toolbarTitleView.setOnClickListener(null);
      target.toolbarTitle = null;
      toolbarLayoutView.setOnClickListener(null);
      target.toolbarLayout = null;
      editorView.setOnClickListener(null);
      target.editor = null;
      imgUploadingPicView.setOnClickListener(null);
      target.imgUploadingPic = null;
      recyclerviewView.setOnClickListener(null);
      target.recyclerview = null;
      rlPictureLayoutView.setOnClickListener(null);
      target.rlPictureLayout = null;
      actionPictureView.setOnClickListener(null);
      target.actionPicture = null;
      actionFontView.setOnClickListener(null);
      target.actionFont = null;
      actionTextView.setOnClickListener(null);
      target.actionText = null;
      actionLinkView.setOnClickListener(null);
      target.actionLink = null;
      actionDividerView.setOnClickListener(null);
      target.actionDivider = null;
      actionReturnView.setOnClickListener(null);
      target.actionReturn = null;
      actionUndoView.setOnClickListener(null);
      target.actionUndo = null;
      llLayoutEditorView.setOnClickListener(null);
      target.llLayoutEditor = null;
      actionBoldView.setOnClickListener(null);
      target.actionBold = null;
      actionFontColorView.setOnClickListener(null);
      target.actionFontColor = null;
      actionReferenceView.setOnClickListener(null);
      target.actionReference = null;
      actionIncreaseView.setOnClickListener(null);
      target.actionIncrease = null;
      actionNarrowView.setOnClickListener(null);
      target.actionNarrow = null;
      actionH1View.setOnClickListener(null);
      target.actionH1 = null;
      actionH2View.setOnClickListener(null);
      target.actionH2 = null;
      actionH3View.setOnClickListener(null);
      target.actionH3 = null;
      llLayoutFontView.setOnClickListener(null);
      target.llLayoutFont = null;
      // No listener was attached to rlLayoutEditor, so only its field is cleared.
      target.rlLayoutEditor = null;
      llFontColorView.setOnClickListener(null);
      target.llFontColor = null;
      actionIv000View.setOnClickListener(null);
      target.actionIv000 = null;
      action000View.setOnClickListener(null);
      target.action000 = null;
      actionIv666View.setOnClickListener(null);
      target.actionIv666 = null;
      action666View.setOnClickListener(null);
      target.action666 = null;
      actionIvFffView.setOnClickListener(null);
      target.actionIvFff = null;
      actionFffView.setOnClickListener(null);
      target.actionFff = null;
      actionIvEd0400View.setOnClickListener(null);
      target.actionIvEd0400 = null;
      actionEd0400View.setOnClickListener(null);
      target.actionEd0400 = null;
      actionIvE8ba00View.setOnClickListener(null);
      target.actionIvE8ba00 = null;
      actionE8ba00View.setOnClickListener(null);
      target.actionE8ba00 = null;
      actionIv299d24View.setOnClickListener(null);
      target.actionIv299d24 = null;
      action299d24View.setOnClickListener(null);
      target.action299d24 = null;
      actionIv1693d4View.setOnClickListener(null);
      target.actionIv1693d4 = null;
      action1693d4View.setOnClickListener(null);
      target.action1693d4 = null;
      llLayoutColorView.setOnClickListener(null);
      target.llLayoutColor = null;
      // The indicator had no listener either; after this, every bound field of the activity is
      // null, so any later access finds null.
      target.fontTextViewColor = null;
    }
  }
}
