/*
 * Robolectric tests of the level grid for level 1. They check that it shows four thumbnails
 * without badges and that a click starts the answer screen for a result with the right extras.
 * They also check that a returned answer list puts the right badge on each thumbnail, while a
 * canceled reply leaves the screen as it was.
 */
package com.fentavio.game.gologobrasil.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentavio.game.gologobrasil.GameTestSupport;
import com.fentavio.game.gologobrasil.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ClassicGameActivityTest {

	@Before
	public void setUp() throws Exception {
		GameTestSupport.forgetDatabaseAdapter();
	}

	/**
	 * Thumbnails sit in rows under layout_items; they are flattened here in display order, left to
	 * right and row by row.
	 */
	private static List<ImageView> thumbnails(Activity grid) {
		List<ImageView> thumbnails = new ArrayList<ImageView>();
		ViewGroup rows = grid.findViewById(R.id.layout_items);
		for (int i = 0; i < rows.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) thumbnails.add((ImageView) row.getChildAt(j));
		}
		return thumbnails;
	}

	/**
	 * A badged thumbnail holds a LayerDrawable with the status image at layer 1; any other
	 * drawable counts as no badge and gives 0.
	 */
	private static int badgeOf(ImageView thumbnail) {
		Drawable drawable = thumbnail.getDrawable();
		if (!(drawable instanceof LayerDrawable)) return 0;
		return shadowOf(((LayerDrawable) drawable).getDrawable(1)).getCreatedFromResId();
	}

	@Test
	public void gridShowsLevelBrandsOpensAnswerAndFollowsItsResult() {
		Activity grid = Robolectric.buildActivity(ClassicGameActivity.class,
				new Intent().putExtra("level_id", 1L)).setup().get();
		List<ImageView> thumbnails = thumbnails(grid);
		assertEquals(4, thumbnails.size());
		for (ImageView thumbnail : thumbnails) assertEquals(0, badgeOf(thumbnail));

		// The second thumbnail is brand 6, because level 1 starts at brand 5.
		thumbnails.get(1).performClick();
		IntentForResult toAnswer = shadowOf(grid).getNextStartedActivityForResult();
		assertEquals(ClassicAnswerActivity.class.getName(), toAnswer.intent.getComponent().getClassName());
		assertEquals(1L, toAnswer.intent.getLongExtra("level_id", -1));
		assertEquals(6L, toAnswer.intent.getLongExtra("brand_id", -1));
		assertEquals(R.anim.slide_in_up, shadowOf(grid).getPendingTransitionEnterAnimationResourceId());

		// Brand 6 missed, then solved; brand 7 missed.
		ArrayList<Integer> answers = new ArrayList<Integer>(Arrays.asList(6, 2, 6, 1, 7, 2));
		// The list is read in pairs; brand 6 appears twice, and its later status 1 decides its
		// badge.
		shadowOf(grid).receiveResult(toAnswer.intent, Activity.RESULT_OK, new Intent().putIntegerArrayListExtra("answers", answers));
		// Brand 5 is not in the list, so its thumbnail gets no badge.
		assertEquals(0, badgeOf(thumbnails.get(0)));
		assertEquals(R.drawable.img_status_correta, badgeOf(thumbnails.get(1)));
		assertEquals(R.drawable.img_status_incorreta, badgeOf(thumbnails.get(2)));

		// A canceled reply with null data must neither throw nor close the grid.
		shadowOf(grid).receiveResult(toAnswer.intent, Activity.RESULT_CANCELED, null);
		assertFalse(grid.isFinishing());
	}
}
