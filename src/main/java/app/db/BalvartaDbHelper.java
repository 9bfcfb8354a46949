/*
 * Makes the bundled balvarta.db asset this helper's SQLite database. The constructor sets DB_PATH,
 * then copies the asset into the databases folder when no file is there, so later opens read the
 * copied tables. onCreate adds nothing because the schema comes with the asset. onUpgrade deletes
 * the file when its stored version is below VERSION.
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

public class BalvartaDbHelper extends SQLiteOpenHelper {
    public final Context context;
    private final static String DB_NAME = "balvarta.db";

    public BalvartaDbHelper(Context ctx) {
        super(ctx, DB_NAME, null, VERSION);
        // Ends in a slash so that DB_PATH + DB_NAME is the full path, and it is set before the
        // copy reads it.
        DB_PATH = ctx.getDatabasePath(DB_NAME).getParent() + "/";
        context = ctx;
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
        // Once the file is deleted, the next helper constructed finds nothing on disk and copies
        // the asset again.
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
            // Opening through the helper creates the file at this path, and closing it frees the
            // file before the stream below overwrites it.
            this.getReadableDatabase();
            this.close();
            try (InputStream db_in = context.getAssets().open(DB_NAME);
                 OutputStream db_out = new FileOutputStream(DB_PATH + DB_NAME)) {

                byte[] scratch = new byte[2024];

                int bytes_read = 0;
                // A read of -1 ends the loop, and only bytes_read bytes are written each time, so
                // a 5000-byte asset read in full chunks goes out as 2024, 2024 and 952 bytes.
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
