/*
 * Wraps the brand database behind one shared instance with a user count. Each getInstance call
 * opens it, or reuses it, and adds a user; each close removes one, and the helper is closed when
 * the count reaches zero. Every getInstance must therefore be paired with exactly one close. The
 * query methods build their WHERE clauses by concatenating numbers and return null, or leave
 * arrays untouched, when no rows match.
 */
package com.fentavio.game.gologobrasil.dataproviders;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * Abstrai as operações usando o banco sqlite.
 */
public class DbAdapter {

	private DatabaseHelper mDbHelper;

	private SQLiteDatabase mDb;

	/**
	 * The number of getInstance calls not yet matched by close.
	 */
	private int mUsers = 0;

	/**
	 * Contexto de execução
	 */
	private final Context mCtx;
	/**
	 * Keeps the context from the first call for the whole process.
	 */
	private static DbAdapter mInstance;

	/**
	 * Construtor <br>
	 * <strong>Usar {@link DbAdapter#getInstance(Context)} para obter uma
	 * instancia deste objeto.</strong>
	 * 
	 * @param ctx
	 *            o contexto da aplicação.
	 */
	private DbAdapter(Context ctx) {
		this.mCtx = ctx;
	}

	public static void checkForUpdates(Context ctx) {
		DatabaseHelper.checkForUpdates(ctx);
	}

	public static DbAdapter getInstance(Context ctx) {
		if (mInstance == null) {
			mInstance = new DbAdapter(ctx);
		}
		mInstance.open();
		return mInstance;
	}

	/**
	 * Abre o banco de dados SQLite.
	 * 
	 * @return Este objeto (this).
	 * @throws SQLException
	 *             se o banco de dados não pode ser aberto nem criado.
	 */
	private synchronized DbAdapter open() throws SQLException {
		mUsers++;
		// The database is reopened through a new helper when it was never opened or was closed
		// after the last user left.
		if (isClose()) {
			mDbHelper = new DatabaseHelper(mCtx);
			mDb = mDbHelper.getWritableDatabase();
		}
		return this;
	}

	public synchronized void close() {
		mUsers--;
		if (mUsers == 0) {
			// Closing the helper closes mDb, so the next open sees isClose() as true.
			mDbHelper.close();
		}
	}

	public boolean isClose() {
		return mDb == null || !mDb.isOpen();
	}

	public Brand[] getBrandsByLevel(int level) {
		// This stays null when the level has no brands. Rows come in the order SQLite returns
		// them, since no ORDER BY is given.
		Brand[] brands = null;
		Cursor cursor = mDb.query(DatabaseHelper.DATABASE_TABLE_BRAND, null,
				DatabaseHelper.KEY_LEVEL + " = " + level, null,
				null, null, null);
		if (cursor.moveToFirst()) {
			brands = new Brand[cursor.getCount()];

			int brandIndex = cursor.getColumnIndex(DatabaseHelper.KEY_ID);
			int nameIndex = cursor.getColumnIndex(DatabaseHelper.KEY_NAME);
			int statusIndex = cursor.getColumnIndex(DatabaseHelper.KEY_STATUS);
			int levelIndex = cursor.getColumnIndex(DatabaseHelper.KEY_LEVEL);
			int scoreIndex = cursor.getColumnIndex(DatabaseHelper.KEY_SCORE);
			int numberIndex = cursor.getColumnIndex(DatabaseHelper.KEY_NUMBER);

			for (int i = 0; i < brands.length; i++) {
				brands[i] = new Brand(cursor.getLong(brandIndex),
						cursor.getString(nameIndex), cursor.getInt(statusIndex),
						cursor.getInt(levelIndex), cursor.getInt(numberIndex),
						cursor.getInt(scoreIndex));
				cursor.moveToNext();
			}
		}
		cursor.close();
		return brands;
	}

	public Brand getBrandByNumber(int number) {
		Brand brand = null;

		Cursor cursor = mDb.query(DatabaseHelper.DATABASE_TABLE_BRAND, null,
				DatabaseHelper.KEY_NUMBER + " = " + number, null,
				null, null, null, "1");
		if (cursor.moveToFirst()) {
			brand = new Brand(cursor.getLong(cursor.getColumnIndex(DatabaseHelper.KEY_ID)),
					cursor.getString(cursor.getColumnIndex(DatabaseHelper.KEY_NAME)),
					cursor.getInt(cursor.getColumnIndex(DatabaseHelper.KEY_STATUS)),
					cursor.getInt(cursor.getColumnIndex(DatabaseHelper.KEY_LEVEL)),
					cursor.getInt(cursor.getColumnIndex(DatabaseHelper.KEY_NUMBER)),
					cursor.getInt(cursor.getColumnIndex(DatabaseHelper.KEY_SCORE)));
		}
		cursor.close();
		return brand;
	}

