/*
 * Int constants that name view ids in the app package, with the type byte 0x08 in bits 16 to 23 of
 * each value. A layout that declares one of these ids gives that view the number. A lookup such as
 * findViewById, or a comparison with View.getId, then finds the view by it. Unlike the drawable
 * numbers, these values do not follow the order of the fields: FrameLayout1 is 0x14 while the next
 * field, View2, is 0xf9. So a field's number cannot be read from its place in the list.
 */
package com.example.android_tbs;

/**
 * Each field is a constant variable under the language rules, so it can serve as a case label in a
 * switch on View.getId(). It is also inlined into the classes that read it, so they must be
 * rebuilt when a value changes.
 */
public final class R$id {
	/**
	 * An id carries no kind of view. findViewById returns null when no view in the searched
	 * hierarchy has the id, so using an id from a layout that was not inflated gives null rather
	 * than an error.
	 */
	public static final int FrameLayout1 = 0x7f080014;

	public static final int View2 = 0x7f0800f9;

	/**
	 * View2 and View3 start with a capital letter and view1 (0xf1) does not. Java names are
	 * case-sensitive, so these are three separate constants.
	 */
	public static final int View3 = 0x7f0800fb;

	/**
	 * This shares its name with R.string.action_settings (0x7f05004e). Comparing a view or item id
	 * against that string constant never matches.
	 */
	public static final int action_settings = 0x7f08010e;

	/**
	 * 答案
	 */
	public static final int answer = 0x7f08001c;

	public static final int approve = 0x7f0800c5;

	public static final int bkg = 0x7f080017;

	/**
	 * pullDownFromTop (0x00), pullUpFromBottom (0x01) and both (0x02) hold the three lowest ids of
	 * the type.
	 */
	public static final int both = 0x7f080002;

	public static final int bt_SaveAnswers = 0x7f0800fc;

	public static final int bt_SaveSettings = 0x7f0800ec;

	public static final int bt_ScanAccuracy_qd = 0x7f080025;

	public static final int bt_ScanningSheet = 0x7f0800e7;

	public static final int bt_StartScanning = 0x7f0800b4;

	public static final int bt_chongxinsaomiao = 0x7f080030;

	public static final int bt_cuotipaihang = 0x7f0800e2;

	public static final int bt_cxsm = 0x7f080021;

	public static final int bt_fanhuisaomiao = 0x7f080109;

	public static final int bt_fankuitijiao = 0x7f080039;

	public static final int bt_fenshushezi = 0x7f0800f8;

	/**
	 * 个人中心
	 */
	public static final int bt_gerenzhongxin = 0x7f0800a8;

	public static final int bt_jcda = 0x7f080020;

	public static final int bt_jj_gerenzhongxin = 0x7f080100;

	public static final int bt_jj_xiazai = 0x7f0800ff;

	public static final int bt_liebiao = 0x7f0800a6;

	public static final int bt_next = 0x7f08009c;

	public static final int bt_qd = 0x7f080029;

	public static final int bt_querentongguo = 0x7f08002f;

	public static final int bt_resetPassword = 0x7f0800a4;

	public static final int bt_saomiao = 0x7f0800a5;

	public static final int bt_scan_answer = 0x7f0800fd;

	public static final int bt_scan_studen = 0x7f0800fe;

	public static final int bt_shanchu = 0x7f080085;

	public static final int bt_shanchukaoshi = 0x7f0800e4;

	public static final int bt_simgle = 0x7f0800ed;

	public static final int bt_tikasaom = 0x7f0800e3;

	public static final int bt_tv_value = 0x7f080044;

	public static final int bt_wanchen = 0x7f080086;

	public static final int bt_wanzheng = 0x7f0800ee;

	public static final int bt_xiazai = 0x7f0800a7;

	public static final int bt_xinjiankaoshi = 0x7f080108;

	public static final int bt_xiugaidaan = 0x7f0800f4;

	public static final int bt_xueshengchengji = 0x7f0800e1;

	public static final int btn_awsanlye_retrun = 0x7f08007c;

