/*
 * Groups one student's recognition results for a test with a total score and counts of right and
 * wrong choice questions. It also sets how cards sort in a result list. The comparison reads the
 * sort mode from the card passed in, then compares either card numbers from the first TestCard or
 * total scores parsed through ScoreUtils. Cards are serialized inside Test.
 */
package com.example.android_tksm.bean;

import com.example.android_tksm.network.ScoreUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class Card implements Serializable,Comparable<Card>{
	/**
	 * Starts at 1 rather than 0.
	 */
	private int index = 1;		//Json数组索引
	private int testID = -1;		//试卷ID
	private String testName;  //试卷名称
	private String totalScore; //总得分
	private int number;			//选择题总数
	private int errNumber;		//错误选择题数
	private int crrNumber;  	//正确选择数
	private int mode = 0;		//排序模式	0：按得分（降序）。 1：按卡号
	private ArrayList<TestCard> testCard;

	/**
	 * Mode is read from o, not this, so every card in one list needs the same mode for the order
	 * to be consistent. Both branches index get(0) only in mode 1, so card-number sorting needs a
	 * non-empty testCard list. In mode 1, underscores are removed and the id is trimmed, and an id
	 * left empty counts as "1". Any other mode puts higher totals first: the other card's score is
	 * the receiver, so comparing this card at 90 with one at 75 gives 75 vs 90, a negative result,
	 * and the 90 card sorts ahead.
	 */
	public int compareTo(Card o) {
		int result = 0;
		if(o.getMode() == 1){
			String otherCardNo = o.getTestCard().get(0).getCardId().replace("_", "").trim().equals("") ? "1" : o.getTestCard().get(0).getCardId().replace("_", "").trim();
			Integer other = ScoreUtils.parseDigits(otherCardNo);
			
			String cardNo = testCard.get(0).getCardId().replace("_", "").trim().equals("") ? "1" :testCard.get(0).getCardId().replace("_", "").trim();
			result = ScoreUtils.parseDigits(cardNo).compareTo(other);

		}else{
			Float other = Float.valueOf(ScoreUtils.parseFloatOrZero(o.getTotalScore()));
			result = other.compareTo(Float.valueOf(ScoreUtils.parseFloatOrZero(totalScore)));
		}
		return result;
	}
	
	public int getCrrNumber() {
		return crrNumber;
	}
	public int getErrNumber() {
		return errNumber;
	}
	
	public int getIndex() {
		return index;
	}
	public int getMode() {
		return mode;
	}
	public int getNumber() {
		return number;
	}
	public ArrayList<TestCard> getTestCard() {
		return testCard;
	}

	public int getTestID() {
		return testID;
	}

	public String getTestName() {
		return testName;
	}

	public String getTotalScore() {
		return totalScore;
	}

	public void setCrrNumber(int crrNumber) {
		this.crrNumber = crrNumber;
	}

	public void setErrNumber(int errNumber) {
		this.errNumber = errNumber;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setNumber(int number) {
		this.number = number;
	}
	public void setTestCard(ArrayList<TestCard> testCard) {
		this.testCard = testCard;
	}


	public void setTestID(int testID) {
		this.testID = testID;
	}


	public void setTestName(String testName) {
		this.testName = testName;
	}


	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}
	

	@Override
	public String toString() {
		return "Card [testID=" + testID + ", index=" + index + ", totalScore=" + totalScore + ", number=" + number
				+ ", errNumber=" + errNumber + ", crrNumber=" + crrNumber + ", testCard=" + testCard + "]";
	}

}
