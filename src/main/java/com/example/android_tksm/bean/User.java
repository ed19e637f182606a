/*
 * Serializable bean for the account: username, password, id and token, all strings, with plain
 * getters and setters and no validation.
 */
package com.example.android_tksm.bean;

import java.io.Serializable;

/**
 * The logged-in teacher, stored by ObjectPreferences.
 */
public class User implements Serializable {
	/**
	 * Kept fixed so serialized copies still match this class; without it the JVM derives an id
	 * that changes with the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private String username;
	private String password;
	private String id;
	private String token;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
