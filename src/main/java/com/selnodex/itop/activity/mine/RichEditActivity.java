/*
 * Hosts a rich-text screen that writes or edits an article's HTML body and submits it to the
 * server. initData reads the intent extras: title, cover, region codes, type and, when editing, an
 * ArticleDetailBean. Toolbar and palette taps all arrive in onClick, which updates icon and flag
 * state and calls the editor. requestData sends the add, edit or image-upload request chosen by
 * its id, and replies come back through onResult, onError, onFailure and onStatus. Picked images
 * come through the TakePhoto library, which gets this activity's lifecycle calls, and are uploaded
 * as Base64.
 */
package com.selnodex.itop.activity.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.ArticleDetailBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.view.PhotoDialog;
import com.selnodex.itop.view.WheelView;
import com.selnodex.itop.view.richeditor.RichEditorView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfirmDialog;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.NetworkUtils;
import unnamed.ActivityNavigator;
import unnamed.AssetCopier;
import unnamed.AppPrefs;
import unnamed.StringUtil;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;
import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the network callback, the photo-result listener and the permission invoke listener at
 * once, so every request, photo pick and permission prompt reports back to this one instance.
 */
public class RichEditActivity extends BaseActivity implements RequestCallback2, TakePhoto.TakeResultListener, InvokeListener {

