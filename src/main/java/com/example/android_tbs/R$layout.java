package com.example.android_tbs;

/**
 * Layout ids, type byte 0x03, entries 0x00 to 0x39. As static final ints, javac copies each value
 * into every class that reads it. A class compiled against an older R keeps the old number until
 * it is recompiled.
 */
public final class R$layout {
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
