/*
 * Follows the path from the home screen's classic button to the level chooser and then to a level
 * grid. After saving progress for level 0, it checks one open row's score, right-answer count,
 * stars and level image, and the look of a locked row. It then checks that a locked row shows a
 * toast with the shortfall and starts nothing, while an open row starts the grid with its level
 * id.
 */
package com.fentavio.game.gologobrasil.activities;

import static com.fentavio.game.gologobrasil.GameTestSupport.setBrand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentavio.game.gologobrasil.GameTestSupport;
import com.fentavio.game.gologobrasil.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClassicLevelChooserActivityTest {

	@Before
	public void setUp() throws Exception {
		GameTestSupport.forgetDatabaseAdapter();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int imageOf(View row, int id) {
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void classicOpensChooserThatShowsLevelsAndOpensOnlyUnlockedOnes() throws Exception {
		// Starts from the launcher so the brand table is built before progress is saved.
		Activity home = MainActivityTest.launch();
		home.findViewById(R.id.btn_classic).performClick();
		Intent toChooser = shadowOf(home).getNextStartedActivity();
		assertEquals(ClassicLevelChooserActivity.class.getName(), toChooser.getComponent().getClassName());

		// Level 0 holds brands 1 to 4; two are solved (100 + 81 = 181), and brand 3 has misses but
		// no solve.
		setBrand(1, 1, 100);
		setBrand(2, 1, 81);
		setBrand(3, 3, 0);
		Activity chooser = Robolectric.buildActivity(ClassicLevelChooserActivity.class, toChooser).setup().get();
		ListView list = chooser.findViewById(R.id.list_classiclevels);
		// One row for each of the five levels.
		assertEquals(5, list.getChildCount());

		View open = list.getChildAt(0);
		// The row shows the sum of the saved scores and right answers out of the level's four
		// brands.
		assertEquals("181", text(open, R.id.txt_score));
		assertEquals("2/4", text(open, R.id.txt_rights));
		assertEquals(R.drawable.img_star_1, imageOf(open, R.id.img_stars));
		assertEquals(R.drawable.text_nivel_1, imageOf(open, R.id.img_level_number));
		assertEquals(View.GONE, open.findViewById(R.id.img_lock).getVisibility());
		assertEquals(View.INVISIBLE, open.findViewById(R.id.img_newbrands).getVisibility());

		View locked = list.getChildAt(3);
		// On a locked row the lock shows, the counts are hidden and the disabled level image is
		// used.
		assertEquals(View.VISIBLE, locked.findViewById(R.id.img_lock).getVisibility());
		assertEquals(View.GONE, locked.findViewById(R.id.layout_line_numbers).getVisibility());
		assertEquals(R.drawable.text_nivel_4_desable, imageOf(locked, R.id.img_level_number));

		// Levels 0-2 hold 12 brands, 85% of them is 10, and 2 are right.
		list.performItemClick(locked, 3, list.getItemIdAtPosition(3));
		// 10 needed minus 2 right leaves 8 in the toast, and no activity is started.
		assertEquals("Faltam 8 marcas certas para desbloquear este nível.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(chooser).getNextStartedActivity());

		// The row at position 1 has id 1, which is sent as the grid's level_id.
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
		Intent toGrid = shadowOf(chooser).getNextStartedActivity();
		assertEquals(ClassicGameActivity.class.getName(), toGrid.getComponent().getClassName());
		assertEquals(1L, toGrid.getLongExtra("level_id", -1));
	}
}
