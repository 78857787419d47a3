/*
 * Shows one of several agreement or information web pages inside a screen with a toolbar. The
 * caller picks the page by putting an int under the EXTRA_TITLE key. initData maps that int to a
 * URL and a toolbar title, plus a PDF file name for some types, then calls
 * registerMessageReceiver. That method configures the WebView and loads the URL. The back key
 * first steps back through the WebView's own history. initData reads the bound toolbarTitle and
 * mWebview, so binding must be done before it runs.
 */
package com.selnodex.itop.activity.mine;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView mWebview;

    @BindView(R.id.afreement_content)
    TextView afreementContent;

    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;

    @BindView(R.id.return_back)
    ImageView returnBack;

    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;

    @BindView(R.id.toolbar_right_ll)
    LinearLayout toolbarRightBtn;

    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initListeners() {

    }

    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;

    /**
     * Chosen by initData from type; stays null when type matches no case.
     */
    private String url;
    /**
     * The int read from the EXTRA_TITLE extra; it selects the page in initData.
     */
    private int type;

    /**
     * The TYPE_ values from 1 to 13 each match exactly one case in initData; any other value
     * matches none.
     */
    public static final int TYPE_DESIGNER = 1;

    public static final int TYPE_ENTERPRISE = 2;

    public static final int TYPE_MARKETING = 3;

    /**
     * 定制协议 规则
     **/
    public static final int TYPE_CUSTOM_PROCESSING = 4;

    public static final int TYPE_REGISTER = 5;

    public static final int TYPE_USER = 6;

    public static final int TYPE_CASE_PUBLISHING = 7;

    public static final int TYPE_MEDIA_DELIVERY = 8;

    public static final int TYPE_DESIGN_INVITATION = 9;

    public static final int TYPE_DESIGN_CUSTOMIZATION = 10;

    public static final int TYPE_USER_ASSISTANCE = 11;

    public static final int TYPE_PRIVACY_POLICY = 12;

    public static final int TYPE_BUSINESS_COOPERATION = 13;


    /**
     * 页面类型，取值为 TYPE_*
     **/
    public static final String EXTRA_TITLE = "title";
    /**
     * Set only for types 1 to 4; the other types leave it null.
     */
    private String pdfName;

    @Override
    protected void initData() {
        // A missing extra gives the default 0, which matches no case, so url stays null and the
        // title stays at the default set below.
        type = getIntent().getIntExtra(EXTRA_TITLE, 0);

        // Default title, which types 1 to 3 keep; every later case sets its own title.
        toolbarTitle.setText("入驻协议");
        switch (type) {
            case TYPE_DESIGNER:
                url = "https://www.portal.example/page/mobile/designer.html";
                pdfName = "designer.pdf";
                break;
            case TYPE_ENTERPRISE:
                pdfName = "enterprise.pdf";
                url = "https://www.portal.example/page/mobile/enterprise.html";
                break;
            case TYPE_MARKETING:
                pdfName = "marketing.pdf";
                url = "https://www.portal.example/page/mobile/marketing.html";
                break;
            case TYPE_CUSTOM_PROCESSING:
                url = "https://www.portal.example/page/mobile/CustomProcessingRules.html";
                pdfName = "i-TopCustomProcessingRules.pdf";
                toolbarTitle.setText("定制协议");
                break;
            case TYPE_REGISTER:
                toolbarTitle.setText("入驻协议");
                // TYPE_REGISTER and TYPE_USER load the same page and differ only in the toolbar
                // title.
                url = "https://www.portal.example/page/mobile/register.html";
                break;
            case TYPE_USER:
                toolbarTitle.setText("用户协议");
                url = "https://www.portal.example/page/mobile/register.html";
                break;
            case TYPE_CASE_PUBLISHING:
                toolbarTitle.setText("发布案例");
                url = "https://www.portal.example/pages/appshare/casePublishing.html";
                break;
            case TYPE_MEDIA_DELIVERY:
                toolbarTitle.setText("媒体投放");
                url = "https://www.portal.example/pages/appshare/mediaDelivery.html";
                break;
            case TYPE_DESIGN_INVITATION:
                toolbarTitle.setText("设计邀标");
                url = "https://www.portal.example/pages/appshare/designInvitation.html";
                break;
            case TYPE_DESIGN_CUSTOMIZATION:
                toolbarTitle.setText("设计定制");
                url = "https://www.portal.example/pages/appshare/designCustomization.html";
                break;
            case TYPE_USER_ASSISTANCE:
                toolbarTitle.setText("反馈与帮助");
                url = "https://www.portal.example/pages/appshare/userAssistance.html";
                break;
            case TYPE_PRIVACY_POLICY:
                toolbarTitle.setText("隐私策略");
                url = "https://www.portal.example/pages/appshare/privacyPolicy.html";
                break;
            case TYPE_BUSINESS_COOPERATION:
                toolbarTitle.setText("商务合作");
                url = "https://www.portal.example/pages/appshare/businessCooperate.html";
                break;
        }
        // Called after the switch because it loads url; calling it first would load before a page
        // is chosen.
        registerMessageReceiver();
    }

    /**
     * Applies all WebView settings first and then loads url, so the first page loaded already uses
     * them.
     */
    public void registerMessageReceiver() {
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebview.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        mWebview.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // With built-in zoom turned on further down, this keeps pinch zoom but hides the on-screen
        // zoom buttons.
        mWebview.getSettings().setDisplayZoomControls(false);
        mWebview.getSettings().setJavaScriptEnabled(true);// 设置支持javaScript脚本
        mWebview.getSettings().setAllowFileAccess(true); // 允许访问文件
        mWebview.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
        mWebview.getSettings().setSupportZoom(true); // 支持缩放
        // getDimension converts the sp resource to pixels; dividing by scaledDensity gives the
        // size back in sp. The cast drops the fraction, for example 14.0 becomes 14.
        mWebview.getSettings().setDefaultFontSize((int) (getResources().getDimension(R.dimen.sp_14)
                / getResources().getDisplayMetrics().scaledDensity));
        //设置不用系统浏览器打开,直接显示在当前Webview
        mWebview.setWebViewClient(new WebViewClient());
        // A plain WebViewClient is set just above, so links opened from this page load in the same
        // WebView and add to its history, which onKeyDown walks back through.
        mWebview.loadUrl(url);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the activity stays open while the WebView has
        // history. Once it has none, the key goes to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
