/*
 * Holds one logo row in memory: its row id, comma-separated accepted names, status, level, number
 * and score. It also lazily loads the large logo image named after the number.
 */
package com.fentavio.game.gologobrasil.dataproviders;

import android.content.Context;
import android.graphics.Bitmap;

import com.fentavio.game.gologobrasil.GoLogoUtils;

public class Brand {
	private long id;
	private String namesString;
	private String names[];
	private int status;
	private int level;
	private int number;
	private int score;
	private Bitmap mBitmap;

	public Brand(long id, String names, int status, int level, int number,
			int score) {
		this.id = id;
		this.namesString = names;
		// Splits on commas only, with no trimming, so "Foo,Bar" gives the two names "Foo" and
		// "Bar", while "Foo, Bar" gives "Foo" and " Bar".
		this.names = names.split(",");
		this.status = status;
		this.level = level;
		this.number = number;
		this.score = score;
	}

	public Bitmap getBitmap(Context context) {
		// The bitmap is loaded once from the asset "logo_big_<number>.png" and cached. A null
		// context returns the cached value, which is null if nothing was loaded yet.
		if (mBitmap == null && context != null) {
			mBitmap = GoLogoUtils.getBitmapFromAsset(context, "logo_big_"
					+ number + ".png");
		}
		return mBitmap;
	}

	public CharSequence[] getNamesArray() {
		return names;
	}

	public String getNames() {
		return namesString;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getId() {
		return id;
	}

	public int getLevel() {
		return level;
	}

	public int getNumber() {
		return number;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
