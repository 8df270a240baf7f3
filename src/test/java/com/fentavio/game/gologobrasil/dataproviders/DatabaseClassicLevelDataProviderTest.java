/*
 * Tests the level provider's unlock counts and its handling of a database upgrade. A locked level
 * needs 85% of the brands before it, and each locked level in between adds its own shortfall. An
 * upgrade keeps saved progress, restores deleted brands, and marks levels as new until they are
 * first selected.
 */
package com.fentavio.game.gologobrasil.dataproviders;

import static com.fentavio.game.gologobrasil.GameTestSupport.brand;
import static com.fentavio.game.gologobrasil.GameTestSupport.context;
import static com.fentavio.game.gologobrasil.GameTestSupport.setBrand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.fentavio.game.gologobrasil.GameTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseClassicLevelDataProviderTest {

	@Before
	public void setUp() throws Exception {
		GameTestSupport.forgetDatabaseAdapter();
	}

	@Test
	public void lockedLevelsAddUpTheirShortfallAndStayOpenOnceUnlocked() {
		// Brands 1 to 8 solved fill levels 0 and 1 completely.
		for (int number = 1; number <= 8; number++) setBrand(number, 1, 100);

		// 85% of levels 0-2 is (int) 10.2 = 10 with 8 right; level 4 adds (int) 3.4 = 3 of level 3.
		DatabaseClassicLevelDataProvider levels = new DatabaseClassicLevelDataProvider(context());
		// Level 2 opens with no shortfall.
		assertEquals(0, levels.getRemainBrandsToUnlock(2));
		// Levels 0 to 2 need 10 right, 8 are right, so 2 remain.
		assertEquals(2, levels.getRemainBrandsToUnlock(3));
		// 2 for level 3's own lock plus 3 from level 3's brands, none of them right.
		assertEquals(5, levels.getRemainBrandsToUnlock(4));

		setBrand(9, 1, 100);
		setBrand(10, 1, 100);
		// Brands 9 and 10 bring 10 right, which opens level 3.
		assertEquals(0, new DatabaseClassicLevelDataProvider(context()).getRemainBrandsToUnlock(3));

		// Brand 10 goes back to missed, leaving 9 right.
		setBrand(10, 2, 0);
		levels = new DatabaseClassicLevelDataProvider(context());
		// Level 3 stays open even though 9 is below 10.
		assertEquals(0, levels.getRemainBrandsToUnlock(3));
		// Only level 3's own 3 count now, since it is no longer locked.
		assertEquals(3, levels.getRemainBrandsToUnlock(4));
	}

	@Test
	public void upgradeKeepsProgressRestoresBrandsAndFlagsNewOnesUntilFirstSelection() {
		setBrand(1, 1, 100);
		// Opens the game's database file directly, removes brand 20 and lowers the version to 5,
		// so the next open runs the upgrade.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context().getDatabasePath("gologobrasildatabase").getPath(),
				null, SQLiteDatabase.OPEN_READWRITE);
		db.delete("brand", "number = ?", new String[] {"20"});
		db.setVersion(5);
		db.close();

		// The upgrade keeps brand 1's progress, puts brand 20 back as unplayed and restores level
		// 4 to four brands.
		DatabaseClassicLevelDataProvider levels = new DatabaseClassicLevelDataProvider(context());
		assertEquals(1, brand(1).getStatus());
		assertEquals(0, brand(20).getStatus());
		assertEquals(4, levels.getCountInLevel(4));
		assertFalse(levels.hasNewBrands(2));
		assertTrue(levels.hasNewBrands(3));

		// The first selection returns true and clears the flag; a new provider sees it cleared,
		// and a second selection returns false.
		assertTrue(levels.onSelectedLevel(3));
		levels = new DatabaseClassicLevelDataProvider(context());
		assertFalse(levels.hasNewBrands(3));
		assertFalse(levels.onSelectedLevel(3));
		assertTrue(levels.hasNewBrands(4));
	}
}
