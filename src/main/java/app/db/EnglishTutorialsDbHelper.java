/*
 * Makes the bundled Englishsaitutorials.db asset this helper's SQLite database. DB_PATH is set
 * first, then the constructor copies the asset into the databases folder if no file exists there,
 * so every later open reads the shipped tables. onCreate creates nothing because the tables arrive
 * with the copy. onUpgrade removes the file when the version stored in it is lower than VERSION.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EnglishTutorialsDbHelper extends SQLiteOpenHelper {
    public final Context context;
    private final static String DB_NAME = "Englishsaitutorials.db";

    public EnglishTutorialsDbHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
        // The trailing slash lets DB_PATH + DB_NAME form the full file path, and the copy below
        // depends on this being assigned first.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
        this.context = context;
        try {
            copyDatabaseIfMissing();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // With the file removed, constructing the helper again finds no file and copies a fresh
        // one from the assets.
        if(newVersion>oldVersion) {
            Log.v("Database Upgrade", "Database version higher than old.");
            File db_file = new File(DB_PATH + DB_NAME);
            if(db_file.exists()) {
                db_file.delete();
                System.out.println("delete database file.");
            }
        }
    }



    private final static int VERSION = 1;
    /**
     * The context's databases folder, where SQLiteOpenHelper opens DB_NAME, so the copy is the file
     * that gets opened.
     */
    private final String DB_PATH;

    // Copies the bundled database out of the assets when it is not yet on disk.
    public void copyDatabaseIfMissing() throws IOException {
        boolean db_exists = false;
        try {
            db_exists = new File(DB_PATH + DB_NAME).exists();
        }catch(SQLiteException e) {

        }

        if(db_exists) {
            Log.v("DB Exists", "db exists");
        }

        boolean db_exists2 = false;
        try {
            db_exists2 = new File(DB_PATH + DB_NAME).exists();
        }catch(SQLiteException e) {

        }

        if(!db_exists2) {
            // Opening through the helper creates a file at this path, and closing it releases the
            // file before the asset bytes overwrite it.
            this.getReadableDatabase();
            this.close();
            try (InputStream db_in = context.getAssets().open(DB_NAME);
                 OutputStream db_out = new FileOutputStream(DB_PATH + DB_NAME)) {

                byte[] scratch = new byte[2024];

                int bytes_read = 0;
                // Only bytes_read bytes are written per pass, and -1 at the end stops the loop, so
                // a 3000-byte asset read in full chunks is written as 2024 and then 976 bytes.
                while((bytes_read = db_in.read(scratch)) > 0) {
                    db_out.write(scratch, 0, bytes_read);
                }

                db_out.flush();

            }catch(IOException e) {
                // A failed open, read or write becomes an Error, which is not an IOException, so
                // the constructor's catch does not stop it.
                throw new Error("Error copying database");
            }
        }
    }
}
