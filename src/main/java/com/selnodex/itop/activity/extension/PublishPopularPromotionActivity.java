/*
 * Collects the parameters of a public promotion order across several child screens and submits it
 * as a new order or as an edit. If the activity is started with a parcelable row under
 * EXTRA_EDIT_DATA, the request switches to the edit endpoint and the form is prefilled; otherwise
 * the string fields start as null. Each form row opens a child activity with its own request code,
 * and onActivityResult writes the result back into fields and labels and re-evaluates the submit
 * button. Submitting checks the labels against their placeholder text, then requestData(170) sends
 * the fields through ApiErrorHandler, which answers through onStatus, onResult, onError and
 * onFailure. On success a new order goes on to the payment screen; in both modes a PostResult
 * event is posted and the activity finishes.
 */
package com.selnodex.itop.activity.extension;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.MassPromotionBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.PublicOrderAddBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ClickGuard;
import org.greenrobot.eventbus.EventBus;
import unnamed.GsonUtil;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.PriceFormatter;
import unnamed.RequestCallback2;
import unnamed.StringUtil;
import unnamed.ToastUtils;

/**
 * 发布大众推广需求
 */
public class PublishPopularPromotionActivity extends BaseActivity implements RequestCallback2 {

  /**
   * Shows the total price followed by 元; it is filled by loadEditData or by
   * applyCostSettingResult.
   */
  @BindView(R.id.tv_total)
  TextView mTvTotal;
  @BindView(R.id.tv_promotion_selection)
  TextView mTvPromotionSelection;
  @BindView(R.id.tv_location)
  TextView mTvLocation;
  @BindView(R.id.tv_cost_setting)
  TextView mCostSetting;
  @BindView(R.id.tv_recommended_areas)
  TextView mTvRecommendedAreas;
  @BindView(R.id.tv_payment)
  TextView mTvPayment;

  /**
   * Request codes 1 to 4 must stay distinct, because onActivityResult tells the child screens
   * apart only by these values.
   */
  public static final int REQUEST_LOCATION = 1;
  public static final String EXTRA_LOCATION_NAME = "location_result_name";
  public static final String EXTRA_LOCATION_CITY_CODE = "location_city_code";
  public static final int REQUEST_PROMOTION = 2;
  public static final String EXTRA_PROMOTION_SELECTION = "promotion_selection_result";//存放历史选择
  public static final int REQUEST_COST_SETTING = 3;
  public static final String EXTRA_REAL_NAME_UNIT = "real_name_forwarding_unit";
  public static final String EXTRA_OPEN_RELAY = "OPEN_RELAY";
  public static final String EXTRA_READ = "read";
  public static final String EXTRA_EDIT_DATA = "edit_data_key";
  /**
   * promotionType holds "0", "1" or "2", which are mapped to the labels 资讯, H5 and 视频. The four
   * strings stay null until a selection arrives or edit data is loaded.
   */
  private String promotionType, articleIdText, articleTitle, promotionDateTime;

  /**
   * Stays empty until a location result or edit data sets it, and is sent as Local_city_code.
   */
  public String localCityCode = "";


  public static final int REQUEST_RECOMMENDED_AREA = 4;
  public static final String EXTRA_RECOMMENDED_AREAS = "result_recommended_areas";
  /**
   * The recommendedAreas values that the label switches and requestData recognise; any other value
   * leaves the label unchanged.
   */
  public static final String AREA_HOT = "hot";//热点推荐
  public static final String AREA_ALL = "all";//全部区域
  public static final String AREA_CITIES = "cities";//部分区域
  /**
   * Read only when the area result is AREA_CITIES, and sent as "Cites" only in that case.
   */
  private String partArea;

  int count;

  /**
   * The formatted total is sent as Total_price exactly as it is displayed.
   */
  private String totalPriceText;
  /**
   * Prices and counts are kept as strings because they round-trip through Bundle string arrays and
   * go into the request map unchanged.
   */
  private String realNameForwardPrice, realNameForwardNum;
  private String anonymousForwardPrice, anonymousForwardNum;
  private String readPrice, readNum, readDuration;
  /**
   * 当前的推广区域
   */

  private String recommendedAreas = AREA_HOT;

  private ApiErrorHandler apiErrorHandler;

  /**
   * loadEditData replaces this with the edit endpoint.
   */
  private String requestUrl = ApiConstants.ApiEndpoints.PUBLIC_ORDER_ADD;

  /**
   * -1 marks a new order; any other value adds "Id" to the request and makes onResult skip the
   * payment screen.
   */
  private int articleEditId = -1;

