/*
 * Holds a title and content string pair together with the UIErrorDetail it was created for; the
 * getters and setters only read and write those fields.
 */
package com.example.android_tksm.ui;

class ErrorDetailHolder
{
	private String title;
	private String content;

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getContent()
	{
		return content;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	final UIErrorDetail detail;

	ErrorDetailHolder(UIErrorDetail detail)
	{
		super();
		this.detail = detail;
	}

}
