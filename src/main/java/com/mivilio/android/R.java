package com.mivilio.android;

public final class R {
    private R() {}

    public static final class anim {
        public static int slide_in_from_left = 0x7f010019;
        public static int slide_in_from_right = 0x7f01001a;
        public static int slide_out_to_left = 0x7f01001b;
        public static int slide_out_to_right = 0x7f01001c;
        private anim() {}

    }

    public static final class array {
        public static int AltitudeListTitle = 0x7f030000;
        public static int AltitudeListValues = 0x7f030001;
        public static int LocationListTitle = 0x7f030002;
        public static int LocationListValues = 0x7f030003;
        public static int TimeListTitle = 0x7f030004;
        public static int TimeListValues = 0x7f030005;
        public static int mapListTitle = 0x7f030006;
        public static int mapListValues = 0x7f030007;
        public static int speedListTitle = 0x7f030008;
        public static int speedListValues = 0x7f030009;
        private array() {}

    }

    public static final class attr {
        public static int darkened_color = 0x7f0400a7;
        public static int primary_color = 0x7f04022c;
        public static int secondary_color = 0x7f04024e;
        private attr() {}

    }

    public static final class bool {
        public static int is_portrait = 0x7f050006;
        public static int is_tablet = 0x7f050007;
        public static int portrait_only = 0x7f050008;
        private bool() {}

    }

    public static final class color {
        public static int actionButtonHover = 0x7f06001b;
        public static int actionButtonReleased = 0x7f06001c;
        public static int actionButtonSelected = 0x7f06001d;
        public static int asset_label_text_color = 0x7f060020;
        public static int colorAccent = 0x7f060033;
        public static int colorPrimary = 0x7f060034;
        public static int colorPrimaryDark = 0x7f060035;
        public static int darkNavy = 0x7f060041;
        public static int lightText = 0x7f06004c;
        public static int navy = 0x7f06005e;
        public static int selectedRow = 0x7f06006f;
        public static int textGray = 0x7f060076;
        public static int thoughtful = 0x7f060077;
        public static int unselectedRow = 0x7f06007a;
        private color() {}

    }

    public static final class dimen {
        public static int actionBarImage_margin = 0x7f070051;
        public static int actionBarImage_size = 0x7f070052;
        public static int activity_horizontal_margin = 0x7f070053;
        public static int activity_vertical_margin = 0x7f070054;
        public static int assetOptions_fragmentHeight = 0x7f070055;
        private dimen() {}

    }