    /**
     * fontLevel starts at 1, and after each size button fontSize equals fontLevel * 10;
     * selectedColorIndicator holds a colour resource id, while selectedTextColor holds the colour
     * value itself.
     */
    private int selectedTextColor, selectedColorIndicator, fontLevel = 1, fontSize, narrowFontSize;
    private Bundle jumpBundle;
    private Dialog linkDialog;
    private AlertDialog alertDialog;
    private PhotoDialog photoDialog;
    private WheelView wheelView;
    private ArrayList<TImage> takenImages;
    private boolean isPendingRequest;
    private boolean isUploading;
    private boolean isItalic;
    /**
     * These flags mirror the editor's formatting so that toolbar icons and later editor calls
     * agree; both button taps and the editor's decoration callback set them.
     */
    private boolean isBold, isHeading1, isHeading2, isHeading3, isHeading4, isUnderlined;
    private boolean isBlockquote, isStrikethroughActive, isDividerActive;

    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.ll_layout_font)
    LinearLayout llLayoutFont;
    @BindView(R.id.action_text)
    ImageView actionText;
    @BindView(R.id.editor)
    RichEditorView editor;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.ll_layout_editor)
    LinearLayout llLayoutEditor;
    @BindView(R.id.rl_layout_editor)
    RelativeLayout rlLayoutEditor;
    @BindView(R.id.action_bold)
    ImageView actionBold;
    @BindView(R.id.action_font_color)
    ImageView actionFontColor;
    @BindView(R.id.action_reference)
    ImageView actionReference;
    @BindView(R.id.action_increase)
    ImageView actionIncrease;
    @BindView(R.id.action_narrow)
    ImageView actionNarrow;
    @BindView(R.id.action_h1)
    ImageView actionH1;
    @BindView(R.id.action_h2)
    ImageView actionH2;
    @BindView(R.id.action_h3)
    ImageView actionH3;
    @BindView(R.id.action_000)
    RelativeLayout action000;
    @BindView(R.id.action_666)
    RelativeLayout action666;
    @BindView(R.id.action_fff)
    RelativeLayout actionFff;
    @BindView(R.id.action_ed0400)
    RelativeLayout actionEd0400;
    @BindView(R.id.action_e8ba00)
    RelativeLayout actionE8ba00;
    @BindView(R.id.action_299d24)
    RelativeLayout action299d24;
    @BindView(R.id.action_1693d4)
    RelativeLayout action1693d4;
    @BindView(R.id.action_iv_000)
    ImageView actionIv000;
    @BindView(R.id.action_iv_666)
    ImageView actionIv666;
    @BindView(R.id.action_iv_fff)
    ImageView actionIvFff;
    @BindView(R.id.action_iv_ed0400)
    ImageView actionIvEd0400;
    @BindView(R.id.action_iv_e8ba00)
    ImageView actionIvE8ba00;
    @BindView(R.id.action_iv_299d24)
    ImageView actionIv299d24;
    @BindView(R.id.action_iv_1693d4)
    ImageView actionIv1693d4;
    @BindView(R.id.action_link)
    ImageView actionLink;
    @BindView(R.id.action_picture)
    ImageView actionPicture;
    @BindView(R.id.action_font)
    TextView actionFont;
    @BindView(R.id.action_divider)
    ImageView actionDivider;
    @BindView(R.id.action_return)
    ImageView actionReturn;
    @BindView(R.id.action_undo)
    ImageView actionUndo;
    @BindView(R.id.ll_layout_color)
    LinearLayout llLayoutColor;
    @BindView(R.id.ll_font_color)
    LinearLayout llFontColor;
    @BindView(R.id.font_text_view_color)
    View fontTextViewColor;
    @BindView(R.id.rl_picture_layout)
    RelativeLayout rlPictureLayout;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.return_back)
    ImageView returnBack;
    @BindView(R.id.img_uploading_pic)
    ImageView imgUploadingPic;
    boolean isBoldEnabled;

    /**
     * A new map is built on every requestData call, so values from one request never carry into
     * the next.
     */
    private Map<String, String> requestParams;
    /**
     * Intent extra key under which callers pass the article type; initData uses 100 as the type
     * when the extra is absent.
     */
    public static String articleTypeKey = "RichEditActivity";
    private TextView popupTitleView;
    private CardView popupNameCard;
    private int photoSource;
    private String articleTitle, coverImage, articleUrl, imageBase64, originalPath, cityCode, provinceCode, cachedPath;
    private int articleType;
    private ApiErrorHandler apiErrorHandler;
    private ArticleDetailBean articleDetail;
    private MaterialDialog materialDialog;
    private InputMethodManager inputMethodManager;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    public static int requestCode = 2000;
    /**
     * Open state of the font panel and of the colour panel; onClick flips these and shows or hides
     * the matching rows.
     */
    private boolean isFontPanelOpen = false, isColorPanelOpen = false;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        toolbarRightTv.setText("提交");
        toolbarTitle.setText("编辑内容");
        initViews();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        apiErrorHandler = new ApiErrorHandler(this, this);
        // The existing article is passed only when editing. Its presence later decides whether
        // initWidgets loads existing HTML and whether submit sends the edit request (74) or the
        // add request (73).
        if (getIntent().hasExtra("articleDetailBean")) {
            articleDetail = (ArticleDetailBean) getIntent().getExtras().getSerializable("articleDetailBean");
        }
        articleType = getIntent().getIntExtra(articleTypeKey, 100);
        articleTitle = getIntent().getStringExtra("Title");
        coverImage = getIntent().getStringExtra("Cover_img");
        provinceCode = getIntent().getStringExtra("province_code");
        cityCode = getIntent().getStringExtra("city_code");
        // The URL extra is read only for type 1, and only type 1 requests send it back.
        if (articleType == 1) {
            articleUrl = getIntent().getStringExtra("Url");
        }
        // Fallback so that later calls have an editor object; an editor created here is not added
        // to any layout.
        if (editor == null) {
            editor = new RichEditorView(this, null);
        }

    }

    @Override
    public void onDestroy() {
        Logger.d("RichEditActivity==onDestroy");
        if (editor != null) {
            // The editor is detached from its parent first, so the view hierarchy no longer refers
            // to it when destroy runs.
            ViewParent parent = editor.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(editor);
            }
            editor.stopLoading();
            // Besides the editor's own cache, this clears the app's web cache and removes all
            // WebView cookies; CookieManager is process-wide, so every WebView in the app loses
            // its cookies.
            NetworkUtils.clearWebCache(this);
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().removeAllCookie();
            editor.clearCache(true);
            editor.clearFormData();
            editor.getSettings().setJavaScriptEnabled(false);
            editor.clearHistory();
            editor.clearView();
            editor.removeAllViews();
            // destroy is wrapped so that a failure there does not prevent super.onDestroy; editor
            // is set to null only when destroy returns normally.
            try {
                editor.destroy();
                editor = null;
            } catch (Throwable ex) {
            }
        }
        super.onDestroy();

    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.d("RichEditActivity==onStart");

    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.d("RichEditActivity==onStop");
    }

    private void initViews() {
        // Copies the bundled "richeditor" assets to "/i-TOP/richeditor1/editor" and records the
        // outcome in the ISRICHTEXT preference: true on success, false on failure.
        AssetCopier.getInstance(this).copyAssets("richeditor", "/i-TOP/" + "richeditor1/editor").
                setListener(new AssetCopier.Listener() {
                    @Override
                    public void onSuccess() {
                        AppPrefs.putBoolean(activityContext, "ISRICHTEXT", true);
                    }

                    @Override
                    public void onFailure(String message) {
                        AppPrefs.putBoolean(activityContext, "ISRICHTEXT", false);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rich_text_view;
    }

    @Override
    protected void initWidgets() {
        // Reads articleDetail, so it relies on initData having run first.
        editor.setEditorFontSize(15);
        editor.setPadding(10, 10, 10, 50);
        // With an existing article, its HTML is loaded unless it is empty, in which case a toast
        // is shown and the editor stays blank; a new article gets a placeholder instead.
        if (articleDetail != null) {
            Logger.d("onAfterInitialLoad--->:" + articleDetail.getArticle().getContent());
            // getArticle().getContent() is used without a null check, so whenever articleDetail is
            // set, its article and content must be present.
            if (!articleDetail.getArticle().getContent().isEmpty()) {
                editor.setHtml(articleDetail.getArticle().getContent());
            } else {
                ToastUtils.show("无编辑数据");
            }
        } else {
            editor.setPlaceholder("内容编辑区");
        }

        // The color resource is resolved to a color value here.
        editor.setTextColor(getResources().getColor(R.color.color_ff0000));

    }

    @Override
    protected void initListeners() {
        editor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus toggles the soft keyboard and shows both editor toolbars. Losing
                // focus hides the keyboard and both toolbars, and initBehaviors also hides the
                // font and font-colour rows.
                if (b) {
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    rlLayoutEditor.setVisibility(View.VISIBLE);
                    llLayoutEditor.setVisibility(View.VISIBLE);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(editor.getWindowToken(), 0);
                    rlLayoutEditor.setVisibility(View.GONE);
                    llLayoutEditor.setVisibility(View.GONE);
                    initBehaviors();
                }

            }
        });
        editor.setOnScrollChangedCallback(new RichEditorView.d() {
            @Override
            public void a(int i, int i1) {

            }
        });
        editor.setOnDecorationChangeListener(new RichEditorView.c() {
            @Override
            public void a(String text, List<RichEditorView.f> types) {
                // Only the bold result changes an icon here; the quote, strikethrough and heading
                // results update flags alone and leave their icons as the last button tap set
                // them.
                if (types.contains(RichEditorView.f.BOLD)) {
                    isBold = true;
                    isBoldEnabled = true;
                    actionBold.setImageResource(R.drawable.editor_red_bold);
                } else {
                    isBold = false;
                    isBoldEnabled = false;
                    actionBold.setImageResource(R.drawable.editor_grey_bold);
                }

                if (types.contains(RichEditorView.f.BLOCKQUOTE)) {
                    isBlockquote = true;
                    isHeading1 = false;
                    isHeading2 = false;
                    isHeading3 = false;
                    isHeading4 = false;
                    hasBlockStyle = true;
                } else {
                    isBlockquote = false;
                    hasBlockStyle = false;
                }

                // Strikethrough drives both isDividerActive and isStrikethroughActive, which the
                // divider button also toggles together.
                if (types.contains(RichEditorView.f.STRIKETHROUGH)) {
                    isDividerActive = true;
                    isStrikethroughActive = true;

                } else {
                    isDividerActive = false;
                    isStrikethroughActive = false;
                }


                if (types.contains(RichEditorView.f.H1)) {
                    isBlockquote = false;
                    isHeading1 = true;
                    isHeading2 = false;
                    isHeading3 = false;
                    isHeading4 = false;
                    hasBlockStyle = true;
                } else {
                    isHeading1 = false;
                    hasBlockStyle = false;
                }

                if (types.contains(RichEditorView.f.H2)) {
                    isBlockquote = false;
                    isHeading1 = false;
                    isHeading2 = true;
                    isHeading3 = false;
                    isHeading4 = false;
                    hasBlockStyle = true;
                } else {
                    isHeading2 = false;
                    hasBlockStyle = false;
                }

                if (types.contains(RichEditorView.f.H3)) {
                    isBlockquote = false;
                    isHeading1 = false;
                    isHeading2 = false;
                    isHeading3 = true;
                    isHeading4 = false;
                    hasBlockStyle = true;
                } else {
                    isHeading3 = false;
                    hasBlockStyle = false;
                }
            }
        });

    }

    /**
     * Hides the font and font-colour rows; the colour palette row and the panel-open flags are
     * left unchanged.
     */
    private void initBehaviors() {
        llLayoutFont.setVisibility(View.GONE);
        llFontColor.setVisibility(View.GONE);
    }


    @Override
    public void requestData(int requestId) {
        // The request id selects the endpoint: 73 adds a new article via ADD_HOT, 74 edits the
        // existing one via EDIT_HOT, and 22 uploads an image via UPLOAD_IMAGE; any other id sends
        // nothing.
        switch (requestId) {
            case 73:
                requestParams = new HashMap<String, String>();
                // Each value is concatenated onto "", so a null field is sent as the text "null"
                // and the key is still included.
                requestParams.put("Article_type", "" + articleType);
                requestParams.put("Title", "" + articleTitle);
                requestParams.put("Cover_img", "" + coverImage);
                if (articleType == 1) {
                    requestParams.put("Url", "" + articleUrl);
                }
                // The body is the editor's HTML as it stands when the request is sent.
                requestParams.put("Content", "" + editor.getHtml());
                requestParams.put("Price", "");
                requestParams.put("Show", "true");
                requestParams.put("province_code", "" + provinceCode);
                requestParams.put("city_code", "" + cityCode);
                apiErrorHandler.sendParams(requestId, activityContext, ApiConstants.ApiEndpoints.ADD_HOT, requestParams);
                break;
            case 22:
                requestParams = new HashMap<String, String>();
                // imageBase64 was set by takeSuccess just before this request; the fileName sent
                // is only the extension.
                requestParams.put("imageBase64", imageBase64);
                requestParams.put("fileName", ".png");
                apiErrorHandler.sendParams(requestId, activityContext, ApiConstants.ApiEndpoints.UPLOAD_IMAGE, requestParams);
                break;
            case 74:
                requestParams = new HashMap<String, String>();
                // Needs articleDetail; onClick issues this id only when articleDetail is non-null.
                requestParams.put("Id", "" + articleDetail.getArticle().getId());
                requestParams.put("Article_type", "" + articleType);
                requestParams.put("Title", "" + articleTitle);
                requestParams.put("Cover_img", "" + coverImage);
                if (articleType == 1) {
                    requestParams.put("Url", "" + articleUrl);
                }
                // A blank editor resends the stored article content, so the edit keeps the old
                // body instead of replacing it with blank HTML.
                if (!AppUtils.isBlank(editor.getHtml())) {
                    requestParams.put("Content", "" + editor.getHtml());
                } else {
                    requestParams.put("Content", "" + articleDetail.getArticle().getContent());
                }
                requestParams.put("Price", "");
                requestParams.put("Show", "true");
                requestParams.put("province_code", "" + provinceCode);
                requestParams.put("city_code", "" + cityCode);
                apiErrorHandler.sendParams(requestId, activityContext, ApiConstants.ApiEndpoints.EDIT_HOT, requestParams);
                break;

        }
    }

    @Override
    public void onResult(int requestId, String response) {
        switch (requestId) {
            case 73:
                // Success opens a confirmation dialog. The ADD event below is posted at once,
                // while the hot_kill event, re-enabling submit and the jump to MineHotActivity
                // happen only when the positive button is tapped.
                new ConfirmDialog.Builder(RichEditActivity.this)
                        .setTitle("提示")
                        .setMessage("热点添加成功")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isSubmitReady = true;
                                EventBus.getDefault().post(new PostResult("hot_kill"));
                                // Type 1 passes status "1" and every other type passes "2"; both
                                // branches then finish this screen.
                                if (articleType == 1) {
                                    jumpBundle = new Bundle();
                                    jumpBundle.putString("status", "1");
                                    ActivityNavigator.startActivity(activityContext, MineHotActivity.class, jumpBundle);
                                    finish();
                                } else {
                                    jumpBundle = new Bundle();
                                    jumpBundle.putString("status", "2");
                                    ActivityNavigator.startActivity(activityContext, MineHotActivity.class, jumpBundle);
                                    finish();
                                }

                            }
                        }).setNegativeButton("取消", null)
                        .show();

                EventBus.getDefault().post(new PostResult("ADD"));
                break;
            case 22:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The "data" field of the upload reply is passed to the editor's a method
                    // along with a label; if the reply is not valid JSON, the stack trace is
                    // printed and nothing is inserted.
                    editor.a(jsonObject.optString("data"), "图片");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 74:
                new ConfirmDialog.Builder(RichEditActivity.this)
                        .setTitle("提示")
                        .setMessage("热点修改成功")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isSubmitReady = true;
                                EventBus.getDefault().post(new PostResult("hot_kill"));
                                if (articleType == 1) {
                                    jumpBundle = new Bundle();
                                    jumpBundle.putString("status", "1");
                                    ActivityNavigator.startActivity(activityContext, MineHotActivity.class, jumpBundle);
                                    finish();
                                } else {
                                    jumpBundle = new Bundle();
                                    jumpBundle.putString("status", "2");
                                    ActivityNavigator.startActivity(activityContext, MineHotActivity.class, jumpBundle);
                                    finish();
                                }

                            }
                        }).setNegativeButton("取消", null)
                        .show();

                break;
        }
    }

    @Override
    public void onError(int requestId, String errorMessage) {
        // Add and edit errors show the message and re-enable submit so the user can retry; id 18
        // also dismisses the loading indicator.
        switch (requestId) {
            case 73:
            case 74:
                ToastUtils.show(errorMessage);
                isSubmitReady = true;
                break;
            case 18:
                ToastUtils.show(errorMessage);
                dismissLoading();
                isSubmitReady = true;
                break;

        }
    }

    @Override
    public void onFailure(int requestId, String errorMessage) {
        switch (requestId) {
            case 73:
            case 74:
                ToastUtils.show(errorMessage);
                isSubmitReady = true;
                break;
            case 18:
                ToastUtils.show(errorMessage);
                dismissLoading();
                isSubmitReady = true;
                break;

        }
    }


    @Override
    public void onStatus(int requestId, boolean message) {
        // A true status shows the upload progress dialog only for the image upload; a false status
        // for any id dismisses the loading dialog.
        if (message) {
            switch (requestId) {
                case 22:
                    showLoading("图片上传中...", true);
                    break;
            }
        } else {
            dismissLoading();
        }

    }

    /**
     * Guards against double submission: cleared when an add or edit request is sent, and set again
     * on error, on failure, or when the success dialog is confirmed.
     */
    private boolean isSubmitReady = true;

    @OnClick({R.id.action_picture, R.id.action_font_color, R.id.action_bold, R.id.ll_font_color, R.id.action_reference,
            R.id.action_increase, R.id.action_narrow, R.id.action_link, R.id.rl_picture_layout, R.id.action_return,
            R.id.action_undo, R.id.action_font, R.id.action_h1, R.id.action_h2, R.id.action_h3, R.id.action_divider,
            R.id.toolbar_right_img, R.id.toolbar_right_btn, R.id.action_text, R.id.default_toolbar_view,
            R.id.return_back, R.id.toolbar_title, R.id.toolbar_right_tv, R.id.recyclerview, R.id.action_000,
            R.id.action_iv_000, R.id.action_666, R.id.action_iv_666, R.id.action_fff, R.id.action_iv_fff,
            R.id.action_iv_ed0400, R.id.action_ed0400, R.id.action_iv_e8ba00, R.id.action_e8ba00, R.id.action_iv_299d24,
            R.id.action_299d24, R.id.action_iv_1693d4, R.id.action_1693d4, R.id.toolbar_layout, R.id.editor,
            R.id.img_uploading_pic, R.id.ll_layout_editor, R.id.ll_layout_font, R.id.ll_layout_color
    })
    public void onClick(View view) {
        // Every click-bound view reports here and is told apart by id; an id with no case does
        // nothing.
        switch (view.getId()) {
            case R.id.return_back://返回
                finish();
                break;
            case R.id.toolbar_right_tv://提交
                // While a submission is pending this branch does nothing, so repeated taps send
                // only one request.
                if (isSubmitReady) {
                    // Blank editor HTML blocks submission with a toast instead of sending.
                    if (!AppUtils.isBlank(editor.getHtml())) {
                        if (articleDetail != null) {
                            requestData(74);
                            isSubmitReady = false;
                        } else {
                            requestData(73);
                            isSubmitReady = false;
                        }

                    } else {
                        ToastUtils.show("请编辑内容");
                    }
                }

                break;
            case R.id.action_picture:
                // photoSource 0 marks the editor-image flow, the only one takeSuccess uploads;
                // takePhoto is already set here because onCreate creates it before super.onCreate.
                photoSource = 0;
                photoDialog = new PhotoDialog(activityContext, takePhoto, false);
                photoDialog.setMode(1);
                photoDialog.show();
                break;

            case R.id.action_text:
                // Flips the font panel flag. Opening shows the font row; closing also closes the
                // colour panel, resets the palette to black with its check mark, and hides both
                // rows.
                if (isFontPanelOpen) {
                    isFontPanelOpen = false;
                } else {
                    isFontPanelOpen = true;
                }
                if (isFontPanelOpen) {
                    llLayoutFont.setVisibility(View.VISIBLE);
                    actionIv000.setVisibility(View.VISIBLE);
                } else {
                    isFontPanelOpen = false;
                    isColorPanelOpen = false;
                    restartActivity();
                    actionIv000.setVisibility(View.VISIBLE);
                    editor.setTextColor(Color.BLACK);
                    llLayoutFont.setVisibility(View.GONE);
                    llLayoutColor.setVisibility(View.GONE);
                }
                break;
            case R.id.action_link://添加连接
                // The link icon turns red while the dialog is open; the dialog's confirm and
                // cancel buttons set it back to grey.
                showLinkDialog();
                actionLink.setImageResource(R.drawable.editor_red_link);
                break;
            case R.id.action_divider://删除线
                // The two strikethrough flags and the icon flip together, then the editor's i
                // method is called on every tap, whichever way the flags went.
                if (isDividerActive) {
                    isDividerActive = false;
                    isStrikethroughActive = false;
                    actionDivider.setImageResource(R.drawable.editor_grey_divider);
                } else {
                    isDividerActive = true;
                    isStrikethroughActive = true;
                    actionDivider.setImageResource(R.drawable.editor_red_divider);
                }
                editor.i();
                break;
            case R.id.action_return:
                editor.c();
                break;
            case R.id.action_undo:
                editor.d();
                break;
            case R.id.action_bold://加粗
                toggleBold();
                break;
            case R.id.action_font_color://颜色
            case R.id.ll_font_color:
                // The toolbar colour button and the colour indicator row both toggle the same
                // palette; closing it resets the colour to black, just as closing the font panel
                // does.
                if (isColorPanelOpen) {
                    isColorPanelOpen = false;
                } else {
                    isColorPanelOpen = true;
                }
                if (isColorPanelOpen) {
                    llLayoutColor.setVisibility(View.VISIBLE);
                } else {
                    restartActivity();
                    actionIv000.setVisibility(View.VISIBLE);
                    editor.setTextColor(Color.BLACK);
                    llLayoutColor.setVisibility(View.GONE);
                }

                break;
            case R.id.action_reference://引用
                toggleReference();
                break;
            case R.id.action_increase://字号+
                // There is no upper bound: from level 1, one tap gives level 2 and sends 20, and a
                // second gives level 3 and sends 30.
                fontLevel++;
                fontSize = fontLevel * 10;
                editor.a(fontSize);
                Logger.d("action_increase=" + fontLevel + "==" + fontSize);
                break;
            // Lowers the level and sends the size for the new level: after two increases (size 30)
            // it sends 20. The level does not go below 1.
            case R.id.action_narrow://字号-
                if (fontLevel > 1) {
                    fontLevel--;
                    fontSize = fontLevel * 10;
                    narrowFontSize = fontSize;
                    Logger.d("action_narrow=" + fontLevel + "==" + narrowFontSize + "==" + fontSize);
                    editor.a(narrowFontSize);
                }
                break;
            case R.id.action_h1:
                // Each heading button passes its current flag, its level and its own icon;
                // toggleHeading uses the icon to decide which flag and image to change.
                toggleHeading(isHeading1, 1, actionH1);
                break;
            case R.id.action_h2:
                toggleHeading(isHeading2, 2, actionH2);
                break;
            case R.id.action_h3:
                toggleHeading(isHeading3, 3, actionH3);
                break;
            // Each colour pair sends a colour value for the editor text and a colour resource for
            // the indicator swatch; for black, the resource comes from the platform's android.R.
            case R.id.action_000:
            case R.id.action_iv_000:
                selectColor(actionIv000, Color.BLACK, android.R.color.black);
                break;
            case R.id.action_666:
            case R.id.action_iv_666:
                selectColor(actionIv666, 0xff666666, R.color.color_666666);
                break;
            case R.id.action_fff:
            case R.id.action_iv_fff:
                selectColor(actionIvFff, 0xffff7ab0, R.color.color_f39243);
                break;
            case R.id.action_ed0400:
            case R.id.action_iv_ed0400:

                selectColor(actionIvEd0400, 0xffed0400, R.color.color_ed0400);
                break;
            case R.id.action_e8ba00:

            case R.id.action_iv_e8ba00:
                selectColor(actionIvE8ba00, 0xffe8ba00, R.color.color_e8ba00);
                break;
            case R.id.action_299d24:

            case R.id.action_iv_299d24:
                selectColor(actionIv299d24, 0xff299d24, R.color.color_299d24);
                break;
            case R.id.action_1693d4:

            case R.id.action_iv_1693d4:
                selectColor(actionIv1693d4, 0xff1693d4, R.color.color_1693d4);
                break;


        }

    }

    /**
     * Hides every check mark, shows the one for the chosen colour, then applies the colour. For
     * example, tapping action_ed0400 leaves only actionIvEd0400 visible, sets the editor text
     * colour to 0xffed0400, and gives the indicator R.color.color_ed0400.
     */
    private void selectColor(ImageView images, int color, int resColor) {
        restartActivity();
        images.setVisibility(View.VISIBLE);
        applyFontColor(color, resColor);
    }

    /**
     * Hides all seven palette check marks; callers then show the one they want.
     */
    private void restartActivity() {
        actionIv000.setVisibility(View.GONE);
        actionIv299d24.setVisibility(View.GONE);
        actionIv666.setVisibility(View.GONE);
        actionIv1693d4.setVisibility(View.GONE);
        actionIvE8ba00.setVisibility(View.GONE);
        actionIvFff.setVisibility(View.GONE);
        actionIvEd0400.setVisibility(View.GONE);
    }

    /**
     * The first parameter is the heading's current on state and the third is its icon; that
     * parameter shadows the actionH1 field, so this. is used to reach the real fields, and any
     * icon other than H1 or H2 is treated as H3. For example, with H2 off, tapping H2 greys all
     * heading icons and the quote icon, clears the block flags and lights H2. It sets isHeading2
     * and hasBlockStyle, then calls editor.a(2, true, false, isBoldEnabled, false).
     */
    private void toggleHeading(boolean isDisabled, int level, ImageView actionH1) {
        detachAppContext();
        if (!isDisabled) {
            actionReference.setImageResource(R.drawable.editor_grey_reference);
            isBlockquote = false;
            isHeading2 = false;
            isHeading3 = false;
            isHeading1 = false;
            isHeading4 = false;
            hasBlockStyle = true;
            if (actionH1.equals(this.actionH1)) {
                this.actionH1.setImageResource(R.drawable.editor_red_h1);
                isHeading1 = true;
            } else if (actionH1.equals(this.actionH2)) {
                this.actionH2.setImageResource(R.drawable.editor_red_h2);
                isHeading2 = true;
            } else {
                actionH3.setImageResource(R.drawable.editor_red_h3);
                isHeading3 = true;
            }
        } else {
            // Turning a heading off also turns bold off, both its icon and its flags, before the
            // editor call.
            hasBlockStyle = false;
            actionBold.setImageResource(R.drawable.editor_grey_bold);
            isBold = false;
            isBoldEnabled = false;

            if (actionH1.equals(this.actionH1)) {
                this.actionH1.setImageResource(R.drawable.editor_grey_h1);
                isHeading1 = false;
            } else if (actionH1.equals(this.actionH2)) {
                this.actionH2.setImageResource(R.drawable.editor_grey_h2);
                isHeading2 = false;
            } else {
                actionH3.setImageResource(R.drawable.editor_grey_h3);
                isHeading3 = false;
            }
        }
        editor.a(level, hasBlockStyle, false, isBoldEnabled, false);
    }

    /**
     * Greys all three heading icons; toggleHeading calls it first so that only the newly chosen
     * heading can end up red.
     */
    private void detachAppContext() {
        actionH1.setImageResource(R.drawable.editor_grey_h1);
        actionH2.setImageResource(R.drawable.editor_grey_h2);
        actionH3.setImageResource(R.drawable.editor_grey_h3);
    }

    /**
     * Shared by the heading toggle, the quote toggle and the decoration callback; it is the block
     * flag passed to the editor.
     */
    boolean hasBlockStyle = true;

    /**
     * Quote and headings exclude each other: turning the quote on clears every heading flag and
     * greys the heading icons, and the editor call carries hasBlockStyle and the current bold
     * flag.
     */
    private void toggleReference() {
        if (isBlockquote) {
            actionReference.setImageResource(R.drawable.editor_grey_reference);
            isBlockquote = false;
            hasBlockStyle = false;
        } else {
            actionReference.setImageResource(R.drawable.editor_red_reference);
            isBlockquote = true;
            isHeading1 = false;
            isHeading2 = false;
            isHeading3 = false;
            isHeading4 = false;
            hasBlockStyle = true;
            actionH1.setImageResource(R.drawable.editor_grey_h1);
            actionH2.setImageResource(R.drawable.editor_grey_h2);
            actionH3.setImageResource(R.drawable.editor_grey_h3);
        }
        editor.a(hasBlockStyle, false, isBoldEnabled, false);
    }


    /**
     * Flips the bold flags and icon locally, then calls the editor's e method; the decoration
     * callback may later overwrite these flags from the editor's reported styles.
     */
    private void toggleBold() {
        if (isBold) {
            isBold = false;
            isBoldEnabled = false;
            actionBold.setImageResource(R.drawable.editor_grey_bold);
        } else {
            isBold = true;
            isBoldEnabled = true;
            actionBold.setImageResource(R.drawable.editor_red_bold);
        }
        editor.e();
    }


    /**
     * Stores both values, then gives the indicator the resource as its background and gives the
     * editor the colour value.
     */
    private void applyFontColor(int color, int textColor) {
        selectedColorIndicator = textColor;
        selectedTextColor = color;
        // the indicator value is a color resource id, not a color value
        fontTextViewColor.setBackgroundResource(selectedColorIndicator);
        editor.setTextColor(selectedTextColor);

    }

    /**
     * Builds a new dialog on every call and stores it in linkDialog, which both button handlers
     * dismiss.
     */
    private void showLinkDialog() {
        View dialog_link_layout = getLayoutInflater().inflate(R.layout.layout_pop_link, null);
        popupTitleView = (TextView) dialog_link_layout.findViewById(R.id.tv_pop_title);
        final EditText popup_name_tv = (EditText) dialog_link_layout.findViewById(R.id.tv_pop_name);
        final EditText popup_name_tv_last = (EditText) dialog_link_layout.findViewById(R.id.tv_pop_name1);
        popupNameCard = (CardView) dialog_link_layout.findViewById(R.id.cv_pop_name);
        popup_name_tv_last.setVisibility(View.VISIBLE);
        popupTitleView.setText("添加链接");
        popupNameCard.setVisibility(View.VISIBLE);
        popup_name_tv.setHint(new SpannableString("请输入链接名称"));
        Editable edit = popup_name_tv.getText();
        // Moves the cursor to the end of the name field's current text.
        Selection.setSelection(edit, edit.length());
        dialog_link_layout.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String titleName = popup_name_tv.getText().toString().trim();
                String linkName = popup_name_tv_last.getText().toString().trim();
                // Checks run in order: the address must be non-empty, then the title, then the
                // address must pass StringUtil.isValidUrl; the first failure shows a toast and
                // leaves the dialog open.
                if (TextUtils.isEmpty(linkName)) {
                    ToastUtils.show("请输入超链接地址");
                } else if (TextUtils.isEmpty(titleName)) {
                    ToastUtils.show("请输入超链接标题");
                } else if (!StringUtil.isValidUrl(linkName)) {
                    ToastUtils.show("请输入正确的链接地址");
                } else {
                    editor.b(linkName, titleName);
                    actionLink.setImageResource(R.drawable.editor_grey_link);
                    linkDialog.dismiss();
                }
            }
        });
        dialog_link_layout.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                actionLink.setImageResource(R.drawable.editor_grey_link);
                linkDialog.dismiss();
            }
        });
        linkDialog = new Dialog(activityContext, R.style.MaterialDialogSheet);
        linkDialog.setContentView(dialog_link_layout);
        linkDialog.setCancelable(true);
        linkDialog.setCanceledOnTouchOutside(true);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants, so the dialog spans
        // the full width and is as tall as its content.
        linkDialog.getWindow().setLayout(-1, -2);
        linkDialog.getWindow().setGravity(Gravity.CENTER);
        linkDialog.show();
    }


    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // TakePhoto is created and given the saved state before super.onCreate, so takePhoto is
        // already set when any click handler passes it to PhotoDialog.
        registerMessageReceiver().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        registerMessageReceiver().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
        registerMessageReceiver().onSaveInstanceState(savedInstanceState);
        super.onSaveInstanceState(savedInstanceState, outPersistentState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The library turns the raw result into a permission type, and the invokeParam saved by
        // invoke lets it resume the call that was waiting for that permission.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results go to TakePhoto first, which reports back through takeSuccess, takeFail or
        // takeCancel.
        registerMessageReceiver().onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * Only the image flow with photoSource 0 uploads. The file path is built only when the original
     * path is non-null.
     */
    @Override
    public void takeSuccess(TResult result) {

        if (photoSource == 0) {

            originalPath = result.getImage().getOriginalPath();
            Bitmap bitmap = null;
            if (originalPath != null) {
                Uri altitude = Uri.fromFile(new File(originalPath));
                bitmap = AppUtils.getBitmapFromUri(activityContext, altitude);
            }
            // imageBase64 is kept in a field because requestData(22) reads it from there rather
            // than taking it as an argument.
            imageBase64 = AppUtils.bitmapToBase64(bitmap);
            if (!AppUtils.isBlank(originalPath) && !AppUtils.isBlank(imageBase64)) {
                requestData(22);
            }
        }

    }


    /**
     * 获取TakePhoto实例
     */
    protected TakePhoto registerMessageReceiver() {

        // Creates the TakePhoto object lazily and then reuses it, so every lifecycle forward
        // reaches the same instance; it wraps a TakePhotoImpl that reports to this activity inside
        // a TakePhotoInvocationHandler.
        if (takePhoto == null || takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // When the check says to wait for the user's answer, the pending call is saved so
        // onRequestPermissionsResult can pass it on; other outcomes are returned without saving
        // it.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

}
