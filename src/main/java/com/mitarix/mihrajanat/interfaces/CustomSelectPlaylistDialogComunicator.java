/*
 * The playlist dialog calls this on its host activity with the track and the chosen playlists.
 */
package com.mitarix.mihrajanat.interfaces;

import com.mitarix.mihrajanat.models.Playlist;
import com.mitarix.mihrajanat.models.Track;

import java.util.ArrayList;

public interface CustomSelectPlaylistDialogComunicator {

	void addTrackToPlaylist(Track track, ArrayList<Playlist> playlists);
}
