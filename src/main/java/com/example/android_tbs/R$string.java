package com.example.android_tbs;

/**
 * String ids, type byte 0x05, entries 0x00 to 0x71. The int only identifies the text, and
 * Resources.getString or Context.getString returns it. Concatenating the int itself into a string
 * yields digits, for example 2131034120 for base_url (0x7f050008).
 */
public final class R$string {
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
