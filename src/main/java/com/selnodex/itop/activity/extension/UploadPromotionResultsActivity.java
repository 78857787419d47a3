/*
 * Collects up to nine images and a promotion link, then submits them in two requests. The grid
 * shows mediaList, which holds the picked images plus a trailing "item_add" tile. Tapping that
 * tile opens PictureSelector, whose result under code 188 refills selectedMedia and mediaList.
 * Tapping an image opens a viewer, and a position later posted back on the event bus removes that
 * image. On save, local images are Base64-encoded and sent as request 160. Its reply supplies
 * attachmentUrl for request 185, which sends the order, marketing id, link and attachment and then
 * closes the screen.
 */
package com.selnodex.itop.activity.extension;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.UploadPromotionResultsAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.DefalutBean;
import com.selnodex.itop.model.MostPictureBean;
import com.selnodex.itop.model.PostResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.DensityUtils;
import unnamed.GenericJsonParser;
import unnamed.GsonUtil;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

public class UploadPromotionResultsActivity extends BaseActivity implements RequestCallback2, BaseQuickAdapter.OnItemClickListener {

    public final static String EXTRA_ORDER_ID = "order_id";
    /**
     * Read with getIntExtra, so a missing extra becomes -1.
     */
    public final static String EXTRA_MARKTING_ID = "markting_id";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_promotion_url)
    EditText mTvPromotionUrl;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    private ApiErrorHandler presenter;
    /**
     * promotionUrl is set on save and attachmentUrl from the 160 reply; both go into request 185,
     * which is only sent from the 160 reply.
     */
    private String orderId,attachmentUrl,promotionUrl;
    /**
     * Rebuilt on every save, and holds only the local images, each Base64-encoded.
     */
    private ArrayList<MostPictureBean> mostPictureBeans;
    /**
     * Backing list of the grid: the picked images, followed by one LocalMedia whose path is
     * "item_add" while there is room for more picks.
     */
    private ArrayList<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Caps the picker's selection and decides whether the add tile is appended.
     */
    private int maxSelectNum = 9;
    /**
     * Null until the picker first returns. It holds the picks without the add tile and is the list
     * that is uploaded, reordered by drags and handed back to the picker.
     */
    private List<LocalMedia> selectedMedia;
    private int markingId;

    private ItemTouchHelper itemTouchHelper;
    private ItemDragAndSwipeCallback dragSwipeCallback;
    private UploadPromotionResultsAdapter adapter;


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @Override
    public void onEvent(PostResult model) {
        super.onEvent(model);
        if (model.getTag().equals("picture_viewpager_activity_position")) {

            // The event result is cast to int and used as an index into selectedMedia.
            int position = (int) model.getResult();
            if (selectedMedia != null && adapter != null) {

                if (selectedMedia.size() > 0) {

                    // For example, with 3 picks a position of 1 removes the second one, and
                    // mediaList becomes the 2 remaining images plus the add tile.
                    selectedMedia.remove(position);
                    if (selectedMedia.size() < maxSelectNum) {
                        mediaList.clear();
                        mediaList.addAll(selectedMedia);
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath("item_add");
                        mediaList.add(localMedia);

                    }

                    // The adapter shows mediaList, so this refresh draws the rebuilt grid.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void initData() {

        setTitleText("上传推广结果");
        presenter = new ApiErrorHandler(this.activityContext, this);
        Intent intent = getIntent();
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        // The -1 default is sent as the text "-1" in request 185.
        markingId = intent.getIntExtra(EXTRA_MARKTING_ID,-1);
        // The grid starts out holding only the add tile.
        registerMessageReceiver();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_promotion_reshlt;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initListeners() {

    }


    /**
     * Sets up a three-column grid with 20dp spacing, drag enabled and swipe disabled, and this
     * activity as item click listener.
     */
    private void registerMessageReceiver() {

        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath("item_add");
        mediaList.add(localMedia);
        adapter = new UploadPromotionResultsAdapter(this, mediaList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(this, 20.0F), true));
        //拖拽
        dragSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        // The ItemTouchHelper drives drags through the adapter's callback, and enableDragItem
        // below gives the adapter that helper so drags can start from its items.
        itemTouchHelper = new ItemTouchHelper(dragSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        adapter.disableSwipeItem();
        adapter.enableDragItem(itemTouchHelper);
        // dragListener is set by a field initialiser, so it already holds its value when this runs
        // from initData.
        adapter.setOnItemDragListener(dragListener);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    /**
     * Only the moving callback acts, keeping selectedMedia's order in step with the grid.
     */
    OnItemDragListener dragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            // Drag positions index mediaList, but the swap is applied to selectedMedia. This keeps
            // upload order matching the grid while the placeholder stays last. Positions outside
            // selectedMedia, such as the add tile, are not swapped.
            if (selectedMedia != null && from < selectedMedia.size() && to < selectedMedia.size()) {
                Collections.swap(selectedMedia, from, to);
            }
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        }
    };

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_save:
                promotionUrl = mTvPromotionUrl.getText().toString().trim();
                // An empty trimmed link shows the link toast before images are checked; a link
                // with no images shows the picture toast instead.
                if (!TextUtils.isEmpty(promotionUrl)){

                    // A fresh list on each save keeps a repeated tap from sending images from an
                    // earlier attempt twice.
                    mostPictureBeans = new ArrayList<>();
                    if (selectedMedia != null && selectedMedia.size() > 0) {
                        if (selectedMedia.size() > 0) {
                            for (int i = 0; i < selectedMedia.size(); i++) {
                                MostPictureBean mostPictureBean = new MostPictureBean();
                                // Paths starting with "http" are skipped. Each local image is read
                                // from its compressed file, turned into Base64 and given the file
                                // name ".png".
                                if (!selectedMedia.get(i).getPath().startsWith("http")){
                                    Uri uri = Uri.fromFile(new File(selectedMedia.get(i).getCompressPath()));
                                    Bitmap bitmap = null;
                                    if (uri != null) {
                                        bitmap  = AppUtils.getBitmapFromUri(this , uri);
                                    }
                                    mostPictureBean.setImageBase64(AppUtils.bitmapToBase64(bitmap));
                                    mostPictureBean.setFileName(".png");
                                    mostPictureBeans.add(mostPictureBean);

                                }
                            }
                            // Sends 160 even if every path was remote and mostPictureBeans is
                            // empty. An empty selectedMedia shows the toast below instead.
                            requestData(160);
                        }
                    } else {
                        ToastUtils.show("请上传推广结果图片");
                    }

                }else {
                    ToastUtils.show("请输入投放链接地址");

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with code 188, the picker, is handled; a cancelled pick leaves both lists
        // as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    mediaList.clear();
                    // The picker's result replaces the earlier selection.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    int size = selectedMedia.size();
                    // Entries whose path is "item_add" are removed from the picks. The bound is
                    // the size read before any removal, and the loop stops short of the last
                    // index.
                    for (int i = 0; i < size - 1; i++) {
                        if (selectedMedia.get(i).getPath().equals("item_add")) {
                            selectedMedia.remove(i);
                        }
                    }

                    mediaList.addAll(selectedMedia);
                    // The add tile is shown only while size is below maxSelectNum, e.g. up to
                    // 8 picks. With 9 picks the add tile is not shown.
                    if (size < maxSelectNum) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath("item_add");
                        mediaList.add(localMedia);
                    }
                    // setNewData gets the same mediaList instance, so later changes to mediaList,
                    // as in onEvent, show after a notify.
                    adapter.setNewData(mediaList);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

        List<LocalMedia> list = baseQuickAdapter.getData();
        // The tapped tile's path decides the action: the add tile opens the picker, and any other
        // tile opens the viewer.
        LocalMedia localMedia = list.get(i);
        ArrayList<String> stringList = new ArrayList<>();
        int size = list.size();
        if (localMedia.getPath().equals("item_add")) {
            PictureSelector.create(UploadPromotionResultsActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(maxSelectNum)
                    .imageSpanCount(4)
                    .previewVideo(true)
                    .enablePreviewAudio(true)
                    .compressGrade(3)
                    .isCamera(true) // 是否显示拍照按钮
                    .isZoomAnim(true) // 图片列表点击 缩放效果
                    .setOutputCameraPath("/i-TOP/Videos/")  // 自定义拍照保存路径
                    .compress(true) // 是否压缩
                    .selectionMedia(selectedMedia)//是否传入已选图片
                    .compressMode(1)
                    .glideOverride(160, 160)// glide 加载宽高
                    .openClickSound(true) // 是否开启点击声音
                    .videoQuality(1) // 视频录制质量
                    .forResult(188);
        } else {
            // Collects the compressed path of every tile except the add tile. While the add tile
            // is last, index i of an image matches its index here, so tapping the second image
            // passes position 1.
            for (int m = 0; m < size;m++){
                if (!list.get(m).getPath().equals("item_add")){
                    stringList.add(list.get(m).getCompressPath());
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("request_activity", UploadPromotionResultsActivity.class.getSimpleName());
            bundle.putInt("position", i);
            bundle.putStringArrayList("data_bean", stringList);
            // The viewer receives this class's simple name, the tapped index and the list of
            // paths.
            ActivityNavigator.startActivity(this, PictureViewPagerActivity.class, bundle);
        }
    }

    @Override
    public void requestData(int requestCode) {
        switch (requestCode){
            case 160:
                Map<String,String> map = new HashMap<>();
                // Appending "" turns the JSON into a String, so a null result becomes the text
                // "null".
                map.put("base64FileListJson",GenericJsonParser.toPictureJson(mostPictureBeans)+"");

                presenter.sendParams(requestCode, this.activityContext, ApiConstants.ApiEndpoints.UPLOAD_IMAGES, map);

                break;

            case 185:
                Map<String,String> params = new HashMap<>();
                params.put("Order_no",orderId);
                params.put("Markting_id",String.valueOf(markingId));
                params.put("Url",promotionUrl);
                params.put("Attachment_url",attachmentUrl);
                // attachmentUrl holds whatever the latest 160 reply supplied.
                presenter.sendParams(requestCode, this.activityContext, ApiConstants.ApiEndpoints.UPLOAD_PROMOTION_RESULT, params);
                break;
            default:
                break;

        }
    }

    @Override
    public void onResult(int requestCode, String result) {
        switch (requestCode){
            case 160:
                DefalutBean defalutBean = GsonUtil.fromJson(result, DefalutBean.class);
                // Any parsed reply moves on to 185, even without data. In that case attachmentUrl
                // keeps its previous value, which is null on the first save.
                if (defalutBean != null) {
                    if (defalutBean.getData() != null){
                        attachmentUrl = defalutBean.getData();

                    }
                    requestData(185);


                }
                break;
            case 185:

                ToastUtils.show("上传结果成功");

                // Success closes the screen, so the submission runs once per successful pair of
                // replies.
                this.finish();

                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestCode, String error) {
        // The server's error text is shown as is.
        ToastUtils.show(error);
    }

    @Override
    public void onFailure(int requestCode, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onStatus(int requestCode, boolean switchRefresh) {
        // true shows the spinner only for request 160, while false dismisses the loading view for
        // any request code.
        if (switchRefresh) {
            if (160 == requestCode) {
                showLoading("图片上传中...", false);
            }
        } else {
            dismissLoading();

        }
    }
}
