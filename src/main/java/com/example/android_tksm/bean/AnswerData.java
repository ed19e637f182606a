/*
 * Carries one row of a per-question comparison: the question index, the correct answer, the
 * student's answer and the point value. All four are plain strings with no parsing or checks, and
 * toString prints every field for logging.
 */
package com.example.android_tksm.bean;

public class AnswerData {
    private String index;  //序号
    private String answer;  //正确答案
    private String stuAwer;	//学生答案
    private String data;	//分值
    
    public String getAnswer() {
		return answer;
	}
	public String getData() {
		return data;
	}
	public String getIndex() {
		return index;
	}
	public String getStuAwer() {
		return stuAwer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	
	public void setData(String data) {
		this.data = data;
	}
	public void setIndex(String index) {
		this.index = index;
	}
	public void setStuAwer(String stuAwer) {
		this.stuAwer = stuAwer;
	}
	@Override
	public String toString() {
		return "AnswerData [index=" + index + ", answer=" + answer + ", stuAwer=" + stuAwer + ", data=" + data + "]";
	}
	

}
