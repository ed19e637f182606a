/*
 * Holds the recognition result for one scanned answer card: status and message, the student's card
 * number, name, class and subject, the test number, a certainty value and the recognized Answers.
 * When cards are sorted by number, Card.compareTo reads cardId from the first TestCard of each
 * card. Every field is a string except the answer list.
 */
package com.example.android_tksm.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 识别结果
 *
 */
public class TestCard implements Serializable{

	/**
	 * Fixed at 2. Java deserialization rejects a stream written with a different value.
	 */
	private static final long serialVersionUID = 2L;
	private String Status;		//试卷识别状态
	private String Msg;		//识别信息
	private String cardId;     //学生卡号
	private String userName;   //学生姓名
	private String className;  //班级
	private String subject;     //科目
	private String testNo;	//试卷编号
	private String certainty;	//本卡可信度
	private ArrayList<Answer> answer;
	
	public ArrayList<Answer> getAnswer() {
		return answer;
	}
	public String getCardId() {
		return cardId;
	}
	public String getCertainty() {
		return certainty;
	}
	public String getClassName() {
		return className;
	}
	public String getMsg() {
		return Msg;
	}
	public String getStatus() {
		return Status;
	}
	public String getSubject() {
		return subject;
	}
	public String getTestNo() {
		return testNo;
	}
	public String getUserName() {
		return userName;
	}
	public void setAnswer(ArrayList<Answer> answer) {
		this.answer = answer;
	}
	public void setCardId(String cardId) {
		this.cardId = cardId;
	}
	public void setCertainty(String certainty) {
		this.certainty = certainty;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public void setMsg(String msg) {
		Msg = msg;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setTestNo(String testNo) {
		this.testNo = testNo;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	/**
	 * Leaves out subject and certainty.
	 */
	@Override
	public String toString() {
		return "TestCard [Status=" + Status + ", Msg=" + Msg + ", cardId=" + cardId + ", userName=" + userName
				+ ", className=" + className + ", testNo=" + testNo 
				+ ", answer=" + answer + "]";
	}
	
	
}
