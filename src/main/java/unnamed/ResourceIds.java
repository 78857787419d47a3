/*
 * Holds hard-coded integer Android resource IDs, grouped into nested classes by kind: styles,
 * strings, drawables, layouts, view IDs and a colour. Each constant is either set at its
 * declaration or declared blank and assigned once in its class's static block. Both forms read the
 * same at run time. Only the ones set at declaration are compile-time constants, which javac
 * inlines into callers and which may serve as switch case labels. The values are fixed literals,
 * so they do not follow any renumbering of the resources.
 */
package unnamed;

public final class ResourceIds {

    /**
     * Style IDs, where all but textview_dialog are inline constants.
     */
    public static final class StyleRes {
        public static final int AppTheme = 2131427513;
        public static final int MediaButton = 2131427605;
        public static final int Theme_SoundRecorder = 2131427700;
        public static final int main_center_15 = 2131427845;
        /**
         * Blank final: the class would not compile without the assignment in the static block
         * below. Because it is not a constant expression, callers read this field once the class
         * is initialised instead of having the value inlined.
         */
        public static final int textview_dialog;

        static {
            textview_dialog = 2131427859;
        }
    }

    /**
     * String resource IDs, mixing inline constants with blank finals that are set in the static
     * block further down.
     */
    public static final class StringRes {
        public static final int accept = 2131296448;
        /**
         * Each blank final like this one must be assigned exactly once in the static block; a
         * missing or second assignment is a compile error.
         */
        public static final int app_name;
        public static final int audio_db_album_name;
        public static final int audio_db_artist_name;
        public static final int audio_db_playlist_name;
        public static final int audio_db_title_format;
        public static final int btn_audio_list = 2131296483;
        public static final int btn_play = 2131296484;
        public static final int btn_play_continue = 2131296485;
        public static final int btn_play_pause = 2131296486;
        public static final int btn_record = 2131296487;
        public static final int btn_record_complete = 2131296488;
        public static final int btn_timing = 2131296492;
        public static final int button_ok;
        public static final int discard = 2131296534;
        public static final int error_app_internal;
        public static final int error_mediadb_new_record;
        public static final int error_sdcard_access;
        public static final int insert_sd_card;
        public static final int max_length_reached;
        public static final int message_recorded = 2131296751;
        public static final int min_available = 2131296752;
        public static final int record_list_tip = 2131296821;
        public static final int record_your_message = 2131296822;
        public static final int recording = 2131296823;
        public static final int recording_stopped = 2131296824;
        public static final int review_message = 2131296836;
        public static final int sec_available = 2131296857;
        public static final int select_audio = 2131296859;
        public static final int select_audio_length_hint = 2131296860;
        public static final int select_audio_name_hint = 2131296861;
        public static final int select_audio_time_hint = 2131296862;
        public static final int start_record = 2131296892;
        public static final int storage_is_full;
        public static final int timer_format;

        static {
            // These assignments run once, in source order, when StringRes is first initialised.
            app_name = 2131296313;
            audio_db_album_name = 2131296471;
            audio_db_artist_name = 2131296472;
            audio_db_playlist_name = 2131296473;
            audio_db_title_format = 2131296474;
            button_ok = 2131296493;
            error_app_internal = 2131296546;
            error_mediadb_new_record = 2131296547;
            error_sdcard_access = 2131296549;
            insert_sd_card = 2131296599;
            max_length_reached = 2131296741;
            storage_is_full = 2131296893;
            timer_format = 2131296899;
        }
    }

    /**
     * Drawable IDs, where aduio, audio_stop, btn_record_complete and circle_gray are the blank
     * finals set below.
     */
    public static final class DrawableRes {
        public static final int aduio;
        public static final int again_audio = 2130903041;
        public static final int audio_brg = 2130903043;
        public static final int audio_stop;
        public static final int btn_play = 2130903046;
        public static final int btn_play_pause = 2130903047;
        public static final int btn_record_complete;
        public static final int btn_record_complete_gray = 2130903049;
        public static final int btn_record_pause = 2130903050;
        public static final int btn_select_image = 2130903051;
        public static final int circle_gray;
        public static final int circle_orange = 2130903056;
        public static final int delete = 2130903060;
        public static final int empty = 2130903181;
        public static final int liebiaoshouc = 2130903219;
        public static final int list_audio = 2130903220;
        public static final int nav_icon_back = 2130903224;
        public static final int paly_audio = 2130903225;
        public static final int upload_audio = 2130903231;
        public static final int vumeter = 2130903232;

