/*
 * Makes the bundled 100_gujarati_stories.db asset this helper's SQLite database. After setting
 * DB_PATH, the constructor copies the asset into the databases folder when no file is present, so
 * later opens use the copied data. onCreate leaves the database empty because the schema comes
 * from the asset. onUpgrade deletes the file when its recorded version is lower than VERSION.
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

public class StoriesDbHelper extends SQLiteOpenHelper {
    public final Context context;
    private final static String DB_NAME = "100_gujarati_stories.db";

    public StoriesDbHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
        // The path ends in a slash so that appending DB_NAME gives the file path, and it must be
        // assigned before the copy runs.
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
        // After the deletion, the next helper built sees no file and copies the asset again.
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
            // The helper's open creates the file at this path, and close releases it before the
            // copy overwrites it.
            this.getReadableDatabase();
            this.close();
            // Try-with-resources closes both streams even when a read or write throws, and
            // FileOutputStream truncates the file the helper just created.
            try (InputStream db_in = context.getAssets().open(DB_NAME);
                 OutputStream db_out = new FileOutputStream(DB_PATH + DB_NAME)) {

                byte[] scratch = new byte[2024];

                int bytes_read = 0;
                // The loop ends when read returns -1, and writing just bytes_read bytes keeps the
                // last chunk exact: a 4100-byte asset read in full chunks is written as 2024, 2024
                // and 52 bytes.
                while((bytes_read = db_in.read(scratch)) > 0) {
                    db_out.write(scratch, 0, bytes_read);
                }

                db_out.flush();

            }catch(IOException e) {
                throw new Error("Error copying database");
            }
        }
    }
}
