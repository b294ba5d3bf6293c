package com.eltefen.englishmalay;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the database file named by DATABASE_NAME, which BusGeneral sets before each construction.
 * A new file gets its tables: bookmarks.db the bookmarks and recent words; a letter's dictionary,
 * e.g. a_dictionary.db, the table a_Group filled with that letter's words from
 * assets/dictionary.txt, and table versioninfo with the data's version (the file's first line).
 */
public class DBACESS extends SQLiteOpenHelper {

	public static String DATABASE_NAME = "dictionary.db";
	private static final String DATA_FILE = "dictionary.txt";
	private final Context mContext;

	public DBACESS(Context context) {
		super(context, DATABASE_NAME, null, 1);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String name = getDatabaseName();
		if (name.equals("bookmarks.db")) {
			db.execSQL("CREATE TABLE bookmarks (description TEXT)");
			db.execSQL("CREATE TABLE recent (recent_words TEXT)");
			return;
		}
		db.execSQL("CREATE TABLE versioninfo (version TEXT)");
		// Only a_dictionary.db ... z_dictionary.db hold words.
		String letter = name.endsWith("_dictionary.db") ? name.substring(0, 1) : null;
		if (letter != null)
			db.execSQL("CREATE TABLE " + letter + "_Group (word TEXT, meaning TEXT)");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open(DATA_FILE), "UTF-8"));
			try {
				ContentValues version = new ContentValues();
				version.put("version", reader.readLine());
				db.insert("versioninfo", null, version);
				String line;
				while (letter != null && (line = reader.readLine()) != null) {
					String[] pair = line.split("\t", 2);
					if (pair.length == 2 && pair[0].toLowerCase().startsWith(letter)) {
						ContentValues cv = new ContentValues();
						cv.put("word", pair[0]);
						cv.put("meaning", pair[1]);
						db.insert(letter + "_Group", null, cv);
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("cannot read " + DATA_FILE, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
