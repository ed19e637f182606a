/*
 * Holds a test's settings and stored JSON strings: id, name, the test JSON, a standard JSON, a
 * JSON array of how many students answered each question correctly, a timer and a mode flag.
 * Values are stored as given, with no parsing.
 */
package com.example.android_tksm.bean;

/**
 * 设置试卷信息
 *
 */
public class TestMsg {
	private String testID;		//试卷ID
	private String testName;  //试卷名称
	private String testJson;  //测试卷信息（json文件）
	private String stdJson;
	private String stdNum;  //答对答案的学生数量(json数组)
	private String timer;
	private int testMsgID;
	private boolean flag;		//0:正常模式	1：测试模式
	
	public String getStdJson() {
		return stdJson;
	}
	public String getStdNum() {
		return stdNum;
	}
	public int getTestID() {
		return testMsgID;
	}
	public String getTestJson() {
		return testJson;
	}
	public String getTestName() {
		return testName;
	}
	public String getTimer() {
		return timer;
	}
	public boolean isFlag() {
		return flag;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	public void setStdJson(String stdJson) {
		this.stdJson = stdJson;
	}
	public void setStdNum(String stdNum) {
		this.stdNum = stdNum;
	}
	/**
	 * Two ids are kept. setTestID(int) writes testMsgID, which getTestID returns, while
	 * setTestID(String) writes testID, which only toString prints. A call with a String id
	 * therefore leaves getTestID unchanged.
	 */
	public void setTestID(int testID) {
		this.testMsgID = testID;
	}
	public void setTestID(String testID) {
		this.testID = testID;
	}
	public void setTestJson(String testJson) {
		this.testJson = testJson;
	}
	public void setTestName(String testName) {
		this.testName = testName;
	}
	public void setTimer(String timer) {
		this.timer = timer;
	}
	@Override
	public String toString() {
		return "TestMsg [testID=" + testID + ", testName=" + testName
				+ ", testJson=" + testJson + ", stdJson=" + stdJson
				+ ", stdNum=" + stdNum + ", timer=" + timer + "]";
	}
}
