/*
 * Wraps a single count of people in one processing state, with no other logic.
 */
package com.example.android_tksm.bean;

/**
 * 封装处理状态（未处理、处理中、处理完成、不做处理）人数
 *
 */
public class State {

	private int stateCount;

	public int getStateCount() {
		return stateCount;
	}

	public void setStateCount(int stateCount) {
		this.stateCount = stateCount;
	}
	
}
