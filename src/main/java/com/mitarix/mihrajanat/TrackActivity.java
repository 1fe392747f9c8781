/*
 * Builds a fixed, in-code list of bundled audio tracks and shows it in a list view, with a banner
 * ad loaded above or beside it. Each track pairs a raw resource id with a title. Once the list is
 * filled, it is handed to Ultils.sendTrackToPlayer together with the ListView and the fragment
 * manager. On API 23 and above, storage permissions are requested during creation. As the playlist
 * dialog's communicator, the activity stores a chosen track into every selected playlist through
 * TrackDal. Both the back key and any action bar item open SecondActivity.
 */
package com.mitarix.mihrajanat;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mitarix.mihrajanat.business.Ultils;
import com.mitarix.mihrajanat.dals.ArtistDal;
import com.mitarix.mihrajanat.dals.TrackDal;
import com.mitarix.mihrajanat.interfaces.CustomSelectPlaylistDialogComunicator;
import com.mitarix.mihrajanat.models.Playlist;
import com.mitarix.mihrajanat.models.Track;

import java.util.ArrayList;

public class TrackActivity extends ActionBarParentActivity implements CustomSelectPlaylistDialogComunicator {

	/**
	 * Rows appear in insertion order. This same ArrayList instance is passed to
	 * Ultils.sendTrackToPlayer, and refreshUI later removes entries from it.
	 */
	ArrayList<Track> tracks = new ArrayList<Track>();
	ListView list;
	TrackDal trackDal;
	private InterstitialAd mInterstitialAd;
	ArtistDal artistDal;
	private AdView mAdView;

	/**
	 * ArrayList.remove(Object) drops only the first element equal to track, and does nothing if
	 * there is none. invalidateViews then redraws the visible rows so the removal can show.
	 */
	public void refreshUI(Track track) {
		tracks.remove(track);
		list.invalidateViews();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

	}

	/**
	 * On API 23 and above, storage access must be granted at run time, so a request
	 * goes out if either permission is missing.
	 */
	private void checkPermission() {

		// Both permissions must already be granted to skip this block. If either one is missing,
		// both are requested together under request code 1001. On older platforms, permissions
		// come from install time, so nothing is asked.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& (checkSelfPermission(
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(
				Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
			// The rationale check looks only at the write permission. When it is true, a short
			// toast appears before the system dialog.
			if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				Toast.makeText(this, "Read/Write external storage", Toast.LENGTH_SHORT).show();
			}
			requestPermissions(new String[]{
							Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
					1001);
		}

	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This runs before super.onCreate and setContentView, so the permission request starts
		// before any layout exists.
		checkPermission();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview_container_layout);

