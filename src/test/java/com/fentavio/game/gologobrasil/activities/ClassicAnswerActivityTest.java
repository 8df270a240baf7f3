/*
 * Robolectric tests of the answer screen opened on brand 5, the first brand of level 1. They cover
 * checking a wrong and then a right guess, scoring and saving, moving with previous and next, the
 * result returned on back, and the share intent of the help button. Progress is written and read
 * through GameTestSupport, so the assertions check the same database the screen saves to.
 */
package com.fentavio.game.gologobrasil.activities;

import static com.fentavio.game.gologobrasil.GameTestSupport.brand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavio.game.gologobrasil.GameTestSupport;
import com.fentavio.game.gologobrasil.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassicAnswerActivityTest {

	@Before
	public void setUp() throws Exception {
		// Each test runs in a new application, so the adapter singleton must be cleared before the
		// screen opens its database.
		GameTestSupport.forgetDatabaseAdapter();
	}

	/** Opens the answer screen with the extras that the grid sends for brand 5, level 1's first. */
	private static Activity openBrandFive() {
		// setup() takes the activity through create, start and resume, so its views exist before
		// the test looks them up.
		return Robolectric.buildActivity(ClassicAnswerActivity.class,
				new Intent().putExtra("level_id", 1L).putExtra("brand_id", 5L)).setup().get();
	}

	private static void guess(Activity answer, String text) {
		((EditText) answer.findViewById(R.id.txt_guess)).setText(text);
		answer.findViewById(R.id.btn_check).performClick();
	}

	private static int statusImage(Activity answer) {
		// Returns the resource id the drawable was loaded from, so the badge can be compared with
		// R.drawable ids.
		return shadowOf(((ImageView) answer.findViewById(R.id.img_status)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void guessIsCheckedScoredSavedAndReturnedOnBack() {
		// Marks brand 6 as solved (status 1) with score 81 before the screen opens.
		GameTestSupport.setBrand(6, 1, 81);
		Activity answer = openBrandFive();
		EditText field = answer.findViewById(R.id.txt_guess);
		assertNotNull(((ImageView) answer.findViewById(R.id.img_big_brand)).getDrawable());
		assertEquals(View.INVISIBLE, answer.findViewById(R.id.img_status).getVisibility());

		// A miss paints the text in the wrong colour, shows the miss badge and saves status 2 for
		// brand 5 straight away.
		guess(answer, "Cafe");
		assertEquals(answer.getResources().getColor(R.color.text_wrong), field.getCurrentTextColor());
		assertEquals(View.VISIBLE, answer.findViewById(R.id.img_status).getVisibility());
		assertEquals(R.drawable.img_status_incorreta, statusImage(answer));
		assertEquals(2, brand(5).getStatus());

		// A solved brand reached after the miss shows its own badge, not the miss's.
		answer.findViewById(R.id.btn_next).performClick();
		assertEquals(R.drawable.img_status_correta, statusImage(answer));
		answer.findViewById(R.id.btn_previous).performClick();

		// Spaces around the guess and letter case do not matter; a match replaces the text with
		// the brand's full stored name and locks the field.
		guess(answer, " AURORA ");
		assertEquals("Aurora Cafe", field.getText().toString());
		assertFalse(field.isEnabled());
		assertEquals(answer.getResources().getColor(R.color.text_right), field.getCurrentTextColor());
		assertEquals(R.drawable.img_status_correta, statusImage(answer));
		assertEquals(View.GONE, answer.findViewById(R.id.btn_check).getVisibility());
		// One earlier miss left status 2, so the score is 100 - 2 * 19 = 62, by the same rule the
		// brand provider test checks.
		assertEquals("62", ((TextView) answer.findViewById(R.id.txt_score)).getText().toString());
		assertEquals(1, brand(5).getStatus());
		assertEquals(62, brand(5).getScore());

		answer.onBackPressed();
		assertTrue(answer.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(answer).getResultCode());
		// The result holds a pair per check, brand number then status: the miss (5, 2) followed by
		// the solve (5, 1).
		assertEquals(Arrays.asList(5, 2, 5, 1), shadowOf(answer).getResultIntent().getIntegerArrayListExtra("answers"));
		assertEquals(R.anim.slide_in_down, shadowOf(answer).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void previousAndNextMoveWithinTheLevelAndBackWithoutGuessCancels() {
		GameTestSupport.setBrand(6, 1, 81);
		Activity answer = openBrandFive();
		View previous = answer.findViewById(R.id.btn_previous);
		View next = answer.findViewById(R.id.btn_next);
		// Brand 5 is the first brand of the level, so previous is hidden while next is shown.
		assertEquals(View.INVISIBLE, previous.getVisibility());
		assertEquals(View.VISIBLE, next.getVisibility());

		// Brand 6 was solved before: it opens locked on its name with its score.
		next.performClick();
		// The solved brand opens with its stored name and saved score instead of an empty field.
		assertEquals("Jangada Tur", ((EditText) answer.findViewById(R.id.txt_guess)).getText().toString());
		assertEquals("81", ((TextView) answer.findViewById(R.id.txt_score)).getText().toString());
		assertEquals(View.VISIBLE, previous.getVisibility());
		// Two more steps reach brand 8, the last of the level's four brands, so next is hidden
		// there.
		next.performClick();
		next.performClick();
		assertEquals(View.INVISIBLE, next.getVisibility());
		// Brand 8 has not been solved, so its field stays editable.
		assertTrue(answer.findViewById(R.id.txt_guess).isEnabled());

		answer.onBackPressed();
		// Leaving without any check returns RESULT_CANCELED, which the grid ignores.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(answer).getResultCode());
	}

	@Test
	public void helpButtonSharesMessageImageLinkAndStoreText() {
		Activity answer = openBrandFive();
		answer.findViewById(R.id.btn_helpfriends).performClick();

		// The help button starts a chooser that wraps an ACTION_SEND intent.
		Intent chooser = shadowOf(answer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(answer.getString(R.string.pe_a_ajuda_por_), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared text is the help message, then the address of brand 5's image, which ends in
		// the brand number, then an invitation with the store link.
		assertEquals(answer.getString(R.string.message_gethelp)
				+ " http://www.games-host.example/games/quiz-logo-brasil/que_marca_e_essa_5.png"
				+ " Jogue também: market://details?id=com.fentavio.game.gologobrasil",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
