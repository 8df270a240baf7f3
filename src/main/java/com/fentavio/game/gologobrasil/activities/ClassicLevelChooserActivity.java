/*
 * Hosts the list of levels and turns a row click into a start of the level grid. The clicked row's
 * id goes out unchanged as the "level_id" extra, which ClassicGameActivity reads. Picking the row
 * at position 1 sends level 1.
 */
package com.fentavio.game.gologobrasil.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.fentavio.game.gologobrasil.R;
import com.fentavio.game.gologobrasil.fragments.ClassicLevelChooserFragment;

public class ClassicLevelChooserActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classiclevelchooser);

		ClassicLevelChooserFragment fragment = (ClassicLevelChooserFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_classiclevelchooser);

		// The row id is the level value in the brand table.
		fragment.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(ClassicLevelChooserActivity.this, ClassicGameActivity.class)
						.putExtra("level_id", id));
			}
		});
	}
}
