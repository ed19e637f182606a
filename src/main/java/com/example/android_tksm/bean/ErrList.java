/*
 * Plain holder for one wrongly marked question from a scan; all three values are kept as strings,
 * and the setters do no checks.
 */
package com.example.android_tksm.bean;

/**
 * 扫描时填涂有误的一题：题号、错误说明、填涂的答案
 */
public class ErrList {
	private String index;
	private String errMsg;
	private String value;

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
