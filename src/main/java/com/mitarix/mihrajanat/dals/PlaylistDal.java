/*
 * Reads and adds rows of the playlist table. Callers call getConnect before either method and
 * close after, since both use the db field it sets.
 */
package com.mitarix.mihrajanat.dals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.mitarix.mihrajanat.models.Playlist;

import java.util.ArrayList;

public class PlaylistDal extends DatabaseHelper {

	public PlaylistDal(Context context) {
		super(context);
	}

	/**
	 * Rows are ordered by the AUTOINCREMENT id, so playlists return in insertion order; an empty
	 * table gives an empty list.
	 */
	public ArrayList<Playlist> getPlaylists() {
		ArrayList<Playlist> playlists = new ArrayList<Playlist>();
		Cursor c = db.rawQuery("SELECT id, name FROM playlist ORDER BY id", null);
		while (c.moveToNext()) {
			playlists.add(new Playlist(c.getInt(0), c.getString(1)));
		}
		c.close();
		return playlists;
	}

	public Playlist insertPlaylist(String name) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		// insert returns the new row id, or -1 on failure, cast to int.
		return new Playlist((int) db.insert("playlist", null, values), name);
	}
}
