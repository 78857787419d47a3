/*
 * Holds only string constants used as event keys, with no methods or state. Senders and receivers
 * match keys by their exact string value, not by constant name. So any change to a value breaks
 * every place that compares against the old text. Within this class each value is distinct, so no
 * two constants collide.
 */
package unnamed;

public class EventKeys {
    /**
     * Values follow no single case rule. Some repeat the constant name in upper case, others are
     * lower case. Since matching is case-sensitive, always refer to the constant instead of
     * retyping its text.
     */
    public static final String DESIGNER_STOP_ENABLE_STATUS = "DESIGNER_STOP_ENABLE_STATUS";//设计师分销关闭
    /**
     * This value keeps its own mix of capitals and underscores, unlike the constant name. Code
     * that builds the key by hand must copy it exactly.
     */
    public static final String HOME_TEMPLATE_REDESIGN_FRAGMENT = "Home_Template_Redesign_Fragment";    //首页-微商素材把选中的数据复制到可编辑页面
    public static final String H5_LIST_ACTIVITY = "H5_list_Activity";//H5游戏 拨打电话
    public static final String DESIGNER_PRODUCT_REDESIGN_FRAGMENT = "Designer_Product_Redesign_Fragment";                //设计师---产品库--自定义设置
    public static final String SEARCH_SYNTHESIZE_TYPE = "SEARCH_SYNTHESIZE_TYPE";                //搜索模块
    public static final String HOT_INFORMATION_TYPE = "HOT_INFORMATION_TYPE";                //热门文章模块
    public static final String HOT_VIDEO_TYPE = "HOT_VIDEO_TYPE";                //视频模块模块
    /**
     * The stored text ends in "CHANNLE", not the letters of the constant name. Receivers comparing
     * against "MARKETING_CHANNEL" would never match.
     */
    public static final String MARKETING_CHANNEL = "MARKETING_CHANNLE";                //行销渠道发消息
    /**
     * The value is spelled "opne_home_templete". Use the constant so the spelling stays identical
     * on both sides.
     */
    public static final String OPEN_HOME_TEMPLATE = "opne_home_templete";            //打开首页模板
    public static final String PROFESSIONAL_PROMOTION_CALENDAR = "professional_promotion_calendar";    //行销日历
    public static final String GENERALIZED_PUBLIC = "generalized_public";                                 //公众号形式推广
    public static final String GENERALIZED_PROFESSIONAL = "generalized_professional";                     //行销手册形式推广
    //大图浏览标识
    public static final String PICTURE_VIEWPAGER_POSITION = "picture_viewpager_activity_position";//从第几张大图开始显示
    //分销统计详情
    public static final String STATISTICAL_MASS_PROMOTION_DATA = "statistical_details_mass_promotion_data";
    //自媒体发消息改变选中的文章
    public static final String SELF_MARKETING_SCREENING = "self_marketing_personnel_screening";
    //自媒体发消息 选择的文章
    public static final String PUBLIC_OK = "public_ok";
    public static final String PROFESSIONAL_OK = "professional_ok";
    // 商场模块
    public static final String WX_PAY_MATERIAL = "wx_pay_material";
    public static final String WX_PAY_TEMPLATE = "wx_pay_template";
    public static final String WORK_REFRESH_NETWORK = "work_refresh_network";
    public static final String BUSINESS_CARD_MAKER_PAY = "business_card_maker_pay";
    //商务名片
    public static final String COMMERCE_ORDER_GET = "commerce_order_get";
    public static final String COMMERCE_ACTIVITY_GET = "commerce_activity_get";
    // 自媒体通知 //
    public static final String RETAILERS_ORDER_GET = "retailers_order_get";
    public static final String UPDATE_RETAILERS_ORDER = "update_my_retailers_order";//刷新零售三级列表
    public static final String DELETE_RETAILERS_ORDER = "delete_my_retailers_order";//删除零售三级列表
    public static final String WX_LOGIN = "wxlogin";    //微信登录成功更新
    public static final String VERIFICATION_SUCCESS = "verification_success";    //商家
    public static final String SCAN_VERIFICATION_CODE = "scan_verification_code";    //扫码关闭
    public static final String CANCEL_RETAILERS_ORDER = "cancel_my_retailers_order";//取消零售三级列表
    public static final String DELIVER_COMMERCE_ORDER_FRAGMENT = "deliver_commerce_order_fragment";    //订单处理跳到发货
    public static final String REFUSE_COMMERCE_ORDER_FRAGMENT = "refuse_commerce_order_fragment";    //订单处理跳到拒绝
    public static final String DELETE_COMMERCE_ORDER_FRAGMENT = "delete_commerce_order_fragment";    //订单处理跳到删除
    public static final String UPDATE_COMMERCE_ACTIVITY_FRAGMENT = "update_commerce_activity_fragment";    //体验生意经验跳到更新
    /**
     * The value begins with a space. Any code that trims keys before comparing, or types the key
     * without the space, will not match this constant.
     */
    public static final String DELETE_COMMERCE_ACTIVITY_FRAGMENT = " delete_commerce_activity_fragment";    //体验生意经验跳到删除
    public static final String SHOW_MAKE = "show_make";    //封面识别
    //二维码wap
    public static final String SUSPEND_WEB_VIEW = "suspend_web_view";//暂停二维码
    public static final String RESOURCE_INTERCHANGE_TITLE = "resource_interchange_title";    //资源互换
    public static final String WELFARE_SQUARE_TITLE = "welfare_square_title";    //福利广场