	public static final int btn_awsanlye_update = 0x7f08007b;

	public static final int btn_re = 0x7f08001e;

	public static final int btn_register = 0x7f0800bc;

	public static final int btn_retrun = 0x7f0800ba;

	public static final int btn_scan = 0x7f0800bb;

	public static final int btn_take = 0x7f08001d;

	public static final int cancel = 0x7f080070;

	public static final int cancel_other = 0x7f08006d;

	/**
	 * 多项选择框
	 */
	public static final int cbxA = 0x7f080073;

	/**
	 * cbxA to cbxH take 0x73 to 0x7a with no gap, so cbxA + i names the box at offset i for i from
	 * 0 to 7. For example, cbxA + 3 = 0x76 = cbxD. An offset of 8 lands on 0x7b, which is
	 * btn_awsanlye_update and not a box.
	 */
	public static final int cbxB = 0x7f080074;

	public static final int cbxC = 0x7f080075;

	public static final int cbxD = 0x7f080076;

	public static final int cbxE = 0x7f080077;

	public static final int cbxF = 0x7f080078;

	public static final int cbxG = 0x7f080079;

	public static final int cbxH = 0x7f08007a;

	public static final int click_btn1 = 0x7f08006e;

	/**
	 * 对话框
	 */
	public static final int dialog_head = 0x7f080069;

	/**
	 * dialog_head, dialog_layout, dialog_content and line appear in value order, 0x69 to 0x6c,
	 * rather than in name order. line is a plain name that several layouts may declare, and a
	 * lookup finds only one matching view in the tree it searches.
	 */
	public static final int dialog_layout = 0x7f08006a;

	public static final int dialog_content = 0x7f08006b;

	public static final int line = 0x7f08006c;

	public static final int doBack = 0x7f080087;

	public static final int doBack1 = 0x7f080084;

	public static final int doBack2 = 0x7f080088;

	public static final int download_promptly = 0x7f080089;

	public static final int duanxin_etVerification = 0x7f08009a;

	public static final int ed_fankui = 0x7f080038;

	public static final int ed_testname = 0x7f0800f0;

	public static final int err_danan = 0x7f08008d;

	public static final int err_detail_tilte = 0x7f08008c;

	public static final int errList = 0x7f08008e;

	public static final int etContent = 0x7f080098;

	public static final int etContentNo = 0x7f080099;

	public static final int etNewPassword = 0x7f0800a0;

	public static final int etNewPasswordNO = 0x7f0800a1;

	public static final int etSMS = 0x7f08009d;

	public static final int etSMSNO = 0x7f08009e;

	public static final int etVerification = 0x7f0800d3;

	public static final int et_CurrentPassword = 0x7f080065;

	public static final int et_RepeatPassword = 0x7f080067;

	public static final int et_xg_NewPassword = 0x7f080066;

	public static final int examdeta_tilte = 0x7f080005;

	public static final int fanhui = 0x7f0800bd;

	public static final int get_Code = 0x7f08009b;

	public static final int get_approve = 0x7f0800c7;

	public static final int gridview = 0x7f080003;

	public static final int image_message_item = 0x7f080060;

	public static final int imgSavePass = 0x7f080010;

	public static final int img_judge = 0x7f08004f;

	public static final int in_scanerror = 0x7f080080;

	public static final int in_scanprompt = 0x7f08007d;

	public static final int in_scanprompt1 = 0x7f08007e;

	/**
	 * The numeric suffixes are not a sequence. in_scanprompt (0x7d), in_scanprompt1 (0x7e) and
	 * in_scanprompt10 (0x7f) are adjacent, there is no 2 to 9, and in_scanerror follows at 0x80.
	 */
	public static final int in_scanprompt10 = 0x7f08007f;

	public static final int in_scanresultsprompt = 0x7f0800e6;

	public static final int in_scansuccess = 0x7f0800e5;

	public static final int ipasswork = 0x7f0800c2;

	public static final int irepasswork = 0x7f0800c4;

