/*
 * Mutable raw resource id and title of a track. It is Serializable so it can travel in fragment
 * arguments, and toString supplies the title that list rows show.
 */
package com.mitarix.mihrajanat.models;

import java.io.Serializable;

public class Track implements Serializable {

	private int rawId;
	private String title;

	public int getRawId() {
		return rawId;
	}

	public void setRawId(int rawId) {
		this.rawId = rawId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return title;
	}
}
