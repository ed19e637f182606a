/*
 * Holds one stored student card row, linking a card id, user id and test id to the student's JSON
 * string. It has only getters and setters, and the int ids stay 0 until set.
 */
package com.example.android_tksm.bean;

/**
 * 封装了多个所属关系字段
 *
 */
public class stuCardDB {
	
	private int stuCardId;
	private int userID;
	private int testID;
	private String stuJson;
	
	public int getStuCardId() {
		return stuCardId;
	}
	public String getStuJson() {
		return stuJson;
	}
	public int getTestID() {
		return testID;
	}
	public int getUserID() {
		return userID;
	}
	public void setStuCardId(int stuCardId) {
		this.stuCardId = stuCardId;
	}
	public void setStuJson(String stuJson) {
		this.stuJson = stuJson;
	}
	public void setTestID(int testID) {
		this.testID = testID;
	}
	public void setUserID(int userID) {
		this.userID = userID;
	}
}
