package com.example.android_tbs;

/**
 * 自定义控件属性类
 * 
 * */
public final class R$styleable {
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
