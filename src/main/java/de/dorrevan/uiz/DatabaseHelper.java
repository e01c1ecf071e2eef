/*
 * Keeps one shared helper for the bundled quiz database and makes sure the stored file matches the
 * bundled version. prepare() reads the stored version. When that version differs from
 * DATABASE_VERSION_NEW, prepare() runs a DatabaseCopyRunnable on a new thread and waits for it.
 * That runnable calls deleteFile and then extractDatabase, which unzips the asset and stamps the
 * version. onCreate and onUpgrade do nothing, so schema and data come only from the bundled file.
 */
package de.dorrevan.uiz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

	private int version;
	/**
	 * Built on the first getInstance call; later calls ignore their Context argument.
	 */
	private static DatabaseHelper instance = null;
	private static final int DATABASE_VERSION_NEW = 3;
	private static final String DATABASE_NAME = "uiz.db";
	Context context;
	private String databasePath;

	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION_NEW); 
		this.context = context;
		// Files are addressed under the app's data directory, e.g. dataDir + "/databases/uiz.db".
		this.databasePath = context.getApplicationInfo().dataDir + "/databases/";
	}
	
	public static DatabaseHelper getInstance(Context context){
		if(instance == null)
			instance = new DatabaseHelper(context);
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int version_old, int version_new) {
	}
	
	boolean deleteFile(String file){
		File hFile = new File(this.databasePath + file);
		return hFile.delete();
	}

	// copies the database bundled in the assets zip into the databases folder
	int extractDatabase(Context context){
		try (InputStream zipInputStream = context.getAssets().open("uiz.zip");
			ZipInputStream zipInput = new ZipInputStream(zipInputStream);
			FileOutputStream fileOutputStream = new FileOutputStream(this.databasePath + DATABASE_NAME);
			BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 1024)) {
			ZipEntry entry;
			// Only the entry named uiz.db is written and other entries are skipped; if none
			// matches, the output file stays empty.
			while((entry = zipInput.getNextEntry()) != null){
				if(entry.getName().equals(DATABASE_NAME)){
					byte data[] = new byte[1024];
					int count;
					while ((count = zipInput.read(data)) > 0)
						bufferedOutputStream.write(data, 0, count);
				}
			}
			bufferedOutputStream.flush();
			bufferedOutputStream.close();
			zipInput.close();
			zipInputStream.close();
			// Stamps version 3 into the copied file so the next prepare() treats it as current.
			setDatabaseVersion();
		} catch (IOException e) {
			e.printStackTrace();
			// A failed copy leaves no file, so prepare() copies again.
			deleteFile(DATABASE_NAME);
		}
		// Returns 100 whether or not the copy succeeded.
		return 100;
	}
	
	private void setDatabaseVersion() {
		String path = this.databasePath + DATABASE_NAME;
		SQLiteDatabase hDatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);        
		hDatabase.setVersion(DATABASE_VERSION_NEW);
		hDatabase.close();
	}
	
	/**
	 * True if the file or its folder exists, or the folder could be created.
	 */
	private boolean prepareFile(String file){
		boolean fileExists = new File(this.databasePath + file).exists();
		if (!fileExists)
			fileExists = new File(this.databasePath).mkdirs() || new File(this.databasePath).isDirectory();
		return fileExists;
	}
	
	// replaces the stored database when its version differs from the bundled one
	public boolean prepare() throws IOException {
		boolean extract = false;
		if(prepareFile(DATABASE_NAME)){
			// openOrCreateDatabase creates an empty file when none exists, and that file reports
			// version 0.
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(this.databasePath + DATABASE_NAME, null);
			this.version = db.getVersion();        
			db.close();
			Log.d(QuartetDatabase.TAG, "DATABASE_NAME: "        + DATABASE_NAME);
			Log.d(QuartetDatabase.TAG, "DATABASE_VERSION_OLD: " + String.valueOf(this.version));
			Log.d(QuartetDatabase.TAG, "DATABASE_VERSION_NEW: " + String.valueOf(DATABASE_VERSION_NEW));
			// Returns true only for stored version 1 or 2; version 0 or a version above 3 still
			// triggers the copy but returns false.
			if(this.version > 0 && this.version < DATABASE_VERSION_NEW)
				extract = true;
			if(this.version != DATABASE_VERSION_NEW){
				Thread t = new Thread(new DatabaseCopyRunnable(this));
				t.start();
				try {
					// The caller blocks until the copy thread ends; an interrupt skips the wait
					// and goes straight to the file check.
					t.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Without a file the caller stops here, before opening would create an empty one.
				if(!new File(this.databasePath + DATABASE_NAME).exists())
					throw new IOException("Database could not be copied");
			}
		}
		return extract;
	}
	
}
