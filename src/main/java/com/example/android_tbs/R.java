package com.example.android_tbs;

public final class R {
	/**
	 * Animation resource ids; the type byte 0x04 sits between the package byte 0x7f and the entry
	 * number.
	 */
	public static final class anim {
		public static final int popwindow_in = 0x7f040000;
		public static final int popwindow_out = 0x7f040001;
		public static final int push_bottom_in = 0x7f040002;
		public static final int push_bottom_out = 0x7f040003;
		public static final int translate = 0x7f040004;
	}

	/**
	 * Attribute ids, type byte 0x01. R.styleable arrays repeat these exact values, so changing one
	 * here means changing its array entry too.
	 */
	public static final class attr {
		public static final int TitleText = 0x7f010003;

		public static final int adapterViewBackground = 0x7f010006;

		public static final int backSrc = 0x7f010005;

		public static final int bkImage = 0x7f010001;

		public static final int btnText = 0x7f010002;

		public static final int headerBackground = 0x7f010007;

		public static final int headerTextColor = 0x7f010008;

		public static final int iconImage = 0x7f010000;

		public static final int isShowWC = 0x7f010004;

		public static final int pullMode = 0x7f010009;
	}

	/**
	 * Color resource ids, type byte 0x06. An id is not a color. Passing black's 0x7f060038 straight to
	 * a color setter gives alpha 0x7f, red 0x06, green 0x00 and blue 0x38, which is not black. Resolve
	 * the id through Resources first.
	 */
	public static final class color {
		/**
		 * Fields are ordered by name, not by value. CheckBox is entry 0x2e while CheckBox_text is
		 * 0x00, so reading order says nothing about the ids.
		 */
		public static final int CheckBox = 0x7f06002e;

		public static final int CheckBox_text = 0x7f060000;

		public static final int CheckBox_text_Selected = 0x7f060001;

		public static final int ViewLine = 0x7f060023;

		public static final int add_paper_color1 = 0x7f060026;

		public static final int add_paper_color2 = 0x7f060028;

		public static final int app_bg = 0x7f060002;

		public static final int bg_center_home = 0x7f06001f;

		public static final int bg_white = 0x7f060035;

		public static final int black = 0x7f060038;

		/**
		 * 蓝色
		 */
		public static final int btn_dark_blue = 0x7f060024;

		public static final int btn_dark_grey = 0x7f060006;

		public static final int btn_effect = 0x7f06001d;

		public static final int btn_effect1 = 0x7f06001e;

		public static final int color_dark_grey = 0x7f060005;

		/**
		 * 白色
		 */
		public static final int default_bg_white = 0x7f06001a;

		/**
		 * ／绿色
		 */
		public static final int default_green = 0x7f060025;

		/**
		 * 默认的黑色
		 */
		public static final int default_text_black = 0x7f060007;

		public static final int default_text_blue = 0x7f06000c;

		public static final int default_text_deep_gray = 0x7f06000a;

		public static final int default_text_gray = 0x7f060009;

		public static final int default_text_night = 0x7f06000b;

		public static final int default_text_white = 0x7f060008;

		/**
		 * R$drawable also has a download_method (0x7f020035). The two ints differ and cannot be
		 * swapped.
		 */
		public static final int download_method = 0x7f06002f;

		public static final int gray = 0x7f060031;

		public static final int green = 0x7f060037;

		public static final int grzx = 0x7f060032;

		public static final int grzx1 = 0x7f060033;

		public static final int list_bg = 0x7f06000f;

		public static final int list_divider = 0x7f060010;

		public static final int list_divider_halfTransparent = 0x7f060011;

		public static final int login_bg = 0x7f060015;

		public static final int login_black = 0x7f060017;

		public static final int login_dark_grey = 0x7f060016;

		public static final int my_all_note_bg = 0x7f060021;

		public static final int my_all_note_bg_pre = 0x7f060020;

		public static final int nav_name = 0x7f060013;

		public static final int nav_subname = 0x7f060014;

