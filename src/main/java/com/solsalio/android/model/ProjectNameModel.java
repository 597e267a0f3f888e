/*
 * Serializable holder of a name and a nullable flag, extending BaseModel.
 */
package com.solsalio.android.model;

import java.io.Serializable;

public class ProjectNameModel extends BaseModel implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String name;
	
	/**
	 * The boxed Boolean allows three states: null, true or false. Unboxing a null result of
	 * getTypeFlag into a boolean throws NullPointerException.
	 */
	private Boolean typeFlag;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Boolean getTypeFlag() {
		return typeFlag;
	}

	public void setTypeFlag(Boolean typeFlag) {
		this.typeFlag = typeFlag;
	}
	
	
}