	public static final int item_ect_layout = 0x7f080047;

	public static final int item_ect_population = 0x7f080049;

	public static final int item_ect_time = 0x7f08004a;

	public static final int item_ect_title = 0x7f080048;

	public static final int item_switch = 0x7f08004b;

	public static final int ivImages = 0x7f0800de;

	public static final int ivew_list_null = 0x7f0800aa;

	public static final int kaoshiname_tilte = 0x7f0800e0;

	public static final int lil1 = 0x7f0800ef;

	public static final int linearLayout1 = 0x7f08002a;

	public static final int lineayCode = 0x7f0800d2;

	public static final int lineayGetVerificationcode = 0x7f0800dd;

	public static final int lineayPassword = 0x7f0800cd;

	public static final int lineyVerificationCode = 0x7f0800d7;

	/**
	 * This app id, 0x7f08001b, is not android.R.id.list, whose package byte is 0x01. A
	 * ListActivity or ListFragment looks up the platform id, so a view given this one is not found
	 * there.
	 */
	public static final int list = 0x7f08001b;

	public static final int listView1 = 0x7f080097;

	public static final int ll1 = 0x7f08002d;

	public static final int ll2 = 0x7f0800b3;

	public static final int ll_ans = 0x7f080042;

	public static final int ll_find_pass = 0x7f080013;

	/**
	 * 登陆
	 */
	public static final int ll_login_edit = 0x7f08000b;

	/**
	 * The ids from ll_login_edit (0x0b) through ll_find_pass (0x13) form an unbroken run of nine.
	 * Containers and the fields inside them alternate in value: ll_login_edit 0x0b, login_edit
	 * 0x0c, ll_login_pwd 0x0d, login_pwd 0x0e.
	 */
	public static final int ll_login_pwd = 0x7f08000d;

	public static final int ll_save_pass = 0x7f08000f;

	public static final int llayout1 = 0x7f080082;

	public static final int llyout2 = 0x7f0800fa;

	public static final int login_MyButton = 0x7f080012;

	public static final int login_edit = 0x7f08000c;

	public static final int login_pwd = 0x7f08000e;

	public static final int logo = 0x7f080008;

	public static final int lv_SetScore = 0x7f0800eb;

	public static final int lv_ctph = 0x7f080095;

	public static final int lv_examdeta = 0x7f0800ac;

	public static final int lv_kslb = 0x7f0800a9;

	public static final int lv_message = 0x7f080064;

	public static final int lv_paperdetail = 0x7f0800b9;

	public static final int message_state = 0x7f0800af;

	public static final int message_text = 0x7f08010d;

	/**
	 * The mycenter_ ids fill 0xad to 0xb2, with message_state (0xaf) inside the run, between
	 * mycenter_message (0xae) and mycenter_fankui (0xb0).
	 */
	public static final int mycenter_aboutus = 0x7f0800b1;

	public static final int mycenter_exit = 0x7f0800b2;

	public static final int mycenter_fankui = 0x7f0800b0;

	public static final int mycenter_message = 0x7f0800ae;

	public static final int mycenter_safe = 0x7f0800ad;

	public static final int null_tv_message = 0x7f080063;

	public static final int number = 0x7f080019;

	public static final int passwork = 0x7f0800c1;

	public static final int phoneNo = 0x7f0800bf;

	public static final int pullDownFromTop = 0x7f080000;

	public static final int pullUpFromBottom = 0x7f080001;

	public static final int queding = 0x7f080068;

	public static final int rapprove = 0x7f0800c6;

	public static final int realrPhone = 0x7f0800c9;

	public static final int realyPassword = 0x7f0800ce;

	public static final int registPass_btnSubmit = 0x7f0800dc;

	public static final int registPass_etConfirimPass = 0x7f0800da;

	public static final int registPass_etPass = 0x7f0800ca;

	public static final int registPass_etPassword = 0x7f0800cf;

	public static final int registPass_imgDelConfirimPass = 0x7f0800d9;

	public static final int registPass_imgDelPass = 0x7f0800cb;

