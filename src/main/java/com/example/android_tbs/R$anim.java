package com.example.android_tbs;

/**
 * Animation resource ids; the type byte 0x04 sits between the package byte 0x7f and the entry
 * number.
 */
public final class R$anim {
	public static final int popwindow_in = 0x7f040000;
	public static final int popwindow_out = 0x7f040001;
	public static final int push_bottom_in = 0x7f040002;
	public static final int push_bottom_out = 0x7f040003;
	public static final int translate = 0x7f040004;
}
