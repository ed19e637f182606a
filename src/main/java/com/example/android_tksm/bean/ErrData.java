/*
 * Holds wrong-answer statistics for one question number: its index, how many students missed it,
 * and the error rate. Sorting puts the most-missed questions first.
 */
package com.example.android_tksm.bean;

import java.io.Serializable;

/**
 * 此类用于存放错题集 统计信息（用于排序）
 *
 */
public class ErrData implements Serializable, Comparable<ErrData>{
	private Integer ErrIndex;			//错选的题数
	private Integer errSNum;			//该题号错误总数
	private float errRate;			//该题号的错误率
	
	/**
	 * Sorts by errSNum descending, with equal counts falling back to ErrIndex ascending. Counts 5
	 * and 3 put the 5 first, while two counts of 4 are ordered by question index. The equality
	 * test unboxes errSNum to int, so it compares values, not Integer identity. Both Integer
	 * fields must be set before sorting.
	 */
	public int compareTo(ErrData o) {
		if(this == o)
		return 0;
		
		Integer other = o.getErrSNum();
		if(o.getErrSNum() == this.errSNum)
			return this.ErrIndex.compareTo(o.getErrIndex());
		else
			return other.compareTo(this.errSNum);		
	}
	
	public Integer getErrIndex() {
		return ErrIndex;
	}

	public float getErrRate() {
		return errRate;
	}

	public int getErrSNum() {
		return errSNum;
	}

	public void setErrIndex(int errIndex) {
		ErrIndex = errIndex;
	}

	public void setErrRate(float errRate) {
		this.errRate = errRate;
	}

	public void setErrSNum(int errSNum) {
		this.errSNum = errSNum;
	}

	
}
