/*
 * Stores one track's membership in a playlist as a playlist_track row, copying its raw id and
 * title; getConnect must run first.
 */
package com.mitarix.mihrajanat.dals;

import android.content.ContentValues;
import android.content.Context;

import com.mitarix.mihrajanat.models.Track;

public class TrackDal extends DatabaseHelper {

	public TrackDal(Context context) {
		super(context);
	}

	public void insertTrack(Track track, int playlistId) {
		ContentValues values = new ContentValues();
		values.put("playlist_id", playlistId);
		values.put("raw_id", track.getRawId());
		values.put("title", track.getTitle());
		db.insert("playlist_track", null, values);
	}
}
