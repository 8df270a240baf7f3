/*
 * Home screen and entry point of the game. On creation it asks DbAdapter to check the brand table
 * for updates, lets NewsController decide whether to show news, and wires the home fragment's
 * buttons. Classic opens the level chooser, and rush and rampage share one listener that only
 * shows a toast. Back goes through RatingController first, and start and stop are reported to
 * EasyTracker.
 */
package com.fentavio.game.gologobrasil.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.fentavio.game.gologobrasil.NewsController;
import com.fentavio.game.gologobrasil.R;
import com.fentavio.game.gologobrasil.RatingController;
import com.fentavio.game.gologobrasil.dataproviders.DbAdapter;
import com.fentavio.game.gologobrasil.fragments.HomeFragment;
import com.google.analytics.tracking.android.EasyTracker;

public class MainActivity extends FragmentActivity {

	private RatingController ratingController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		DbAdapter.checkForUpdates(this);
		new NewsController(this).verifyNews();
		// Held in a field because onBackPressed needs it after onCreate returns.
		ratingController = new RatingController(this);

		HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_home);

		homeFragment.setClassicButtonOnClick(new OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, ClassicLevelChooserActivity.class));
			}
		});

		// Rush and rampage are not in the game yet.
		OnClickListener comingSoon = new OnClickListener() {
			public void onClick(View v) {
				Toast.makeText(MainActivity.this, R.string.em_breve_, Toast.LENGTH_SHORT).show();
			}
		};
		homeFragment.setRushButtonOnClick(comingSoon);
		homeFragment.setRampageButtonOnClick(comingSoon);
	}

	@Override
	public void onBackPressed() {
		// A true result means the rating prompt has taken over the back press, so the activity is
		// not closed here; when it returns false, back closes the activity at once.
		if (!ratingController.verifyRateGooglePlay(true)) super.onBackPressed();
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
}
