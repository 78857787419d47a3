/*
 * Lets the user write or edit an article's HTML in a RichEditor and send it to the server.
 * initData reads the article fields from the launching intent; a serialized articleDetailBean
 * extra turns submit from an add (request 73) into an update (request 74). onClick flips format
 * flags and icons and calls the editor, while the editor's decoration callback writes those flags
 * back from the list it reports. Photos picked through TakePhoto reach takeSuccess and go up as
 * Base64 in request 22, and onResult inserts the returned data string into the editor.
 */
package com.selnodex.itop.activity.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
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
import com.selnodex.itop.view.richeditor.RichEditor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.AssetCopier;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.RequestCallback2;
import unnamed.StringUtil;
import unnamed.ToastUtils;

// Rich text editor screen for writing and submitting hot-topic articles
public class RichTextActivity extends BaseActivity implements RequestCallback2, TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Besides serving as a log tag, the class's simple name is the intent extra key that initData
     * reads articleType from. Launchers must put the type under this exact key.
     */
    public static String TAG = RichTextActivity.class.getSimpleName();
    public static int requestCode = 2000;
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.return_back)
    ImageView returnBack;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.editor)
    RichEditor editor;
    @BindView(R.id.img_uploading_pic)
    ImageView imgUploadingPic;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_picture_layout)
    RelativeLayout rlPictureLayout;
    @BindView(R.id.action_picture)
    ImageView actionPicture;
    @BindView(R.id.action_font)
    TextView actionFont;
    @BindView(R.id.action_text)
    ImageView actionText;
    @BindView(R.id.action_link)
    ImageView actionLink;
    @BindView(R.id.action_divider)
    ImageView actionDivider;
    @BindView(R.id.action_return)
    ImageView actionReturn;
    @BindView(R.id.action_undo)
    ImageView actionUndo;
    @BindView(R.id.ll_layout_editor)
    LinearLayout llLayoutEditor;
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
    @BindView(R.id.ll_layout_font)
    LinearLayout llLayoutFont;
    @BindView(R.id.rl_layout_editor)
    RelativeLayout rlLayoutEditor;
    @BindView(R.id.ll_font_color)
    LinearLayout llFontColor;
    /**
     * Each color has a marker ImageView and a tile RelativeLayout. restartActivity hides all
     * markers and selectColorAction then shows only the chosen one, so after a color pick at most
     * one marker is visible.
     */
    @BindView(R.id.action_iv_000)
    ImageView actionIv000;
    @BindView(R.id.action_000)
    RelativeLayout action000;
    @BindView(R.id.action_iv_666)
    ImageView actionIv666;
    @BindView(R.id.action_666)
    RelativeLayout action666;
    @BindView(R.id.action_iv_fff)
    ImageView actionIvFff;
    @BindView(R.id.action_fff)
    RelativeLayout actionFff;
    @BindView(R.id.action_iv_ed0400)
    ImageView actionIvEd0400;
    @BindView(R.id.action_ed0400)
    RelativeLayout actionEd0400;
    @BindView(R.id.action_iv_e8ba00)
    ImageView actionIvE8ba00;
    @BindView(R.id.action_e8ba00)
    RelativeLayout actionE8ba00;
    @BindView(R.id.action_iv_299d24)
    ImageView actionIv299d24;
    @BindView(R.id.action_299d24)
    RelativeLayout action299d24;
    @BindView(R.id.action_iv_1693d4)
    ImageView actionIv1693d4;
    @BindView(R.id.action_1693d4)
    RelativeLayout action1693d4;
    @BindView(R.id.ll_layout_color)
    LinearLayout llLayoutColor;
    /**
     * applyTextColor sets its background to the color resolved from the chosen swatch's resource.
     */
    @BindView(R.id.font_text_view_color)
    View fontTextViewColor;
    /**
     * isBold and isBoldApplied are always written together, by toggleBold, toggleHeading and the
     * decoration listener. isBoldApplied is the one passed to editor.a from toggleHeading and
     * toggleReference.
     */
    private boolean isBold;
    private boolean isUnderline;
    private boolean isItalic;
    private boolean isReference;
    /**
     * Right after toggleHeading or toggleReference turns one of isReference, isH1, isH2 or isH3
     * on, it is the only one of them that is true, since each clears the others before setting its
     * own.
     */
    private boolean isH1;
    private boolean isH2;
    private boolean isH3;
    private boolean isQuote;
    /**
     * After a size tap, fontSize always equals fontSizeLevel times 10. narrowFontSize copies it
     * only on a narrow tap.
     */
    private int fontSize;
    private int narrowFontSize;
    /**
     * Flipped by the text and color buttons in onClick. initBehaviors hides both panels on focus
     * loss without touching these flags.
     */
    private boolean isFontPanelShown = false;
    private boolean isColorPanelShown = false;
    private InputMethodManager inputMethodManager;
    /**
     * textColor holds the ARGB value sent to the editor. backgroundColor holds the value resolved
     * from the paired color resource. Each comes from a different argument of applyTextColor.
     */
    private int textColor;
    private int backgroundColor;
    boolean isBoldApplied;
    private boolean isItalicApplied;
    private boolean isUnderlineApplied;
    private boolean isDivider;
    private boolean isDividerApplied;
    /**
     * Replaced with a new map on every requestData call, so no key from an earlier request carries
     * into the next one.
     */
    private Map<String, String> requestParams;
    /**
     * Built in initData with this activity passed twice. requestData sends every request through
     * it, tagged with the request code that the callbacks below switch on.
     */
    private ApiErrorHandler presenter;
    private ArticleDetailBean articleDetail;
    /**
     * Read from the extra keyed by TAG and defaults to 100 when that extra is missing. Only the
     * value 1 makes the screen read and send a Url, and it also picks status "1" over "2" when
     * opening MineHotActivity.
     */
    private int articleType;
    private String articleTitle;
    private String coverImage;
    private String provinceCode;
    private String cityCode;
    private String articleUrl;
    private AlertDialog alertDialog;
    private MaterialDialog materialDialog;
    private WheelView wheelView;
    private ArrayList<TImage> images;

    /**
     * EventBus.getDefault().post in onResult does not depend on this flag, because posting an
     * event needs no registration of the sender.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        toolbarRightTv.setText("提交");
        toolbarTitle.setText("编辑内容");
        initViews();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        presenter = new ApiErrorHandler(this, this);
        // The detail object is present only when an existing article is being edited. When it is
        // non-null, submit sends an update (74) carrying its id, and initWidgets loads its HTML.
        if (getIntent().hasExtra("articleDetailBean"))
            articleDetail = (ArticleDetailBean) getIntent().getExtras().getSerializable("articleDetailBean");
        articleType = getIntent().getIntExtra(TAG, 100);
        articleTitle = getIntent().getStringExtra("Title");
        coverImage = getIntent().getStringExtra("Cover_img");
        provinceCode = getIntent().getStringExtra("province_code");
        cityCode = getIntent().getStringExtra("city_code");
        // Url is read only for type 1, matching requestData, which sends it only for that type.
        if (articleType == 1)
            articleUrl = getIntent().getStringExtra("Url");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d("RichTextActivity==onDestroy");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.d("RichTextActivity==onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.d("RichTextActivity==onStop");
    }

    /**
     * Copies the richeditor asset folder to /iTOP/richeditor/editor as resolved by AssetCopier,
     * and records the outcome as the boolean preference ISRICHTEXT: true from onSuccess, false
     * from onFailure.
     */
    private void initViews() {
        AssetCopier.getInstance(this).copyAssets("richeditor", "/iTOP/" + "richeditor/editor")
                .setListener(new AssetCopier.Listener() {
                    @Override
                    public void onSuccess() {
                        AppPrefs.putBoolean(activityContext, "ISRICHTEXT", true);
                    }

                    @Override
                    public void onFailure(String error) {
                        AppPrefs.putBoolean(activityContext, "ISRICHTEXT", false);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rich_text;
    }

    /**
     * Loads the saved HTML when initData has set articleDetail, and shows a placeholder for a new
     * article. Empty saved content only shows a toast and leaves the editor blank, so submit then
     * needs new text.
     */
    @Override
    protected void initWidgets() {
        editor.setEditorFontSize(15);
        editor.setPadding(10, 10, 10, 50);
        if (articleDetail != null) {
            Logger.d("onAfterInitialLoad--->:" + articleDetail.getArticle().getContent());
            if (!articleDetail.getArticle().getContent().isEmpty())
                editor.setHtml(articleDetail.getArticle().getContent());
            else
                ToastUtils.show("无编辑数据");
        } else
            editor.setPlaceholder("内容编辑区");
        // Receives the ARGB value resolved from the color resource, like the Color.BLACK and hex
        // values passed elsewhere.
        editor.setTextColor(getResources().getColor(R.color.color_ff0000));
    }

    @Override
    protected void initListeners() {
        // Focus drives the editing bars. Gaining focus shows both editor bars. Losing it hides the
        // keyboard and both bars, and through initBehaviors also the font and color panels.
        editor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // toggleSoftInput flips the keyboard rather than forcing it open, so a
                    // keyboard that is already up when focus arrives gets hidden instead.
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
        editor.setOnScrollChangedCallback(new RichEditor.d() {
            @Override
            public void a(int i, int i1) {

            }
        });
        // Receives a string and a list of RichEditor.f values. Each membership check below
        // rewrites the matching flags, so the next button tap toggles from the list's state rather
        // than from the last tap. Only the bold icon is redrawn here; the heading, quote and
        // divider icons are left as they are.
        editor.setOnDecorationChangeListener(new RichEditor.c() {
            @Override
            public void a(String s, List<RichEditor.f> list) {
                if (list.contains(RichEditor.f.BOLD)) {
                    isBold = true;
                    isBoldApplied = true;
                    actionBold.setImageResource(R.drawable.editor_red_bold);
                } else {
                    isBold = false;
                    isBoldApplied = false;
                    actionBold.setImageResource(R.drawable.editor_grey_bold);
                }
                // BLOCKQUOTE in the list clears all heading flags, keeping the same exclusivity
                // that toggleReference keeps.
                if (list.contains(RichEditor.f.BLOCKQUOTE)) {
                    isReference = true;
                    isH1 = false;
                    isH2 = false;
                    isH3 = false;
                    isQuote = false;
                    isFormatEnabled = true;
                } else {
                    isReference = false;
                    isFormatEnabled = false;
                }
                // STRIKETHROUGH drives the divider flags, which action_divider later reads to
                // choose the icon it shows.
                if (list.contains(RichEditor.f.STRIKETHROUGH)) {
                    isDivider = true;
                    isDividerApplied = true;
                } else {
                    isDivider = false;
                    isDividerApplied = false;
                }
                // Each heading check clears the other headings and the quote flag, so when several
                // headings are listed the later check wins. For example, a list holding H1 and H2
                // ends with only isH2 true.
                if (list.contains(RichEditor.f.H1)) {
                    isReference = false;
                    isH1 = true;
                    isH2 = false;
                    isH3 = false;
                    isQuote = false;
                    isFormatEnabled = true;
                } else {
                    isH1 = false;
                    isFormatEnabled = false;
                }
                if (list.contains(RichEditor.f.H2)) {
                    isReference = false;
                    isH1 = false;
                    isH2 = true;
                    isH3 = false;
                    isQuote = false;
                    isFormatEnabled = true;
                } else {
                    isH2 = false;
                    isFormatEnabled = false;
                }
                if (list.contains(RichEditor.f.H3)) {
                    isReference = false;
                    isH1 = false;
                    isH2 = false;
                    isH3 = true;
                    isQuote = false;
                    isFormatEnabled = true;
                } else {
                    isH3 = false;
                    isFormatEnabled = false;
                }
            }
        });
    }

    /**
     * Called on focus loss. It hides only the font and color panels and leaves isFontPanelShown
     * and isColorPanelShown unchanged.
     */
    private void initBehaviors() {
        llLayoutFont.setVisibility(View.GONE);
        llFontColor.setVisibility(View.GONE);
    }

    /**
     * Builds and sends one request per code: 22 uploads the pending image, 73 adds an article, and
     * 74 updates the one in articleDetail; any other code sends nothing. Values are joined to "",
     * so a missing extra is sent as the text null. For example, a launch without province_code
     * sends province_code=null.
     */
    @Override
    public void requestData(int code) {
        switch (code) {
            case 22://上传图片
                requestParams = new HashMap<>();
                // takeSuccess fills imageBase64 just before it calls this case, and only when the
                // value is not blank.
                requestParams.put("imageBase64", imageBase64);
                requestParams.put("fileName", ".png");
                presenter.sendParams(code, activityContext, ApiConstants.ApiEndpoints.UPLOAD_IMAGE, requestParams);
                break;
            case 73://发布新增资讯
                requestParams = new HashMap<>();
                requestParams.put("Article_type", "" + articleType);
                requestParams.put("Title", "" + articleTitle);
                requestParams.put("Cover_img", "" + coverImage);
                if (articleType == 1)
                    requestParams.put("Url", "" + articleUrl);
                // Content is the editor's current HTML. Price is always sent empty and Show always
                // as "true".
                requestParams.put("Content", "" + editor.getHtml());
                requestParams.put("Price", "");
                requestParams.put("Show", "true");
                requestParams.put("province_code", "" + provinceCode);
                requestParams.put("city_code", "" + cityCode);
                presenter.sendParams(code, activityContext, ApiConstants.ApiEndpoints.ADD_ARTICLE, requestParams);
                break;
            case 74://发布修改资讯
                requestParams = new HashMap<>();
                // Needs a non-null articleDetail; onClick only sends 74 in that case.
                requestParams.put("Id", "" + articleDetail.getArticle().getId());
                requestParams.put("Article_type", "" + articleType);
                requestParams.put("Title", "" + articleTitle);
                requestParams.put("Cover_img", "" + coverImage);
                if (articleType == 1)
                    requestParams.put("Url", "" + articleUrl);
                // If the editor HTML is blank, the article's stored content is sent instead, so an
                // update never sends an empty content field.
                if (!AppUtils.isBlank(editor.getHtml()))
                    requestParams.put("Content", "" + editor.getHtml());
                else
                    requestParams.put("Content", "" + articleDetail.getArticle().getContent());
                requestParams.put("Price", "");
                requestParams.put("Show", "true");
                requestParams.put("province_code", "" + provinceCode);
                requestParams.put("city_code", "" + cityCode);
                presenter.sendParams(code, activityContext, ApiConstants.ApiEndpoints.UPDATE_ARTICLE, requestParams);
                break;
        }

    }

    /**
     * Handles a successful response by request code; codes other than 22, 73 and 74 are ignored.
     */
    @Override
    public void onResult(int code, String response) {
        switch (code) {
            case 22://上传图片
                try {
                    // The upload reply must be JSON. Its data field goes to the editor with a
                    // fixed label, or "" when the field is absent, since optString falls back to
                    // an empty string. Malformed JSON only prints a stack trace, so nothing is
                    // inserted.
                    JSONObject json = new JSONObject(response);
                    editor.a(json.optString("data"), "图片");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 73://发布
                // A successful add shows a confirmation dialog. Only its positive button
                // re-enables submit, posts hot_kill, opens MineHotActivity with status 1 for
                // article type 1 or 2 otherwise, and finishes this screen. The negative button
                // just closes the dialog and leaves canSubmit false.
                new ConfirmDialog.Builder(RichTextActivity.this)
                        .setTitle("提示")
                        .setMessage("热点添加成功")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                canSubmit = true;
                                EventBus.getDefault().post(new PostResult("hot_kill"));
                                if (articleType == 1) {
                                    pendingBundle = new Bundle();
                                    pendingBundle.putString("status", "1");
                                    ActivityNavigator.startActivity(activityContext, MineHotActivity.class, pendingBundle);
                                    finish();
                                } else {
                                    pendingBundle = new Bundle();
                                    pendingBundle.putString("status", "2");
                                    ActivityNavigator.startActivity(activityContext, MineHotActivity.class, pendingBundle);
                                    finish();
                                }
                            }
                        })
                        .setNegativeButton("取消", null).show();
                // This ADD event is posted as soon as the dialog is shown, whether or not the user
                // confirms it.
                EventBus.getDefault().post(new PostResult("ADD"));
                break;
            case 74://修改
                // The update path matches the add path but posts no ADD event.
                new ConfirmDialog.Builder(RichTextActivity.this)
                        .setTitle("提示")
                        .setMessage("热点修改成功")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                canSubmit = true;
                                EventBus.getDefault().post(new PostResult("hot_kill"));
                                if (articleType == 1) {
                                    pendingBundle = new Bundle();
                                    pendingBundle.putString("status", "1");
                                    ActivityNavigator.startActivity(activityContext, MineHotActivity.class, pendingBundle);
                                    finish();
                                } else {
                                    pendingBundle = new Bundle();
                                    pendingBundle.putString("status", "2");
                                    ActivityNavigator.startActivity(activityContext, MineHotActivity.class, pendingBundle);
                                    finish();
                                }
                            }
                        })
                        .setNegativeButton("取消", null).show();
                break;
        }

    }

    /**
     * For 73 and 74 the message is toasted and submit is re-enabled; code 18 also dismisses the
     * loading dialog. Code 22 has no case, so a failed upload shows nothing here.
     */
    @Override
    public void onError(int code, String errorMessage) {
        switch (code) {
            case 18:
                ToastUtils.show(errorMessage);
                dismissLoading();
                canSubmit = true;
                break;
            case 73:
            case 74:
                ToastUtils.show(errorMessage);
                canSubmit = true;
                break;
        }
    }

    /**
     * Handles failure callbacks the same way onError handles errors, case for case.
     */
    @Override
    public void onFailure(int code, String errorMessage) {
        switch (code) {
            case 18:
                ToastUtils.show(errorMessage);
                dismissLoading();
                canSubmit = true;
                break;
            case 73:
            case 74:
                ToastUtils.show(errorMessage);
                canSubmit = true;
                break;
        }
    }

    /**
     * Only the upload (22) shows a loading dialog. Any status with showProgress false dismisses it
     * whatever the code, so add and update requests never show one but still dismiss it.
     */
    @Override
    public void onStatus(int code, boolean showProgress) {
        if (showProgress) {
            switch (code) {
                case 22://上传图片
                    showLoading("图片上传中...", true);
                    break;
            }
        } else {
            dismissLoading();
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * registerMessageReceiver creates the TakePhoto instance on this first call and passes it the
     * saved state before the base class's onCreate runs. This call is also what sets the takePhoto
     * field that action_picture hands to PhotoDialog.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        registerMessageReceiver().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's state together with the activity's own.
        registerMessageReceiver().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // The persistable variant forwards only outState to TakePhoto.
        registerMessageReceiver().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * Turns the grant results into a permission type and hands it back to PermissionManager
     * together with the invokeParam that invoke saved when the check returned WAIT, so the pending
     * TakePhoto call can continue.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Camera and gallery results go to TakePhoto first, which reports them through takeSuccess,
     * takeFail or takeCancel on this activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        registerMessageReceiver().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Acts only when photoMode is 0, the mode that action_picture sets. It decodes the original
     * image file, encodes it as Base64, and starts the upload only when both the path and the
     * encoding are non-blank.
     */
    @Override
    public void takeSuccess(TResult result) {
        if (photoMode == 0) {
            imagePath = result.getImage().getOriginalPath();
            Uri uri = Uri.fromFile(new File(imagePath));
            Bitmap bitmap = imagePath != null ?
                    AppUtils.getBitmapFromUri(activityContext, uri) : null;
            imageBase64 = AppUtils.bitmapToBase64(bitmap);
            if (!AppUtils.isBlank(imagePath) && !AppUtils.isBlank(imageBase64))
                requestData(22);
        }
    }

    /**
     * Starts at 1. Each increase sets fontSize to level times 10 (level 2 gives 20). Narrow
     * lowers the level by one and sends level times 10, never going below level 1.
     */
    private int fontSizeLevel = 1;
    /**
     * Sent to the editor by toggleHeading and toggleReference. It is rewritten by those methods
     * and by the decoration listener.
     */
    boolean isFormatEnabled = true;

    /**
     * Every bound view's click arrives here through the view binder. Ids listed in the annotation
     * that have no case below do nothing.
     */
    @OnClick({R.id.action_picture, R.id.action_font, R.id.action_text, R.id.action_link, R.id.action_divider,
            R.id.action_return, R.id.action_undo, R.id.return_back, R.id.toolbar_right_img, R.id.toolbar_right_btn,
            R.id.toolbar_right_tv, R.id.toolbar_title, R.id.toolbar_layout, R.id.recyclerview, R.id.action_000,
            R.id.action_iv_000, R.id.action_666, R.id.action_iv_666, R.id.action_fff, R.id.action_iv_fff,
            R.id.action_ed0400, R.id.action_iv_ed0400, R.id.action_e8ba00, R.id.action_iv_e8ba00, R.id.action_299d24,
            R.id.action_iv_299d24, R.id.action_1693d4, R.id.action_iv_1693d4, R.id.editor, R.id.action_bold,
            R.id.ll_font_color, R.id.action_reference, R.id.action_font_color, R.id.action_increase,
            R.id.action_narrow, R.id.action_h1, R.id.action_h2, R.id.action_h3, R.id.default_toolbar_view,
            R.id.img_uploading_pic, R.id.rl_picture_layout, R.id.ll_layout_editor, R.id.ll_layout_font,
            R.id.ll_layout_color})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_back:
                finish();
                break;
            // A new PhotoDialog is built on each tap around the shared takePhoto. photoMode 0 is
            // what takeSuccess checks before uploading.
            case R.id.action_picture:
                photoMode = 0;
                photoDialog = new PhotoDialog(activityContext, takePhoto, false);
                photoDialog.setMode(1);
                photoDialog.show();
                break;
            // Opening shows the font panel and the black marker. Closing also resets the color
            // panel flag, hides both panels, shows only the black marker and sets the editor text
            // color to black.
            case R.id.action_text:
                isFontPanelShown = !isFontPanelShown;
                if (isFontPanelShown) {
                    llLayoutFont.setVisibility(View.VISIBLE);
                    actionIv000.setVisibility(View.VISIBLE);
                } else {
                    isColorPanelShown = false;
                    isFontPanelShown = false;
                    restartActivity();
                    actionIv000.setVisibility(View.VISIBLE);
                    editor.setTextColor(Color.BLACK);
                    llLayoutFont.setVisibility(View.GONE);
                    llLayoutColor.setVisibility(View.GONE);
                }
                break;
            // The link icon turns red while the dialog is open, and the dialog's buttons turn it
            // grey again.
            case R.id.action_link:
                showLinkDialog();
                actionLink.setImageResource(R.drawable.editor_red_link);
                break;
            // The divider flags and icon flip first. editor.i is then called on every tap,
            // whichever way the flags went.
            case R.id.action_divider:
                if (isDivider) {
                    isDivider = false;
                    isDividerApplied = false;
                    actionDivider.setImageResource(R.drawable.editor_grey_divider);
                } else {
                    isDivider = true;
                    isDividerApplied = true;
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
            case R.id.action_bold:
                toggleBold();
                break;
            case R.id.ll_font_color:
            // Both the color container and the color button toggle the color panel. Closing it
            // resets the marker to black and the editor text color to Color.BLACK, just as closing
            // the font panel does.
            case R.id.action_font_color:
                isColorPanelShown = !isColorPanelShown;
                if (isColorPanelShown) {
                    llLayoutColor.setVisibility(View.VISIBLE);
                } else {
                    restartActivity();
                    actionIv000.setVisibility(View.VISIBLE);
                    editor.setTextColor(Color.BLACK);
                    llLayoutColor.setVisibility(View.GONE);
                }
                break;
            case R.id.action_reference:
                toggleReference();
                break;
            // There is no upper limit here, so starting from level 1, five taps send 60.
            case R.id.action_increase:
                fontSizeLevel += 1;
                fontSize = fontSizeLevel * 10;
                editor.a(fontSize);
                Logger.d("action_increase=" + fontSizeLevel + "==" + fontSize);
                break;
            case R.id.action_narrow:
                // The guard keeps the level at 1 or above.
                if (fontSizeLevel > 1) {
                    fontSizeLevel -= 1;
                    fontSize = fontSizeLevel * 10;
                    narrowFontSize = fontSize;
                    Logger.d("action_narrow=" + fontSizeLevel + "==" + narrowFontSize + "==" + fontSize);
                    editor.a(narrowFontSize);
                }
                break;
            // Each heading button passes its current flag, which toggleHeading treats as
            // "currently on" and flips, together with its level and its icon view.
            case R.id.action_h1:
                toggleHeading(isH1, 1, actionH1);
                break;
            case R.id.action_h2:
                toggleHeading(isH2, 2, actionH2);
                break;
            case R.id.action_h3:
                toggleHeading(isH3, 3, actionH3);
                break;
            //颜色
            case R.id.action_iv_000://#000000
            case R.id.action_000:
                selectColorAction(actionIv000, 0xFF000000, R.color.color_ff0000);
                break;
            case R.id.action_666://#666666
            case R.id.action_iv_666:
                selectColorAction(actionIv666, 0xFF666666, R.color.color_666666);
                break;
            case R.id.action_fff://#ff7ab0
            case R.id.action_iv_fff:
                selectColorAction(actionIvFff, 0xFFFF7AB0, R.color.color_f39243);
                break;
            case R.id.action_ed0400://#ed0400
            case R.id.action_iv_ed0400:
                selectColorAction(actionIvEd0400, 0xFFED0400, R.color.color_ed0400);
                break;
            case R.id.action_e8ba00://#e8ba00
            case R.id.action_iv_e8ba00:
                selectColorAction(actionIvE8ba00, 0xFFE8BA00, R.color.color_e8ba00);
                break;
            case R.id.action_299d24://#299d24
            case R.id.action_iv_299d24:
                selectColorAction(actionIv299d24, 0xFF299D24, R.color.color_299d24);
                break;
            case R.id.action_1693d4://#1693d4
            case R.id.action_iv_1693d4:
                selectColorAction(actionIv1693d4, 0xFF1693D4, R.color.color_1693d4);
                break;
            // Submit runs only while canSubmit is true and the editor HTML is not blank. canSubmit
            // is set false right after sending, so a second tap before any response is ignored.
            // articleDetail decides between update (74) and add (73).
            case R.id.toolbar_right_tv:
                if (canSubmit) {
                    if (!AppUtils.isBlank(editor.getHtml())) {
                        if (articleDetail != null) {
                            requestData(74);
                            canSubmit = false;
                        } else {
                            requestData(73);
                            canSubmit = false;
                        }
                    } else {
                        ToastUtils.show("请编辑内容");
                    }
                }
                break;
        }
    }

    /**
     * Hides every marker, shows the one passed in, then applies the color. The order matters,
     * since running restartActivity afterwards would hide the new marker.
     */
    private void selectColorAction(ImageView imageView, int color, int res) {
        restartActivity();
        imageView.setVisibility(View.VISIBLE);
        applyTextColor(color, res);
    }

    /**
     * Hides all seven color markers; callers show the chosen marker afterwards.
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
     * isHeading is the heading's current state. True turns it off and also clears bold and
     * isFormatEnabled; false turns it on after clearing the quote flag and the other headings.
     * Either way the editor gets the level and current flags. For example, tapping H2 while it is
     * off sends (2, true, false, isBoldApplied, false).
     */
    private void toggleHeading(boolean isHeading, int headingLevel, ImageView actionImageView) {
        // All heading icons go grey first, so at most the one set red below stays red.
        detachAppContext();
        if (isHeading) {
            isFormatEnabled = false;
            actionBold.setImageResource(R.drawable.editor_grey_bold);
            isBold = false;
            isBoldApplied = false;
            // ImageView does not override equals, so this compares view identity. Any view other
            // than actionH1 and actionH2 takes the H3 branch.
            if (actionImageView.equals(actionH1)) {
                actionH1.setImageResource(R.drawable.editor_grey_h1);
                isH1 = false;
            } else if (actionImageView.equals(actionH2)) {
                actionH2.setImageResource(R.drawable.editor_grey_h2);
                isH2 = false;
            } else {
                actionH3.setImageResource(R.drawable.editor_grey_h3);
                isH3 = false;
            }
        } else {
            actionReference.setImageResource(R.drawable.editor_grey_reference);
            isReference = false;
            isH2 = false;
            isH3 = false;
            isH1 = false;
            isQuote = false;
            isFormatEnabled = true;
            if (actionImageView.equals(actionH1)) {
                actionH1.setImageResource(R.drawable.editor_red_h1);
                isH1 = true;
            } else if (actionImageView.equals(actionH2)) {
                actionH2.setImageResource(R.drawable.editor_red_h2);
                isH2 = true;
            } else {
                actionH3.setImageResource(R.drawable.editor_red_h3);
                isH3 = true;
            }
        }
        editor.a(headingLevel, isFormatEnabled, false, isBoldApplied, false);
    }

    private void detachAppContext() {
        actionH1.setImageResource(R.drawable.editor_grey_h1);
        actionH2.setImageResource(R.drawable.editor_grey_h2);
        actionH3.setImageResource(R.drawable.editor_grey_h3);
    }

    /**
     * Flips the quote flag and its icon; turning it on also clears every heading flag and greys
     * their icons. The editor call gets isFormatEnabled, which follows the new quote state, and
     * isBoldApplied.
     */
    private void toggleReference() {
        if (isReference) {
            actionReference.setImageResource(R.drawable.editor_grey_reference);
            isReference = false;
            isFormatEnabled = false;
        } else {
            actionReference.setImageResource(R.drawable.editor_red_reference);
            isReference = true;
            isH1 = false;
            isH2 = false;
            isH3 = false;
            isQuote = false;
            isFormatEnabled = true;
            actionH1.setImageResource(R.drawable.editor_grey_h1);
            actionH2.setImageResource(R.drawable.editor_grey_h2);
            actionH3.setImageResource(R.drawable.editor_grey_h3);
        }
        editor.a(isFormatEnabled, false, isBoldApplied, false);
    }

    /**
     * Flips both bold flags and the icon; editor.e is called on every tap.
     */
    private void toggleBold() {
        if (isBold) {
            isBold = false;
            isBoldApplied = false;
            actionBold.setImageResource(R.drawable.editor_grey_bold);
        } else {
            isBold = true;
            isBoldApplied = true;
            actionBold.setImageResource(R.drawable.editor_red_bold);
        }
        editor.e();
    }

    /**
     * color goes to the editor as an ARGB value, while res is a resource id that is resolved here
     * for the swatch background.
     */
    private void applyTextColor(int color, int res) {
        textColor = color;
        backgroundColor = getResources().getColor(res);
        // Resolves the resource id, so the swatch view's background is set to the color it names.
        fontTextViewColor.setBackgroundColor(backgroundColor);
        editor.setTextColor(textColor);
    }

    /**
     * Kept as fields so the dialog's button listeners can dismiss the current linkDialog; each
     * showLinkDialog call replaces all three.
     */
    private TextView popupTitle;
    private Dialog linkDialog;
    private CardView popupCard;

    /**
     * Builds a fresh link dialog on every call and shows it centred at full width. Confirm checks
     * the address for emptiness, then the name, then URL validity through StringUtil, toasting the
     * first failure and keeping the dialog open. Only a fully valid pair is inserted through
     * editor.b, which also closes the dialog.
     */
    private void showLinkDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.layout_pop_link, null);
        popupTitle = (TextView) contentView.findViewById(R.id.tv_pop_title);
        final EditText popupName = (EditText) contentView.findViewById(R.id.tv_pop_name);
        final EditText popupUrl = (EditText) contentView.findViewById(R.id.tv_pop_name1);
        popupCard = (CardView) contentView.findViewById(R.id.cv_pop_name);
        popupUrl.setVisibility(View.VISIBLE);
        popupTitle.setText("添加链接");
        popupCard.setVisibility(View.VISIBLE);
        SpannableString spannableString = new SpannableString("请输入链接名称");
        popupName.setHint(spannableString);
        // Puts the caret at the end of whatever the name field holds.
        Editable editable = popupName.getText();
        Selection.setSelection(editable, editable.length());
        contentView.findViewById(R.id.select_enter_tv).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final String title = popupName.getText().toString().trim();
                        final String content = popupUrl.getText().toString().trim();
                        if (TextUtils.isEmpty(content))
                            ToastUtils.show("请输入超链接地址");
                        else if (TextUtils.isEmpty(title))
                            ToastUtils.show("请输入超链接标题");
                        else if (!StringUtil.isValidUrl(content))
                            ToastUtils.show("请输入正确的链接地址");
                        else {
                            editor.b(content, title);
                            actionLink.setImageResource(R.drawable.editor_grey_link);
                            linkDialog.dismiss();
                        }
                    }
                });
        contentView.findViewById(R.id.select_cancel_tv).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionLink.setImageResource(R.drawable.editor_grey_link);
                        linkDialog.dismiss();
                    }
                });
        linkDialog = new Dialog(activityContext, R.style.MaterialDialogSheet);
        linkDialog.setContentView(contentView);
        linkDialog.setCancelable(true);
        // The back key closes the dialog, but touches outside it do not.
        linkDialog.setCanceledOnTouchOutside(false);
        linkDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linkDialog.getWindow().setGravity(Gravity.CENTER);
        linkDialog.show();
    }

    private TakePhoto takePhoto;
    /**
     * Set only when invoke returns WAIT, then handed back in onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    private PhotoDialog photoDialog;
    /**
     * 0 marks a pick started by action_picture; takeSuccess ignores results in any other mode.
     */
    private int photoMode;
    private String imageBase64;
    private String imageUrl;
    private String imagePath;
    /**
     * Rebuilt with the status extra for each navigation to MineHotActivity.
     */
    private Bundle pendingBundle;
    /**
     * Starts true. A submit sets it false until an error, a failure or the success dialog's
     * positive button sets it back.
     */
    private boolean canSubmit = true;

    /**
     * Creates the TakePhoto on the first call and returns the same instance after that. It is
     * wrapped by TakePhotoInvocationHandler with this activity as the listener, so calls on it
     * pass through invoke for permission checks.
     */
    protected TakePhoto registerMessageReceiver() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Checks the permissions that the requested TakePhoto method needs. WAIT means a request is
     * pending, so the call is stored for onRequestPermissionsResult. The type is returned to the
     * handler either way.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
