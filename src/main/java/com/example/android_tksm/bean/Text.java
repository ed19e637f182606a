/*
 * Holds an earlier data string with its upload time and a boolean flag for which interface it came
 * through. toString prints only the data field.
 */
package com.example.android_tksm.bean;

import java.io.Serializable;

/**
 * 此类用于存放旧数据
 *
 */
public class Text implements Serializable{
	private String data;
	private boolean flag; //标记接口，1为上传  0为新浪接口
	private String time;  //上传时间
	
	public String getData() {
		return data;
	}

	public boolean getFlag() {
		return flag;
	}
	
	public String getTime() {
		return time;
	}
	
	public void setData(String data) {
		this.data = data;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setTime(String time) {
		this.time = time;
	}

	@Override
	public String toString() {
		return "Text [data=" + data + "]";
	}

}