    public static final class drawable {
        public static int arrow_left = 0x7f080057;
        public static int arrow_right = 0x7f080058;
        public static int asset_a320 = 0x7f080059;
        public static int asset_aircraft = 0x7f08005a;
        public static int asset_airship = 0x7f08005b;
        public static int asset_ambulance = 0x7f08005c;
        public static int asset_as332 = 0x7f08005d;
        public static int asset_as350 = 0x7f08005e;
        public static int asset_at802 = 0x7f08005f;
        public static int asset_at802f = 0x7f080060;
        public static int asset_aw109 = 0x7f080061;
        public static int asset_aw139 = 0x7f080062;
        public static int asset_b146 = 0x7f080063;
        public static int asset_b200 = 0x7f080064;
        public static int asset_b206 = 0x7f080065;
        public static int asset_b212 = 0x7f080066;
        public static int asset_b407 = 0x7f080067;
        public static int asset_b412 = 0x7f080068;
        public static int asset_b429 = 0x7f080069;
        public static int asset_b727 = 0x7f08006a;
        public static int asset_b737 = 0x7f08006b;
        public static int asset_b747 = 0x7f08006c;
        public static int asset_bk117 = 0x7f08006d;
        public static int asset_bronco = 0x7f08006e;
        public static int asset_c130 = 0x7f08006f;
        public static int asset_car = 0x7f080070;
        public static int asset_cessna206 = 0x7f080071;
        public static int asset_cessna208 = 0x7f080072;
        public static int asset_cessna208a = 0x7f080073;
        public static int asset_cessna337 = 0x7f080074;
        public static int asset_cessnacitation = 0x7f080075;
        public static int asset_ch47 = 0x7f080076;
        public static int asset_cl415 = 0x7f080077;
        public static int asset_container = 0x7f080078;
        public static int asset_containership = 0x7f080079;
        public static int asset_convair580 = 0x7f08007a;
        public static int asset_dash8 = 0x7f08007b;
        public static int asset_dash8300 = 0x7f08007c;
        public static int asset_dc10 = 0x7f08007d;
        public static int asset_dc3 = 0x7f08007e;
        public static int asset_dhc6 = 0x7f08007f;
        public static int asset_ec130 = 0x7f080080;
        public static int asset_firetruck = 0x7f080081;
        public static int asset_ga8 = 0x7f080082;
        public static int asset_h145 = 0x7f080083;
        public static int asset_heartbeat = 0x7f080084;
        public static int asset_helicopter = 0x7f080085;
        public static int asset_inflatable = 0x7f080086;
        public static int asset_ka32 = 0x7f080087;
        public static int asset_kmax = 0x7f080088;
        public static int asset_kodiak = 0x7f080089;
        public static int asset_learjet = 0x7f08008a;
        public static int asset_md369 = 0x7f08008b;
        public static int asset_md500 = 0x7f08008c;
        public static int asset_md520n = 0x7f08008d;
        public static int asset_md600n = 0x7f08008e;
        public static int asset_md900 = 0x7f08008f;
        public static int asset_mi17 = 0x7f080090;
        public static int asset_other = 0x7f080091;
        public static int asset_pa31 = 0x7f080092;
        public static int asset_pa750 = 0x7f080093;
        public static int asset_person = 0x7f080094;
        public static int asset_powerboat = 0x7f080095;
        public static int asset_r22 = 0x7f080096;
        public static int asset_r44 = 0x7f080097;
        public static int asset_rocket = 0x7f080098;
        public static int asset_s2tracker = 0x7f080099;
        public static int asset_s61 = 0x7f08009a;
        public static int asset_s64 = 0x7f08009b;
        public static int asset_s70 = 0x7f08009c;
        public static int asset_sirius = 0x7f08009d;
        public static int asset_t6 = 0x7f08009e;
        public static int asset_truck = 0x7f08009f;
        public static int asset_tug = 0x7f0800a0;
        public static int asset_vector_a320 = 0x7f0800a1;
        public static int asset_vector_aircraft = 0x7f0800a2;
        public static int asset_vector_airship = 0x7f0800a3;
        public static int asset_vector_ambulance = 0x7f0800a4;
        public static int asset_vector_as332 = 0x7f0800a5;
        public static int asset_vector_as350 = 0x7f0800a6;
        public static int asset_vector_at802 = 0x7f0800a7;
        public static int asset_vector_at802f = 0x7f0800a8;
        public static int asset_vector_aw109 = 0x7f0800a9;
        public static int asset_vector_aw139 = 0x7f0800aa;
        public static int asset_vector_b146 = 0x7f0800ab;
        public static int asset_vector_b200 = 0x7f0800ac;
        public static int asset_vector_b206 = 0x7f0800ad;
        public static int asset_vector_b212 = 0x7f0800ae;
        public static int asset_vector_b407 = 0x7f0800af;
        public static int asset_vector_b412 = 0x7f0800b0;
        public static int asset_vector_b429 = 0x7f0800b1;
        public static int asset_vector_b727 = 0x7f0800b2;
        public static int asset_vector_b737 = 0x7f0800b3;
        public static int asset_vector_b747 = 0x7f0800b4;
        public static int asset_vector_bk117 = 0x7f0800b5;
        public static int asset_vector_bronco = 0x7f0800b6;
        public static int asset_vector_c130 = 0x7f0800b7;
        public static int asset_vector_car = 0x7f0800b8;
        public static int asset_vector_cessna206 = 0x7f0800b9;
        public static int asset_vector_cessna208 = 0x7f0800ba;
        public static int asset_vector_cessna208a = 0x7f0800bb;
        public static int asset_vector_cessna337 = 0x7f0800bc;
        public static int asset_vector_cessnacitation = 0x7f0800bd;
        public static int asset_vector_ch47 = 0x7f0800be;
        public static int asset_vector_cl415 = 0x7f0800bf;
        public static int asset_vector_container = 0x7f0800c0;
        public static int asset_vector_containership = 0x7f0800c1;
        public static int asset_vector_convair580 = 0x7f0800c2;
        public static int asset_vector_dash8 = 0x7f0800c3;
        public static int asset_vector_dash8300 = 0x7f0800c4;
        public static int asset_vector_dc10 = 0x7f0800c5;
        public static int asset_vector_dc3 = 0x7f0800c6;
        public static int asset_vector_dhc6 = 0x7f0800c7;
        public static int asset_vector_ec130 = 0x7f0800c8;
        public static int asset_vector_firetruck = 0x7f0800c9;
        public static int asset_vector_ga8 = 0x7f0800ca;
        public static int asset_vector_h145 = 0x7f0800cb;
        public static int asset_vector_heartbeat = 0x7f0800cc;
        public static int asset_vector_helicopter = 0x7f0800cd;
        public static int asset_vector_inflatable = 0x7f0800ce;
        public static int asset_vector_ka32 = 0x7f0800cf;
        public static int asset_vector_kmax = 0x7f0800d0;
        public static int asset_vector_kodiak = 0x7f0800d1;
        public static int asset_vector_learjet = 0x7f0800d2;
        public static int asset_vector_md369 = 0x7f0800d3;
        public static int asset_vector_md500 = 0x7f0800d4;
        public static int asset_vector_md520n = 0x7f0800d5;
        public static int asset_vector_md600n = 0x7f0800d6;
        public static int asset_vector_md900 = 0x7f0800d7;
        public static int asset_vector_mi17 = 0x7f0800d8;
        public static int asset_vector_other = 0x7f0800d9;
        public static int asset_vector_pa31 = 0x7f0800da;
        public static int asset_vector_pa750 = 0x7f0800db;
        public static int asset_vector_person = 0x7f0800dc;
        public static int asset_vector_powerboat = 0x7f0800dd;
        public static int asset_vector_r22 = 0x7f0800de;
        public static int asset_vector_r44 = 0x7f0800df;
        public static int asset_vector_rocket = 0x7f0800e0;
        public static int asset_vector_s2tracker = 0x7f0800e1;
        public static int asset_vector_s58 = 0x7f0800e2;
        public static int asset_vector_s61 = 0x7f0800e3;
        public static int asset_vector_s64 = 0x7f0800e4;
        public static int asset_vector_s70 = 0x7f0800e5;
        public static int asset_vector_sirius = 0x7f0800e6;
        public static int asset_vector_t6 = 0x7f0800e7;
        public static int asset_vector_truck = 0x7f0800e8;
        public static int asset_vector_tug = 0x7f0800e9;
        public static int asset_vector_yacht = 0x7f0800ea;
        public static int asset_yacht = 0x7f0800eb;
        public static int baseline_corporate_fare = 0x7f0800ec;
        public static int beacon = 0x7f0800ed;
        public static int beacon_logo = 0x7f0800ee;
        public static int beacon_logo_dark = 0x7f0800ef;
        public static int beacon_seat_removed = 0x7f0800f0;
        public static int beacon_seat_removed_dark = 0x7f0800f1;
        public static int beacon_seat_removed_png = 0x7f0800f2;
        public static int beacon_transfer_device = 0x7f0800f3;
        public static int beacon_transfer_device_dark = 0x7f0800f4;
        public static int beacon_transfer_device_png = 0x7f0800f5;
        public static int calendar_day = 0x7f0800fe;
        public static int calendar_month = 0x7f0800ff;
        public static int cell_tower = 0x7f080100;
        public static int chat = 0x7f080101;
        public static int check_circle = 0x7f080102;
        public static int close = 0x7f080103;
        public static int cloud = 0x7f080104;
        public static int cloud_done = 0x7f080105;
        public static int cloud_off = 0x7f080106;
        public static int error = 0x7f08011c;
        public static int event_alert = 0x7f08011d;
        public static int event_assentexceedence = 0x7f08011e;
        public static int event_config = 0x7f08011f;
        public static int event_coursechange = 0x7f080120;
        public static int event_decentexceedence = 0x7f080121;
        public static int event_distresscancel = 0x7f080122;
        public static int event_distressstart = 0x7f080123;
        public static int event_downarrow = 0x7f080124;
        public static int event_drop = 0x7f080125;
        public static int event_dropend = 0x7f080126;
        public static int event_dropstart = 0x7f080127;
        public static int event_dropstop = 0x7f080128;
        public static int event_engineexceedence = 0x7f080129;
        public static int event_enginestart = 0x7f08012a;
        public static int event_enginestop = 0x7f08012b;
        public static int event_fill = 0x7f08012c;
        public static int event_fillstart = 0x7f08012d;
        public static int event_fillstop = 0x7f08012e;
        public static int event_form = 0x7f08012f;
        public static int event_geofencesuspend = 0x7f080130;
        public static int event_heartbeat = 0x7f080131;
        public static int event_hover = 0x7f080132;
        public static int event_hoverstart = 0x7f080133;
        public static int event_hoverstop = 0x7f080134;
        public static int event_landing = 0x7f080135;
        public static int event_manual = 0x7f080136;
        public static int event_manualload = 0x7f080137;
        public static int event_missionstart = 0x7f080138;
        public static int event_missionstop = 0x7f080139;
        public static int event_none = 0x7f08013a;
        public static int event_oooiin = 0x7f08013b;
        public static int event_oooioff = 0x7f08013c;
        public static int event_oooion = 0x7f08013d;
        public static int event_oooiout = 0x7f08013e;
        public static int event_pointofinterest = 0x7f08013f;
        public static int event_resource_switch = 0x7f080140;
        public static int event_rotorbrakeoff = 0x7f080141;
        public static int event_rotorbrakeon = 0x7f080142;
        public static int event_sarcancel = 0x7f080143;
        public static int event_sarrequest = 0x7f080144;
        public static int event_shutdown = 0x7f080145;
        public static int event_standard = 0x7f080146;
        public static int event_startup = 0x7f080147;
        public static int event_takeoff = 0x7f080148;
        public static int event_text = 0x7f080149;
        public static int event_trackingresumed = 0x7f08014a;
        public static int event_trackingsuspended = 0x7f08014b;
        public static int format_list_bulleted = 0x7f08014c;
        public static int google_logo = 0x7f08014d;
        public static int ic_app_logo = 0x7f080150;
        public static int ic_launcher_background = 0x7f080157;
        public static int ic_launcher_foreground = 0x7f080158;
        public static int ic_launcher_mono = 0x7f080159;
        public static int login_background = 0x7f08015e;
        public static int logo = 0x7f08015f;
        public static int map_hybrid = 0x7f080160;
        public static int map_satellite = 0x7f080161;
        public static int map_standard = 0x7f080162;
        public static int microsoft_logo = 0x7f080177;
        public static int my_location = 0x7f080178;
        public static int no_asset = 0x7f080179;
        public static int no_orgs = 0x7f08017a;
        public static int other = 0x7f080188;
        public static int permission_app = 0x7f080189;
        public static int permission_app_dark = 0x7f08018a;
        public static int permission_app_info = 0x7f08018b;
        public static int permission_app_info_dark = 0x7f08018c;
        public static int permission_app_location = 0x7f08018d;
        public static int permission_app_location_dark = 0x7f08018e;
        public static int permission_background = 0x7f08018f;
        public static int permission_location = 0x7f080190;
        public static int permission_location_dark = 0x7f080191;
        public static int person_pin_circle = 0x7f080192;
        public static int rounded_text_background = 0x7f080193;
        public static int satellite_alt = 0x7f080194;
        public static int selected_asset = 0x7f080195;
        public static int settings = 0x7f080196;
        public static int sort = 0x7f080197;
        public static int south_pacific_helicopters = 0x7f080198;
        public static int standard = 0x7f080199;
        public static int swap_vert = 0x7f08019a;
        public static int tp_logo = 0x7f08019e;
        public static int tp_rotate = 0x7f08019f;
        public static int tp_splash = 0x7f0801a0;
        public static int tp_splash_anim = 0x7f0801a1;
        public static int tp_splashscreen = 0x7f0801a2;
        public static int mivilio_spinner = 0x7f0801a3;
        public static int trails_off_assets_all = 0x7f0801a4;
        public static int trails_on_assets_on = 0x7f0801a5;
        public static int trails_selected_assets_all = 0x7f0801a6;
        public static int trails_selected_assets_selected = 0x7f0801a7;
        public static int transparent_icon = 0x7f0801a8;
        public static int unknown = 0x7f0801a9;
        private drawable() {}

    }

