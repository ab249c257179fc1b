/*
 * Checks each DAO against the real database under Robolectric by writing rows and reading them
 * back. The tests rely on a fresh database for each test that holds only DatabaseHelper's STATUS
 * row, so SETTING starts empty. Throughout, update and delete calls keyed by an ID must return
 * true only when a row matched, and getAll lists are read by index in insertion order.
 */
package app.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model.CodeLabel;
import app.model.ColorProfile;
import app.model.FilterItem;
import app.model.ModeState;
import app.ui.ColorTable;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void schedulesMapTheirColumnsAndChangeOneRowById() {
        ScheduleDao dao = new ScheduleDao(context);
        // Both inserts pass code 0 yet get distinct codes, so the ID comes from the autoincrement
        // column.
        assertTrue(dao.insertSchedule(new ColorProfile(0, "7:5", "21:30", 50, "b67b44")));
        assertTrue(dao.insertSchedule(new ColorProfile(0, "8:0", "9:0", 50, "b67b44")));
        List<ColorProfile> rows = dao.getAllSchedules();
        int first = rows.get(0).getCode();
        int second = rows.get(1).getCode();
        assertNotEquals(first, second);

        assertTrue(dao.updateScheduleTime(first, "6:0", "7:0"));
        assertTrue(dao.updateSchedulePercent(first, 70));
        assertTrue(dao.updateScheduleColor(first, "ff8f00"));
        // This update takes the colour before the ID, unlike the other updates.
        assertTrue(dao.updateScheduleColorByString("d84315", second));
        rows = dao.getAllSchedules();
        // Columns come back as title = TIMESTART, colorHex = TIMEEND, percent = PERSENT and alpha
        // = COLOR.
        assertEquals("6:0", rows.get(0).getTitle());
        assertEquals("7:0", rows.get(0).getColorHex());
        assertEquals(70, rows.get(0).getPercent());
        assertEquals("ff8f00", rows.get(0).getAlpha());
        assertEquals("d84315", rows.get(1).getAlpha());
        assertEquals("8:0", rows.get(1).getTitle());

        assertTrue(dao.deleteSchedule(first));
        // A second delete of the same ID matches nothing and reports false.
        assertFalse(dao.deleteSchedule(first));
        assertFalse(dao.updateSchedulePercent(first, 10));
        assertEquals(1, dao.getAllSchedules().size());
    }

    @Test
    public void settingUpdatesNeedTheSeededRow() {
        SettingDao dao = new SettingDao(context);
        assertEquals(0, dao.getSettingCount());
        assertTrue(dao.getAllSettings().isEmpty());
        // There is no SETTING row yet, so the update matches nothing.
        assertFalse(dao.updateShowNotification(1));
        ModeState seed = new ModeState();
        assertTrue(dao.insertSetting(seed));
        assertTrue(dao.updateShowNotification(1));
        assertTrue(dao.updateContentNotification(3));
        ModeState stored = dao.getAllSettings().get(0);
        assertEquals(1, stored.getShowNotification());
        assertEquals(3, stored.getContentNotification());
    }

    @Test
    public void statusStartsWithOnePaintableRowAndUpdatesByCode() {
        StatusDao dao = new StatusDao(context);
        List<FilterItem> rows = dao.getAllStatuses();
        assertEquals(1, rows.size());
        FilterItem seed = rows.get(0);
        // The seed's prefix follows its own percent, 30, and its alpha string parses to full
        // opacity.
        assertEquals(ColorTable.transparencyValues[seed.getPercent()], seed.getColorPrefix());
        assertEquals(1.0f, Float.parseFloat(seed.getAlpha()), 0f);
        assertEquals(0, seed.getLevel());

        // An ID one past the seed's matches no row.
        assertFalse(dao.updateStatus(new FilterItem(seed.getCode() + 1, "#80", "c62828", 50)));
        assertTrue(dao.updateStatus(new FilterItem(seed.getCode(), "#80", "c62828", 50)));
        // These two updates take no ID.
        assertTrue(dao.updateOpacity(20));
        assertTrue(dao.updateOpacityText("0.8"));
        FilterItem stored = dao.getAllStatuses().get(0);
        assertEquals("#80c62828", stored.getColorPrefix() + stored.getColorSuffix());
        assertEquals(20, stored.getLevel());
        assertEquals("0.8", stored.getAlpha());

        FilterItem saved = new FilterItem();
        saved.setColorSuffix("6d4c41");
        saved.setPercent(10);
        assertTrue(dao.saveFilter(saved));
        stored = dao.getAllStatuses().get(0);
        // saveFilter was given only a colour and a percent; the stored prefix is derived from
        // percent 10: round(25.5) = 26, that is "#1A".
        assertEquals(ColorTable.transparencyValues[10] + "6d4c41", stored.getColorPrefix() + stored.getColorSuffix());

        // A failed insert reports failure.
        dao.database = SQLiteDatabase.openDatabase(dao.database.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertFalse(dao.insertStatus(saved));
    }

    @Test
    public void colorsKeepTheirIdAsCode() {
        ColorDao dao = new ColorDao(context);
        assertTrue(dao.insertColor("b67b44"));
        CodeLabel row = dao.getAllColors().get(0);
        assertEquals("b67b44", row.getLabel());
        assertTrue(dao.updateColor(row.getCode(), "ff8f00"));
        // A missing ID changes nothing, so the label stays "ff8f00".
        assertFalse(dao.updateColor(row.getCode() + 1, "000000"));
        assertEquals("ff8f00", dao.getAllColors().get(0).getLabel());
    }
}
