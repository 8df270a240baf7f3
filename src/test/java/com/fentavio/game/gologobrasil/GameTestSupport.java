package com.fentavio.game.gologobrasil;

import android.content.Context;

import com.fentavio.game.gologobrasil.dataproviders.Brand;
import com.fentavio.game.gologobrasil.dataproviders.DbAdapter;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the tests: each test runs in a new application with a new database. */
public final class GameTestSupport {

	/** DbAdapter keeps the first context it gets, which belongs to an earlier test's application. */
	public static void forgetDatabaseAdapter() throws Exception {
		Field instance = DbAdapter.class.getDeclaredField("mInstance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Stores a player's progress on one brand, as an answer would. */
	public static void setBrand(int number, int status, int score) {
		DbAdapter db = DbAdapter.getInstance(context());
		Brand brand = db.getBrandByNumber(number);
		brand.setStatus(status);
		brand.setScore(score);
		db.saveBrand(brand);
		db.close();
	}

	public static Brand brand(int number) {
		DbAdapter db = DbAdapter.getInstance(context());
		Brand brand = db.getBrandByNumber(number);
		db.close();
		return brand;
	}
}
