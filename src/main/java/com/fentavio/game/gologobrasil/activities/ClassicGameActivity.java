/*
 * Shows one level's brand grid: the level comes from the "level_id" extra, with 0 when the extra
 * is missing, and is handed to the grid fragment. A thumbnail click starts the answer screen for a
 * result, with the same level and the brand number. A RESULT_OK reply passes its "answers" integer
 * list back to the fragment so the thumbnails update.
 */
package com.fentavio.game.gologobrasil.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.fentavio.game.gologobrasil.R;
import com.fentavio.game.gologobrasil.fragments.ClassicGameFragment;

public class ClassicGameActivity extends FragmentActivity {

	/**
	 * Tags the answer-screen request so onActivityResult reacts only to replies for it.
	 */
	private static final int REQUEST_ANSWER = 1;

	private ClassicGameFragment classicGameFragment;
	/**
	 * Kept in a field because the click listener, built later, must send the same level to the
	 * answer screen.
	 */
	private long levelId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classicgame);

		classicGameFragment = (ClassicGameFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_classicgame);

		levelId = getIntent().getLongExtra("level_id", 0);
		classicGameFragment.setLevelId(levelId);

		// The grid hands on brand numbers, which the answer screen takes as brand_id.
		classicGameFragment.setMinitatureClickListener(new ClassicGameFragment.OnMiniatureItemClickListener() {
			public void onMiniatureItemClick(long id) {
				Intent intent = new Intent(ClassicGameActivity.this, ClassicAnswerActivity.class);
				intent.putExtra("level_id", levelId);
				intent.putExtra("brand_id", id);
				startActivityForResult(intent, REQUEST_ANSWER);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A canceled answer screen can return null data, so only RESULT_OK replies are read;
		// reading "answers" from a null intent would throw.
		if (requestCode == REQUEST_ANSWER && resultCode == RESULT_OK) {
			classicGameFragment.updateBrand(data.getIntegerArrayListExtra("answers"));
		}
	}
}
