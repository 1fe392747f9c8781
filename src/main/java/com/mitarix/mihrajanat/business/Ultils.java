package com.mitarix.mihrajanat.business;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.app.FragmentManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mitarix.mihrajanat.CustomSelectPlaylistDialog;
import com.mitarix.mihrajanat.models.Track;

import java.util.ArrayList;

public class Ultils {

	private static MediaPlayer player;

	/**
	 * Shows the titles in order; a tap plays from that track on, a long press adds it to playlists.
	 */
	public static void sendTrackToPlayer(Context context, ArrayList<Track> tracks, ListView list, FragmentManager fragmentManager) {
		list.setAdapter(new ArrayAdapter<Track>(context, android.R.layout.simple_list_item_1, tracks));
		list.setOnItemClickListener((parent, view, position, id) -> play(context, tracks, position));
		list.setOnItemLongClickListener((parent, view, position, id) -> {
			CustomSelectPlaylistDialog.newInstance(tracks.get(position)).show(fragmentManager, "playlists");
			return true;
		});
	}

	/**
	 * Stops the track playing, then plays the one at position, if there is one.
	 */
	private static void play(Context context, ArrayList<Track> tracks, int position) {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
		if (position < tracks.size()) {
			player = MediaPlayer.create(context, tracks.get(position).getRawId());
			player.setOnCompletionListener(mp -> play(context, tracks, position + 1));
			player.start();
		}
	}
}
