package com.welvarex.liveness;

public final class R {

    public static final class attr {
        public static final int circle_color = 2130968681;
        public static final int circle_width = 2130968682;
        public static final int gif = 2130968776;
        public static final int gifViewStyle = 2130968777;
        public static final int max_time = 2130968863;
        public static final int paused = 2130968887;
        public static final int redus_color = 2130968924;
        public static final int text_color = 2130969035;
        public static final int text_redus = 2130969036;
        public static final int text_size = 2130969037;
    }

    public static final class color {
        public static final int actionsheet_blue = 2131099674;
        public static final int alertdialog_line = 2131099675;
        public static final int black = 2131099690;
        public static final int colorAccent = 2131099706;
        public static final int colorPrimary = 2131099707;
        public static final int colorPrimaryDark = 2131099708;
        public static final int darkGray = 2131099716;
        public static final int darkgray = 2131099717;
        public static final int gray_background = 2131099740;
        public static final int lightGray = 2131099748;
        public static final int lightGreen = 2131099749;
        public static final int lightYellow = 2131099750;
        public static final int lightgray = 2131099751;
        public static final int orange = 2131099777;
        public static final int orange2 = 2131099778;
        public static final int text_color = 2131099820;
        public static final int title_bar_background = 2131099839;
        public static final int white = 2131099845;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165258;
        public static final int activity_vertical_margin = 2131165259;
        public static final int welvarex_dialog_notice_dimen = 2131165371;
        public static final int welvarex_note_title = 2131165372;
        public static final int notice_size = 2131165374;
    }

    public static final class drawable {
        public static final int drawable_liveness_detect_bottom_cicle_bg_disable = 2131230869;
        public static final int drawable_liveness_detect_bottom_cicle_bg_enable = 2131230870;
        public static final int drawable_liveness_detect_bottom_cicle_bg_selector = 2131230871;
        public static final int welvarex_alert_bg = 2131231041;
        public static final int welvarex_alert_btn_left_pressed = 2131231042;
        public static final int welvarex_alert_btn_right_pressed = 2131231043;
        public static final int welvarex_alert_btn_single_pressed = 2131231044;
        public static final int welvarex_alertdialog_left_selector = 2131231045;
        public static final int welvarex_alertdialog_right_selector = 2131231046;
        public static final int welvarex_alertdialog_single_selector = 2131231047;
        public static final int welvarex_dialog_icon_glasses = 2131231048;
        public static final int welvarex_dialog_icon_light = 2131231049;
        public static final int welvarex_dialog_icon_phone = 2131231050;
        public static final int welvarex_dialog_icon_time = 2131231051;
        public static final int welvarex_icon_return = 2131231052;
        public static final int welvarex_mask_background = 2131231053;
        public static final int welvarex_round_button = 2131231054;
        public static final int welvarex_round_shape = 2131231055;
        public static final int welvarex_trans_bg = 2131231056;
    }

    public static final class id {
        public static final int anim_frame = 2131296337;
        public static final int btn_neg = 2131296390;
        public static final int btn_pos = 2131296391;
        public static final int dialog_cancel = 2131296443;
        public static final int dialog_content = 2131296446;
        public static final int dialog_ok = 2131296447;
        public static final int dialog_title = 2131296448;
        public static final int id_gv_play_action = 2131296509;
        public static final int image_mask = 2131296537;
        public static final int img_line = 2131296542;
        public static final int lLayout_bg = 2131296561;
        public static final int welvarex_dialog_btn = 2131296573;
        public static final int welvarex_dialog_content = 2131296574;
        public static final int welvarex_return_btn = 2131296575;
        public static final int noteText = 2131296652;
        public static final int noticeLinearLayout = 2131296653;
        public static final int overlapFragment = 2131296673;
        public static final int surfaceViewCamera = 2131296825;
        public static final int surfaceViewOverlap = 2131296826;
        public static final int time_view = 2131296855;
        public static final int txt_msg = 2131296890;
        public static final int txt_title = 2131296891;
        public static final int viewGroup = 2131296917;
        public static final int wait_time_notice = 2131296928;
    }

