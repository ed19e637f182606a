package com.example.android_tbs;

/**
 * Color resource ids, type byte 0x06. An id is not a color. Passing black's 0x7f060038 straight to
 * a color setter gives alpha 0x7f, red 0x06, green 0x00 and blue 0x38, which is not black. Resolve
 * the id through Resources first.
 */
public final class R$color {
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