    /**
     * The value is "follow_tota", one letter short of the constant name. It must be used as it
     * stands.
     */
    public static final String FOLLOW_TOTAL = "follow_tota";    //关注数
    public static final String MAKE_TEMPLATE = "make_template";//创建模板
    /**
     * The value reads "my_work_keywork", which differs from the constant name in its last word.
     */
    public static final String MY_WORK_KEYWORD = "my_work_keywork";//我的作品的关键字
    public static final String UPDATE_KEYWORD = "update_keyword";//我的作品刷新
    public static final String DELETE_MY_ORDER = "delete_my_order";//我的页面零售的三项跳转
    public static final String CANCEL_MY_ORDER = "cancel_my_order";//我的页面零售的三项跳转

    public static final String UPDATE_DATA = "update_data";    // 更新零售数据
    public static final String PLAY_WEB_VIEW = "play_web_view";    //更新二维码

    public static final String USER_FOLLOW_UNFOLLOW = "user_follow_unfollow";    //关注人更新列表
    public static final String READ_FLAG = "read_flag";//消息是否阅读
    public static final String BIND_WECHAT = "bind_wechat";//绑定微信成功
    public static final String UNBIND_WECHAT = "un_bind_wechat"; //解绑
    public static final String INSTRUCTIONAL_VIDEO_SEARCH = "instructional_video_search";//搜索
    public static final String MY_RESOURCE_SEARCH = "my_resource_search"; //搜索资源
    public static final String NEWS_TO_MAIN_ACTIVITY = "news_to_main_activity";//显示消息

    public static final String FOLLOW_SHOW_DOT = "follow_show_dot";

    // 登录
    public static final String LOGIN = "login";
    /**
     * LOCATION holds the same text as PrefKeys2.KEY_LOCATION. The two sit in separate constant
     * sets, so sharing the string does not tie them together.
     */
    public static final String LOGOUT = "logout";
    public static final String LOCATION = "location";
    public static final String FOLLOW = "follow";
    // 支付
    public static final String WX_PAY = "wx_pay";
    public static final String WX_AMOUNT = "WX_AMOUNT";
    public static final String OPEN_CUSTOM_SERVICE = "open_custom_service_activity";//打开客服

    public static final String WORK_FRAGMENT = "workFragment";
    /**
     * Every STAT_ constant stores a value starting with "tong_ji_". STAT_OPUS_NEW and STAT_OPUS
     * differ only by the "_new" part, so mixing them up routes the event to the other receiver.
     */
    public static final String STAT_OPUS_NEW = "tong_ji_opus_new_activity";    // 统计-作品
    public static final String STAT_OPUS = "tong_ji_opus_activity";    // 统计-作品
    public static final String STAT_HOME_TEMPLATE = "tong_ji_home_template_fragment";    // 统计-首页模板
    /**
     * The value contains "detil". Keep it unchanged so matching code still agrees.
     */
    public static final String STAT_HOT_PRODUCT_DETAIL = "tong_ji_hot_product_detil_activity";    // 统计-爆款产品
    public static final String STAT_HOME_MATERIAL_DETAIL = "tong_ji_home_material_details_activity";    // 统计-首页微商素材
    public static final String STAT_SEARCH_MATERIAL_RETURN = "tong_ji_search_material_fragment_return";    // 统计-搜索微商素材
    public static final String STAT_SEARCH_SYNTHESIZE_REDESIGN = "tong_ji_search_synthesize_redesign_fragment";    // 统计-搜索综合海报

    public static final String REQUESTING = "requesting";    // 完整路径正在请求

    public static final String HOT_KILL = "hot_kill";

    public static final String BALANCE_PAYMENT = "balance_payment";    // 余额支付

    /**
     * Unlike its neighbours, this value is written in camel case as "MembersToBuy".
     */
    public static final String MEMBERS_TO_BUY = "MembersToBuy";    // 尊享会员购买

    /**
     * The stored text is "ARTICLE_DETIL", which differs from the constant name.
     */
    public static final String ARTICLE_DETAIL = "ARTICLE_DETIL";    // 文章详情
    public static final String ARTICLE_COMMENT = "ARTICLE_COMMENT";    // 文章评论

    /**
     * Open and close keys come in pairs for each drawer, and their values equal their constant
     * names.
     */
    public static final String HOME_DRAWER_OPEN = "HOME_DRAWER_OPEN";
    public static final String HOME_DRAWER_CLOSE = "HOME_DRAWER_CLOSE";
    public static final String PROMOTION_DRAWER_OPEN = "PROMOTION_DRAWER_OPEN";
    public static final String PROMOTION_DRAWER_CLOSE = "PROMOTION_DRAWER_CLOSE";

}
