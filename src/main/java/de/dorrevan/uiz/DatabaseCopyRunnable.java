/*
 * Replaces the stored database file with the bundled copy: it deletes the file, lets the helper
 * recreate it, then extracts the archive over it.
 */
package de.dorrevan.uiz;

import android.database.sqlite.SQLiteException;

class DatabaseCopyRunnable implements Runnable {

		final DatabaseHelper helper;
		
		DatabaseCopyRunnable(DatabaseHelper helper){
			this.helper = helper;
		}
		
		public void run() {
				helper.deleteFile("uiz.db");
			try{
				helper.getReadableDatabase().close();
			}
			catch(SQLiteException e){
				throw new Error("Database could not be opened!");
			}
				helper.extractDatabase(helper.context);
		}
}
