/*
 * Owns the app's single database file. SQLiteOpenHelper calls onCreate only when the file does not
 * exist yet, on the first getWritableDatabase call, and both public methods make that call. The
 * DAOs work on the COLOR, SCHEDULE, SETTING and STATUS tables built there. Only STATUS gets a
 * starting row; SETTING stays empty until something inserts one.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ui.ColorTable;

/**
 * Opens the app's database, creating its tables and the one STATUS row on first use.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "bluelightfilter.db";
    /**
     * With onUpgrade empty, raising this number would run it and leave every table as it is.
     */
    public static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE COLOR (ID INTEGER PRIMARY KEY AUTOINCREMENT, CODE TEXT)");
        db.execSQL("CREATE TABLE SCHEDULE (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIMESTART TEXT, TIMEEND TEXT, PERSENT INTEGER, COLOR TEXT)");
        db.execSQL("CREATE TABLE SETTING (SHOW_NOTIFICATION INTEGER, CONTENT_NOTIFICATION INTEGER)");
        db.execSQL("CREATE TABLE STATUS (ID INTEGER PRIMARY KEY AUTOINCREMENT, INTENSITY TEXT, COLOR TEXT, PERSENT INTEGER, PERSENT_opacity TEXT, opacity INTEGER)");
        // The screens and the service read STATUS row 0, so one filter row is there from the start.
        ContentValues status = new ContentValues();
        // Alpha prefix for 30 percent: round(30 * 255 / 100f) = 77, written as "#4D", which
        // matches PERSENT below.
        status.put("INTENSITY", ColorTable.transparencyValues[30]);
        status.put("COLOR", "b67b44");
        status.put("PERSENT", 30);
        status.put("PERSENT_opacity", "1.0");
        status.put("opacity", 0);
        db.insert("STATUS", null, status);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Creates the database and its tables if they do not exist yet.
     */
    public void createDatabase() {
        getWritableDatabase();
    }

    public SQLiteDatabase openDatabase() {
        return getWritableDatabase();
    }
}
