/*
 * Gives the app a SQLite handle on a drug database file that ships in the assets and is copied out
 * once. createDataBase must run before openDataBase, because openDataBase opens the file at the
 * database path read-write without a create flag and throws if the file is not there. getDB
 * returns that handle, which stays null until openDataBase has run. The helper's own onCreate and
 * onUpgrade are empty, so the schema comes from the shipped file.
 */
package org.teltalin.farmacopea;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the drug database shipped in assets under MainActivity.DB_NAME, copying it to the app's
 * database folder on first use.
 */
public class DBHelp extends SQLiteOpenHelper {

    private final Context context;
    private SQLiteDatabase db;

    public DBHelp(Context context) {
        super(context, MainActivity.DB_NAME, null, 1);
        this.context = context;
    }

    /**
     * Copies assets/DB_NAME to the database path, unless a copy is already there.
     */
    public void createDataBase() throws IOException {
        File dbFile = context.getDatabasePath(MainActivity.DB_NAME);
        // An existing copy is kept as it is, so rows written into it survive later starts and a
        // changed asset is not copied over it.
        if (dbFile.exists()) {
            return;
        }
        // On a fresh install the databases folder may not exist yet, and without it the
        // FileOutputStream below would fail.
        dbFile.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(MainActivity.DB_NAME);
        OutputStream out = new FileOutputStream(dbFile);
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        out.close();
        in.close();
    }

    public void openDataBase() throws SQLException {
        String path = context.getDatabasePath(MainActivity.DB_NAME).getPath();
        // The handle is kept in the field so that getDB can hand the same open database to every
        // caller.
        db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public SQLiteDatabase getDB() {
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
