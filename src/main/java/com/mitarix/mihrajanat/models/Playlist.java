/*
 * Immutable id and name of one playlist row, as PlaylistDal reads or inserts it.
 */
package com.mitarix.mihrajanat.models;

public class Playlist {

	private final int id;
	private final String name;

	public Playlist(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
