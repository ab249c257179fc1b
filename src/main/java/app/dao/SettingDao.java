/*
 * Reads and writes the SETTING table, whose two integer columns map to a ModeState. Both update
 * methods have no WHERE clause, so they change every row; on an empty table they change nothing
 * and return false. The code therefore works as if one settings row exists. getSettingCount lets a
 * caller find out whether that row is present before choosing between insertSetting and the
 * updates.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseHelper;
import app.model.ModeState;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the SETTING table, whose SHOW_NOTIFICATION and CONTENT_NOTIFICATION columns hold the
 * notification settings.
 */
public class SettingDao {

    // The database
    public SQLiteDatabase database;

    /**
     * context
     *            activity or another context
     */
    public SettingDao(Context context) {
        DatabaseHelper helper = new DatabaseHelper(context);
        database = helper.openDatabase();
    }

    /**
     * setting
     *            setting to be stored in the data base
     */
    public boolean insertSetting(ModeState setting) {
        ContentValues insertValues = new ContentValues();
        insertValues.put("SHOW_NOTIFICATION",
                setting.getShowNotification());
        insertValues.put("CONTENT_NOTIFICATION",
                setting.getContentNotification());

        // Returns false only when insert reports -1. A second insert adds another row, which the
        // updates then change as well.
        long insertCount = database.insert("SETTING",
                null, insertValues);
        if (insertCount == -1)
            return false;
        return true;
    }

    /**
     * Sets the show-notification value on every setting row.
     */
    public boolean updateShowNotification(int show_or_hide_notification) {
        ContentValues updateValues = new ContentValues();
        updateValues.put("SHOW_NOTIFICATION",
                show_or_hide_notification);
        // With two rows the count is 2, which still counts as success; only 0 returns false.
        long updateCount = database.update("SETTING",
                updateValues, null, null);
        if (updateCount == 0)
            return false;
        return true;
    }

    /**
     * Sets the content-notification value on every setting row.
     */
    public boolean updateContentNotification(int contentNotification) {
        ContentValues updateValues = new ContentValues();
        updateValues.put("CONTENT_NOTIFICATION",
                contentNotification);

        long updateCount = database.update("SETTING",
                updateValues, null, null);

        if (updateCount == 0)
            return false;
        return true;
    }

    public List<ModeState> getAllSettings() {
        List<ModeState> list = new ArrayList<>();
        String selectAllSetting = "select * from SETTING";
        Cursor cursor = database.rawQuery(selectAllSetting, null);
        ModeState setting = null;
        // Each row becomes its own ModeState, in query order. An empty table gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                setting = new ModeState();
                setting.setShowNotification(cursor
                        .getInt(cursor
                                .getColumnIndex("SHOW_NOTIFICATION")));
                setting.setContentNotification(cursor.getInt(cursor
                        .getColumnIndex("CONTENT_NOTIFICATION")));
                list.add(setting);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public int getSettingCount() {

        // Select All Table
        String selectQuery = "select * from SETTING";

        // Counts by selecting every row. The cursor is closed before the count is returned, so it
        // is released on this path.
        Cursor cursor = database.rawQuery(selectQuery, null);

        int count = cursor.getCount();
        cursor.close();

        return count;
    }

}
