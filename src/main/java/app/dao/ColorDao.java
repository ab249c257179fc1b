/*
 * Reads and writes the COLOR table, mapping each row to a CodeLabel whose code is the ID column
 * and whose label is the CODE text. The constructor opens the database through DatabaseHelper, so
 * each instance holds its own handle.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseHelper;
import app.model.CodeLabel;

import java.util.ArrayList;
import java.util.List;

public class ColorDao {

    // The database
    public SQLiteDatabase database;

    /**
     * @param context
     *            activity or another context
     */
    public ColorDao(Context context) {
        DatabaseHelper helper = new DatabaseHelper(context);
        database = helper.openDatabase();
    }

    /**
     * @param textColor
     *            text content to be stored in the data base
     */
    public boolean insertColor(String textColor) {
        ContentValues insertValues = new ContentValues();
        insertValues.put("CODE", textColor);
        // SQLiteDatabase.insert returns -1 when the row cannot be written, for example on a
        // constraint violation, and that becomes false here.
        long insertCount = database.insert("COLOR",
                null, insertValues);
        if (insertCount == -1)
            return false;
        return true;
    }

    public List<CodeLabel> getAllColors() {
        List<CodeLabel> list = new ArrayList<>();
        String selectQuery = "select * from COLOR";

        Cursor cursor =database.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                CodeLabel color = new CodeLabel();
                // Columns are looked up by name, so their order in the table does not matter.
                color.setCode(cursor.getInt(cursor.getColumnIndex("ID")));
                color.setLabel(cursor.getString(cursor.getColumnIndex("CODE")));
                list.add(color);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public boolean updateColor(int code,String textColor) {
        ContentValues updateValues = new ContentValues();
        updateValues.put("CODE", textColor);
        // The WHERE clause is built by concatenation: code 3 gives "3 = ID". If zero rows change,
        // as with an unknown code, the method returns false.
        int updateCount = database.update("COLOR",
                updateValues, code + " = ID", null);
        if (updateCount == 0)
            return false;
        return true;
    }
}
