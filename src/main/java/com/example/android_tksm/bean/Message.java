/*
 * Holds one feedback reply record: its id, text, the user feedback id it belongs to, a reply
 * title, creation time and a processing state. State is a plain int, 0 through 3 as listed on the
 * field, with 3 the final state. No setter checks that range, so any int can be stored.
 */
package com.example.android_tksm.bean;

public class Message {

	private int messageID;	//消息id
	private String message;	//消息内容
	private int UserFeedID;	//用户反馈id
	private String ReplyTitle;	//回复标题
	private String createTime; //创建时间
	private int state;	//处理状态，0：未处理   1：处理中   2：处理完   3：不做处理(终态)
	
	public String getCreateTime() {
		return createTime;
	}
	public String getMessage() {
		return message;
	}
	public int getMessageID() {
		return messageID;
	}
	public String getReplyTitle() {
		return ReplyTitle;
	}
	public int getState() {
		return state;
	}
	public int getUserFeedID() {
		return UserFeedID;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setMessageID(int messageID) {
		this.messageID = messageID;
	}
	public void setReplyTitle(String replyTitle) {
		ReplyTitle = replyTitle;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setUserFeedID(int userFeedID) {
		UserFeedID = userFeedID;
	}
}
