package com.example.android_tbs;

/**
 * Dimension ids, type byte 0x07. The size itself comes from Resources, not from these ints.
 */
public final class R$dimen {
	public static final int activity_horizontal_margin = 0x7f070000;

	public static final int activity_vertical_margin = 0x7f070001;

	public static final int btn_text_size = 0x7f070002;

	public static final int little_text_size = 0x7f070003;

	public static final int middle_text_size = 0x7f070004;
}
