/*
 * Describes a score rule for a span of questions, from startIndex to endIndex. New items default
 * to the span 0 to 0 with a score of "1", and the score is kept as a string.
 */
package com.example.android_tksm.bean;

import java.io.Serializable;

public class ScoreItem implements Serializable{
	private int startIndex = 0;
	private int endIndex = 0;
	private String score = "1";
	
	public int getEndIndex() {
		return endIndex;
	}
	public String getScore() {
		return score;
	}
	public int getStartIndex() {
		return startIndex;
	}
	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}
}
