package com.example.afinal4listview;

/**
 * A row of the demo list: a message and an image address.
 */
public class ListEntity {

	private String message;
	private String img_path;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getImg_path() {
		return img_path;
	}

	public void setImg_path(String img_path) {
		this.img_path = img_path;
	}
}
