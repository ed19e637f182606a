/*
 * Int constants that name the app's drawable resources, one public static final field per
 * drawable. Each value packs three parts: the high byte 0x7f for the app's own package, the next
 * byte 0x02 for the drawable type, and a 16-bit entry index in the low half. A drawable lookup
 * such as Resources.getDrawable or View.setBackgroundResource turns the int back into the
 * resource. At run time only the number counts, and the field name serves the source code alone.
 */
package com.example.android_tbs;

/**
 * Every field is a compile-time constant, so javac copies the number into each class that reads it
 * instead of reading this class at run time. A class compiled against older values keeps those old
 * numbers until it is rebuilt.
 */
public final class R$drawable {
	/**
	 * Entry indices start at 0x0000 and rise by one per field, in the order the names sort by
	 * character code. They end at yzb1 with 0x00a8, so the 169 fields cover indices 0 to 168 with
	 * no gap. Because the package byte is 0x7f, no value here is 0, and Android uses 0 to mean no
	 * resource. Each value also stays below 0x80000000, so it is positive as a signed int.
	 */
	public static final int a14 = 0x7f020000;

	public static final int add = 0x7f020001;

	public static final int bg_edit_selected = 0x7f020002;

	public static final int bk1 = 0x7f020003;

	public static final int bk2 = 0x7f020004;

	public static final int bk3 = 0x7f020005;

	public static final int bt_dl_qrtg = 0x7f020006;

	public static final int btn_anniu = 0x7f020007;

	public static final int btn_bg_effect = 0x7f020008;

	public static final int btn_chongxinsaomiao = 0x7f020009;

	public static final int btn_down = 0x7f02000a;

	public static final int btn_gerenzhongxin = 0x7f02000b;

	public static final int btn_homecolorselection = 0x7f02000c;

	public static final int btn_homeselection_layout = 0x7f02000d;

	public static final int btn_homesimplecolorselection = 0x7f02000e;

	public static final int btn_jianchadaan = 0x7f02000f;

	public static final int btn_login_wane = 0x7f020010;

	public static final int btn_login_wane_down = 0x7f020011;

	public static final int btn_logout = 0x7f020012;

	public static final int btn_mainselection = 0x7f020013;

	public static final int btn_renzhen = 0x7f020014;

	public static final int btn_select = 0x7f020015;

	public static final int btn_up = 0x7f020016;

	public static final int can_regeist = 0x7f020017;

	public static final int checkbox_corners = 0x7f020018;

	public static final int checkbox_corners_select = 0x7f020019;

	public static final int checkbox_redio_select = 0x7f02001a;

	public static final int checkbox_text_redio_select = 0x7f02001b;

	/**
	 * Sorting is by character code, so corners (0x1c), corners1 (0x1d) and corners2 (0x1e) come
	 * before corners_btn_select (0x1f). The digit 1 has a lower code than the underscore.
	 */
	public static final int corners = 0x7f02001c;

	public static final int corners1 = 0x7f02001d;

	public static final int corners2 = 0x7f02001e;

	public static final int corners_btn_select = 0x7f02001f;

	public static final int corners_btn_select_down = 0x7f020020;

	public static final int corners_btn_wancheng = 0x7f020021;

	public static final int corners_d_qrtg2 = 0x7f020022;

	public static final int corners_dl_qrtg1 = 0x7f020023;

	public static final int corners_down = 0x7f020024;

	public static final int corners_home = 0x7f020025;

	public static final int corners_home_dj = 0x7f020026;

	public static final int corners_home_sp = 0x7f020027;

	public static final int corners_main = 0x7f020028;

	public static final int corners_xzq = 0x7f020029;

	public static final int ctph = 0x7f02002a;

	public static final int ctph1 = 0x7f02002b;

	public static final int ctph2 = 0x7f02002c;

	public static final int cuo = 0x7f02002d;

	public static final int cuo1 = 0x7f02002e;

	public static final int da1 = 0x7f02002f;

	public static final int da2 = 0x7f020030;

	public static final int del = 0x7f020031;

