/*
 * Hosts the answer fragment for one brand, passing it the level and brand number from the
 * launching intent. When the user goes back, it returns the fragment's collected answers to the
 * caller as the activity result.
 */
package com.fentavio.game.gologobrasil.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.fentavio.game.gologobrasil.R;
import com.fentavio.game.gologobrasil.fragments.ClassicAnswerFragment;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

public class ClassicAnswerActivity extends FragmentActivity {

	private ClassicAnswerFragment classicAnswerFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classicanswer);

		classicAnswerFragment = (ClassicAnswerFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_classicanswer);

		Intent intent = getIntent();

		// A missing extra falls back to 0, so the fragment receives level 0 or brand 0 rather than
		// failing.
		classicAnswerFragment.setLevel(intent.getLongExtra("level_id", 0));
		classicAnswerFragment.setBrandId(intent.getLongExtra("brand_id", 0));

	}

	@Override
	public void onBackPressed() {
		ArrayList<Integer> answers = classicAnswerFragment.getAnswers();
		// RESULT_OK with an "answers" extra is set only when at least one answer was collected; an
		// empty list gives RESULT_CANCELED.
		if (answers.size() > 0) {
			Bundle b = new Bundle(1);
			b.putIntegerArrayList("answers", answers);
			setResult(RESULT_OK, new Intent().putExtras(b));
		} else {
			setResult(RESULT_CANCELED);
		}
		// The result must be set before super.onBackPressed() finishes the activity, and the
		// transition is overridden after it so the slide-down exit animation replaces the default
		// one.
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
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