    public static final class integer {
        public static final int animation_action_time = 2131361794;
        public static final int welvarex_max_time = 2131361802;
    }

    public static final class layout {
        public static final int welvarex_activity_liveness = 2131427450;
        public static final int welvarex_activity_liveness_dialog = 2131427451;
        public static final int welvarex_fragment_camera_overlap = 2131427452;
        public static final int welvarex_view_alertdialog = 2131427453;
    }

    public static final class raw {
        public static final int raw_liveness_detect_blink = 2131558401;
        public static final int raw_liveness_detect_mouth = 2131558402;
        public static final int raw_liveness_detect_nod = 2131558403;
        public static final int raw_liveness_detect_yaw = 2131558404;
    }

    public static final class string {
        public static final int app_name = 2131623989;
        public static final int blink = 2131624066;
        public static final int cancel = 2131624068;
        public static final int credit_no_quanxian = 2131624098;
        public static final int welvarex_app_name = 2131624201;
        public static final int welvarex_cancel_text = 2131624202;
        public static final int welvarex_failure_dialog_glasses_notice = 2131624203;
        public static final int welvarex_failure_dialog_light_notice = 2131624204;
        public static final int welvarex_failure_dialog_phone_notice = 2131624205;
        public static final int welvarex_failure_dialog_time_notice = 2131624206;
        public static final int welvarex_failure_dialog_title = 2131624207;
        public static final int welvarex_note_main_text = 2131624208;
        public static final int welvarex_note_noglasses_text = 2131624209;
        public static final int welvarex_note_nohat_text = 2131624210;
        public static final int welvarex_note_not_note_next = 2131624211;
        public static final int welvarex_note_start_detect = 2131624212;
        public static final int welvarex_note_toodark_text = 2131624213;
        public static final int welvarex_ok_text = 2131624214;
        public static final int liveDetect = 2131624219;
        public static final int liveface = 2131624220;
        public static final int mouth = 2131624307;
        public static final int multiImg = 2131624312;
        public static final int nod = 2131624337;
        public static final int note_01 = 2131624339;
        public static final int note_blink = 2131624340;
        public static final int note_cancel = 2131624341;
        public static final int note_done_detect = 2131624342;
        public static final int note_mouth = 2131624343;
        public static final int note_nod = 2131624344;
        public static final int note_yaw = 2131624345;
        public static final int restart_preview = 2131624445;
        public static final int result_note = 2131624446;
        public static final int singleImg = 2131624473;
        public static final int start_button = 2131624475;
        public static final int start_note = 2131624476;
        public static final int time_out_dialog_msg = 2131624490;
        public static final int time_out_dialog_title = 2131624491;
        public static final int track_missed_dialog_msg = 2131624501;
        public static final int track_missed_dialog_title = 2131624502;
        public static final int yaw = 2131624525;
    }

    public static final class style {
        public static final int AlertDialogStyle = 2131689474;
        public static final int Widget_GifView = 2131689893;
    }

    public static final class styleable {
        public static final int CircleTimeView_circle_color = 0;
        public static final int CircleTimeView_circle_width = 1;
        public static final int CircleTimeView_max_time = 2;
        public static final int CircleTimeView_redus_color = 3;
        public static final int CircleTimeView_text_color = 4;
        public static final int CircleTimeView_text_redus = 5;
        public static final int CircleTimeView_text_size = 6;
        public static final int CustomTheme_gifViewStyle = 0;
        public static final int GifView_gif = 0;
        public static final int GifView_paused = 1;
        public static final int[] CircleTimeView = {R.attr.circle_color, R.attr.circle_width, R.attr.max_time, R.attr.redus_color, R.attr.text_color, R.attr.text_redus, R.attr.text_size};
        public static final int[] CustomTheme = {R.attr.gifViewStyle};
        public static final int[] GifView = {R.attr.gif, R.attr.paused};
    }
}
