/*
 * Holds one recognized answer from a scanned card: the read value, question number, score strings,
 * a mark flag, and flags for wrong answers and for objective versus subjective questions. Answers
 * sort by isReal ascending, so objective items (0) come before subjective ones (1). It is
 * Serializable, so it can travel inside TestCard and Information.
 */
package com.example.android_tksm.bean;

import java.io.Serializable;

public class Answer implements Serializable, Comparable<Answer>{
	private String value;		//识别答案  （List）
	private String testindex;	//题号
	private String score;		//分值
	private boolean sign;		//标记
	private String certainty;	//正确	 --------- 此处可要可不要
	private String lScore;		//得分（最终得分）
	private Integer isError = 0;	//1：错误答案	0：正确答案
	/**
	 * Defaults to 0, so an answer whose type is never set sorts with the objective ones.
	 */
	private Integer isReal = 0;  	//0：客观题，根据给定的答案选项，自动判题    1：主观题标准
	private ErrData errData;	//错误答案
	
	/**
	 * Compares isReal only. An answer with 0 sorts before one with 1, and two answers with the
	 * same isReal compare as 0 whatever their other fields hold.
	 */
	public int compareTo(Answer o) {
		int other = o.getIsReal();
		return isReal.compareTo(other);
	}
		
	public String getCertainty() {
		return certainty;
	}
	public Integer getIsError() {
		return isError;
	}

	public int getIsReal() {
		return isReal;
	}

	public String getScore() {
		return score;
	}
	public String getTestindex() {
		return testindex;
	}
	public String getValue() {
		return value;
	}
	public String getlScore() {
		return lScore;
	}
	public boolean isSign() {
		return sign;
	}
	public void setCertainty(String certainty) {
		this.certainty = certainty;
	}
	public void setIsError(Integer isError) {
		this.isError = isError;
	}

	public void setIsReal(int isReal) {
		this.isReal = isReal;
	}

	public void setScore(String score) {
		this.score = score;
	}
	public void setSign(boolean sign) {
		this.sign = sign;
	}
	public void setTestindex(String testindex) {
		this.testindex = testindex;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public void setlScore(String lScore) {
		this.lScore = lScore;
	}

	@Override
	public String toString() {
		return "Answer [isReal=" + isReal + ", isError=" + isError + ", score=" + score + ", testindex=" + testindex + ", value=" + value + ", certainty=" + certainty + ", lScore=" + lScore + "]";
	}

}
