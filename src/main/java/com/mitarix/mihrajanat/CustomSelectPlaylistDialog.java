/*
 * Builds a dialog that lists saved playlists as check boxes above a field for a new playlist name.
 * On OK it passes the track from its arguments and the chosen playlists to the host activity.
 * newInstance must be used so the track is in the arguments. PlaylistDal is opened and closed
 * around each read or insert. The host activity must implement
 * CustomSelectPlaylistDialogComunicator, or the cast on OK fails.
 */
package com.mitarix.mihrajanat;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.mitarix.mihrajanat.dals.PlaylistDal;
import com.mitarix.mihrajanat.interfaces.CustomSelectPlaylistDialogComunicator;
import com.mitarix.mihrajanat.models.Playlist;
import com.mitarix.mihrajanat.models.Track;

import java.util.ArrayList;

/**
 * Lists the saved playlists, a check box each, and a field to name a new one. OK hands the track
 * and the checked playlists, the new one among them, to the activity.
 */
public class CustomSelectPlaylistDialog extends DialogFragment {

	/**
	 * The track goes into the arguments as a Serializable, so the fragment keeps it when it is
	 * recreated.
	 */
	public static CustomSelectPlaylistDialog newInstance(Track track) {
		Bundle args = new Bundle();
		args.putSerializable("track", track);
		CustomSelectPlaylistDialog dialog = new CustomSelectPlaylistDialog();
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		PlaylistDal dal = new PlaylistDal(getActivity());
		dal.getConnect();
		ArrayList<Playlist> playlists = dal.getPlaylists();
		dal.close();
		// names and playlists share indexes, so checked row i maps back to playlists.get(i); with
		// no saved playlists only the name field is shown.
		String[] names = new String[playlists.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = playlists.get(i).getName();
		}
		EditText name = new EditText(getActivity());
		// A fixed id lets the field be found with findViewById once the dialog is built.
		name.setId(android.R.id.edit);
		name.setHint("New playlist");
		return new AlertDialog.Builder(getActivity()).setTitle("Add to playlists").setView(name)
				.setMultiChoiceItems(names, null, null)
				.setPositiveButton(android.R.string.ok, (d, which) -> {
					ArrayList<Playlist> selected = new ArrayList<Playlist>();
					for (int i = 0; i < names.length; i++) {
						// No click listener was given, so the ListView's own checked state is the
						// only record of the choices.
						if (((AlertDialog) d).getListView().isItemChecked(i)) {
							selected.add(playlists.get(i));
						}
					}
					// An empty field adds no playlist. A non-empty name is inserted and appended
					// last, even if it matches a saved name, because the table has no unique rule.
					if (name.length() > 0) {
						dal.getConnect();
						selected.add(dal.insertPlaylist(name.getText().toString()));
						dal.close();
					}
					((CustomSelectPlaylistDialogComunicator) getActivity())
							.addTrackToPlaylist((Track) getArguments().getSerializable("track"), selected);
				}).create();
	}
}
