/*
 * Single-method callback that MyTitleBar calls when its done button is tapped.
 */
package com.example.android_tksm.view;

/**
 * “完成” on MyTitleBar.
 */
public interface OnCompleteListener {
	void openScanCompletion();
}
