/*
 * Robolectric tests of the home screen, started the way the device starts it. They cover the menu
 * buttons and the brand table built at start, and news shown once for each version code. They also
 * check the about dialog with the version, the coming-soon toasts for rush and rampage, and the
 * rating prompt on back, with each of its buttons, the stored flag and the store link. launch() is
 * public because other tests start from the home screen too.
 */
package com.fentavio.game.gologobrasil.activities;

import static com.fentavio.game.gologobrasil.GameTestSupport.context;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.fentavio.game.gologobrasil.GameTestSupport;
import com.fentavio.game.gologobrasil.R;
import com.fentavio.game.gologobrasil.dataproviders.DbAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() throws Exception {
		GameTestSupport.forgetDatabaseAdapter();
	}

	/**
	 * Starts the game as the device does: the manifest's LAUNCHER activity for this package. The
	 * brand table's update task runs inline, and the main looper runs its results.
	 */
	public static Activity launch() throws Exception {
		// Makes AsyncTask work run inline, so the table update finishes inside launch().
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		// Looks up the LAUNCHER activity through the package manager, so the manifest entry is
		// tested as well as the class.
		Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
		Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(activity, launcher).setup().get();
		// Runs the work posted to the main looper, such as the update task's results and closing
		// its progress dialog.
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	/**
	 * Counts every news dialog shown since the test began; shown dialogs pile up across launches
	 * in one test.
	 */
	private static int newsShown() {
		int count = 0;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (context().getString(R.string.novidades).equals(shadowOf(dialog).getTitle())) count++;
		}
		return count;
	}

	@Test
	public void startShowsHomeMenuFillsBrandTableAndNewsOncePerVersion() throws Exception {
		Activity home = launch();

		StringBuilder menu = new StringBuilder("Home menu:");
		// Each of the four home buttons must be on screen; their labels are printed for the test
		// log.
		for (int id : new int[] {R.id.btn_classic, R.id.btn_rush, R.id.btn_rampage, R.id.btn_info}) {
			Button button = home.findViewById(id);
			assertTrue(button.isShown());
			menu.append(" [").append(button.getText()).append(']');
		}
		System.out.println(menu);

		// The update task showed its progress dialog while it built the table, then closed it.
		Dialog progress = ShadowDialog.getShownDialogs().get(1);
		assertTrue(progress instanceof ProgressDialog);
		assertFalse(progress.isShowing());
		DbAdapter db = DbAdapter.getInstance(home);
		// Five levels of four brands each, 20 brands in all.
		assertEquals(5, db.countLevels());
		assertArrayEquals(new int[] {4, 4, 4, 4, 4}, db.countTotalForLevel());
		// A brand stores its accepted names as one comma-separated string.
		assertEquals("Sol Nascente,Sol", db.getBrandByNumber(1).getNames());
		db.close();
		assertEquals(1, newsShown());

		// A second launch with the same version code shows no news.
		launch();
		assertEquals(1, newsShown());

		// Raising the version code to 2 makes the next launch show the news again.
		shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName()).versionCode = 2;
		launch();
		assertEquals(2, newsShown());
	}

	@Test
	public void infoButtonShowsAboutWithVersion() throws Exception {
		Activity home = launch();
		home.findViewById(R.id.btn_info).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		ShadowAlertDialog about = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(home.getString(R.string.sobre), about.getTitle());
		// The message ends with the version label, a space and the package's versionName, 1.0
		// here.
		assertTrue(about.getMessage().toString().endsWith(home.getString(R.string.versao) + " 1.0"));
	}

	@Test
	public void rushAndRampageAreComingSoon() throws Exception {
		Activity home = launch();
		for (int id : new int[] {R.id.btn_rush, R.id.btn_rampage}) {
			home.findViewById(id).performClick();
			assertEquals(home.getString(R.string.em_breve_), ShadowToast.getTextOfLatestToast());
		}
		// Exactly two toasts, and neither button starts an activity.
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	/**
	 * Presses back, checks the rating prompt appeared, clicks the given button and runs the
	 * looper; every answer must finish home with RESULT_OK.
	 */
	private static AlertDialog answerRating(Activity home, int button) {
		home.onBackPressed();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.avalie_esse_jogo_), shadowOf(rate).getTitle());
		rate.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(home).getResultCode());
		return rate;
	}

	@Test
	public void backAsksForRatingUntilRatedOrNever() throws Exception {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context());

		// The neutral answer leaves rated_key false, so the prompt comes back next time.
		answerRating(launch(), AlertDialog.BUTTON_NEUTRAL);
		assertFalse(prefs.getBoolean("rated_key", false));

		// The negative answer also sets rated_key, so the player is not asked again.
		answerRating(launch(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(prefs.getBoolean("rated_key", false));

		Activity home = launch();
		// With rated_key set, back shows no new dialog and closes the screen at once.
		AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
		home.onBackPressed();
		assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(home.isFinishing());

		prefs.edit().clear().commit();
		home = launch();
		answerRating(home, AlertDialog.BUTTON_POSITIVE);
		// The positive answer opens the store page with ACTION_VIEW.
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.fentavio.game.gologobrasil", store.getDataString());
		assertTrue(prefs.getBoolean("rated_key", false));

		// A device with no app for the store link: rate still stores the flag and finishes.
		prefs.edit().clear().commit();
		// With checkActivities on, startActivity throws when no activity resolves the intent.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		answerRating(launch(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(prefs.getBoolean("rated_key", false));
	}
}
