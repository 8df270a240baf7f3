/*
 * Supplies the level grid with the brands of one level, loaded by setLevelId, which must be called
 * before any other method. Each grid position maps to a brand number and to the small
 * "logo_<number>.png" asset.
 */
package com.fentavio.game.gologobrasil.dataproviders;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fentavio.game.gologobrasil.GoLogoUtils;
import com.fentavio.game.gologobrasil.fragments.ClassicGameFragment;

public class DatabaseMiniatureBrandsDataProvider implements
		ClassicGameFragment.MiniatureBrandsDataProvider {

	private Brand[] mBrands;
	private Context mContex;
	private AssetManager mAssets;
	private Resources mResources;

	public DatabaseMiniatureBrandsDataProvider(Context context) {
		mContex = context;
		mAssets = context.getAssets();
		mResources = context.getResources();
	}

	@Override
	public void setLevelId(long id) {
		DbAdapter db = DbAdapter.getInstance(mContex);
		mBrands = db.getBrandsByLevel((int) id);
		db.close();
	}

	@Override
	public long getIdByPosition(int pos) {
		// Returns the brand's number, which is the id DatabaseBrandDataProvider.setBrandId
		// expects.
		return mBrands[pos].getNumber();
	}

	@Override
	public Bitmap getImageBitmap(int pos) {
		return GoLogoUtils.getBitmapFromAsset(mResources, mAssets, "logo_"
				+ mBrands[pos].getNumber() + ".png");
	}

	@Override
	public int getCount() {
		return mBrands.length;
	}

	@Override
	public int getStatus(int pos) {
		return mBrands[pos].getStatus();
	}

	@Override
	public void updateBrandStatus(int pos, int status) {
		// The change is made only in memory; nothing is written to the database here.
		mBrands[pos].setStatus(status);
	}

	@Override
	public int getPositionByNumber(int numberRequest) {
		// A linear scan over the level; it returns -1 when the number is not in this level.
		for (int i = 0; i < mBrands.length; i++) {
			if (mBrands[i].getNumber() == numberRequest) {
				return i;
			}
		}
		return -1;
	}

}