    public static final class font {
        public static int figtree_black = 0x7f090000;
        public static int figtree_bold = 0x7f090001;
        public static int figtree_extra_bold = 0x7f090002;
        public static int figtree_light = 0x7f090003;
        public static int figtree_medium = 0x7f090004;
        public static int figtree_regular = 0x7f090005;
        public static int figtree_semi_bold = 0x7f090006;
        private font() {}

    }

    public static final class id {
        public static int notification_icon = 0x7f0a00ef;
        private id() {}

    }

    public static final class integer {
        public static int assetOptions_animationDuration = 0x7f0b0002;
        public static int map_trailWidth = 0x7f0b0007;
        private integer() {}

    }

    public static final class layout {
        public static int layout = 0x7f0d0022;
        private layout() {}

    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0000;
        public static int mivilio_app_icon = 0x7f0e0001;
        private mipmap() {}

    }

    public static final class plurals {
        public static int daysPlural = 0x7f0f0000;
        public static int hoursPlural = 0x7f0f0001;
        public static int minutesPlural = 0x7f0f0002;
        public static int secondsPlural = 0x7f0f0003;
        private plurals() {}

    }

    public static final class string {
        public static int active_organisation = 0x7f11001b;
        public static int allow_location_permission = 0x7f11001c;
        public static int altitude = 0x7f11001d;
        public static int altitude_feet = 0x7f11001e;
        public static int altitude_km = 0x7f11001f;
        public static int altitude_meters = 0x7f110020;
        public static int altitude_miles = 0x7f110021;
        public static int altitude_n_miles = 0x7f110022;
        public static int app_name = 0x7f110026;
        public static int asset_detail_all_report = 0x7f110027;
        public static int asset_dialog_heading = 0x7f110028;
        public static int asset_group_by = 0x7f110029;
        public static int asset_group_by_activity = 0x7f11002a;
        public static int asset_group_by_operator = 0x7f11002b;
        public static int asset_sort_by = 0x7f11002c;
        public static int asset_sort_by_Activity = 0x7f11002d;
        public static int asset_sort_by_name = 0x7f11002e;
        public static int assets_empty_description = 0x7f11002f;
        public static int assets_empty_error = 0x7f110030;
        public static int background_beacon_sync_title = 0x7f110031;
        public static int background_location_services_desc = 0x7f110032;
        public static int background_location_services_title = 0x7f110033;
        public static int background_services_title = 0x7f110034;
        public static int background_sync_content = 0x7f110035;
        public static int background_sync_title = 0x7f110036;
        public static int beacon_check_in = 0x7f110037;
        public static int beacon_fix_delay = 0x7f110038;
        public static int beacon_fix_failed_desc = 0x7f110039;
        public static int beacon_fix_failed_title = 0x7f11003a;
        public static int beacon_fix_time_description = 0x7f11003b;
        public static int beacon_heading_distress = 0x7f11003c;
        public static int beacon_heading_locating = 0x7f11003d;
        public static int beacon_heading_not_tracking = 0x7f11003e;
        public static int beacon_heading_tracking = 0x7f11003f;
        public static int beacon_keep_trying = 0x7f110040;
        public static int beacon_last_location = 0x7f110041;
        public static int beacon_map = 0x7f110042;
        public static int beacon_next_check_in = 0x7f110043;
        public static int beacon_not_enabled = 0x7f110044;
        public static int beacon_not_enabled_desc = 0x7f110045;
        public static int beacon_revoked_desc = 0x7f110046;
        public static int beacon_revoked_heading = 0x7f110047;
        public static int beacon_send_without_location = 0x7f110048;
        public static int beacon_slide_activate = 0x7f110049;
        public static int beacon_slide_cancel = 0x7f11004a;
        public static int beacon_start_tracking = 0x7f11004b;
        public static int beacon_stop_tracking = 0x7f11004c;
        public static int beacon_transfer_device_accept_btn = 0x7f11004d;
        public static int beacon_transfer_device_cancel_btn = 0x7f11004e;
        public static int beacon_transfer_device_desc = 0x7f11004f;
        public static int beacon_transfer_device_heading = 0x7f110050;
        public static int beacon_transfer_device_transferring_desc = 0x7f110051;
        public static int beacon_unsent_report = 0x7f110052;
        public static int beacon_unsent_reports = 0x7f110053;
        public static int change = 0x7f11005b;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f11005e;
        public static int contact = 0x7f110071;
        public static int default_web_client_id = 0x7f110075;
        public static int dialog_messageDialog_okText = 0x7f110076;
        public static int empty_string = 0x7f110078;
        public static int enable_in_app_settings = 0x7f110079;
        public static int failed_to_send_message = 0x7f11007a;
        public static int fetching_latest_data = 0x7f11007e;
        public static int forgot_password_cancel = 0x7f11007f;
        public static int forgot_password_notice = 0x7f110080;
        public static int forgot_password_reset = 0x7f110081;
        public static int forgot_password_reset_message = 0x7f110082;
        public static int forgot_password_username_hint = 0x7f110083;
        public static int gcm_defaultSenderId = 0x7f110084;
        public static int google_api_key = 0x7f110086;
        public static int google_app_id = 0x7f110087;
        public static int google_crash_reporting_api_key = 0x7f110088;
        public static int google_storage_bucket = 0x7f110089;
        public static int header_active_in_the_last_hour = 0x7f11008a;
        public static int header_active_in_the_last_month = 0x7f11008b;
        public static int header_active_in_the_last_week = 0x7f11008c;
        public static int header_active_int_the_last_day = 0x7f11008d;
        public static int header_active_never = 0x7f11008e;
        public static int header_active_now = 0x7f11008f;
        public static int header_active_over_a_month_ago = 0x7f110090;
        public static int heading_assets = 0x7f110091;
        public static int heading_organisation = 0x7f110092;
        public static int heading_settings = 0x7f110093;
        public static int hide_standard_reports = 0x7f110094;
        public static int hybrid = 0x7f110095;
        public static int icon_default = 0x7f110096;
        public static int invalid_usercode_password = 0x7f110099;
        public static int latency = 0x7f11009a;
        public static int loading_more = 0x7f11009b;
        public static int loading_selected_date = 0x7f11009c;
        public static int loading_trails = 0x7f11009d;
        public static int location = 0x7f11009e;
        public static int location_decimal_minutes = 0x7f11009f;
        public static int location_degrees_min_sec = 0x7f1100a0;
        public static int location_disabled = 0x7f1100a1;
        public static int location_services_desc = 0x7f1100a2;
        public static int location_services_title = 0x7f1100a3;
        public static int location_signed_dec_degrees = 0x7f1100a4;
        public static int log_out = 0x7f1100a5;
        public static int login_alternative_signin = 0x7f1100a6;
        public static int login_error_sso_microsoft = 0x7f1100a7;
        public static int login_forgot_password = 0x7f1100a8;
        public static int login_password_hint = 0x7f1100a9;
        public static int login_selection_microsoft_login = 0x7f1100aa;
        public static int login_selection_mivilio_login = 0x7f1100ab;
        public static int login_signin = 0x7f1100ac;
        public static int login_username_hint = 0x7f1100ad;
        public static int logout_desc = 0x7f1100ae;
        public static int map = 0x7f1100e7;
        public static int mapbox_access_token = 0x7f1100e8;
        public static int message_sent_successfully = 0x7f1100f8;
        public static int messaging_message_failed = 0x7f1100f9;
        public static int messaging_message_sent = 0x7f1100fa;
        public static int messaging_send_message = 0x7f1100fb;
        public static int network_connected = 0x7f1100fd;
        public static int next = 0x7f1100fe;
        public static int no_activity = 0x7f1100ff;
        public static int no_activity_on_this_day = 0x7f110100;
        public static int no_organisations_search = 0x7f110101;
        public static int not_connected = 0x7f110102;
        public static int notification_desc = 0x7f110104;
        public static int notification_title = 0x7f110105;
        public static int open_app_permissions = 0x7f110108;
        public static int open_app_settings = 0x7f110109;
        public static int open_location_permissions = 0x7f11010a;
        public static int org_continue = 0x7f11010b;
        public static int org_empty_description = 0x7f11010c;
        public static int org_empty_error = 0x7f11010d;
        public static int other_error_message = 0x7f11010e;
        public static int permission_desc_run_in_background = 0x7f11010f;
        public static int permission_enable = 0x7f110110;
        public static int permission_heading_location = 0x7f110111;
        public static int permission_heading_run_in_background = 0x7f110112;
        public static int permission_not_now = 0x7f110113;
        public static int permission_required = 0x7f110114;
        public static int permissions = 0x7f110115;
        public static int permissions_desc = 0x7f110116;
        public static int platform_status = 0x7f110117;
        public static int position = 0x7f110118;
        public static int preferred_altitude_desc = 0x7f110119;
        public static int preferred_location_desc = 0x7f11011a;
        public static int preferred_map_trails = 0x7f11011b;
        public static int preferred_map_view = 0x7f11011c;
        public static int preferred_speed_desc = 0x7f11011d;
        public static int preferred_time_desc = 0x7f11011e;
        public static int primary_organisation = 0x7f11011f;
        public static int project_id = 0x7f110120;
        public static int report_on_this_day = 0x7f110123;
        public static int reports_on_this_day = 0x7f110124;
        public static int satellite = 0x7f110125;
        public static int search = 0x7f110126;
        public static int selected_org = 0x7f110129;
        public static int send_message_to = 0x7f11012a;
        public static int show_less = 0x7f11012b;
        public static int show_more = 0x7f11012c;
        public static int speed = 0x7f11012d;
        public static int speed_kilo = 0x7f11012e;
        public static int speed_knots = 0x7f11012f;
        public static int speed_meters_sec = 0x7f110130;
        public static int speed_miles_hours = 0x7f110131;
        public static int standard = 0x7f110132;
        public static int start = 0x7f110133;
        public static int start_service_text = 0x7f110134;
        public static int start_service_text_no_start = 0x7f110135;
        public static int support = 0x7f110137;
        public static int text = 0x7f11013b;
        public static int time_local = 0x7f11013c;
        public static int time_of_fix = 0x7f11013d;
        public static int time_utc = 0x7f11013e;
        public static int timezone = 0x7f11013f;
        public static int mivilio_serial = 0x7f110142;
        public static int trails = 0x7f110143;
        public static int trails_all_assets_all_trails = 0x7f110144;
        public static int trails_no_trails = 0x7f110145;
        public static int trails_selected_asset_all_assets = 0x7f110146;
        public static int trails_selected_asset_asset_icon_only = 0x7f110147;
        public static int transport = 0x7f110148;
        public static int version = 0x7f110149;
        private string() {}

    }

