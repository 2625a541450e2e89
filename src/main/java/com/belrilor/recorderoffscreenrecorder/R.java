package com.belrilor.recorderoffscreenrecorder;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int fade_out = 2130771996;
        public static final int slide_in = 2130772017;
    }

    public static final class array {
        private array() {}

        public static final int delegate_spinner_titles = 2130903040;
        public static final int models_spinner_titles = 2130903041;
        public static final int pref_audio_source = 2130903042;
        public static final int pref_audio_source_values = 2130903043;
        public static final int pref_output_format = 2130903044;
        public static final int pref_video_bitrate = 2130903045;
        public static final int pref_video_encoder = 2130903046;
        public static final int pref_video_framerate = 2130903047;
        public static final int pref_video_resolution = 2130903048;
        public static final int pref_video_resolution_values = 2130903049;
    }

    public static final class attr {
        private attr() {}

        public static final int view_type = 2130970018;
    }

    public static final class color {
        private color() {}

        public static final int ad_bg = 2131099675;
        public static final int ad_bg_color = 2131099676;
        public static final int ad_border_color = 2131099677;
        public static final int bg = 2131099684;
        public static final int bgColor = 2131099685;
        public static final int black = 2131099686;
        public static final int blue = 2131099687;
        public static final int bottom_sheet_background = 2131099688;
        public static final int bottom_sheet_text_color = 2131099689;
        public static final int bounding_box_color = 2131099690;
        public static final int btn_native_ad_bg = 2131099701;
        public static final int btn_txt_color = 2131099702;
        public static final int bvr_premium_dialog_bg = 2131099705;
        public static final int colorAccent = 2131099712;
        public static final int colorRating = 2131099713;
        public static final int front_back_btn_txt_color = 2131099771;
        public static final int home_bottom_nav = 2131099774;
        public static final int home_btn_bg = 2131099775;
        public static final int icActive = 2131099776;
        public static final int icFocused = 2131099777;
        public static final int icPressed = 2131099778;
        public static final int main = 2131100214;
        public static final int main_bg = 2131100215;
        public static final int premium_screen_txt_color = 2131100438;
        public static final int progress_color = 2131100447;
        public static final int purple_200 = 2131100448;
        public static final int purple_500 = 2131100449;
        public static final int purple_700 = 2131100450;
        public static final int settings_txt_color = 2131100457;
        public static final int shimmerColor = 2131100458;
        public static final int teal_200 = 2131100465;
        public static final int teal_700 = 2131100466;
        public static final int transport = 2131100469;
        public static final int white = 2131100470;
        public static final int yellow = 2131100471;
    }

    public static final class dimen {
        private dimen() {}

        public static final int bottom_sheet_control_btn_size = 2131166026;
        public static final int bottom_sheet_control_text_side_margin = 2131166027;
        public static final int bottom_sheet_default_row_margin = 2131166028;
        public static final int bottom_sheet_padding = 2131166029;
        public static final int bottom_sheet_peek_height = 2131166030;
        public static final int bottom_sheet_spinner_delegate_min_width = 2131166031;
        public static final int bottom_sheet_spinner_model_min_width = 2131166032;
        public static final int bottom_sheet_text_size = 2131166033;
        public static final int round_button_medium = 2131166756;
        public static final int stroke_small = 2131166758;
    }

    public static final class drawable {
        private drawable() {}

        public static final int about_us_icon = 2131230916;
        public static final int ad_btn_bg = 2131230917;
        public static final int ad_txt_bg = 2131230918;
        public static final int audio_source_icon = 2131230921;
        public static final int back_cam_icon = 2131230924;
        public static final int bg_sound = 2131230925;
        public static final int bg_vibrate = 2131230926;
        public static final int bg_vr_icon = 2131230927;
        public static final int bottom_nav_bg = 2131230928;
        public static final int bottom_nav_home_icon = 2131230929;
        public static final int bottom_nav_item_bg = 2131230930;
        public static final int bottom_nav_my_files_icon = 2131230931;
        public static final int bottom_nav_settings_icon = 2131230932;
        public static final int btn_back_camera_bg = 2131230933;
        public static final int btn_bg = 2131230934;
        public static final int btn_bg_ad = 2131230935;
        public static final int btn_bg_press = 2131230936;
        public static final int btn_deleted = 2131230941;
        public static final int btn_front_camera_bg = 2131230942;
        public static final int button_yes = 2131230947;
        public static final int bvr_get_started_icon = 2131230948;
        public static final int bvr_indicator_1 = 2131230949;
        public static final int bvr_indicator_2 = 2131230950;
        public static final int bvr_indicator_3 = 2131230951;
        public static final int bvr_lock_icon = 2131230952;
        public static final int bvr_onboard_img_1 = 2131230953;
        public static final int bvr_onboard_img_2 = 2131230954;
        public static final int bvr_onboard_img_3 = 2131230955;
        public static final int bvr_onboard_img_4 = 2131230956;
        public static final int bvr_onboard_next_btn = 2131230957;
        public static final int bvr_radio_circle = 2131230958;
        public static final int camera_off_screen = 2131230959;
        public static final int camera_preview_tick = 2131230960;
        public static final int camera_preview_untick = 2131230961;
        public static final int custom_progress_bar = 2131230981;
        public static final int custom_ripple_effects = 2131230982;
        public static final int custom_thumb = 2131230983;
        public static final int detect_camera_icon = 2131230989;
        public static final int flag_dutch = 2131230990;
        public static final int flag_english = 2131230991;
        public static final int flag_french = 2131230992;
        public static final int flag_german = 2131230993;
        public static final int flag_japanese = 2131230994;
        public static final int flag_polish = 2131230995;
        public static final int flag_portuguese = 2131230996;
        public static final int flag_spanish = 2131230997;
        public static final int front_cam_icon = 2131230998;
        public static final int hd_ic = 2131231001;
        public static final int help_icon = 2131231002;
        public static final int home_screen_header = 2131231003;
        public static final int i_back = 2131231004;
        public static final int ic_back = 2131231007;
        public static final int ic_camera = 2131231014;
        public static final int ic_checked = 2131231015;
        public static final int ic_close = 2131231018;
        public static final int ic_delete = 2131231019;
        public static final int ic_gallery = 2131231020;
        public static final int ic_ios = 2131231021;
        public static final int ic_launcher_background = 2131231023;
        public static final int ic_launcher_foreground = 2131231024;
        public static final int ic_minus = 2131231028;
        public static final int ic_more = 2131231029;
        public static final int ic_next = 2131231034;
        public static final int ic_normal_lock = 2131231035;
        public static final int ic_object_detection_cam = 2131231036;
        public static final int ic_pause = 2131231037;
        public static final int ic_pause01 = 2131231038;
        public static final int ic_permission = 2131231039;
        public static final int ic_play = 2131231040;
        public static final int ic_plus = 2131231041;
        public static final int ic_pluse = 2131231042;
        public static final int ic_setting = 2131231044;
        public static final int ic_settings = 2131231045;
        public static final int ic_share = 2131231046;
        public static final int ic_stop = 2131231047;
        public static final int ic_stop_circle = 2131231048;
        public static final int ic_storage = 2131231049;
        public static final int ic_stroge = 2131231050;
        public static final int ic_unchecked = 2131231051;
        public static final int ic_video = 2131231052;
        public static final int icn_chevron_up = 2131231053;
        public static final int icon = 2131231054;
        public static final int icon_new = 2131231055;
        public static final int icon_stop = 2131231056;
        public static final int img_back = 2131231057;
        public static final int ir_viewer_icon = 2131231059;
        public static final int language_icon = 2131231060;
        public static final int layout_with_border = 2131231061;
        public static final int main_screen_btn_bg_effect = 2131231073;
        public static final int object_detector_icon = 2131231135;
        public static final int play = 2131231136;
        public static final int premium_selected_backgroud = 2131231138;
        public static final int premium_unselected_background = 2131231139;
        public static final int preview_bg = 2131231140;
        public static final int progress_bg = 2131231141;
        public static final int push_btn_click = 2131231142;
        public static final int rate_us = 2131231143;
        public static final int rate_us_icon = 2131231144;
        public static final int remove_ads_btn = 2131231145;
        public static final int remove_ads_btn_bg = 2131231146;
        public static final int ripple_effect = 2131231147;
        public static final int rounded_button_camera = 2131231148;
        public static final int rounded_corners = 2131231149;
        public static final int save_background = 2131231150;
        public static final int screen_vr_icon = 2131231151;
        public static final int seekbar_progress = 2131231152;
        public static final int seleted = 2131231153;
        public static final int setting = 2131231154;
        public static final int settings_next_btn_icon = 2131231155;
        public static final int shape_duration_bg = 2131231156;
        public static final int share_us = 2131231157;
        public static final int speedo_meter_bg = 2131231158;
        public static final int splash_icon = 2131231159;
        public static final int splash_logo = 2131231160;
        public static final int start_bg_press = 2131231161;
        public static final int start_push = 2131231162;
        public static final int start_record = 2131231163;
        public static final int start_video_bg = 2131231164;
        public static final int ticked_circle = 2131231166;
        public static final int time_duration_icon = 2131231167;
        public static final int unselected = 2131231170;
        public static final int vib_off = 2131231171;
        public static final int vib_on = 2131231172;
        public static final int video_path_icon = 2131231173;
        public static final int video_pause = 2131231174;
        public static final int video_preview_border = 2131231175;
        public static final int video_preview_size_icon = 2131231176;
        public static final int video_quality_bg = 2131231177;
        public static final int video_quality_icon = 2131231178;
        public static final int vol_off = 2131231179;
        public static final int vol_on = 2131231180;
    }

    public static final class font {
        private font() {}

        public static final int digitalfonts = 2131296256;
        public static final int inter_black = 2131296257;
        public static final int inter_bold = 2131296258;
        public static final int inter_medium = 2131296259;
        public static final int inter_regular = 2131296260;
        public static final int inter_semibold = 2131296261;
    }

    public static final class id {
        private id() {}

        public static final int action_settings = 2131361890;
        public static final int ad = 2131361894;
        public static final int ad_advertiser = 2131361895;
        public static final int ad_app_icon = 2131361896;
        public static final int ad_body = 2131361897;
        public static final int ad_call_to_action = 2131361898;
        public static final int ad_choices_container = 2131361899;
        public static final int ad_dialog = 2131361900;
        public static final int ad_headline = 2131361901;
        public static final int ad_price = 2131361902;
        public static final int ad_stars = 2131361903;
        public static final int ad_store = 2131361904;
        public static final int ad_text = 2131361905;
        public static final int ad_unit = 2131361906;
        public static final int ad_view_container = 2131361907;
        public static final int allowButton = 2131361915;
        public static final int animation_view = 2131361920;
        public static final int appCompatImageView3 = 2131361923;
        public static final int app_settings = 2131361924;
        public static final int audio_cardview = 2131361928;
        public static final int audio_check_box = 2131361929;
        public static final int awesomespeedmeter = 2131361935;
        public static final int bDelete = 2131361937;
        public static final int bShare1 = 2131361938;
        public static final int bVideoPlay = 2131361939;
        public static final int background_vr_cardview = 2131361940;
        public static final int background_vr_cl = 2131361941;
        public static final int banner_container = 2131361942;
        public static final int bg_vr_setting_title = 2131361949;
        public static final int bg_vr_title = 2131361950;
        public static final int billingOptions = 2131361951;
        public static final int body_lay = 2131361953;
        public static final int bottom_container = 2131361955;
        public static final int bottom_nav = 2131361956;
        public static final int bottom_sheet_layout = 2131361957;
        public static final int btn_back_camera = 2131361968;
        public static final int btn_delete_rl = 2131361969;
        public static final int btn_front_camera = 2131361970;
        public static final int btn_share_rl = 2131361971;
        public static final int button2 = 2131361972;
        public static final int button_apply = 2131361974;
        public static final int button_start = 2131361975;
        public static final int cameraPreview = 2131361978;
        public static final int camera_container = 2131361979;
        public static final int camera_detector_cardview = 2131361980;
        public static final int camera_detector_cl = 2131361981;
        public static final int camera_detector_title = 2131361982;
        public static final int camera_permission = 2131361983;
        public static final int camerapreview = 2131361984;
        public static final int cancelBtn = 2131361985;
        public static final int cancellationNotice = 2131361987;
        public static final int card_view_1080 = 2131361988;
        public static final int card_view_10_mint = 2131361989;
        public static final int card_view_144 = 2131361990;
        public static final int card_view_30_mint = 2131361991;
        public static final int card_view_480 = 2131361992;
        public static final int card_view_5_mint = 2131361993;
        public static final int card_view_720 = 2131361994;
        public static final int card_view_media_sound = 2131361995;
        public static final int card_view_mic_media_sound = 2131361996;
        public static final int card_view_no_sound = 2131361997;
        public static final int card_view_unlimited = 2131361998;
        public static final int checkbox1 = 2131362009;
        public static final int checkbox2 = 2131362010;
        public static final int checkbox3 = 2131362011;
        public static final int checkbox4 = 2131362012;
        public static final int checkbox_dutch = 2131362013;
        public static final int checkbox_english = 2131362014;
        public static final int checkbox_french = 2131362015;
        public static final int checkbox_german = 2131362016;
        public static final int checkbox_japanese = 2131362017;
        public static final int checkbox_polish = 2131362018;
        public static final int checkbox_portuguese = 2131362019;
        public static final int checkbox_spanish = 2131362020;
        public static final int closeBtn = 2131362028;
        public static final int closeButton = 2131362029;
        public static final int container = 2131362036;
        public static final int continueButton = 2131362040;
        public static final int custom_settings_switch = 2131362049;
        public static final int desc = 2131362059;
        public static final int dialog_cancel = 2131362066;
        public static final int dialog_ok = 2131362067;
        public static final int done = 2131362076;
        public static final int fbBanner = 2131362105;
        public static final int feature1 = 2131362106;
        public static final int feature2 = 2131362107;
        public static final int feature3 = 2131362108;
        public static final int feature4 = 2131362109;
        public static final int featureTitle1 = 2131362110;
        public static final int featureTitle2 = 2131362111;
        public static final int featureTitle3 = 2131362112;
        public static final int featureTitle4 = 2131362113;
        public static final int featuresSection = 2131362114;
        public static final int flag_dutch = 2131362128;
        public static final int flag_english = 2131362129;
        public static final int flag_french = 2131362130;
        public static final int flag_german = 2131362131;
        public static final int flag_japanese = 2131362132;
        public static final int flag_polish = 2131362133;
        public static final int flag_portuguese = 2131362134;
        public static final int flag_spanish = 2131362135;
        public static final int floatingLayout = 2131362138;
        public static final int general_setting_cardview = 2131362143;
        public static final int general_setting_title = 2131362144;
        public static final int hd_button = 2131362159;
        public static final int help_back_img = 2131362161;
        public static final int help_cardview = 2131362162;
        public static final int help_icon = 2131362163;
        public static final int help_top_bar = 2131362164;
        public static final int help_txt_title = 2131362165;
        public static final int hl1 = 2131362168;
        public static final int hl2 = 2131362169;
        public static final int home_header = 2131362172;
        public static final int i_Stop = 2131362176;
        public static final int i_more = 2131362177;
        public static final int icon_ll = 2131362181;
        public static final int imgMainData = 2131362187;
        public static final int imgPlay = 2131362188;
        public static final int img_ = 2131362189;
        public static final int indicator_img = 2131362193;
        public static final int inference_time_label = 2131362194;
        public static final int inference_time_val = 2131362195;
        public static final int ir_cardview = 2131362199;
        public static final int ir_cl = 2131362200;
        public static final int ir_title = 2131362201;
        public static final int lMainVideoQuality = 2131362207;
        public static final int language_cardview = 2131362209;
        public static final int language_icon = 2131362210;
        public static final int language_next_icon = 2131362211;
        public static final int language_txt_desc = 2131362212;
        public static final int language_txt_title = 2131362213;
        public static final int large = 2131362214;
        public static final int line20 = 2131362222;
        public static final int linearLayout = 2131362225;
        public static final int llBack = 2131362228;
        public static final int llFront = 2131362229;
        public static final int main_setting_cardview = 2131362234;
        public static final int maintextlayout = 2131362235;
        public static final int max_results_minus = 2131362261;
        public static final int max_results_plus = 2131362262;
        public static final int max_results_value = 2131362263;
        public static final int media_view = 2131362264;
        public static final int media_view_rl = 2131362265;
        public static final int medium = 2131362266;
        public static final int microphone_permission = 2131362268;
        public static final int middle = 2131362269;
        public static final int monthlyPrice = 2131362277;
        public static final int monthlyText = 2131362278;
        public static final int monthly_subscription_rl = 2131362279;
        public static final int mySeekBar = 2131362305;
        public static final int my_files_cardview = 2131362306;
        public static final int my_files_cl = 2131362307;
        public static final int my_files_title = 2131362308;
        public static final int mygraph_fullchart = 2131362309;
        public static final int native_ad_body = 2131362310;
        public static final int native_ad_call_to_action = 2131362311;
        public static final int native_ad_container = 2131362312;
        public static final int native_ad_icon = 2131362313;
        public static final int native_ad_media = 2131362314;
        public static final int native_ad_social_context = 2131362315;
        public static final int native_ad_sponsored_label = 2131362316;
        public static final int native_ad_title = 2131362317;
        public static final int native_icon_view = 2131362318;
        public static final int nav_home = 2131362320;
        public static final int nav_my_files = 2131362322;
        public static final int nav_settings = 2131362323;
        public static final int nextButton = 2131362334;
        public static final int notification_icon = 2131362341;
        public static final int notification_message = 2131362344;
        public static final int notification_title = 2131362345;
        public static final int onboard_next = 2131362349;
        public static final int onboard_next_txt = 2131362350;
        public static final int overlay = 2131362366;
        public static final int play_btn_cl = 2131362381;
        public static final int premiumText = 2131362388;
        public static final int preview_check = 2131362390;
        public static final int preview_check_rl = 2131362391;
        public static final int privacyLink = 2131362392;
        public static final int progressshape = 2131362395;
        public static final int r1 = 2131362396;
        public static final int rBack = 2131362397;
        public static final int rFront = 2131362398;
        public static final int rM = 2131362399;
        public static final int rMain = 2131362400;
        public static final int rMyList = 2131362401;
        public static final int rVideoQualityList = 2131362402;
        public static final int r_1080 = 2131362403;
        public static final int r_10_mint = 2131362404;
        public static final int r_144 = 2131362405;
        public static final int r_30_mint = 2131362406;
        public static final int r_480 = 2131362407;
        public static final int r_5_mint = 2131362408;
        public static final int r_720 = 2131362409;
        public static final int r_large = 2131362410;
        public static final int r_media_sound = 2131362411;
        public static final int r_medium = 2131362412;
        public static final int r_mic_media_sound = 2131362413;
        public static final int r_no_sound = 2131362414;
        public static final int r_small = 2131362415;
        public static final int r_unlimited = 2131362416;
        public static final int radio_group = 2131362419;
        public static final int rate = 2131362420;
        public static final int rate_us_cardview = 2131362421;
        public static final int rate_us_icon = 2131362422;
        public static final int rate_us_txt_title = 2131362423;
        public static final int recorded_videos = 2131362425;
        public static final int remove_ads = 2131362428;
        public static final int rootDialog = 2131362438;
        public static final int root_container = 2131362439;
        public static final int saveText = 2131362443;
        public static final int screen_recorded_videos = 2131362449;
        public static final int screen_recorder_textView = 2131362450;
        public static final int screen_recording_toolbar = 2131362451;
        public static final int screen_vr_cardview = 2131362452;
        public static final int screen_vr_cl = 2131362453;
        public static final int screen_vr_list = 2131362454;
        public static final int screen_vr_title = 2131362455;
        public static final int sd_button = 2131362461;
        public static final int sensorvalue = 2131362477;
        public static final int settings = 2131362478;
        public static final int settings_img = 2131362479;
        public static final int share = 2131362480;
        public static final int shimmerViewContainer = 2131362483;
        public static final int skip = 2131362489;
        public static final int skip_txt = 2131362491;
        public static final int slide_1_txt = 2131362494;
        public static final int slide_2_txt = 2131362495;
        public static final int slide_3_txt = 2131362496;
        public static final int slide_4_txt = 2131362497;
        public static final int slide_4_txt_title = 2131362498;
        public static final int small = 2131362501;
        public static final int soundBtn_idd = 2131362507;
        public static final int sound_icon = 2131362508;
        public static final int sound_next_icon = 2131362509;
        public static final int sound_txt_desc = 2131362510;
        public static final int sound_txt_title = 2131362511;
        public static final int spinner_delegate = 2131362516;
        public static final int spinner_model = 2131362517;
        public static final int status_simple = 2131362534;
        public static final int storage_permission = 2131362536;
        public static final int tMD = 2131362542;
        public static final int tMData = 2131362543;
        public static final int termsConditions = 2131362558;
        public static final int termsLink = 2131362559;
        public static final int termsLinks = 2131362560;
        public static final int textView = 2131362568;
        public static final int text_dutch = 2131362569;
        public static final int text_english = 2131362570;
        public static final int text_french = 2131362571;
        public static final int text_german = 2131362572;
        public static final int text_japanese = 2131362576;
        public static final int text_polish = 2131362577;
        public static final int text_portuguese = 2131362578;
        public static final int text_spanish = 2131362579;
        public static final int threads_minus = 2131362586;
        public static final int threads_plus = 2131362587;
        public static final int threads_value = 2131362588;
        public static final int threshold_minus = 2131362589;
        public static final int threshold_plus = 2131362590;
        public static final int threshold_value = 2131362591;
        public static final int time_duration_cardview = 2131362593;
        public static final int time_duration_icon = 2131362594;
        public static final int time_duration_next_icon = 2131362595;
        public static final int time_duration_txt_desc = 2131362596;
        public static final int time_duration_txt_title = 2131362597;
        public static final int time_stamp = 2131362598;
        public static final int title = 2131362599;
        public static final int title_qs = 2131362601;
        public static final int topLay = 2131362605;
        public static final int tvCustom = 2131362620;
        public static final int tvOr = 2131362621;
        public static final int txt = 2131362622;
        public static final int txt_1080 = 2131362623;
        public static final int txt_10_mint = 2131362624;
        public static final int txt_144 = 2131362625;
        public static final int txt_30_minute = 2131362626;
        public static final int txt_480 = 2131362627;
        public static final int txt_5_mint = 2131362628;
        public static final int txt_720 = 2131362629;
        public static final int txt_large = 2131362630;
        public static final int txt_media_sound = 2131362631;
        public static final int txt_medium = 2131362632;
        public static final int txt_mic_media_sound = 2131362633;
        public static final int txt_no_sound = 2131362634;
        public static final int txt_scan = 2131362635;
        public static final int txt_small = 2131362636;
        public static final int txt_unlimited = 2131362637;
        public static final int txtx_simple = 2131362638;
        public static final int txty_simple = 2131362639;
        public static final int txtz_simple = 2131362640;
        public static final int updateBtn = 2131362645;
        public static final int utvalue = 2131362647;
        public static final int vibrate_id = 2131362650;
        public static final int vibrate_idd = 2131362651;
        public static final int vid_q_next_icon = 2131362652;
        public static final int video_path = 2131362653;
        public static final int video_path_cardview = 2131362654;
        public static final int video_path_icon = 2131362655;
        public static final int video_path_next_icon = 2131362656;
        public static final int video_path_txt_desc = 2131362657;
        public static final int video_path_txt_heading = 2131362658;
        public static final int video_path_txt_title = 2131362659;
        public static final int video_preview_cardview = 2131362660;
        public static final int video_preview_size_icon = 2131362661;
        public static final int video_preview_size_next_icon = 2131362662;
        public static final int video_preview_size_txt_desc = 2131362663;
        public static final int video_preview_size_txt_title = 2131362664;
        public static final int video_quality_cardview = 2131362665;
        public static final int video_quality_icon = 2131362666;
        public static final int video_quality_txt = 2131362667;
        public static final int video_quality_txt_desc = 2131362668;
        public static final int video_quality_txt_title = 2131362669;
        public static final int viewControl = 2131362670;
        public static final int viewPager = 2131362671;
        public static final int view_finder = 2131362672;
        public static final int weeklyPrice = 2131362681;
        public static final int weeklyText = 2131362682;
        public static final int weekly_subscription_rl = 2131362683;
        public static final int zoom_view = 2131362694;
    }

    public static final class integer {
        private integer() {}

        public static final int bottom_sheet_control_text_min_ems = 2131427331;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_camera_setting = 2131558428;
        public static final int activity_change_language = 2131558429;
        public static final int activity_first = 2131558430;
        public static final int activity_help = 2131558431;
        public static final int activity_infrared = 2131558432;
        public static final int activity_main = 2131558433;
        public static final int activity_main_data = 2131558434;
        public static final int activity_my_creation = 2131558435;
        public static final int activity_on_board = 2131558436;
        public static final int activity_permission = 2131558437;
        public static final int activity_proximity_sensor = 2131558438;
        public static final int activity_screen_recording_main = 2131558439;
        public static final int activity_show_video = 2131558440;
        public static final int activity_subscription = 2131558441;
        public static final int activity_video_quality = 2131558442;
        public static final int ad_dialog = 2131558443;
        public static final int ad_medium = 2131558444;
        public static final int ad_medium_new = 2131558445;
        public static final int ad_small = 2131558446;
        public static final int admob_banner_layout = 2131558447;
        public static final int fb_native_ad = 2131558469;
        public static final int fb_native_ad_small = 2131558470;
        public static final int firebase_notification = 2131558471;
        public static final int fragment_camera = 2131558472;
        public static final int fragment_home = 2131558473;
        public static final int fragment_main_files = 2131558474;
        public static final int fragment_my_files = 2131558475;
        public static final int fragment_screen_recorded_video = 2131558476;
        public static final int fragment_settings = 2131558477;
        public static final int go_to_premium_dialog = 2131558478;
        public static final int info_bottom_sheet = 2131558482;
        public static final int larger_dialog_layout = 2131558483;
        public static final int layout_floating_large = 2131558484;
        public static final int layout_floating_medium = 2131558485;
        public static final int layout_floating_widget = 2131558486;
        public static final int native_new = 2131558538;
        public static final int onboarding_slide1 = 2131558545;
        public static final int onboarding_slide2 = 2131558546;
        public static final int onboarding_slide3 = 2131558547;
        public static final int onboarding_slide4 = 2131558548;
        public static final int overlay = 2131558549;
        public static final int play_video_item_intro = 2131558550;
        public static final int recording_small_preview = 2131558567;
        public static final int screen_recorder_audio_dialog = 2131558568;
        public static final int select_video_quality = 2131558573;
        public static final int select_video_quality_dailog = 2131558574;
        public static final int update_dialog = 2131558578;
        public static final int video_item = 2131558579;
        public static final int video_path_name_dialog = 2131558580;
        public static final int video_preview_size_dialog = 2131558581;
        public static final int video_time_duration_dialog = 2131558582;
    }

    public static final class menu {
        private menu() {}

        public static final int menu_main = 2131689472;
        public static final int nav_item = 2131689473;
        public static final int popup_menu = 2131689474;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_round = 2131755009;
    }

    public static final class raw {
        private raw() {}

        public static final int beep = 2131886080;
        public static final int premium = 2131886085;
    }

    public static final class string {
        private string() {}

        public static final int More = 2131951616;
        public static final int Policy = 2131951617;
        public static final int Save = 2131951618;
        public static final int _0 = 2131951619;
        public static final int _00_00 = 2131951620;
        public static final int _0_0 = 2131951621;
        public static final int _0_0_t = 2131951622;
        public static final int _100_safe_amp_secure = 2131951623;
        public static final int _1080p = 2131951624;
        public static final int _10_minutes = 2131951625;
        public static final int _144p = 2131951626;
        public static final int _30_minutes = 2131951627;
        public static final int _480p = 2131951628;
        public static final int _5_minutes = 2131951629;
        public static final int _720_hd = 2131951630;
        public static final int _720p = 2131951631;
        public static final int access_required = 2131951659;
        public static final int action_settings = 2131951660;
        public static final int admob_app_id = 2131951661;
        public static final int admob_banner_ad = 2131951662;
        public static final int admob_inerstitial = 2131951663;
        public static final int admob_native = 2131951664;
        public static final int allow = 2131951665;
        public static final int alt_bottom_sheet_chevron = 2131951666;
        public static final int alt_bottom_sheet_max_results_button_minus = 2131951667;
        public static final int alt_bottom_sheet_max_results_button_plus = 2131951668;
        public static final int alt_bottom_sheet_thread_button_minus = 2131951669;
        public static final int alt_bottom_sheet_thread_button_plus = 2131951670;
        public static final int alt_bottom_sheet_threshold_button_minus = 2131951671;
        public static final int alt_bottom_sheet_threshold_button_plus = 2131951672;
        public static final int app_name = 2131951674;
        public static final int app_open_ad_unit_id = 2131951675;
        public static final int audio = 2131951677;
        public static final int back = 2131951678;
        public static final int back_camera = 2131951679;
        public static final int background_rec = 2131951680;
        public static final int background_recorder = 2131951681;
        public static final int base64_key = 2131951682;
        public static final int bvr_required_some_permissions = 2131951689;
        public static final int camera = 2131951697;
        public static final int camera_preview = 2131951698;
        public static final int camera_settings = 2131951699;
        public static final int cctv_video_recorder = 2131951700;
        public static final int change_language = 2131951701;
        public static final int choose_your_preferred_language = 2131951705;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951707;
        public static final int custom_settings_title = 2131951728;
        public static final int delete = 2131951730;
        public static final int detect = 2131951732;
        public static final int detector = 2131951733;
        public static final int detele = 2131951734;
        public static final int fb_banner_ad = 2131951744;
        public static final int fb_interstitial_ad = 2131951745;
        public static final int fb_native_ad = 2131951746;
        public static final int fb_native_banner_ad = 2131951747;
        public static final int front = 2131951749;
        public static final int front_camera = 2131951750;
        public static final int gcm_defaultSenderId = 2131951751;
        public static final int general = 2131951752;
        public static final int general_recording_error_message = 2131951753;
        public static final int google_api_key = 2131951754;
        public static final int google_app_id = 2131951755;
        public static final int google_crash_reporting_api_key = 2131951756;
        public static final int google_storage_bucket = 2131951757;
        public static final int hello_blank_fragment = 2131951758;
        public static final int help = 2131951759;
        public static final int help_txt = 2131951760;
        public static final int hide = 2131951761;
        public static final int high_definition = 2131951763;
        public static final int how_to_use_the_app = 2131951764;
        public static final int if_you_spot_a_white_light = 2131951766;
        public static final int ir_viewer = 2131951767;
        public static final int key_audio_source = 2131951769;
        public static final int key_output_format = 2131951770;
        public static final int key_record_audio = 2131951771;
        public static final int key_show_notification = 2131951772;
        public static final int key_video_bitrate = 2131951773;
        public static final int key_video_encoder = 2131951774;
        public static final int key_video_fps = 2131951775;
        public static final int key_video_resolution = 2131951776;
        public static final int label_confidence_threshold = 2131951777;
        public static final int label_delegate = 2131951778;
        public static final int label_fps = 2131951779;
        public static final int label_interence_time = 2131951780;
        public static final int label_max_results = 2131951781;
        public static final int label_models = 2131951782;
        public static final int label_threads = 2131951783;
        public static final int language_dutch = 2131951784;
        public static final int language_english = 2131951785;
        public static final int language_french = 2131951786;
        public static final int language_german = 2131951787;
        public static final int language_japanese = 2131951788;
        public static final int language_polish = 2131951789;
        public static final int language_portuguese = 2131951790;
        public static final int language_spanish = 2131951791;
        public static final int large = 2131951792;
        public static final int lets_allow = 2131951793;
        public static final int max_file_hint = 2131951842;
        public static final int max_file_label = 2131951843;
        public static final int max_file_size_reached_message = 2131951845;
        public static final int media_and_mic = 2131951846;
        public static final int medium = 2131951847;
        public static final int monthly_sub = 2131951848;
        public static final int move_your_device_around = 2131951849;
        public static final int movies_hidden_cam = 2131951850;
        public static final int no_video_found = 2131951918;
        public static final int not_now = 2131951919;
        public static final int object = 2131951924;
        public static final int open = 2131951932;
        public static final int or_title = 2131951933;
        public static final int preview_size = 2131951940;
        public static final int project_id = 2131951941;
        public static final int push = 2131951942;
        public static final int quick_settings_title = 2131951943;
        public static final int rate_this_app_on_play_store = 2131951944;
        public static final int rate_us = 2131951945;
        public static final int record_audio = 2131951946;
        public static final int recorded_videos = 2131951947;
        public static final int recording = 2131951948;
        public static final int saved_video_path = 2131951956;
        public static final int scanning_in_progress = 2131951957;
        public static final int screen = 2131951958;
        public static final int screen_recorded_videos = 2131951959;
        public static final int select_preview_size = 2131951964;
        public static final int select_video_quality = 2131951965;
        public static final int select_video_time_duration = 2131951966;
        public static final int send_this_app_to_your_friend_or_family = 2131951967;
        public static final int settings_not_supported_message = 2131951968;
        public static final int share = 2131951969;
        public static final int skip = 2131951972;
        public static final int small = 2131951973;
        public static final int standard_definition = 2131951974;
        public static final int start = 2131951975;
        public static final int start_background = 2131951976;
        public static final int start_recording = 2131951977;
        public static final int started_devices_detection = 2131951978;
        public static final int stop_recording = 2131951980;
        public static final int stop_recording_notification_message = 2131951981;
        public static final int stop_recording_notification_title = 2131951982;
        public static final int storage_access_is_required = 2131951983;
        public static final int storage_emulator_dcim = 2131951984;
        public static final int summary_record_audio = 2131951986;
        public static final int summary_video_resolution = 2131951987;
        public static final int time_duration = 2131951988;
        public static final int title_activity_settings = 2131951989;
        public static final int title_record_audio = 2131951990;
        public static final int title_video_resolution = 2131951991;
        public static final int unlimited = 2131951992;
        public static final int update_available = 2131951993;
        public static final int update_now = 2131951994;
        public static final int video_file = 2131951997;
        public static final int video_path = 2131951998;
        public static final int video_quality = 2131951999;
        public static final int video_recording = 2131952000;
        public static final int we_ve_been_working_hard_to_make_background = 2131952002;
        public static final int weekly_sub = 2131952003;
        public static final int x = 2131952004;
        public static final int y = 2131952005;
        public static final int z = 2131952006;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme_PreferenceTheme = 2132017163;
        public static final int BottomNav = 2132017441;
        public static final int BottomSheetSpinnerItemStyle = 2132017442;
        public static final int CheckboxStyle = 2132017446;
        public static final int CustomDialogTheme = 2132017447;
        public static final int CustomListItemTextAppearance = 2132017448;
        public static final int CustomPreferenceDialogTheme = 2132017449;
        public static final int DialogTheme = 2132017450;
        public static final int MyAlertDialogTheme = 2132017471;
        public static final int PreferenceThemeOverlay = 2132017514;
        public static final int Theme_Rating = 2132017823;
        public static final int Theme_VideoRecordingApp = 2132017824;
        public static final int Theme_progress = 2132017825;
    }

    public static final class styleable {
        private styleable() {}

        public static final int NativeAdView[] = {
            2130970018
        };
        public static final int NativeAdView_view_type = 0;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148226;
        public static final int file_paths = 2132148227;
        public static final int pref_main = 2132148231;
        public static final int splits0 = 2132148232;
    }
}
