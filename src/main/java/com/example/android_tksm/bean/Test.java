/*
 * Describes one test paper: its id, name, answering time, participant count, whether it already
 * exists and whether it is local or remote. It also holds the list of student Cards for that test.
 * Being Serializable, it carries the whole Card, TestCard and Answer tree as one object. toString
 * prints only the id, name and card list.
 */
package com.example.android_tksm.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Test implements Serializable{

	private boolean TestFlag;	//试卷标记，1:已存在   0：未存在
	private int testID;		//试卷ID
	private String testName;  //试卷名称
	private String testTime; //答题时间
	private String userCount; //试卷人数
	/**
	 * An Integer with no default, so getIsLocal returns null until it is set.
	 */
	private Integer isLocal;	//试卷来源，1:本地试卷   0：远程试卷
	private ArrayList<Card> stuTestJson;
	
	public Integer getIsLocal() {
		return isLocal;
	}
	public ArrayList<Card> getStuTestJson() {
		return stuTestJson;
	}
	public boolean getTestFlag() {
		return TestFlag;
	}
	public int getTestID() {
		return testID;
	}

	public String getTestName() {
		return testName;
	}

	public String getTestTime() {
		return testTime;
	}

	public String getUserCount() {
		return userCount;
	}
	public void setIsLocal(Integer isLocal) {
		this.isLocal = isLocal;
	}
	public void setStuTestJson(ArrayList<Card> stuTestJson) {
		this.stuTestJson = stuTestJson;
	}
	public void setTestFlag(boolean testFlag) {
		TestFlag = testFlag;
	}
	public void setTestID(int testID) {
		this.testID = testID;
	}
	public void setTestName(String testName) {
		this.testName = testName;
	}

	public void setTestTime(String testTime) {
		this.testTime = testTime;
	}

	public void setUserCount(String userCount) {
		this.userCount = userCount;
	}
	@Override
	public String toString() {
		return "Test [testID=" + testID + ", testName=" + testName 
				+",stuTestJson="+stuTestJson+ "]";
	}

}
