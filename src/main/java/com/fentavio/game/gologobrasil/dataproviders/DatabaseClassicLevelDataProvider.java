/*
 * Builds the level chooser's data by reading per-level totals, correct counts and score sums from
 * the database once, at construction. From these it derives stars and the number of correct
 * answers still needed to unlock each level. It also reads and clears per-level "new brands"
 * flags, and it stores unlock flags in default SharedPreferences so that a level, once unlocked,
 * stays unlocked.
 */
package com.fentavio.game.gologobrasil.dataproviders;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fentavio.game.gologobrasil.fragments.ClassicLevelChooserFragment;

public class DatabaseClassicLevelDataProvider implements
		ClassicLevelChooserFragment.ClassicLevelDataProvider {

	/**
	 * The per-level arrays below are indexed by chooser position, which is shown to the user as
	 * pos + 1.
	 */
	private int mCount;
	private int[] total;
	private int[] rights;
	private int[] scores;
	private int[] stars;
	private Context mContext;
	private boolean[] mNewBrandsInLevel;
	private int[] remainToUnlock;

	private static final float PERCENTAGE_OF_RIGHT_TO_UNLOCK = .85f;
	private static final int FIRST_LOCKED_LEVEL = 3;

	public DatabaseClassicLevelDataProvider(Context context) {
		mContext = context;
		DbAdapter db = DbAdapter.getInstance(context);

		mCount = db.countLevels();
		total = db.countTotalForLevel();
		// Sized by the level count and filled by countRightForLevel at the index equal to each
		// level value; levels with no correct brand stay 0.
		rights = new int[mCount];
		db.countRightForLevel(rights);
		scores = db.getScores();
		stars = getStars();

		db.close();

		mNewBrandsInLevel = new boolean[getCount()];
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		for (int i = 0; i < mNewBrandsInLevel.length; i++) {
			mNewBrandsInLevel[i] = pref.getBoolean(
					"HAS_NEW_BRANDS_IN_LEVEL_" + i, false);
		}

		calculateRamainToUnlock();
	}

	@Override
	public int getCount() {
		return mCount;
	}

	@Override
	public Object getItem(int pos) {
		// The position doubles as both item and id, since each level has exactly one row.
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public int getLevelNumber(int pos) {
		return pos + 1;
	}

	@Override
	public int getCountInLevel(int pos) {
		return total[pos];
	}

	@Override
	public int getRightInLevel(int pos) {
		return rights[pos];
	}

	@Override
	public int getScore(int pos) {
		return scores[pos];
	}

	@Override
	public int getStarsCount(int pos) {
		return stars[pos];
	}

	@Override
	public boolean hasNewBrands(int pos) {
		return mNewBrandsInLevel[pos];
	}

	@Override
	public boolean onSelectedLevel(int pos) {
		// The flag is cleared, here and in the stored preferences, the first time the level is
		// opened, so this call returns true only once.
		boolean hasNewBrands = hasNewBrands(pos);
		if (hasNewBrands) {
			mNewBrandsInLevel[pos] = false;
			SharedPreferences pref = PreferenceManager
					.getDefaultSharedPreferences(mContext);
			pref.edit().putBoolean("HAS_NEW_BRANDS_IN_LEVEL_" + pos, false)
					.commit();
		}
		return hasNewBrands;
	}

	@Override
	public int getRemainBrandsToUnlock(int pos) {
		return remainToUnlock[pos];
	}

	private int[] getStars() {
		int[] stars = null;
		if (scores != null && total != null) {
			// getCount() = scores.length = total.length = rights.length
			stars = new int[getCount()];

			for (int i = 0; i < stars.length; i++) {
				// The score sum is divided by the maximum possible (100 per brand), and each 0.3
				// of that fraction is one star. For example, 10 brands with a sum of 700 give 0.7
				// / 0.3 = 2.33, which truncates to 2 stars, while a full 1000 gives 3.
				stars[i] = (int) ((scores[i] / (total[i] * 100f)) / 0.3f);
			}
		}
		return stars;
	}

	private void calculateRamainToUnlock() {
		// Positions below FIRST_LOCKED_LEVEL are never locked and keep the array default of 0.
		remainToUnlock = new int[getCount()];

		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(mContext);

		SharedPreferences.Editor editor = pref.edit();

		int sumTotal = sumAllUnlocked();
		int sumRight = sumAllRightUnlocked();

		for (int i = 0; i < remainToUnlock.length; i++) {
			if (i < FIRST_LOCKED_LEVEL) {
				remainToUnlock[0] = 0;
			} else if (pref.getBoolean("LEVEL_UNLOCKED_" + i, false)) {
				remainToUnlock[i] = 0;
			} else {
				if (i == FIRST_LOCKED_LEVEL) {
					// The first locked level needs 85% of all brands in the free levels to be
					// right. For example, a total of 60 gives (int) 51.0 = 51, and with 40 right,
					// 11 remain.
					remainToUnlock[i] = Math.max(0, (int) (sumTotal
							* PERCENTAGE_OF_RIGHT_TO_UNLOCK)
							- sumRight);
				} else {
					// Each later level adds the previous level's own shortfall to its 85% mark on
					// top of the previous level's remaining count. If the previous level was
					// already unlocked, its entry is 0 and only its shortfall counts.
					remainToUnlock[i] = remainToUnlock[i - 1]
							+ Math.max(
									0,
									(int) (total[i - 1] * PERCENTAGE_OF_RIGHT_TO_UNLOCK)
											- rights[i - 1]);
				}

				if (remainToUnlock[i] == 0) {
					// Recording the unlock means later drops in counts cannot lock the level
					// again.
					editor.putBoolean("LEVEL_UNLOCKED_" + i, true);
				}
			}
		}

		editor.commit();
	}

	private int sumAllRightUnlocked() {
		int sum = 0;
		for (int i = 0; i < FIRST_LOCKED_LEVEL && i < rights.length; i++) {
			sum += rights[i];
		}
		return sum;
	}

	private int sumAllUnlocked() {
		int sum = 0;
		for (int i = 0; i < FIRST_LOCKED_LEVEL && i < total.length; i++) {
			sum += total[i];
		}
		return sum;
	}

}