    public static final class style {
        public static int AppTheme = 0x7f120005;
        public static int AssetOptionsDialog = 0x7f120006;
        public static int CalenderViewCustom = 0x7f1200aa;
        public static int Divider = 0x7f1200ac;
        public static int NightAdjusted_Theme_Splash = 0x7f1200af;
        public static int SplashTheme = 0x7f1200cb;
        public static int Theme_TP_Splash = 0x7f12011e;
        public static int default_event_colors = 0x7f120173;
        public static int event_colors_1 = 0x7f120174;
        public static int event_colors_2 = 0x7f120175;
        public static int event_colors_3 = 0x7f120176;
        public static int event_colors_4 = 0x7f120177;
        public static int event_colors_5 = 0x7f120178;
        public static int event_colors_6 = 0x7f120179;
        public static int event_colors_7 = 0x7f12017a;
        private style() {}

    }

    public static final class styleable {
        public static int MiviLioEditTextPreferenceStyle_android_inputType;
        public static int event_icons_darkened_color;
        public static int event_icons_primary_color = 1;
        public static int event_icons_secondary_color = 2;
        public static int[] MiviLioEditTextPreferenceStyle = { 0x01010220 };
        public static int[] event_icons = { 0x7f0400a7, 0x7f04022c, 0x7f04024e };
        private styleable() {}

    }

    public static final class xml {
        public static int data_extraction_rules = 0x7f140000;
        public static int provider = 0x7f140003;
        private xml() {}

    }

}