		// These two requests use request code 1, which sets their results apart from the 1001
		// request made in checkPermission.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
			requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
		}
		// This needs the theme to supply a support action bar. A null action bar would throw a
		// NullPointerException here.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_bg));

		// R.id.adtrack and R.id.list must both exist in listview_container_layout, or findViewById
		// returns null and the following calls throw.
		mAdView = findViewById(R.id.adtrack);
		mAdView.loadAd(new AdRequest.Builder().build());

		trackDal = new TrackDal(this);
		getIntent().getExtras();
		list = findViewById(R.id.list);

		// Each entry below follows the same three steps: new Track, raw id and title, add. Display
		// order is this code order, not resource-name order; for example, R.raw.bk is added after
		// R.raw.yh.
		Track t = new Track();
		/* - ^ tracks start ^ -*/

		t.setRawId(R.raw.ba);
		t.setTitle("مافيا");
		tracks.add(t);

		Track tl = new Track();
		tl.setRawId(R.raw.bb);
		tl.setTitle("نمبر وان");
		tracks.add(tl);

		Track tl2 = new Track();
		tl2.setRawId(R.raw.bc);
		tl2.setTitle("رب الكون ميزنا بميزه");
		tracks.add(tl2);

		Track tl3 = new Track();
		tl3.setRawId(R.raw.bd);
		tl3.setTitle("محطوط في حزامي الناسف");
		tracks.add(tl3);

		Track tl4 = new Track();
		tl4.setRawId(R.raw.be);
		tl4.setTitle("وسط بلاستيك");
		tracks.add(tl4);

		Track tl5 = new Track();
		tl5.setRawId(R.raw.bf);
		tl5.setTitle("الحشيش لناس الفاهمه");
		tracks.add(tl5);

		Track tl6 = new Track();
		tl6.setRawId(R.raw.bg);
		tl6.setTitle("انتي يا بت");
		tracks.add(tl6);

		Track tl7 = new Track();
		tl7.setRawId(R.raw.bh);
		tl7.setTitle("حب عمري نسيته وفاتني");
		tracks.add(tl7);

		Track tl8 = new Track();
		tl8.setRawId(R.raw.bi);
		tl8.setTitle("حبك يا حبيبى");
		tracks.add(tl8);

		Track tl9 = new Track();
		tl9.setRawId(R.raw.bj);
		tl9.setTitle("انا جدع");
		tracks.add(tl9);

		Track tl10 = new Track();
		tl10.setRawId(R.raw.bl);
		tl10.setTitle("تعيش هتشوف الندل والخينين");
		tracks.add(tl10);

		Track tl11 = new Track();
		tl11.setRawId(R.raw.bm);
		tl11.setTitle("الملك");
		tracks.add(tl11);

		Track tl12 = new Track();
		tl12.setRawId(R.raw.bn);
		tl12.setTitle("اصحابي اخصامي");
		tracks.add(tl12);

		Track tl13 = new Track();
		tl13.setRawId(R.raw.bo);
		tl13.setTitle("مهرجان يمكن");
		tracks.add(tl13);

		Track tl14 = new Track();
		tl14.setRawId(R.raw.bp);
		tl14.setTitle("عالم فاسد");
		tracks.add(tl14);

		Track tl15 = new Track();
		tl15.setRawId(R.raw.ya);
		tl15.setTitle("خالتك عاملة اية");
		tracks.add(tl15);

		Track tl16 = new Track();
		tl16.setRawId(R.raw.yb);
		tl16.setTitle("الحالة صعبة");
		tracks.add(tl16);

		Track tl17 = new Track();
		tl17.setRawId(R.raw.yc);
		tl17.setTitle("الشبوكشي");
		tracks.add(tl17);

		Track tl18 = new Track();
		tl18.setRawId(R.raw.yd);
		tl18.setTitle("داقق مسمار");
		tracks.add(tl18);

		Track tl19 = new Track();
		tl19.setRawId(R.raw.ye);
		tl19.setTitle("مهرجان بص");
		tracks.add(tl19);

		Track tl20 = new Track();
		tl20.setRawId(R.raw.yf);
		tl20.setTitle("هترقص بالعافية");
		tracks.add(tl20);

		Track tl21 = new Track();
		tl21.setRawId(R.raw.yg);
		tl21.setTitle("يا مدروش");
		tracks.add(tl21);

		Track tl22 = new Track();
		tl22.setRawId(R.raw.yh);
		tl22.setTitle("الرجوله في الدم");
		tracks.add(tl22);

		Track tl23 = new Track();
		tl23.setRawId(R.raw.bk);
		tl23.setTitle("طب ينفع كده لا لا");
		tracks.add(tl23);

		Track tl24 = new Track();
		tl24.setRawId(R.raw.ab);
		tl24.setTitle("مين انا");
		tracks.add(tl24);

		Track tl25 = new Track();
		tl25.setRawId(R.raw.ac);
		tl25.setTitle("اها اها");
		tracks.add(tl25);

		Track tl26 = new Track();
		tl26.setRawId(R.raw.ad);
		tl26.setTitle("هقولك يسطا");
		tracks.add(tl26);

		Track tl27 = new Track();
		tl27.setRawId(R.raw.ae);
		tl27.setTitle("الباور العالي");
		tracks.add(tl27);

		Track tl28 = new Track();
		tl28.setRawId(R.raw.ag);
		tl28.setTitle("دخلت الديسكو");
		tracks.add(tl28);

		Track tl29 = new Track();
		tl29.setRawId(R.raw.ah);
		tl29.setTitle("ايوة ايوة");
		tracks.add(tl29);

		Track tl30 = new Track();
		tl30.setRawId(R.raw.ai);
		tl30.setTitle("تاجر حشيش");
		tracks.add(tl30);

		Track tl31 = new Track();
		tl31.setRawId(R.raw.ak);
		tl31.setTitle("شعوزة");
		tracks.add(tl31);

		Track tl32 = new Track();
		tl32.setRawId(R.raw.al);
		tl32.setTitle("كله يخش");
		tracks.add(tl32);

		Track tl33 = new Track();
		tl33.setRawId(R.raw.am);
		tl33.setTitle("عضه كلب");
		tracks.add(tl33);

		Track tl34 = new Track();
		tl34.setRawId(R.raw.an);
		tl34.setTitle("الصاحب الندل");
		tracks.add(tl34);

		Track tl35 = new Track();
		tl35.setRawId(R.raw.ao);
		tl35.setTitle("بتاعي وقع مني");
		tracks.add(tl35);

		Track tl36 = new Track();
		tl36.setRawId(R.raw.ap);
		tl36.setTitle("الدنيا معندانه");
		tracks.add(tl36);

		Track tl37 = new Track();
		tl37.setRawId(R.raw.a);
		tl37.setTitle("مهرجان معايا مطوة");
		tracks.add(tl37);

		Track tl38 = new Track();
		tl38.setRawId(R.raw.b);
		tl38.setTitle("مهرجان زقه زقه");
		tracks.add(tl38);

		Track tl39 = new Track();
		tl39.setRawId(R.raw.c);
		tl39.setTitle("اه لو لعبت يا زهر");
		tracks.add(tl39);

		/* - v tracks end v -*/

		Ultils.sendTrackToPlayer(this, tracks, list, getSupportFragmentManager());
	}

	@Override
	public void addTrackToPlaylist(Track track, ArrayList<Playlist> playlists) {
		// A separate TrackDal is opened for this call. The track is inserted once per selected
		// playlist, keyed by that playlist's id, so an empty list opens and closes the connection
		// without inserting anything.
		TrackDal dal = new TrackDal(this);
		dal.getConnect();
		for (int i = 0; i < playlists.size(); i++) {
			dal.insertTrack(track, playlists.get(i).getId());
		}
		// The connection is closed only after every playlist has been handled.
		dal.close();
	}

	@Override
	public void onBackPressed() {

		// super.onBackPressed is never called, so this activity does not finish. SecondActivity is
		// started on top of it, and this screen stays on the back stack.
		Intent intent = new Intent(this, SecondActivity.class);
		startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item, including the home/up arrow, starts SecondActivity. After that, the
		// superclass result is returned as it stands.
		Intent intent = new Intent(this, SecondActivity.class);
		startActivity(intent);
		return super.onOptionsItemSelected(item);
	}
}