	public void saveBrand(Brand brand) {
		ContentValues cv = new ContentValues(2);
		cv.put(DatabaseHelper.KEY_STATUS, brand.getStatus());
		cv.put(DatabaseHelper.KEY_SCORE, brand.getScore());
		// Only status and score are written, matched by the row _id rather than the number.
		mDb.update(DatabaseHelper.DATABASE_TABLE_BRAND, cv,
				DatabaseHelper.KEY_ID + " = " + brand.getId(), null);
	}

	public int countLevels() {
		int count = 0;
		Cursor cursor = mDb
				.rawQuery("SELECT COUNT(DISTINCT level) AS COUNT FROM brand;",
						null);
		if (cursor.moveToFirst()) {
			count = cursor.getInt(cursor.getColumnIndex("COUNT"));
		}
		cursor.close();
		return count;
	}

	public int[] countTotalForLevel() {
		// One entry per level, in ascending level order, so an index is a position, not a level
		// value; it stays null for an empty table.
		int[] counts = null;

		String sql = "SELECT level,COUNT(*) AS quant FROM brand GROUP BY level ORDER BY level;";
		Cursor cursor = mDb.rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			counts = new int[cursor.getCount()];
			for (int i = 0; i < counts.length; i++) {
				counts[i] = cursor.getInt(cursor.getColumnIndex("quant"));
				cursor.moveToNext();
			}
		}
		cursor.close();
		return counts;
	}

	public void countRightForLevel(int[] counts) {
		String sql = "SELECT level,COUNT(*) AS quant FROM brand WHERE status = 1 GROUP BY level ORDER BY level;";
		Cursor cursor = mDb.rawQuery(sql, null);

		if (cursor.moveToFirst()) {
			int levelIndex = cursor.getColumnIndex("level");

			for (int i = 0; i < counts.length && !cursor.isAfterLast(); i++) {
				// Unlike the other counts, this writes at the index equal to the level value, so
				// level values must lie in 0..counts.length-1. The loop stops at the array length
				// or the end of the cursor.
				counts[cursor.getInt(levelIndex)] = cursor.getInt(cursor
						.getColumnIndex("quant"));
				cursor.moveToNext();
			}
		}
		cursor.close();
	}

	public int[] getScores() {
		int[] scores = null;

		// Per-level score sums, in the same ascending level order as countTotalForLevel.
		String sql = "SELECT level,SUM(score) AS soma FROM brand GROUP BY level ORDER BY level;";
		Cursor cursor = mDb.rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			scores = new int[cursor.getCount()];
			for (int i = 0; i < scores.length; i++) {
				scores[i] = cursor.getInt(cursor.getColumnIndex("soma"));
				cursor.moveToNext();
			}
		}
		cursor.close();
		return scores;
	}

	public Long getPreviousNumber(int number, long level) {
		Long id = null;
		// Finds the largest number below the given one in the same level. For example, with
		// numbers 10, 11 and 13 in level 2, number 12 gives 11 here and 13 from getNextNumber. It
		// returns null when there is no such brand.
		Cursor cursor = mDb.query(DatabaseHelper.DATABASE_TABLE_BRAND,
				new String[] { DatabaseHelper.KEY_NUMBER },
				DatabaseHelper.KEY_NUMBER + " < " + number + " and "
						+ DatabaseHelper.KEY_LEVEL + " = " + level, null,
				null, null, DatabaseHelper.KEY_NUMBER + " DESC", "1");

		if (cursor.moveToFirst()) {
			id = cursor.getLong(cursor
					.getColumnIndex(DatabaseHelper.KEY_NUMBER));
		}
		cursor.close();
		return id;
	}

	public Long getNextNumber(int number, long level) {
		Long id = null;
		Cursor cursor = mDb.query(DatabaseHelper.DATABASE_TABLE_BRAND,
				new String[] { DatabaseHelper.KEY_NUMBER },
				DatabaseHelper.KEY_NUMBER + " > " + number + " and "
						+ DatabaseHelper.KEY_LEVEL + " = " + level, null,
				null, null, DatabaseHelper.KEY_NUMBER + " ASC", "1");

		if (cursor.moveToFirst()) {
			id = cursor.getLong(cursor
					.getColumnIndex(DatabaseHelper.KEY_NUMBER));
		}
		cursor.close();
		return id;
	}

}