  /**
   * Becomes false once edit data is loaded, and is passed unchanged to CostSettingActivity under
   * the key "is_edit".
   */
  private boolean isNew = true;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_publish_popular_promotion;
  }

  @Override
  protected void initWidgets() {
    setTitleText("发布推广需求");
  }

  @Override
  protected void initListeners() {

  }

  @Override
  protected void initData() {
    // Must exist before any submit, because requestData sends every request through it.
    apiErrorHandler = new ApiErrorHandler(this, this);
    loadEditData();
  }

  @Override
  protected boolean isEventBusEnabled() {
    return false;
  }

  //加载编辑数据
  private void loadEditData() {

    // getParcelableExtra returns null when the extra is absent, and in that case the activity
    // stays in new-order mode.
    MassPromotionBean.DataBean.RowsBean rowsBean = getIntent().getParcelableExtra(EXTRA_EDIT_DATA);

    if (rowsBean != null) {

      requestUrl = ApiConstants.ApiEndpoints.PUBLIC_ORDER_EDIT;

      isNew = false;

      Logger.d("getIntentData---->:" + rowsBean.toString());

      mTvPayment.setText("确认提交");

      articleEditId = rowsBean.getId();

      //所在位置
      mTvLocation.setText(rowsBean.getLocal_address());
      localCityCode = rowsBean.getLocal_city_code();

      //推广选择
      promotionType = rowsBean.getPromotion_type() + "";
      articleIdText = String.valueOf(rowsBean.getArticle_id());
      articleTitle = rowsBean.getArticle_title();
      promotionDateTime = PriceFormatter.formatDate(rowsBean.getPromotion_datetime());

      String articlesType = "";

      // An unknown type leaves articlesType empty, so the label then begins with " 作品：".
      if (rowsBean.getPromotion_type() == 1) {
        articlesType = "类型：H5";
      } else if (rowsBean.getPromotion_type() == 0) {
        articlesType = "类型：资讯";
      } else if (rowsBean.getPromotion_type() == 2) {
        articlesType = "类型：视频";
      }
      Logger.d("getIntentData---->:" + articleTitle);
      Logger.d("getIntentData---->:" + articleIdText);
      mTvPromotionSelection.setText(articlesType + " 作品：" + articleTitle + " 推广时间：" + promotionDateTime);

      //总计
      totalPriceText = PriceFormatter.formatPrice(rowsBean.getTotal_price());
      mTvTotal.setText(totalPriceText + "元");

      //留资转发=====================================================================================================
      double real_name_forward_price = rowsBean.getReal_name_forward_price();
      long real_name_forward_planning_num = rowsBean.getReal_name_forward_planning_num();
      // These subtotals only decide which cost labels appear, for example 0.5 × 200 = 100 > 0 adds
      // 留资转发. The total itself comes from the row's total price and is not recomputed here.
      double realName_total = real_name_forward_price * real_name_forward_planning_num;
      realNameForwardPrice = String.valueOf(real_name_forward_price);
      // String.valueOf(double) keeps the decimal point, so a price of 2 is stored as "2.0".
      realNameForwardNum = String.valueOf(real_name_forward_planning_num);

      //匿名转发======================================================================================================
      double anonymous_forward_price = rowsBean.getAnonymous_forward_price();
      long anonymous_forward_planning_num = rowsBean.getAnonymous_forward_planning_num();
      double anonymous_total = anonymous_forward_price * anonymous_forward_planning_num;
      anonymousForwardPrice = String.valueOf(anonymous_forward_price);
      anonymousForwardNum = String.valueOf(anonymous_forward_planning_num);

      //阅读=========================================================================================================
      double read_price = rowsBean.getRead_price();
      long read_planning_num = rowsBean.getRead_planning_num();
      double read_total = read_price * read_planning_num;
      readPrice = String.valueOf(read_price);
      readNum = String.valueOf(read_planning_num);
      readDuration = String.valueOf(rowsBean.getRead_duration());

      // Items whose subtotal is zero are left out. If all three are zero the label becomes empty,
      // and refreshPaymentButton then disables submit.
      StringBuffer sb = new StringBuffer();
      if (realName_total > 0) sb.append("留资转发 ");
      if (anonymous_total > 0) sb.append("匿名转发 ");
      if (read_total > 0) sb.append("阅读");

      mCostSetting.setText(sb.toString());

      //推广区域
      recommendedAreas = rowsBean.getRecommended_areas();
      Logger.d("getIntentData---->:" + recommendedAreas);
      // A value outside the three constants falls to default and leaves the layout's label text as
      // it is.
      switch (recommendedAreas) {
        case AREA_HOT:
          mTvRecommendedAreas.setText("热点推荐");
          break;
        case AREA_ALL:
          mTvRecommendedAreas.setText("全部区域");
          break;
        case AREA_CITIES:
          mTvRecommendedAreas.setText("部分区域");
          break;
        default:
          break;
      }
      // The labels have just been set, so this enables submit when all three are non-empty.
      refreshPaymentButton();
    }
  }

  @Nullable
  @OnClick({ R.id.rl_position, R.id.rl_promotion_selection, R.id.rl_cost_setting, R.id.rl_extension_area, R.id.tv_payment })
  public void onViewClicked(View view) {
    // The click is handled only when ClickGuard allows it; otherwise nothing in the switch runs.
    if (ClickGuard.allowClickWithToast()) {
      switch (view.getId()) {
        case R.id.rl_position://定位
          requestLocationPermission();
          break;
        case R.id.rl_promotion_selection://推广选择
          Bundle promotion = new Bundle();
          String currentModels = "";
          // The previous selection is passed on only when type, title and time are all set. The
          // array order [label, type, title, id, time] matches what onActivityResult reads back.
          if (!TextUtils.isEmpty(promotionType)&&!TextUtils.isEmpty(articleTitle)&&!TextUtils.isEmpty(promotionDateTime)) {

            if (promotionType.equals("0")) currentModels = "资讯";
            else if (promotionType.equals("1")) currentModels = "H5";
            else if (promotionType.equals("2")) currentModels = "视频";
            promotion.putStringArray(EXTRA_PROMOTION_SELECTION, new String[] {
                //显示用的字符串
                currentModels,
                String.valueOf(promotionType),
                articleTitle,
                String.valueOf(articleIdText),
                promotionDateTime
          });
          }
          // If there was no earlier selection the bundle is empty, and the child screen starts
          // without history.
          ActivityNavigator.startActivity(this, PromotionSelectionActivity.class, promotion, REQUEST_PROMOTION, false);
          break;
        case R.id.rl_cost_setting://费用设置
          // Before the first cost result, or without edit data, these arrays contain nulls.
          Bundle cost = new Bundle();
          //留资转发单价
          cost.putStringArray(EXTRA_REAL_NAME_UNIT, new String[] { realNameForwardPrice, realNameForwardNum });
          //开放转发单价
          cost.putStringArray(EXTRA_OPEN_RELAY, new String[] {
              anonymousForwardPrice,
              anonymousForwardNum
        });
          //阅读单价
          cost.putStringArray(EXTRA_READ, new String[] { readPrice, readNum, readDuration });
          cost.putBoolean("is_edit",isNew);
          ActivityNavigator.startActivity(this, CostSettingActivity.class, cost, REQUEST_COST_SETTING, false);
          break;
        case R.id.rl_extension_area://推广区域
          Bundle areas = new Bundle();
          // The current area value goes under the key "data" so the area screen can show the
          // current choice.
          areas.putString("data", recommendedAreas);
          ActivityNavigator.startActivity(this, ExtensionAreaActivity.class, areas, REQUEST_RECOMMENDED_AREA, false);
          break;
        case R.id.tv_payment:


          // An unset field is detected by its label still reading the placeholder text, so these
          // literals must match the labels' initial text.
          String locationText = mTvLocation.getText().toString().trim();

          if (locationText.equals("所在位置")) {

            ToastUtils.show("请设置所在位置");

            return;
          }
          String promotionText = mTvPromotionSelection.getText().toString().trim();
          if (promotionText.equals("推广选择")) {
            ToastUtils.show("请设置推广选择");
            return;
          }
          String costText = mCostSetting.getText().toString().trim();
          if (costText.equals("费用设置")) {
            ToastUtils.show("请设置费用设置");
            return;
          }

          // Read duration is sent only when a read price and count exist; otherwise it is cleared
          // so that no stale duration is submitted.
          if (!TextUtils.isEmpty(readPrice) && !TextUtils.isEmpty(readNum)) {

            // Strips the unit that a duration returned by CostSettingActivity carries ("10秒" sends
            // "10"); a plain number, as an edited order gives, or one stripped before stays as it is.
            if (!TextUtils.isEmpty(readDuration)) readDuration = readDuration.replaceAll("\\D+$", "");
          } else {
            readDuration = "";
          }

          // 170 is the submit request code, and requestData and onResult switch on the same value.
          requestData(170);

      }
    }
  }

  /**
   * Asks for fine and coarse location plus Wi-Fi state, using the dialog text below. LocaActivity
   * opens only after the permissions are granted.
   */
  private void requestLocationPermission() {
    PermissionRequester.PermissionDialogBuilder dialogInfo = new PermissionRequester.PermissionDialogBuilder("提示", "当前应用缺少定位权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n", "取消",
        "打开权限");
    PermissionRequester.request(this, new PermissionCallback() {
      @Override
      public void onGranted(@android.support.annotation.NonNull String[] permissions) {
        ActivityNavigator.startActivity(PublishPopularPromotionActivity.this, LocaActivity.class, null, REQUEST_LOCATION, false);
      }

      @Override
      public void onDenied(@android.support.annotation.NonNull String[] permissionsDenied) {
        ToastUtils.show("用户拒绝了定位权限");
      }
    }, new String[] {
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_WIFI_STATE }, true, dialogInfo);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case REQUEST_LOCATION:
        // data is null when the child screen finishes without setting a result, for example on
        // back, and then nothing changes.
        if (data != null) {
          String address = data.getStringExtra(EXTRA_LOCATION_NAME);
          mTvLocation.setText(address);
          localCityCode = data.getStringExtra(EXTRA_LOCATION_CITY_CODE);
          refreshPaymentButton();
        }
        break;
      case REQUEST_PROMOTION:
        if (data != null) {
          // Expects five elements in the order [label, type, title, id, time]. The label gets the
          // 类型： prefix so it looks the same as the one loadEditData builds.
          String[] datas = data.getStringArrayExtra(EXTRA_PROMOTION_SELECTION);
          String promotionTypeText = datas[0];
          promotionType = datas[1];
          articleTitle = datas[2];
          articleIdText = datas[3];
          promotionDateTime = datas[4];
          mTvPromotionSelection.setText("类型：" + promotionTypeText + " 作品：" + articleTitle + " 推广时间：" + promotionDateTime);
          refreshPaymentButton();
        }
        break;
      case REQUEST_COST_SETTING:
        if (data != null) {
          applyCostSettingResult(data);
          refreshPaymentButton();
        }
        break;
      case REQUEST_RECOMMENDED_AREA:
        if (data != null) {
          recommendedAreas = data.getStringExtra(EXTRA_RECOMMENDED_AREAS);
          switch (recommendedAreas) {
            case AREA_HOT:
              mTvRecommendedAreas.setText("热点推荐");
              break;
            case AREA_ALL:
              mTvRecommendedAreas.setText("全部区域");
              break;
            case AREA_CITIES:
              // Switching later to hot or all keeps the old partArea, but requestData only sends
              // it for AREA_CITIES.
              partArea = data.getStringExtra("part_area");

              mTvRecommendedAreas.setText("部分区域");
              break;
            default:
              break;
          }
        }
        break;
    }
  }

  /**
   * 费用设置结果
   */
  private void applyCostSettingResult(Intent data) {
    //留资转发
    String[] datas = data.getStringArrayExtra(EXTRA_REAL_NAME_UNIT);
    // Each price and count is parsed here, so a non-numeric or null string throws
    // NumberFormatException. For example "0.5" and "200" give 100.0.
    realNameForwardPrice = datas[0];
    realNameForwardNum = datas[1];
    double realName_total = Double.valueOf(realNameForwardPrice) * Long.valueOf(realNameForwardNum);

    //匿名转发
    String[] relaytr = data.getStringArrayExtra(EXTRA_OPEN_RELAY);
    anonymousForwardPrice = relaytr[0];
    anonymousForwardNum = relaytr[1];
    double anonymous_total = Double.valueOf(anonymousForwardPrice) * Long.valueOf(anonymousForwardNum);

    //浏览
    String[] read = data.getStringArrayExtra(EXTRA_READ);
    readPrice = read[0];
    readNum = read[1];
    // The duration is stored raw and may still carry a unit; onViewClicked strips it at
    // submission.
    readDuration = read[2];
    double read_total = Double.valueOf(readPrice) * Long.valueOf(readNum);

    StringBuffer sb = new StringBuffer();
    if (realName_total > 0) sb.append("留资转发 ");
    if (anonymous_total > 0) sb.append("匿名转发 ");
    if (read_total > 0) sb.append("阅读");

    // The total is recomputed from the three subtotals, for example 100 + 0 + 30 = 130, and then
    // formatted.
    double total = realName_total + anonymous_total + read_total;

    totalPriceText = PriceFormatter.formatPrice(total);

    mTvTotal.setText(totalPriceText + "元");

    mCostSetting.setText(sb.toString());
  }

  @Override
  public void requestData(int requestCode) {

    switch (requestCode) {
      case 170://确认发布
        Map<String, String> params = new HashMap<String, String>();

        // Only edits carry the server id; without it the request creates a new order.
        if (articleEditId != -1) {
          params.put("Id", String.valueOf(articleEditId));
        }

        //所在位置
        params.put("Local_city_code", localCityCode);
        // The address is taken from the label text as displayed, without trimming.
        params.put("Local_address", mTvLocation.getText().toString());

        //推广选择
        params.put("Promotion_type", promotionType);
        params.put("Article_id", articleIdText);
        params.put("Promotion_datetime", promotionDateTime);
        //费用设置
        params.put("Total_price", totalPriceText);
        params.put("Real_name_forward_price", realNameForwardPrice);
        params.put("Real_name_forward_planning_num", realNameForwardNum);
        params.put("Anonymous_forward_price", anonymousForwardPrice);
        params.put("Anonymous_forward_planning_num", anonymousForwardNum);
        params.put("Read_price", readPrice);
        params.put("Read_planning_num", readNum);
        params.put("Read_duration", readDuration);
        //推广区域
        params.put("Recommended_areas", recommendedAreas);
        // Only the partial-area choice needs the list of cities; hot and all send just
        // Recommended_areas.
        switch (recommendedAreas) {
          case AREA_HOT:
            break;
          case AREA_ALL:
            break;
          case AREA_CITIES:
            params.put("Cites", partArea);
            break;
          default:
            break;
        }
        // The handler reports back through onStatus, onResult, onError and onFailure with the same
        // request code.
        apiErrorHandler.sendRequest(requestCode, this, requestUrl, params);
        break;
    }
  }

  @Override
  public void onResult(int what, String result) {

    switch (what) {
      case 170://确认发布请求返回
        // An edit only shows a toast. It does not parse the response or open the payment screen.
        if (articleEditId != -1) {
          ToastUtils.show("修改成功");
        } else {
          // If parsing fails or the response has no data, the payment screen is skipped, but the
          // event is still posted and the activity still finishes.
          PublicOrderAddBean publicOrderAddBean = GsonUtil.fromJson(result, PublicOrderAddBean.class);

          if (publicOrderAddBean != null) {

            PublicOrderAddBean.DataBean data = publicOrderAddBean.getData();

            if (data != null) {

              final Bundle bundle = new Bundle();

              bundle.putString("article_id", String.valueOf(data.getId()));
              bundle.putString("pay_order_no", data.getPay_order_no());
              bundle.putString("promotion_type", "大众推广");
              bundle.putString("article_title", data.getArticle_title());
              bundle.putString("promotion_date_time", PriceFormatter.formatDate(data.getPromotion_datetime()));
              bundle.putString("total_price", PriceFormatter.formatPrice(data.getTotal_price()));

              //发表成功转到支付界面
              ActivityNavigator.startActivity(this, ExtensionPaymentActivity.class, bundle);
            }
          }
        }

        // Posted for both new orders and edits, before finish.
        EventBus.getDefault().post(new PostResult("public_ok"));
        finish();
        break;
    }
  }

  @Override
  public void onError(int what, String result) {
    // The handler's message is shown to the user as is.
    ToastUtils.show(result);
  }

  @Override
  public void onFailure(int what, String result) {
    ToastUtils.show(result);
  }

  @Override
  public void onStatus(int requestCode, boolean isLoading) {

    // The loading dialog shows while the request is in flight and is dismissed when it ends.
    if (isLoading) showLoading("数据请求中...", true);
    else dismissLoading();
  }

  /**
   * Only checks that the three labels are non-empty after trimming. Placeholder text still counts
   * as set here, and the submit click handler is what catches it.
   */
  public void refreshPaymentButton() {
    String locationText = mTvLocation.getText().toString().trim();
    String promotionText = mTvPromotionSelection.getText().toString().trim();
    String costText = mCostSetting.getText().toString().trim();

    if (!TextUtils.isEmpty(locationText) && !TextUtils.isEmpty(promotionText) && !TextUtils.isEmpty(costText)) {
      mTvPayment.setEnabled(true);
      mTvPayment.setBackgroundResource(R.drawable.theme_buttom1);
    } else {
      mTvPayment.setBackgroundResource(R.color.color_CCCCCC);
      mTvPayment.setEnabled(false);
    }
  }
}