        static {
            // These four are not constant expressions, so a switch on a drawable ID cannot use
            // them as case labels.
            aduio = 2130903040;
            audio_stop = 2130903044;
            btn_record_complete = 2130903048;
            circle_gray = 2130903055;
        }
    }

    /**
     * Layout IDs, where only recorder_list_view_include is an inline constant.
     */
    public static final class LayoutRes2 {
        public static final int activity_recorder;
        public static final int activity_select_audio;
        public static final int audio_list_item;
        public static final int recorder_list_view_include = 2130969423;
        public static final int rename_edt_dialog;

        static {
            activity_recorder = 2130968784;
            activity_select_audio = 2130968823;
            audio_list_item = 2130968906;
            rename_edt_dialog = 2130969424;
        }
    }

    /**
     * View IDs, where dialog_btn_ll and record_list_empty are the only inline constants and the
     * rest are set in the static block.
     */
    public static final class IdRes2 {

        public static final int btn_record_center_tv;
        public static final int btn_record_paly;
        public static final int dialog_btn_ll = 2131692536;
        public static final int feedback_dialog_content_ll;
        public static final int feedback_dialog_content_tv;
        public static final int feedback_dialog_title_tv;
        public static final int feedback_item_cancel;
        public static final int feedback_item_confirm;
        public static final int feedback_item_goodsUnit;
        public static final int id_audio_delete;
        public static final int id_audio_is_upload;
        public static final int id_audio_name;
        public static final int id_audio_size;
        public static final int id_audio_time;
        public static final int id_audio_time_length;
        public static final int id_btn_back;
        public static final int id_btn_commit;
        public static final int id_ll_audio_item;
        public static final int id_lv_audio_list;
        public static final int id_lv_audio_take;
        public static final int ll_process;
        public static final int record_list_empty = 2131690933;
        public static final int record_list_empty_ll;
        public static final int rename_item_count;
        public static final int stateProgressBar;
        public static final int timerView;

        /**
         * These tv_ fields are also blank finals, assigned after timerView in the static block.
         */
        public static final int tv_again_audio;
        public static final int tv_list_audio;
        public static final int tv_list_upload_audio;
        public static final int tv_load;
        public static final int tv_select_play;
        public static final int tv_select_stop_play;
        public static final int tv_select_time_process;

        static {
            // Every blank final declared above gets exactly one value here, and no assignment
            // reads another field, so their order does not matter.
            btn_record_center_tv = 2131690665;
            btn_record_paly = 2131690666;
            feedback_dialog_content_ll = 2131692533;
            feedback_dialog_content_tv = 2131692534;
            feedback_dialog_title_tv = 2131692531;
            feedback_item_cancel = 2131692538;
            feedback_item_confirm = 2131692537;
            feedback_item_goodsUnit = 2131692532;
            id_audio_delete = 2131691207;
            id_audio_is_upload = 2131691206;
            id_audio_name = 2131691202;
            id_audio_size = 2131691204;
            id_audio_time = 2131691203;
            id_audio_time_length = 2131691205;
            id_btn_back = 2131690662;
            id_btn_commit = 2131690663;
            id_ll_audio_item = 2131691201;
            id_lv_audio_list = 2131690931;
            id_lv_audio_take = 2131692530;
            ll_process = 2131691208;
            record_list_empty_ll = 2131690932;
            rename_item_count = 2131692535;
            stateProgressBar = 2131691211;
            timerView = 2131690664;

            tv_again_audio = 2131690667;
            tv_list_audio = 2131690668;
            tv_list_upload_audio = 2131690669;
            tv_load = 2131690934;
            tv_select_play = 2131691209;
            tv_select_stop_play = 2131691210;
            tv_select_time_process = 2131691212;
        }
    }

    /**
     * A single drawable ID kept apart from DrawableRes, held as an inline constant.
     */
    public static final class UpdateDrawableRes {
        public static final int btn_update_style_unchecked = 2130837687;
    }

    /**
     * A single colour ID, also an inline constant.
     */
    public static final class ColorRes2 {
        public static final int normal_color = 2131624244;
    }

}
