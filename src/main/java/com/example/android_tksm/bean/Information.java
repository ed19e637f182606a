/*
 * Bundles a list of Answer items with a total score string. It is Serializable, so the pair can be
 * passed as one object.
 */
package com.example.android_tksm.bean;

import java.io.Serializable;
import java.util.List;

public class Information implements Serializable{
	private List<Answer> answer;	//试卷信息
	private String score;	//总分
	public List<Answer> getAnswer() {
		return answer;
	}
	public String getScore() {
		return score;
	}
	public void setAnswer(List<Answer> answer) {
		this.answer = answer;
	}
	public void setScore(String score) {
		this.score = score;
	}
}
