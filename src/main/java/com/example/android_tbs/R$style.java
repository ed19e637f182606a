package com.example.android_tbs;

/**
 * Style ids, type byte 0x09. popwindow_anim (0x7f09000f) is a style, while R$anim.popwindow_in is
 * an animation. The type byte keeps them in separate id spaces.
 */
public final class R$style {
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
