package com.rendadex.shopville;

public final class R {

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2130968577;
        public static final int gcm_fallback_notification_channel_label = 2130968576;
        public static final int common_google_play_services_enable_button = 2130968578;
        public static final int common_google_play_services_enable_text = 2130968579;
        public static final int common_google_play_services_enable_title = 2130968580;
        public static final int common_google_play_services_install_button = 2130968581;
        public static final int common_google_play_services_install_text = 2130968582;
        public static final int common_google_play_services_install_title = 2130968583;
        public static final int common_google_play_services_notification_ticker = 2130968584;
        public static final int common_google_play_services_unsupported_text = 2130968585;
        public static final int common_google_play_services_update_button = 2130968586;
        public static final int common_google_play_services_update_text = 2130968587;
        public static final int common_google_play_services_update_title = 2130968588;
        public static final int common_google_play_services_updating_text = 2130968589;
        public static final int common_google_play_services_wear_update_text = 2130968590;
        public static final int common_open_on_phone = 2130968591;
        public static final int common_signin_button_text = 2130968592;
        public static final int common_signin_button_text_long = 2130968593;
        public static final int s1 = 2130968594;
        public static final int s2 = 2130968595;
        public static final int s3 = 2130968596;
        public static final int s4 = 2130968597;
        public static final int s5 = 2130968598;
        public static final int s6 = 2130968599;
        public static final int all_images = 2130968600;
        public static final int all_videos = 2130968601;
        public static final int camera_attach = 2130968602;
        public static final int camera_cancel = 2130968603;
        public static final int camera_crop = 2130968604;
        public static final int camera_label = 2130968605;
        public static final int camera_pick_wallpaper = 2130968606;
        public static final int camera_play = 2130968607;
        public static final int camera_set = 2130968608;
        public static final int camera_setas_wallpaper = 2130968609;
        public static final int camera_share = 2130968610;
        public static final int camera_toss = 2130968611;
        public static final int camerasettings = 2130968612;
        public static final int capture_picture = 2130968613;
        public static final int capture_video = 2130968614;
        public static final int confirm_delete_message = 2130968615;
        public static final int confirm_delete_multiple_message = 2130968616;
        public static final int confirm_delete_title = 2130968617;
        public static final int confirm_delete_video_message = 2130968618;
        public static final int context_menu_header = 2130968619;
        public static final int crop_discard_text = 2130968620;
        public static final int crop_label = 2130968621;
        public static final int crop_save_text = 2130968622;
        public static final int delete_images_message = 2130968623;
        public static final int details = 2130968624;
        public static final int details_bit_rate = 2130968625;
        public static final int details_codec = 2130968626;
        public static final int details_date_taken = 2130968627;
        public static final int details_dimension_x = 2130968628;
        public static final int details_duration = 2130968629;
        public static final int details_file_size = 2130968630;
        public static final int details_format = 2130968631;
        public static final int details_fps = 2130968632;
        public static final int details_frame_rate = 2130968633;
        public static final int details_hms = 2130968634;
        public static final int details_image_latitude = 2130968635;
        public static final int details_image_location = 2130968636;
        public static final int details_image_longitude = 2130968637;
        public static final int details_image_make = 2130968638;
        public static final int details_image_model = 2130968639;
        public static final int details_image_resolution = 2130968640;
        public static final int details_image_whitebalance = 2130968641;
        public static final int details_kbps = 2130968642;
        public static final int details_mbps = 2130968643;
        public static final int details_ms = 2130968644;
        public static final int details_ok = 2130968645;
        public static final int details_panel_title = 2130968646;
        public static final int file_info_title = 2130968647;
        public static final int gadget_title = 2130968648;
        public static final int gallery_camera_bucket_name = 2130968649;
        public static final int gallery_camera_media_bucket_name = 2130968650;
        public static final int gallery_camera_videos_bucket_name = 2130968651;
        public static final int gallery_label = 2130968652;
        public static final int gallery_picker_label = 2130968653;
        public static final int image_gallery_NoImageView_text = 2130968654;
        public static final int loading_video = 2130968655;
        public static final int movieviewlabel = 2130968656;
        public static final int multiface_crop_help = 2130968657;
        public static final int multiselect = 2130968658;
        public static final int multiselect_cancel = 2130968659;
        public static final int multiselect_delete = 2130968660;
        public static final int multiselect_share = 2130968661;
        public static final int no_location_image = 2130968662;
        public static final int no_storage = 2130968663;
        public static final int no_way_to_share = 2130968664;
        public static final int no_way_to_share_image = 2130968665;
        public static final int no_way_to_share_video = 2130968666;
        public static final int not_enough_space = 2130968667;
        public static final int photos_gallery_title = 2130968668;
        public static final int pick_photos_gallery_title = 2130968669;
        public static final int pick_videos_gallery_title = 2130968670;
        public static final int pref_gallery_category = 2130968671;
        public static final int pref_gallery_confirm_delete_summary = 2130968672;
        public static final int pref_gallery_confirm_delete_title = 2130968673;
        public static final int pref_gallery_size_dialogtitle = 2130968674;
        public static final int pref_gallery_size_summary = 2130968675;
        public static final int pref_gallery_size_title = 2130968676;
        public static final int pref_gallery_slideshow_interval_dialogtitle = 2130968677;
        public static final int pref_gallery_slideshow_interval_summary = 2130968678;
        public static final int pref_gallery_slideshow_interval_title = 2130968679;
        public static final int pref_gallery_slideshow_repeat_summary = 2130968680;
        public static final int pref_gallery_slideshow_repeat_title = 2130968681;
        public static final int pref_gallery_slideshow_shuffle_summary = 2130968682;
        public static final int pref_gallery_slideshow_shuffle_title = 2130968683;
        public static final int pref_gallery_slideshow_transition_dialogtitle = 2130968684;
        public static final int pref_gallery_slideshow_transition_summary = 2130968685;
        public static final int pref_gallery_slideshow_transition_title = 2130968686;
        public static final int pref_gallery_sort_dialogtitle = 2130968687;
        public static final int pref_gallery_sort_summary = 2130968688;
        public static final int pref_gallery_sort_title = 2130968689;
        public static final int pref_slideshow_category = 2130968690;
        public static final int preferences_label = 2130968691;
        public static final int preparing_sd = 2130968692;
        public static final int resume_playing_message = 2130968693;
        public static final int resume_playing_restart = 2130968694;
        public static final int resume_playing_resume = 2130968695;
        public static final int resume_playing_title = 2130968696;
        public static final int rotate = 2130968697;
        public static final int rotate_left = 2130968698;
        public static final int rotate_right = 2130968699;
        public static final int runningFaceDetection = 2130968700;
        public static final int savingImage = 2130968701;
        public static final int sendImage = 2130968702;
        public static final int sendVideo = 2130968703;
        public static final int send_media_files = 2130968704;
        public static final int setImage = 2130968705;
        public static final int show_on_map = 2130968706;
        public static final int slide_show = 2130968707;
        public static final int video_context_menu_header = 2130968708;
        public static final int video_exceed_mms_limit = 2130968709;
        public static final int video_play = 2130968710;
        public static final int videos_gallery_title = 2130968711;
        public static final int view = 2130968712;
        public static final int view_label = 2130968713;
        public static final int wait = 2130968714;
        public static final int wallpaper = 2130968715;
        public static final int default_value_pref_gallery_size = 2130968716;
        public static final int default_value_pref_gallery_slideshow_interval = 2130968717;
        public static final int default_value_pref_gallery_slideshow_transition = 2130968718;
        public static final int default_value_pref_gallery_sort = 2130968719;
        public static final int app_name = 2130968720;
    }

    public static final class drawable {
        public static final int app_icon = 2130837504;
        public static final int border = 2130837505;
        public static final int camera_crop_height = 2130837506;
        public static final int camera_crop_width = 2130837507;
        public static final int common_full_open_on_phone = 2130837508;
        public static final int common_google_signin_btn_icon_dark = 2130837509;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837510;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837511;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837512;
        public static final int common_google_signin_btn_icon_disabled = 2130837513;
        public static final int common_google_signin_btn_icon_light = 2130837514;
        public static final int common_google_signin_btn_icon_light_focused = 2130837515;
        public static final int common_google_signin_btn_icon_light_normal = 2130837516;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837517;
        public static final int common_google_signin_btn_text_dark = 2130837518;
        public static final int common_google_signin_btn_text_dark_focused = 2130837519;
        public static final int common_google_signin_btn_text_dark_normal = 2130837520;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837521;
        public static final int common_google_signin_btn_text_disabled = 2130837522;
        public static final int common_google_signin_btn_text_light = 2130837523;
        public static final int common_google_signin_btn_text_light_focused = 2130837524;
        public static final int common_google_signin_btn_text_light_normal = 2130837525;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837526;
        public static final int detail_photo_border = 2130837527;
        public static final int googleg_disabled_color_18 = 2130837528;
        public static final int googleg_standard_color_18 = 2130837529;
        public static final int ic_menu_3d_globe = 2130837530;
        public static final int ic_menu_camera_video_view = 2130837531;
        public static final int ic_menu_view_details = 2130837532;
        public static final int indicator_autocrop = 2130837533;
    }

    public static final class layout {
        public static final int cropimage = 2130903040;
        public static final int detailsview = 2130903041;
    }

    public static final class dimen {
        public static final int crop_button_width = 2131296256;
    }

    public static final class id {
        public static final int adjust_height = 2131361792;
        public static final int adjust_width = 2131361793;
        public static final int none = 2131361794;
        public static final int icon_only = 2131361795;
        public static final int standard = 2131361796;
        public static final int wide = 2131361797;
        public static final int auto = 2131361798;
        public static final int dark = 2131361799;
        public static final int light = 2131361800;
        public static final int image = 2131361801;
        public static final int linearLayout = 2131361802;
        public static final int discard = 2131361803;
        public static final int save = 2131361804;
        public static final int scroll_view = 2131361805;
        public static final int details_thumbnail_image = 2131361806;
        public static final int details_image_title = 2131361807;
        public static final int details_file_size_value = 2131361808;
        public static final int details_resolution_row = 2131361809;
        public static final int details_resolution_value = 2131361810;
        public static final int details_make_row = 2131361811;
        public static final int details_make_value = 2131361812;
        public static final int details_model_row = 2131361813;
        public static final int details_model_value = 2131361814;
        public static final int details_whitebalance_row = 2131361815;
        public static final int details_whitebalance_value = 2131361816;
        public static final int details_latitude_row = 2131361817;
        public static final int details_latitude_value = 2131361818;
        public static final int details_longitude_row = 2131361819;
        public static final int details_longitude_value = 2131361820;
        public static final int details_location_row = 2131361821;
        public static final int details_location_value = 2131361822;
        public static final int details_duration_row = 2131361823;
        public static final int details_duration_value = 2131361824;
        public static final int details_frame_rate_row = 2131361825;
        public static final int details_frame_rate_value = 2131361826;
        public static final int details_bit_rate_row = 2131361827;
        public static final int details_bit_rate_value = 2131361828;
        public static final int details_format_row = 2131361829;
        public static final int details_format_value = 2131361830;
        public static final int details_codec_row = 2131361831;
        public static final int details_codec_value = 2131361832;
        public static final int details_date_taken_row = 2131361833;
        public static final int details_date_taken_value = 2131361834;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131165184;
        public static final int VrActivityTheme = 2131165185;
        public static final int UnityThemeSelector = 2131165186;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark_default = 2131099648;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099649;
        public static final int common_google_signin_btn_text_dark_focused = 2131099650;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099651;
        public static final int common_google_signin_btn_text_light_default = 2131099652;
        public static final int common_google_signin_btn_text_light_disabled = 2131099653;
        public static final int common_google_signin_btn_text_light_focused = 2131099654;
        public static final int common_google_signin_btn_text_light_pressed = 2131099655;
        public static final int common_google_signin_btn_text_dark = 2131099656;
        public static final int common_google_signin_btn_text_light = 2131099657;
        public static final int common_google_signin_btn_tint = 2131099658;
    }

    public static final class attr {
        public static final int imageAspectRatioAdjust = 2130771968;
        public static final int imageAspectRatio = 2130771969;
        public static final int circleCrop = 2130771970;
        public static final int buttonSize = 2130771971;
        public static final int colorScheme = 2130771972;
        public static final int scopeUris = 2130771973;
        public static final int adSize = 2130771974;
        public static final int adSizes = 2130771975;
        public static final int adUnitId = 2130771976;
    }

    public static final class styleable {
        public static final int[] LoadingImageView = {2130771968, 2130771969, 2130771970};
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int[] SignInButton = {2130771971, 2130771972, 2130771973};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdsAttrs = {2130771974, 2130771975, 2130771976};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
    }

    public static final class array {
        public static final int pref_gallery_size_choices = 2131230720;
        public static final int pref_gallery_slideshow_interval_choices = 2131230721;
        public static final int pref_gallery_slideshow_transition_choices = 2131230722;
        public static final int pref_gallery_sort_choices = 2131230723;
        public static final int pref_gallery_size_values = 2131230724;
        public static final int pref_gallery_slideshow_interval_values = 2131230725;
        public static final int pref_gallery_slideshow_transition_values = 2131230726;
        public static final int pref_gallery_sort_values = 2131230727;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131034112;
    }
}
