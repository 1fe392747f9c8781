package com.mitarix.mihrajanat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

/**
 * The home screen: its one button opens the track list.
 */
public class SecondActivity extends ActionBarParentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button tracks = new Button(this);
		tracks.setText("Tracks");
		tracks.setOnClickListener(v -> startActivity(new Intent(this, TrackActivity.class)));
		setContentView(tracks);
	}
}
