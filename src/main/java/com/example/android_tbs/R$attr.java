package com.example.android_tbs;

/**
 * Attribute ids, type byte 0x01. R$styleable arrays repeat these exact values, so changing one
 * here means changing its array entry too.
 */
public final class R$attr {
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
