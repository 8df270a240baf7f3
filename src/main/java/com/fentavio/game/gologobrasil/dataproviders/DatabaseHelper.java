/*
 * Creates and maintains the single brand table. On creation and on every version upgrade it fills
 * or refreshes the table from the brands XML resource, keeping the player's status and score for
 * brands that already exist. checkForUpdates forces the open in the background, so any upgrade
 * runs behind a progress dialog. Upgrades also set the per-level "new brands" flags read by the
 * level chooser.
 */
package com.fentavio.game.gologobrasil.dataproviders;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.fentavio.game.gologobrasil.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class DatabaseHelper extends SQLiteOpenHelper {

	static final String DATABASE_TABLE_BRAND = "brand";
	static final String KEY_ID = "_id";
	static final String KEY_NAME = "name";
	static final String KEY_STATUS = "status";
	static final String KEY_LEVEL = "level";
	static final String KEY_SCORE = "score";
	static final String KEY_NUMBER = "number";

	/**
	 * Statements are run in array order by createTables.
	 */
	private final String[] DATABASE_CREATE = { "create table "
			+ DATABASE_TABLE_BRAND + " (" + KEY_ID
			+ " integer primary key autoincrement, " + KEY_NAME + " text not null, "
			+ KEY_STATUS + " integer not null, " + KEY_LEVEL
			+ " integer not null, " + KEY_SCORE
			+ " integer not null, " + KEY_NUMBER + " integer not null"
			+ ");" };
	private static final String DATABASE_NAME = "gologobrasildatabase";
	private static final int DATABASE_VERSION = 6;

	private Context mCtx;

	/**
	 * Indexed by level position; onUpgrade copies each entry into the
	 * "HAS_NEW_BRANDS_IN_LEVEL_<i>" preference, marking positions 3 and 4 as having new brands.
	 */
	private static final boolean[] NEW_BRANDS_IN_LEVEL = new boolean[] {
			false,
			false,
			false,
			true,
			true,
	};

	DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		mCtx = context;
	}

	public static void checkForUpdates(final Context context) {
		new AsyncTask<Void, Void, Void>() {

			private ProgressDialog dialog;

			@Override
			protected Void doInBackground(Void... params) {
				SharedPreferences pref = PreferenceManager
						.getDefaultSharedPreferences(context);
				// The stored version lets later launches skip this work once the database has
				// reached DATABASE_VERSION.
				if (pref.getInt("DB_LAST_VERSION", 0) < DATABASE_VERSION) {
					// The dialog is shown on the UI thread before getWritableDatabase runs
					// onCreate or onUpgrade, which may take a while.
					publishProgress();
					SQLiteDatabase database = new DatabaseHelper(context)
							.getWritableDatabase();
					database.close();
					// The version is stored only after the open returns without throwing.
					pref.edit().putInt("DB_LAST_VERSION", DATABASE_VERSION)
							.commit();
				}
				return null;
			}

			@Override
			protected void onProgressUpdate(Void... values) {
				dialog = ProgressDialog.show(context,
						context.getString(R.string.atualizando),
						context.getString(R.string.por_favor_aguarde_), true,
						false);
			}

			@Override
			protected void onPostExecute(Void result) {
				// No dialog exists when no update was needed, hence the null check.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		}.execute();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
		// Parse errors are printed and swallowed, so the table still exists with whatever rows
		// were written before the error.
		try {
			populateBase(db);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void createTables(SQLiteDatabase db) {
		for (int i = 0; i < DATABASE_CREATE.length; i++) {
			db.execSQL(DATABASE_CREATE[i]);
		}
	}

	public void populateBase(SQLiteDatabase db) throws XmlPullParserException,
			IOException {
		XmlResourceParser xpp = mCtx.getResources().getXml(R.xml.brands);
		ContentValues values = new ContentValues(8);
		try {
			// The first two parser events are skipped without being inspected, before child tags
			// are read.
			xpp.next();
			xpp.next();

			int eventType;
			do {
				eventType = xpp.next();
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.END_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String temp = xpp.getName();
					if (temp.equals("brand")) {
						values.clear();
						break;
					}

					// Each field tag is read as start tag, text, then end tag. The two next()
					// calls consume the text and the field's end tag, so the END_TAG branch sees
					// only "brand" and the root.
					xpp.next();
					String value = xpp.getText();

					// Only level and number are stored as integers; every other field is stored as
					// text.
					if (temp.equals("level") || temp.equals("number")) {
						values.put(temp, Integer.parseInt(value));
					} else {
						values.put(temp, value);
					}

					xpp.next();

					break;
				case XmlPullParser.END_TAG:
					if (xpp.getName().equals("brand")) {
						// Matching on number rather than _id lets a re-read refresh names and
						// levels without touching status or score, since those are not in values.
						int update = db.update(DATABASE_TABLE_BRAND, values,
								KEY_NUMBER + " = "
										+ values.getAsInteger(KEY_NUMBER), null);
						// A number not yet in the table is inserted with status 0 and score 0.
						if (update == 0) {
							values.put(KEY_STATUS, 0);
							values.put(KEY_SCORE, 0);

							db.insert(DATABASE_TABLE_BRAND, null, values);
						}
					}
					break;
				default:
					break;
				}
			} while (eventType != XmlPullParser.END_DOCUMENT);
		} finally {
			xpp.close();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The table is not dropped, so progress survives the upgrade, and brands that are new in
		// the XML are inserted.
		try {
			populateBase(db);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		SharedPreferences.Editor pref = PreferenceManager
				.getDefaultSharedPreferences(mCtx).edit();
		for (int i = 0; i < NEW_BRANDS_IN_LEVEL.length; i++) {
			pref.putBoolean("HAS_NEW_BRANDS_IN_LEVEL_" + i,
					NEW_BRANDS_IN_LEVEL[i]);
		}
		pref.commit();
	}

}
