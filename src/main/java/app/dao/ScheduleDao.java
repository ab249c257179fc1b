/*
 * Maps rows of the SCHEDULE table to ColorProfile objects. Insert and read use the same field
 * mapping: title to TIMESTART, colorHex to TIMEEND, percent to PERSENT and alpha to COLOR. Values
 * read back therefore land in the same fields they were written from, and the code comes from ID.
 * Each update and delete targets one row through a WHERE clause built as "ID = " plus the index,
 * and returns false when no row matched.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseHelper;
import app.model.ColorProfile;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDao {
    public SQLiteDatabase database;
	public static final int SCHEDULE_LIMIT = 55;

	/**
	 * context
	 * activity or another context
	 */
	public ScheduleDao(Context context) {
		DatabaseHelper helper = new DatabaseHelper(context);
		database = helper.openDatabase();
	}

	public boolean insertSchedule(ColorProfile schedule) {
		ContentValues insertValues = new ContentValues();
		insertValues.put("TIMESTART",
				schedule.getTitle());
		insertValues.put("TIMEEND",
				schedule.getColorHex());
		insertValues.put("PERSENT",
				schedule.getPercent());
		insertValues.put("COLOR",
				schedule.getAlpha());
		// -1 from insert means the row was not written.
		long insertCount = database.insert(
				"SCHEDULE", null, insertValues);
		if (insertCount == -1)
			return false;
		return true;
	}

	public boolean deleteSchedule(int index) {
		// For example, index 7 gives "ID = 7". If no such row exists, deleteCount is 0 and the
		// method returns false.
		long deleteCount = database.delete("SCHEDULE",
				"ID = "+index, null);
		if (deleteCount == 0)
			return false;
		return true;
	}

	/**
	 * Changes only the two time columns; percent and color keep their values.
	 */
	public boolean updateScheduleTime(int index, String timeStart,
			String timeEnd) {
		ContentValues updateValues = new ContentValues();
		updateValues.put("TIMESTART", timeStart);
		updateValues.put("TIMEEND", timeEnd);
		long updateCount = database.update("SCHEDULE",
				updateValues, "ID = "+index, null);

		if (updateCount == 0)
			return false;
		return true;
	}

	public boolean updateSchedulePercent(int index, int value) {
		ContentValues updateValues = new ContentValues();
		updateValues.put("PERSENT", value);
		long updateCount = database.update("SCHEDULE",
				updateValues, "ID = "+index, null);
		if (updateCount == 0)
			return false;
		return true;
	}
	/**
	 * Performs the same write as updateScheduleColor, with the two arguments in the other order.
	 */
	public boolean updateScheduleColorByString(String mColor,int index) {
		ContentValues updateValues = new ContentValues();
		updateValues.put("COLOR", mColor);
		long updateCount = database.update("SCHEDULE",
				updateValues, "ID = "+index, null);
		if (updateCount == 0)
			return false;
		return true;
	}

	public boolean updateScheduleColor(int index, String value) {
		ContentValues updateValues = new ContentValues();
		updateValues.put("COLOR", value);
		long updateCount = database.update("SCHEDULE",
				updateValues, "ID = "+index, null);
		if (updateCount == 0)
			return false;
		return true;
	}

	public List<ColorProfile> getAllSchedules() {
		List<ColorProfile> list = new ArrayList<>();
		ColorProfile schedule = null;
		String queryScheduleSelect = "select * from SCHEDULE";
		Cursor cursor = database.rawQuery(queryScheduleSelect, null);

		// An empty table skips the loop and returns an empty list. The cursor is closed on both
		// paths.
		if (cursor.moveToFirst()) {
			do {
				schedule = new ColorProfile();
				schedule.setCode(cursor.getInt(cursor
                        .getColumnIndex("ID")));
				schedule.setTitle(cursor.getString(cursor.getColumnIndex("TIMESTART")));
				schedule.setColorHex(cursor.getString(cursor.getColumnIndex("TIMEEND")));

				schedule.setPercent(cursor.getInt(cursor.getColumnIndex("PERSENT")));

				schedule.setAlpha(cursor.getString(cursor.getColumnIndex("COLOR")));

				list.add(schedule);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}

}
