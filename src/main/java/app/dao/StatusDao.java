/*
 * Maps the STATUS table to FilterItem: COLOR holds the color suffix, INTENSITY the prefix, PERSENT
 * the percent, PERSENT_opacity the alpha text and opacity the level. saveFilter writes through
 * updateStatus to the first row's ID. updateOpacity and updateOpacityText have no WHERE clause and
 * change every row, so the table is used as holding one status row.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseHelper;
import app.model.FilterItem;
import app.ui.ColorTable;

import java.util.ArrayList;
import java.util.List;

public class StatusDao {

	// The database
	public SQLiteDatabase database;

	/**
	 * @param context activity
	 */
	public StatusDao(Context context) {
		DatabaseHelper helper = new DatabaseHelper(context);
		database = helper.openDatabase();
	}

	/**
	 * @param status status to be stored in the data base
	 * @return if the insert has success or not
	 */
	public boolean insertStatus(FilterItem status) {
		ContentValues insertValues = new ContentValues();
		insertValues.put("COLOR",
				status.getColorSuffix());
		insertValues.put("INTENSITY",
				status.getColorPrefix());
		insertValues.put("PERSENT",
				status.getPercent());
		insertValues.put("PERSENT_opacity",
				status.getAlpha());

		// -1 from insert means the row was not written and becomes false.
		long insertCount = database.insert("STATUS",
				null, insertValues);
		if (insertCount == -1)
			return false;
		return true;
	}

	/**
	 * @param status
	 * new status values
	 * @return if the update has success or not
	 */
	public boolean updateStatus(FilterItem status) {
		ContentValues updateValues = new ContentValues();
		updateValues.put("INTENSITY",
				status.getColorPrefix());
		updateValues.put("COLOR",
				status.getColorSuffix());
		updateValues.put("PERSENT",
				status.getPercent());
		// Only the prefix, suffix and percent change; alpha and level are written by the opacity
		// methods. The clause is concatenated, so code 2 gives "2 = ID".
		int updateCount = database.update("STATUS",
				updateValues, status.getCode() + " = ID", null);

		if (updateCount == 0)
			return false;
		return true;
	}

	/**
	 * Writes the filter into the one STATUS row, with the alpha prefix of its percent.
	 */
	public boolean saveFilter(FilterItem filter) {
		// Needs at least one STATUS row; with none, get(0) throws IndexOutOfBoundsException.
		filter.setCode(getAllStatuses().get(0).getCode());
		// The percent indexes ColorTable.transparencyValues directly, so it must lie within that
		// array's bounds. The prefix stored is the entry at that index.
		filter.setColorPrefix(ColorTable.transparencyValues[filter.getPercent()]);
		return updateStatus(filter);
	}

	public List<FilterItem> getAllStatuses() {
		FilterItem status;
		List<FilterItem> list = new ArrayList<>();
		String selectColors = "select * from STATUS";
		Cursor cursor = database.rawQuery(selectColors, null);

		// An empty table returns an empty list, which saveFilter cannot use.
		if (cursor.moveToFirst()) {
			do {
				status = new FilterItem();
				status.setCode(cursor.getInt(cursor
                        .getColumnIndex("ID")));
				status.setColorPrefix(cursor.getString(cursor
                        .getColumnIndex("INTENSITY")));
				status.setColorSuffix(cursor.getString(cursor
                        .getColumnIndex("COLOR")));
				status.setPercent(cursor.getInt(cursor
                        .getColumnIndex("PERSENT")));
				status.setAlpha(cursor.getString(cursor
						.getColumnIndex("PERSENT_opacity")));
				status.setLevel(cursor.getInt(cursor
						.getColumnIndex("opacity")));
				list.add(status);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}

	public boolean updateOpacity(int opacity){
		ContentValues updateValues = new ContentValues();
		updateValues.put("opacity",
				opacity);

		// Returns false only when the table has no rows.
		int updateCount = database.update("STATUS",
				updateValues, null, null);
		if (updateCount == 0)
			return false;
		return true;
	}
	public boolean updateOpacityText(String opacity) {
		ContentValues updateValues = new ContentValues();
		updateValues.put("PERSENT_opacity", opacity);
		int updateCount = database.update("STATUS",
				updateValues, null, null);
		if (updateCount == 0)
			return false;
		return true;
	}
}