	public static final int registPass_imgDelPassword = 0x7f0800d0;

	public static final int registPass_tvConfirimPass = 0x7f0800db;

	public static final int registPass_tvPass = 0x7f0800d6;

	public static final int registPass_tvPassword = 0x7f0800d1;

	public static final int registPass_tvPhone = 0x7f0800cc;

	public static final int repasswork = 0x7f0800c3;

	public static final int rl1 = 0x7f0800f2;

	public static final int rl2 = 0x7f0800f6;

	public static final int rl_l = 0x7f08003e;

	public static final int rl_l1 = 0x7f08003d;

	public static final int rphoneNo = 0x7f0800c0;

	public static final int scan_line = 0x7f080016;

	public static final int scanner_err = 0x7f08002e;

	public static final int score = 0x7f08001a;

	public static final int scoreset_less = 0x7f0800e9;

	public static final int scoreset_linear = 0x7f0800e8;

	public static final int scoreset_score = 0x7f0800ea;

	/**
	 * The scoresetting_item_ ids run from less 0x50 through start 0x51, end 0x52, score 0x53 and
	 * del 0x54 to add 0x55. Listed by name, their values come out in the order 0x55, 0x54, 0x52,
	 * 0x50, 0x53, 0x51.
	 */
	public static final int scoresetting_item_add = 0x7f080055;

	public static final int scoresetting_item_del = 0x7f080054;

	public static final int scoresetting_item_end = 0x7f080052;

	public static final int scoresetting_item_less = 0x7f080050;

	public static final int scoresetting_item_score = 0x7f080053;

	public static final int scoresetting_item_start = 0x7f080051;

	public static final int select = 0x7f0800be;

	public static final int sort_order = 0x7f08003c;

	public static final int sort_score = 0x7f08003b;

	public static final int stuAch_canceltext = 0x7f080106;

	public static final int stuAch_delayout = 0x7f080105;

	public static final int stuAch_deltext = 0x7f080107;

	public static final int stuAch_listview = 0x7f080104;

	/**
	 * The studentach_list_ ids fill 0x56 to 0x5a, from orderNumber (0x56) to del (0x5a). accuracy
	 * appears first here but holds 0x59.
	 */
	public static final int studentach_list_accuracy = 0x7f080059;

	public static final int studentach_list_del = 0x7f08005a;

	/* 排序 */
	public static final int studentach_list_orderNumber = 0x7f080056;

	public static final int studentach_list_score = 0x7f080058;

	/* 准考证号 */
	public static final int studentach_list_studentID = 0x7f080057;

	/**
	 * sure (0x6f) and cancel (0x70) are generic names, with cancel_other at 0x6d and click_btn1 at
	 * 0x6e just below. When several layouts declare the same id, a lookup resolves it only within
	 * the view tree it searches.
	 */
	public static final int sure = 0x7f08006f;

	public static final int sv = 0x7f080015;

	public static final int tView1 = 0x7f080028;

	public static final int textView1 = 0x7f08001f;

	public static final int text_fenshu1 = 0x7f0800b8;

	public static final int text_textNum = 0x7f0800b6;

	public static final int title = 0x7f080083;

	public static final int tkdetails_examnumbers = 0x7f08010a;

	/**
	 * 对应试卷详情的Item
	 */
	public static final int tkdetails_item = 0x7f08005b;

	/**
	 * tkdetails_item and its four item_ fields fill 0x5b to 0x5f. By value the order is item,
	 * number, answer, myanswer, fenshu, although the fields here follow name order.
	 */
	public static final int tkdetails_item_answer = 0x7f08005d;

	public static final int tkdetails_item_fenshu = 0x7f08005f;

	public static final int tkdetails_item_myanswer = 0x7f08005e;

	/* 题号 */
	public static final int tkdetails_item_number = 0x7f08005c;

	/**
	 * 试卷详情列表
	 */
	public static final int tkdetails_list = 0x7f08010c;

	public static final int tkdetails_score = 0x7f08010b;