		public static final int progress_bottompaint_color = 0x7f06002b;

		public static final int progress_color = 0x7f06002d;

		public static final int progress_finish_color = 0x7f060029;

		public static final int progress_text_color = 0x7f06002a;

		public static final int red = 0x7f060036;

		public static final int right_answer_detail_tv_color = 0x7f06002c;

		public static final int right_answer_set = 0x7f060027;

		/**
		 * 性别
		 */
		public static final int sex_false = 0x7f06001c;

		public static final int sex_true = 0x7f06001b;

		public static final int tb_munion_item_force = 0x7f060039;

		public static final int text_browse_list_answer = 0x7f06000d;

		public static final int text_error = 0x7f06000e;

		/**
		 * tkdetails_score is also a drawable (0x7f02007e) and a view id (0x7f08010b). Only this value
		 * names the color.
		 */
		public static final int tkdetails_score = 0x7f060030;

		/**
		 * 透明
		 */
		public static final int transparent = 0x7f060003;

		/**
		 * R$drawable also has a transparent (0x7f02007f). The type byte keeps it apart from the color
		 * of the same name.
		 */
		public static final int transparent1 = 0x7f060004;

		public static final int umenu_login = 0x7f060018;

		public static final int umenu_login_pre = 0x7f060019;

		public static final int username = 0x7f060012;

		public static final int white = 0x7f060034;

		public static final int yellow = 0x7f060022;
	}

	/**
	 * Dimension ids, type byte 0x07. The size itself comes from Resources, not from these ints.
	 */
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f070000;

		public static final int activity_vertical_margin = 0x7f070001;

		public static final int btn_text_size = 0x7f070002;

		public static final int little_text_size = 0x7f070003;

