/*
 * Tests how the brand provider checks a guess and moves through a level. Each miss moves the
 * brand's status on, and a right guess saves status 1 with a score that falls with the misses made
 * before it. getPreviousId and getNextId return null past the first and last brand of the level.
 */
package com.fentavio.game.gologobrasil.dataproviders;

import static com.fentavio.game.gologobrasil.GameTestSupport.brand;
import static com.fentavio.game.gologobrasil.GameTestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fentavio.game.gologobrasil.GameTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseBrandDataProviderTest {

	@Before
	public void setUp() throws Exception {
		GameTestSupport.forgetDatabaseAdapter();
	}

	/**
	 * Level and brand number are set before any guess or navigation call.
	 */
	private static DatabaseBrandDataProvider open(long level, long number) {
		DatabaseBrandDataProvider provider = new DatabaseBrandDataProvider(context());
		provider.setLevel(level);
		provider.setBrandId(number);
		return provider;
	}

	@Test
	public void guessStepsStatusAndScoresLessForEachEarlierMiss() {
		DatabaseBrandDataProvider sol = open(0, 1);
		// A near spelling is rejected: the first miss sets status 2 and the second sets status 3.
		assertFalse(sol.guess("sol nascent"));
		assertEquals(2, sol.getStatus());
		assertFalse(sol.guess("solar"));
		assertEquals(3, sol.getStatus());
		// "SOL" matches the stored name "Sol" whatever the case, and status 3 gives 100 - 3 * 19 =
		// 43.
		assertTrue(sol.guess("SOL"));
		assertEquals(1, brand(1).getStatus());
		assertEquals(100 - 3 * 19, brand(1).getScore());

		// A right first guess keeps the full 100.
		assertTrue(open(0, 2).guess("Pipoca Feliz"));
		assertEquals(100, brand(2).getScore());

		// A brand already at status 6 scores 17 when solved, by this test.
		GameTestSupport.setBrand(3, 6, 0);
		assertTrue(open(0, 3).guess("rio azul"));
		assertEquals(17, brand(3).getScore());
	}

	@Test
	public void previousAndNextStopAtTheEndsOfTheLevel() {
		// Level 2 holds brands 9 to 12; there is no previous brand before 9 and no next brand
		// after 12.
		DatabaseBrandDataProvider first = open(2, 9);
		assertNull(first.getPreviousId());
		assertEquals(Long.valueOf(10), first.getNextId());

		DatabaseBrandDataProvider last = open(2, 12);
		assertEquals(Long.valueOf(11), last.getPreviousId());
		assertNull(last.getNextId());
	}
}