	public static final int totle_men = 0x7f080081;

	public static final int tv2 = 0x7f08008a;

	public static final int tvCode = 0x7f0800d5;

	public static final int tvNewPassword = 0x7f0800a2;

	public static final int tvRepeatPassword = 0x7f0800a3;

	public static final int tvSMS = 0x7f08009f;

	public static final int tvSteps = 0x7f0800c8;

	public static final int tvVerificationCode = 0x7f0800d8;

	public static final int tvVerificationCodeTime = 0x7f0800df;

	public static final int tv_ScanAccuracy = 0x7f080022;

	public static final int tv_ScanAccuracy1 = 0x7f080026;

	public static final int tv_ScanAccuracy_fenshu = 0x7f080024;

	public static final int tv_ScanAccuracy_xuehao = 0x7f080023;

	public static final int tv_StudentIDsorting = 0x7f080101;

	/* 版本号 */
	public static final int tv_banbenhao = 0x7f08003a;

	public static final int tv_dl_fs = 0x7f080027;

	public static final int tv_err_index = 0x7f080034;

	public static final int tv_err_msg = 0x7f080035;

	public static final int tv_err_rang = 0x7f080033;

	public static final int tv_err_renshu = 0x7f080032;

	/**
	 * The tv_err_ ids are value 0x31, renshu 0x32, rang 0x33, index 0x34 and msg 0x35. This is
	 * close to the reverse of the name order used in the list.
	 */
	public static final int tv_err_value = 0x7f080031;

	public static final int tv_fankuinr = 0x7f080037;

	public static final int tv_fankuishijian = 0x7f080036;

	public static final int tv_fenshu = 0x7f080046;

	public static final int tv_index = 0x7f080071;

	public static final int tv_item_err = 0x7f080041;

	public static final int tv_item_renshu = 0x7f080040;

	public static final int tv_item_tihao = 0x7f08003f;

	public static final int tv_kaoshimingcheng = 0x7f08008f;

	public static final int tv_message_Time = 0x7f080062;

	public static final int tv_message_title = 0x7f080061;

	public static final int tv_null = 0x7f0800ab;

	public static final int tv_num = 0x7f08004c;

	public static final int tv_renshu = 0x7f080091;

	public static final int tv_rs = 0x7f080103;

	public static final int tv_score = 0x7f08004e;

	public static final int tv_scroe = 0x7f080072;

	public static final int tv_standard = 0x7f08004d;

	public static final int tv_th = 0x7f080096;

	public static final int tv_tihao = 0x7f080043;

	public static final int tv_tiliang = 0x7f080092;

	public static final int tv_value = 0x7f080045;

	public static final int tv_xg_zhanghao = 0x7f080006;

	public static final int tv_xiugaimima = 0x7f080007;

	public static final int tv_zf = 0x7f080102;

	public static final int tv_zongfen = 0x7f080090;

	public static final int tv_zongtishu = 0x7f0800f3;

	public static final int tv_zts = 0x7f0800f7;

	public static final int tv_zwctjl = 0x7f080094;

	public static final int tvmsg = 0x7f080018;

	public static final int tvv = 0x7f08008b;

	public static final int txt_account = 0x7f080011;

	public static final int txt_fenshu = 0x7f0800b7;

	public static final int txt_tilte = 0x7f080009;

	public static final int txt_tishu = 0x7f0800b5;

	public static final int txt_vsion = 0x7f08000a;

	public static final int v1 = 0x7f080093;

	public static final int v2 = 0x7f0800f5;

	public static final int view1 = 0x7f0800f1;

	public static final int webVerificationCode = 0x7f0800d4;

	public static final int webview = 0x7f080004;

	public static final int xuehao = 0x7f08002b;

	/**
	 * This is last in the list but not the highest value. The highest id here is action_settings
	 * at 0x10e and the lowest is pullDownFromTop at 0x00, so every id lies between 0x7f080000 and
	 * 0x7f08010e.
	 */
	public static final int zongfen = 0x7f08002c;
}