	public static final int details_item_myanswer = 0x7f020032;

	public static final int details_item_myanswerlast = 0x7f020033;

	public static final int details_item_number = 0x7f020034;

	/**
	 * This has the same name as R.color.download_method (0x7f06002f). A color lookup needs that
	 * value, not this one.
	 */
	public static final int download_method = 0x7f020035;

	public static final int download_promptlydownload = 0x7f020036;

	public static final int dui = 0x7f020037;

	public static final int dui1 = 0x7f020038;

	public static final int dui2 = 0x7f020039;

	public static final int envelope_164 = 0x7f02003a;

	public static final int envelope_letter_118 = 0x7f02003b;

	public static final int fh = 0x7f02003c;

	public static final int gaoji = 0x7f02003d;

	public static final int gb = 0x7f02003e;

	public static final int get_verificationcode_dowm = 0x7f02003f;

	public static final int get_verificationcode_up = 0x7f020040;

	public static final int grxx = 0x7f020041;

	public static final int grxx1 = 0x7f020042;

	public static final int grxx2 = 0x7f020043;

	/**
	 * ic_launcher sorts before icon because the underscore has a lower code than the letter o.
	 * That is why it takes 0x44 and icon takes 0x45.
	 */
	public static final int ic_launcher = 0x7f020044;

	public static final int icon = 0x7f020045;

	public static final int icon_carme = 0x7f020046;

	public static final int icon_checked = 0x7f020047;

	public static final int icon_delet = 0x7f020048;

	public static final int icon_setting = 0x7f020049;

	public static final int icon_uncheck = 0x7f02004a;

	public static final int item_dowm = 0x7f02004b;

	public static final int item_up = 0x7f02004c;

	public static final int jingjian = 0x7f02004d;

	public static final int kaoshi_list = 0x7f02004e;

	public static final int kb1 = 0x7f02004f;

	public static final int kb2 = 0x7f020050;

	public static final int kb3 = 0x7f020051;

	public static final int lb = 0x7f020052;

	public static final int lb1 = 0x7f020053;

	public static final int lb2 = 0x7f020054;

	public static final int mright = 0x7f020055;

	public static final int note_delete_fork = 0x7f020056;

	public static final int password = 0x7f020057;

	public static final int pic1 = 0x7f020058;

	public static final int pic2 = 0x7f020059;

	public static final int pic3 = 0x7f02005a;

	public static final int pic4 = 0x7f02005b;

	public static final int pulltorefresh_down_arrow = 0x7f02005c;

	public static final int pulltorefresh_up_arrow = 0x7f02005d;

	public static final int qh = 0x7f02005e;

	/**
	 * rect_gray, rect_gray1 and rect_gray2 (0x5f to 0x61) come before rectangle (0x62) because the
	 * underscore sorts below the letter a.
	 */
	public static final int rect_gray = 0x7f02005f;

	public static final int rect_gray1 = 0x7f020060;

	public static final int rect_gray2 = 0x7f020061;

	public static final int rectangle = 0x7f020062;

	public static final int red_stroke_solid = 0x7f020063;

	public static final int redio_select = 0x7f020064;

	public static final int renzhen_down = 0x7f020065;

	public static final int renzhen_up = 0x7f020066;

	public static final int right = 0x7f020067;

	public static final int right1 = 0x7f020068;

	public static final int sc = 0x7f020069;

	public static final int scks = 0x7f02006a;

	public static final int scks1 = 0x7f02006b;

	public static final int scks2 = 0x7f02006c;

	public static final int setting1 = 0x7f02006d;

	public static final int shape = 0x7f02006e;

	public static final int simple_grxx = 0x7f02006f;

	public static final int simple_jj = 0x7f020070;

	public static final int simple_sm = 0x7f020071;

	public static final int simple_smxs = 0x7f020072;

	public static final int simple_xz = 0x7f020073;

	public static final int sm = 0x7f020074;

	public static final int sm1 = 0x7f020075;

	public static final int sm2 = 0x7f020076;

	public static final int smxs = 0x7f020077;

	public static final int studentach_checkbox = 0x7f020078;

