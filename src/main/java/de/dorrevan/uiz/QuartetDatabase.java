/*
 * Serves quiz questions from the quartets_en table through the shared DatabaseHelper. open() must
 * run first, since getQuartet and countQuartets use the database it stores. close() closes the
 * helper and, with it, that connection. Each fetched row is decrypted with a key taken from the
 * language argument, and its use counter is raised.
 */
package de.dorrevan.uiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.dorrevan.uiz.crypto.AesCipher;

import java.util.ArrayList;
import java.util.Collections;

public class QuartetDatabase {
	
	static final String TAG = QuartetDatabase.class.getSimpleName();
	private DatabaseHelper helper;
	private SQLiteDatabase db;
	
	public QuartetDatabase(Context context) {
		this.helper = DatabaseHelper.getInstance(context);
	}

	// maps a level to one of three difficulty groups
	private int toLevelGroup(int level) {
		// Levels up to 2 map to group 1, levels 3 to 7 to group 2, and levels 8 or more to group
		// 3; for example, level 5 gives group 2.
		return level < 3 ? 1 : level < 8 ? 2 : 3; 
	}
	
	// picks a random, least used quartet of the level group and counts its use
	public UizQuartet getQuartet(String language, int level) {
		
		UizQuartet quartet = new UizQuartet();
		
		String levelGroup = "quartet_level IN (" + toLevelGroup(level) + ")";
		// Keeps only rows of the group whose use count equals the group's minimum; RANDOM()
		// ordering with limit 1 then picks one of them.
		String sql = " (quartet_used) IN (SELECT min(quartet_used) FROM quartets_en WHERE " + levelGroup + ") AND " + levelGroup;
		
		Cursor cursor = this.db.query(
				"quartets_en",
				new String[] {"_id",
							  "quartet_level",
							  "quartet_text",
							  "quartet_r_answer",
							  "quartet_w_answer1",
							  "quartet_w_answer2",
							  "quartet_w_answer3",
							  "quartet_category",
							  "quartet_used"},
				sql, null, null, null, "RANDOM()", "1");

		if(cursor.moveToFirst()) {
			
			AesCipher aes = AesCipher.create(language);
			
			quartet.setLevel(cursor.getInt(1));
			quartet.setPoints(cursor.getInt(1));
			quartet.setCategory(aes.decrypt(cursor.getString(2)));
			quartet.setAnswer(aes.decrypt(cursor.getString(3)));
			
			ArrayList<String> options = new ArrayList<String>();
			// The correct answer joins the three wrong ones before shuffling, so its position
			// among the options varies.
			options.add(aes.decrypt(cursor.getString(3)));
			options.add(aes.decrypt(cursor.getString(4)));
			options.add(aes.decrypt(cursor.getString(5)));
			options.add(aes.decrypt(cursor.getString(6)));
			Collections.shuffle(options);
			quartet.setOptions(options);
			
			quartet.setCategoryId(cursor.getInt(7));
			// For example, a row used 2 times is stored as 3 and drops out of selection while
			// other rows of its group remain at 2.
			int used = cursor.getInt(8) + 1;
			quartet.setUseCount(used);
			
			ContentValues values = new ContentValues();
			values.put("quartet_used", used);
			db.update("quartets_en", values, "_id="+cursor.getInt(0), null);
		}
		cursor.close();
		
		return quartet;
	}
	
	public void open() {
		db = helper.getWritableDatabase();
	}

	public synchronized void close() {
		helper.close();	
	}
	
	public boolean isOpen() {
		return (db != null) ? db.isOpen() : false;
	}
	
	public int countQuartets() {
		Cursor cursor = db.rawQuery("SELECT count(_id) FROM quartets_en", null);
		// -1 means the query returned no row.
		int count = -1;
		if( cursor.moveToFirst() )
			count = cursor.getInt(0);
		cursor.close();
		return count;
	}

}
