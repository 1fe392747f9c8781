/*
 * Robolectric tests that drive TrackActivity through its list, playlist dialog, menu and back key.
 * They check playback through ShadowMediaPlayer and saved data through SQL queries. tap installs
 * media info and a create listener before clicking, so players records each MediaPlayer in the
 * order it was made. addFirstTrack saves a playlist, then opens and fills the dialog from a long
 * press. query reads one string from the app database.
 */
package com.mitarix.mihrajanat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.*;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.media.MediaPlayer;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.mitarix.mihrajanat.dals.PlaylistDal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TrackActivityTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets a fresh activity, list and
	 * players.
	 */
	TrackActivity activity = Robolectric.buildActivity(TrackActivity.class).setup().get();
	ListView list = activity.list;
	ArrayList<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Test
	public void startsAtHomeAndOpensTrackList() {
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		assertEquals(SecondActivity.class.getName(), launch.getComponent().getClassName());
		SecondActivity home = Robolectric.buildActivity(SecondActivity.class, launch).setup().get();
		((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0).performClick();
		// Clicking the home screen's only child starts TrackActivity; building the started intent
		// shows that it loads all 40 tracks.
		assertEquals(40, Robolectric.buildActivity(TrackActivity.class, shadowOf(home).getNextStartedActivity()).setup().get().list.getCount());
	}

	@Test
	public void showsTitlesInOrderWithUpArrow() {
		assertEquals(40, list.getCount());
		// The first and last titles pin the list order.
		assertEquals("مافيا", list.getItemAtPosition(0).toString());
		assertEquals("اه لو لعبت يا زهر", list.getItemAtPosition(39).toString());
		assertEquals(ActionBar.DISPLAY_HOME_AS_UP, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
	}

	@Test
	public void requestsStoragePermissions() {
		assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
	}

	@Test
	public void backAndMenuOpenHome() {
		activity.onBackPressed();
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		// getNextStartedActivity removes one intent per call, so the loop checks the back press
		// and then the up item.
		for (int i = 0; i < 2; i++) {
			assertEquals(SecondActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void refreshUIRemovesRow() {
		Object second = list.getItemAtPosition(1);
		activity.refreshUI(activity.tracks.get(0));
		// Idling runs any posted work before the count is checked; the former second row should
		// then sit at position 0.
		ShadowLooper.idleMainLooper();
		assertEquals(39, list.getCount());
		assertSame(second, list.getItemAtPosition(0));
	}

	@Test
	public void tapStopsOneTrackAndPlaysAnother() {
		tap(0);
		// The second tap must stop and release the first player, so its shadow reaches END, and
		// start a new player on R.raw.bf.
		tap(5);
		ShadowMediaPlayer second = shadowOf(players.get(1));
		assertEquals(END, shadowOf(players.get(0)).getState());
		assertEquals(STARTED, second.getState());
		assertEquals(R.raw.bf, second.getSourceResId());
	}

	@Test
	public void playsNextUntilTheLast() {
		tap(38);
		// Each source lasts 1000 ms, so 1001 ms completes track 38 and starts 39, the last one.
		// The next 1001 ms ends it, and position 40 creates no third player.
		ShadowLooper.idleMainLooper(1001, TimeUnit.MILLISECONDS);
		ShadowMediaPlayer last = shadowOf(players.get(1));
		assertEquals(STARTED, last.getState());
		assertEquals(R.raw.c, last.getSourceResId());
		ShadowLooper.idleMainLooper(1001, TimeUnit.MILLISECONDS);
		assertEquals(END, last.getState());
		assertEquals(2, players.size());
	}

	@Test
	public void addsTrackToCheckedAndNewPlaylists() {
		addFirstTrack(true, "New");
		// In a fresh database Saved gets id 1 and New gets id 2, so the first track, R.raw.ba, is
		// stored under both.
		assertEquals("1,2", query("SELECT group_concat(playlist_id) FROM playlist_track WHERE raw_id = " + R.raw.ba));
	}

	@Test
	public void emptyNameSavesNoPlaylist() {
		addFirstTrack(false, "");
		addFirstTrack(true, "");
		// Each call saves another Saved, so two playlists exist. Only the second call checks a
		// row, and empty names add nothing, so there is one track row.
		assertEquals("2 1", query("SELECT COUNT(*) || ' ' || (SELECT COUNT(*) FROM playlist_track) FROM playlist"));
	}

	private void tap(int position) {
		// The duration is 1000 ms with no preparation delay, which the completion timing in
		// playsNextUntilTheLast relies on.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		list.performItemClick(null, position, position);
	}

	private void addFirstTrack(boolean check, String name) {
		PlaylistDal dal = new PlaylistDal(activity);
		dal.getConnect();
		// This is inserted before the long press because the dialog reads playlists when it is
		// built, so the new playlist appears in the list.
		dal.insertPlaylist("Saved");
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		// Idling runs the fragment's show transaction, so the dialog exists before getLatestDialog
		// is called.
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		if (check) {
			dialog.getListView().performItemClick(null, 0, 0);
		}
		((EditText) dialog.findViewById(android.R.id.edit)).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the work that follows the click, so the playlist rows are saved before the
		// caller queries.
		ShadowLooper.idleMainLooper();
	}

	private String query(String sql) {
		// A separate helper opens the same database file; stringForQuery returns the first column
		// of the first row.
		return DatabaseUtils.stringForQuery(new PlaylistDal(activity).getReadableDatabase(), sql, null);
	}
}