	public static final int sx1 = 0x7f020079;

	public static final int sx2 = 0x7f02007a;

	public static final int tb_munion_icon = 0x7f02007b;

	public static final int tb_munion_item_selector = 0x7f02007c;

	public static final int tbslogo = 0x7f02007d;

	/**
	 * tkdetails_score names three resources: this drawable, R.color (0x7f060030) and R$id
	 * (0x7f08010b). The class qualifier at the call site decides which one a call gets.
	 */
	public static final int tkdetails_score = 0x7f02007e;

	/**
	 * This is also the name of R.color.transparent (0x7f060003). A drawable lookup needs this
	 * 0x7f02007f value.
	 */
	public static final int transparent = 0x7f02007f;

	/**
	 * ui1 sits at index 0x80, which is 128, because exactly 128 names sort before it. While
	 * numbering follows name order, adding or dropping one earlier name moves this index and every
	 * later one by one.
	 */
	public static final int ui1 = 0x7f020080;

	public static final int ui11 = 0x7f020081;

	public static final int ui2 = 0x7f020082;

	public static final int ui21 = 0x7f020083;

	/**
	 * The 24 names from here through umeng_update_wifi_disable share the umeng_ prefix and hold
	 * the unbroken run 0x84 to 0x9b. Resources.getIdentifier(name, "drawable", packageName) called
	 * with one of these names gives back the same number. It gives 0 for a name that is not
	 * present.
	 */
	public static final int umeng_common_gradient_green = 0x7f020084;

	public static final int umeng_common_gradient_orange = 0x7f020085;

	public static final int umeng_common_gradient_red = 0x7f020086;

	public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f020087;

	public static final int umeng_update_btn_check_off_holo_light = 0x7f020088;

	public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f020089;

	public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f02008a;

	public static final int umeng_update_btn_check_on_holo_light = 0x7f02008b;

	public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f02008c;

	public static final int umeng_update_button_cancel_bg_focused = 0x7f02008d;

	public static final int umeng_update_button_cancel_bg_normal = 0x7f02008e;

	public static final int umeng_update_button_cancel_bg_selector = 0x7f02008f;

	public static final int umeng_update_button_cancel_bg_tap = 0x7f020090;

	public static final int umeng_update_button_check_selector = 0x7f020091;

	public static final int umeng_update_button_close_bg_selector = 0x7f020092;

	public static final int umeng_update_button_ok_bg_focused = 0x7f020093;

	public static final int umeng_update_button_ok_bg_normal = 0x7f020094;

	public static final int umeng_update_button_ok_bg_selector = 0x7f020095;

	public static final int umeng_update_button_ok_bg_tap = 0x7f020096;

	public static final int umeng_update_close_bg_normal = 0x7f020097;

	public static final int umeng_update_close_bg_tap = 0x7f020098;

	public static final int umeng_update_dialog_bg = 0x7f020099;

	public static final int umeng_update_title_bg = 0x7f02009a;

	public static final int umeng_update_wifi_disable = 0x7f02009b;

	/**
	 * up (0x9c) and btn_up (0x16) are separate entries with unrelated indices. A lookup gets the
	 * image of whichever constant is named, and nothing pairs them by name.
	 */
	public static final int up = 0x7f02009c;

	public static final int user = 0x7f02009d;

	public static final int wrong = 0x7f02009e;

	public static final int xjks = 0x7f02009f;

	public static final int xjks1 = 0x7f0200a0;

	public static final int xjks2 = 0x7f0200a1;

	public static final int xscj = 0x7f0200a2;

	public static final int xscj1 = 0x7f0200a3;

	public static final int xscj2 = 0x7f0200a4;

	public static final int xz = 0x7f0200a5;

	public static final int xz1 = 0x7f0200a6;

	public static final int xz2 = 0x7f0200a7;

	/**
	 * This is the highest entry of the type, 0xa8. The index field has room up to 0xffff before
	 * growth would reach the type byte in bits 16 to 23.
	 */
	public static final int yzb1 = 0x7f0200a8;
}
