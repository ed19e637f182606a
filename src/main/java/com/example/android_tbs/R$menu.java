package com.example.android_tbs;

/**
 * Menu ids use type byte 0x0a. main is entry 0, which gives 0x7f0a0000.
 */
public final class R$menu {
	public static final int main = 0x7f0a0000;
}