		public static final int middle_text_size = 0x7f070004;
	}

	/**
	 * Layout ids, type byte 0x03, entries 0x00 to 0x39. As static final ints, javac copies each value
	 * into every class that reads it. A class compiled against an older R keeps the old number until
	 * it is recompiled.
	 */
	public static final class layout {
		public static final int accountecurity = 0x7f030000;

		public static final int activity_main = 0x7f030001;

		/* 答案布局 */
		public static final int answer_layout = 0x7f030002;

		public static final int dl_scanerrorprompt = 0x7f030003;

		public static final int dl_scanprompt = 0x7f030004;

		/**
		 * dl_scanprompt10 directly follows dl_scanprompt1 (0x05, 0x06) because the names compare as
		 * text.
		 */
		public static final int dl_scanprompt1 = 0x7f030005;

		public static final int dl_scanprompt10 = 0x7f030006;

		public static final int dl_scanresultsprompt = 0x7f030007;

		public static final int dl_scansuccess = 0x7f030008;

		public static final int err_detail_list_item = 0x7f030009;

		public static final int err_list_item = 0x7f03000a;

		public static final int feedback = 0x7f03000b;

		public static final int guanyu = 0x7f03000c;

		public static final int layout_popwindow = 0x7f03000d;

		public static final int list_item_analyse = 0x7f03000e;

		/* 答案布局-列表 */
		public static final int list_item_answer = 0x7f03000f;

		public static final int list_item_ect = 0x7f030010;

		public static final int list_item_paperdetails = 0x7f030011;

		public static final int list_item_scoresetting = 0x7f030012;

		public static final int list_item_scoresettingadd = 0x7f030013;

		public static final int list_item_studentach = 0x7f030014;

		public static final int list_item_tkdetails = 0x7f030015;

		public static final int list_message_item = 0x7f030016;

		public static final int messagenotification = 0x7f030017;

		public static final int modify_password = 0x7f030018;

		public static final int my_dialog_title = 0x7f030019;

		public static final int mydialog = 0x7f03001a;

		public static final int myspinner_check = 0x7f03001b;

		public static final int myspinner_item = 0x7f03001c;

		public static final int select_dialog = 0x7f03001d;

		public static final int stuscanner_layout = 0x7f03001e;

		/**
		 * 自定义Title
		 */
		public static final int tiltetab = 0x7f03001f;

		public static final int ui_downloadtk = 0x7f030020;

		public static final int ui_err_detail = 0x7f030021;

		public static final int ui_errorlist = 0x7f030022;

		public static final int ui_errorlist_option = 0x7f030023;

		public static final int ui_find_password = 0x7f030024;

		public static final int ui_find_phone = 0x7f030025;

		public static final int ui_homepage = 0x7f030026;

		public static final int ui_kaoshiliebiao = 0x7f030027;

		public static final int ui_modifytheanswer = 0x7f030028;

		public static final int ui_mycenter = 0x7f030029;

		public static final int ui_newtext = 0x7f03002a;

		public static final int ui_paperdetails = 0x7f03002b;

		public static final int ui_register = 0x7f03002c;

		public static final int ui_register_body = 0x7f03002d;

		public static final int ui_register_phone = 0x7f03002e;

		public static final int ui_scancompletion = 0x7f03002f;

		public static final int ui_scanstandardanswersheet = 0x7f030030;

		public static final int ui_scanthestudentanswersheet = 0x7f030031;

		public static final int ui_scoresetting = 0x7f030032;

		public static final int ui_selectmode = 0x7f030033;

		public static final int ui_setstandardanswer = 0x7f030034;

		public static final int ui_simple = 0x7f030035;

		public static final int ui_studentachievement = 0x7f030036;

		public static final int ui_titlecard = 0x7f030037;

		public static final int ui_tkdetails = 0x7f030038;

		/**
		 * 消息通知列表布局
		 */
		public static final int uimessage = 0x7f030039;
	}

	/**
	 * Menu ids use type byte 0x0a. main is entry 0, which gives 0x7f0a0000.
	 */
	public static final class menu {
		public static final int main = 0x7f0a0000;
	}

	/**
	 * String ids, type byte 0x05, entries 0x00 to 0x71. The int only identifies the text, and
	 * Resources.getString or Context.getString returns it. Concatenating the int itself into a string
	 * yields digits, for example 2131034120 for base_url (0x7f050008).
	 */
	public static final class string {
		/**
		 * The UM and umeng_common_ entries hold 0x55 to 0x71, after every get_ and post_ entry. Unlike
		 * drawables, entry order here does not follow the names.
		 */
		public static final int UMAppUpdate = 0x7f05006c;

		public static final int UMBreak_Network = 0x7f050064;

		public static final int UMDialog_InstallAPK = 0x7f050070;

		public static final int UMGprsCondition = 0x7f05006a;

		public static final int UMIgnore = 0x7f05006e;

		public static final int UMNewVersion = 0x7f050066;

		public static final int UMNotNow = 0x7f05006d;

		public static final int UMTargetSize = 0x7f050069;

		public static final int UMToast_IsUpdating = 0x7f05006f;

		public static final int UMUpdateCheck = 0x7f050071;

		public static final int UMUpdateContent = 0x7f050067;

		public static final int UMUpdateNow = 0x7f05006b;

		public static final int UMUpdateSize = 0x7f050068;

		public static final int UMUpdateTitle = 0x7f050065;

		/**
		 * This shares its name with R$id.action_settings (0x7f08010e). The two ints differ and are not
		 * interchangeable.
		 */
		public static final int action_settings = 0x7f05004e;

		public static final int app_name = 0x7f05004d;

		public static final int base_url = 0x7f050008;

		public static final int get_about_us = 0x7f050014;

		public static final int get_activation = 0x7f050003;

		public static final int get_activation_code = 0x7f050041;

		public static final int get_cancel_favour = 0x7f05002e;

		public static final int get_change_password = 0x7f050015;

		public static final int get_chapter_list = 0x7f050000;

		public static final int get_chapter_tests = 0x7f05000b;

		public static final int get_code_activation = 0x7f050004;

		public static final int get_code_already_use = 0x7f050043;

		public static final int get_dredge = 0x7f050027;

		public static final int get_feedback_delete = 0x7f05002a;

		public static final int get_feedback_record = 0x7f050029;

		public static final int get_find_password = 0x7f05000e;

		public static final int get_flag = 0x7f050026;

		public static final int get_free_subject = 0x7f050049;

		public static final int get_head = 0x7f050046;

		public static final int get_judge_activation_code = 0x7f050042;

		public static final int get_judge_activation_success = 0x7f050040;

		public static final int get_login = 0x7f050002;

		public static final int get_look_for_question = 0x7f050016;

		public static final int get_money_list = 0x7f05003e;

		public static final int get_my_collection = 0x7f05001b;

		public static final int get_my_collection_content = 0x7f05001c;

		public static final int get_my_collection_detele = 0x7f05001d;

		public static final int get_mynote = 0x7f050010;

		public static final int get_note_detele = 0x7f05001e;

		public static final int get_notice = 0x7f050022;

		public static final int get_online_image = 0x7f05002f;

		public static final int get_order = 0x7f050045;

		public static final int get_pay_num = 0x7f05003f;

		public static final int get_personal_data = 0x7f050023;

		public static final int get_phone = 0x7f050020;

		public static final int get_products = 0x7f050006;

		public static final int get_random_test = 0x7f050037;

		public static final int get_ranking_collection = 0x7f05002c;

		public static final int get_ranking_wrong = 0x7f05002d;

		public static final int get_remove_wrong_redo_test = 0x7f050038;

		public static final int get_statistics = 0x7f05000f;

		public static final int get_subject_info = 0x7f050044;

		public static final int get_subjects = 0x7f050009;

		public static final int get_subjects_by_keyword = 0x7f05000a;

		public static final int get_test_list = 0x7f050001;

		public static final int get_topic_types = 0x7f050039;

		public static final int get_topics_by_ids = 0x7f05003b;

		public static final int get_user_note = 0x7f050048;

		public static final int get_user_note_list = 0x7f050047;

		public static final int get_validation_guid = 0x7f05003d;

		public static final int get_verification_code = 0x7f050017;

		public static final int get_verification_guid = 0x7f05003c;

		public static final int get_wrong_redo_chapter = 0x7f050031;

		public static final int get_wrong_redo_chapter_tests = 0x7f050032;

		public static final int get_wrong_redo_curve_list = 0x7f050035;

		public static final int get_wrong_redo_curve_tests = 0x7f050036;

		public static final int get_wrong_redo_freq_list = 0x7f050033;

		public static final int get_wrong_redo_freq_tests = 0x7f050034;

		public static final int hello_world = 0x7f05004f;

		public static final int post_add_favour = 0x7f05002b;

		public static final int post_check_update = 0x7f05001f;

		public static final int post_feedback = 0x7f05001a;

		public static final int post_image = 0x7f050019;

		public static final int post_log = 0x7f050028;

		public static final int post_login = 0x7f05000c;

		public static final int post_modify_password = 0x7f050012;

		public static final int post_modifynote = 0x7f050013;

		public static final int post_mynote = 0x7f050011;

		/**
		 * Lookups must use the name as spelled, usrname included.
		 */
		public static final int post_new_usrname = 0x7f050005;

		public static final int post_order = 0x7f050007;

		public static final int post_reg = 0x7f050021;

		public static final int post_sendEmail = 0x7f05000d;

		public static final int post_set_personal_data = 0x7f050025;

		public static final int post_submit_test = 0x7f050030;

		public static final int post_virtual_exam = 0x7f05003a;

		/**
		 * The buttom and top labels (0x4b, 0x4c) are not adjacent to the other pull_to_refresh_
		 * strings (0x50 to 0x53). Treat each id on its own.
		 */
		public static final int pull_to_refresh_buttom_label = 0x7f05004b;

		public static final int pull_to_refresh_pull_label = 0x7f050050;

		public static final int pull_to_refresh_refreshing_label = 0x7f050052;

		public static final int pull_to_refresh_release_label = 0x7f050051;

		public static final int pull_to_refresh_tap_label = 0x7f050053;

		public static final int pull_to_refresh_top_label = 0x7f05004c;

		public static final int quide_datato_newksbao = 0x7f05004a;

		public static final int set_verification_code = 0x7f050018;

		public static final int tb_munion_tip_download_prefix = 0x7f050054;

		public static final int umeng_common_action_cancel = 0x7f050059;

		public static final int umeng_common_action_continue = 0x7f050058;

		public static final int umeng_common_action_info_exist = 0x7f050055;

		public static final int umeng_common_action_pause = 0x7f050057;

		public static final int umeng_common_download_failed = 0x7f05005f;

		public static final int umeng_common_download_finish = 0x7f050060;

		public static final int umeng_common_download_notification_prefix = 0x7f05005a;

		public static final int umeng_common_icon = 0x7f050063;

		public static final int umeng_common_info_interrupt = 0x7f050056;

		public static final int umeng_common_network_break_alert = 0x7f05005e;

		public static final int umeng_common_patch_finish = 0x7f050061;

		public static final int umeng_common_pause_notification_prefix = 0x7f05005b;

		public static final int umeng_common_silent_download_finish = 0x7f050062;

		public static final int umeng_common_start_download_notification = 0x7f05005c;

		public static final int umeng_common_start_patch_notification = 0x7f05005d;

		public static final int unbundling = 0x7f050024;
	}

	/**
	 * Style ids, type byte 0x09. popwindow_anim (0x7f09000f) is a style, while R.anim.popwindow_in is
	 * an animation. The type byte keeps them in separate id spaces.
	 */
	public static final class style {
		public static final int AnimBottm = 0x7f090001;

		public static final int AppBaseTheme = 0x7f090000;

		public static final int AppTheme = 0x7f090003;

		public static final int CustomDialog = 0x7f090004;

		public static final int DownloadLinearLayout = 0x7f090008;

		public static final int DownloadMethod = 0x7f09000a;

		public static final int DownloadNumber = 0x7f090007;

		public static final int DownloadText = 0x7f090009;

		public static final int MyCenterBetweenLine = 0x7f090006;

		public static final int MyCenterText = 0x7f090005;

		public static final int MyDialogStyleBottom = 0x7f090002;

		public static final int popwindow_anim = 0x7f09000f;

		public static final int popwindow_text = 0x7f09000e;

		public static final int scoresettingItem_editext = 0x7f09000c;

		public static final int studentach_list_text = 0x7f09000d;

		public static final int tkdetailsText = 0x7f09000b;
	}

	/**
	 * 自定义控件属性类
	 * 
	 * */
	public static final class styleable {
		/**
		 * Each index constant must match its attribute's position in this array. iconImage 0x7f010000,
		 * bkImage 0x7f010001 and btnText 0x7f010002 give 0, 1 and 2.
		 */
		public static final int[] MyButton = { 0x7f010000, 0x7f010001, 0x7f010002 };

		public static final int MyButton_bkImage = 1;

		public static final int MyButton_btnText = 2;

		public static final int MyButton_iconImage = 0;

		/* 自定义Title(最基本的Title属性) */
		public static final int MyTitleBar_TitleText = 0;

		/**
		 * TitleText, isShowWC and backSrc sit at positions 0, 1 and 2, matching their index constants.
		 */
		public static final int[] MyTitleBar = { 0x7f010003, 0x7f010004, 0x7f010005 };

		public static final int MyTitleBar_backSrc = 2;

		public static final int MyTitleBar_isShowWC = 1;

		/**
		 * 下拉刷新
		 * 
		 * */
		public static final int PullToRefresh_adapterViewBackground = 0;

		public static final int PullToRefresh_headerBackground = 1;

		public static final int PullToRefresh_headerTextColor = 2;

		public static final int PullToRefresh_pullMode = 3;

		/**
		 * Positions 0 to 3 hold adapterViewBackground, headerBackground, headerTextColor and pullMode
		 * in ascending id order. Reordering the array breaks every read by index.
		 */
		public static final int[] PullToRefresh = { 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009 };
	}
}
