/*
 * Pairs a recognized answer string with the range of correctly answered choice questions and the
 * number answered correctly for one item. All three are plain strings.
 */
package com.example.android_tksm.bean;

public class ErrDetail {

	private String value;  //识别答案  
    private String rang; //答对的选择题范围
    private String sum;  //本题答对数
    
	public String getRang() {
		return rang;
	}
	public String getSum() {
		return sum;
	}
	public String getValue() {
		return value;
	}
	public void setRang(String rang) {
		this.rang = rang;
	}
	
	public void setSum(String sum) {
		this.sum = sum;
	}
	public void setValue(String value) {
		this.value = value;
	}
    
    
}
