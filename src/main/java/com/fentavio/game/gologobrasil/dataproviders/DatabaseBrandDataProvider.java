/*
 * Answers the answer screen's questions about one brand. It loads the brand by its number, along
 * with its neighbours in the current level, and it scores and saves each guess. Call setLevel
 * before setBrandId, because the previous and next lookups filter on mLevel.
 */
package com.fentavio.game.gologobrasil.dataproviders;

import android.content.Context;
import android.graphics.Bitmap;

import com.fentavio.game.gologobrasil.fragments.ClassicAnswerFragment;

import java.util.Locale;

public class DatabaseBrandDataProvider implements ClassicAnswerFragment.BrandDataProvider {

	private Context mContext;
	private Brand mBrand;
	private Long previousId;
	private Long nextId;
	private long mLevel;

	public DatabaseBrandDataProvider(Context context) {
		mContext = context;
	}

	@Override
	public void setBrandId(long id) {
		DbAdapter db = DbAdapter.getInstance(mContext);

		// The id given here is the brand's number column, not its row _id.
		mBrand = db.getBrandByNumber((int) id);

		previousId = db.getPreviousNumber((int) id, mLevel);
		nextId = db.getNextNumber((int) id, mLevel);

		db.close();
	}

	@Override
	public Bitmap getImageBitmap() {
		return mBrand.getBitmap(mContext);
	}

	@Override
	public CharSequence getName() {
		// The first comma-separated alias is used as the display name.
		return mBrand.getNamesArray()[0];
	}

	@Override
	public int getStatus() {
		return mBrand.getStatus();
	}

	@Override
	public boolean guess(String guess) {
		// The guess and every alias are lowercased with Locale.US, so matching ignores case but
		// not spaces or accents.
		guess = guess.toLowerCase(Locale.US);
		boolean ok = false;

		for (CharSequence name : mBrand.getNamesArray()) {
			if (guess.equals(name.toString().toLowerCase(Locale.US))) {
				ok = true;
			}
		}

		// right --> 1
		// wrong with s=0 --> 2
		// wrong with any other s --> s + 1

		int s = mBrand.getStatus();
		// Tracing the status: a wrong guess on status 0 gives 2, a wrong guess on status 3 gives
		// 4, and a right guess always gives 1.
		mBrand.setStatus(ok ? 1 : (s == 0) ? 2 : s + 1);
		if (ok) {
			// The score uses the status from before the guess. s=0 gives 100, s=2 gives 62, s=4
			// gives 24, and s=5 or more hits the floor of 17.
			mBrand.setScore(Math.max(17, 100 - (s * 19)));
		}

		DbAdapter db = DbAdapter.getInstance(mContext);
		// Status and score are written to the database at once, so a guess is kept even if the
		// screen is left.
		db.saveBrand(mBrand);
		db.close();

		return ok;
	}

	@Override
	public int getScore() {
		return mBrand.getScore();
	}

	@Override
	public int getNumber() {
		return mBrand.getNumber();
	}

	@Override
	public Long getNextId() {
		return nextId;
	}

	@Override
	public Long getPreviousId() {
		return previousId;
	}

	public long getLevel() {
		return mLevel;
	}

	@Override
	public void setLevel(long level) {
		mLevel = level;
	}

}
