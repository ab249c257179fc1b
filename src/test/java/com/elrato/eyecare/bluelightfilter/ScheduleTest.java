/*
 * Drives the schedule tab of MainActivity from start to end. A time dialog sets the start and end
 * labels. Ticking cbSchedule stores a row through ScheduleDao, lists the row and sets a daily
 * alarm aimed at NotificationListener. Firing that alarm adds one overlay in the stored colour,
 * and deleting the row undoes all of it. The steps must keep their order, since each check reads
 * state that an earlier click left behind.
 */
package com.elrato.eyecare.bluelightfilter;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import com.elrato.eyecare.bluelightfilter.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Calendar;
import java.util.List;

import app.dao.ScheduleDao;
import app.model.ColorProfile;
import app.ui.ColorTable;

import static com.elrato.eyecare.bluelightfilter.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * Page 1 of the ViewPager holds the schedule views, and idling lets the page build them before
     * findViewById is called.
     */
    private MainActivity scheduleTab() {
        MainActivity activity = launch();
        activity.viewPager.setCurrentItem(1);
        idle();
        return activity;
    }

    /**
     * The label click opens a dialog, and getLatestDialog picks that newest dialog. txtDongY
     * confirms the chosen hour and minute and must also close the dialog.
     */
    private void chooseTime(MainActivity activity, int label, int hour, int minute) {
        activity.findViewById(label).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker picker = dialog.findViewById(R.id.dateTime);
        picker.setHour(hour);
        picker.setMinute(minute);
        dialog.findViewById(R.id.txtDongY).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tickingStoresScheduleAndSetsDailyAlarmThatPaintsOverlay() throws Exception {
        MainActivity activity = scheduleTab();
        chooseTime(activity, R.id.txtStart, 7, 5);
        chooseTime(activity, R.id.txtEnd, 21, 30);
        // Labels show the hour and minute without zero padding: 7 and 5 give "7:5", not "07:05".
        assertEquals("7:5", ((TextView) activity.findViewById(R.id.txtStart)).getText().toString());
        ((CheckBox) activity.findViewById(R.id.cbSchedule)).performClick();

        // Rows reuse ColorProfile's fields. The title holds the start time, colorHex holds the end
        // time, percent holds 50 and alpha holds the colour hex "b67b44".
        List<ColorProfile> stored = new ScheduleDao(activity).getAllSchedules();
        assertEquals(1, stored.size());
        assertEquals("7:5", stored.get(0).getTitle());
        assertEquals("21:30", stored.get(0).getColorHex());
        assertEquals(50, stored.get(0).getPercent());
        assertEquals("b67b44", stored.get(0).getAlpha());
        // Idling lets the RecyclerView lay out the new row before its children are counted.
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerViewSchedule);
        assertEquals(1, list.getChildCount());
        assertEquals("7:5", ((TextView) list.getChildAt(0).findViewById(R.id.txtTimeStart)).getText().toString());

        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // The alarm repeats every INTERVAL_DAY and first fires at the start time, 7:05. Its
        // PendingIntent names NotificationListener.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        assertEquals(NotificationListener.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Windows are counted before firing, so overlays that launch() already added don't affect
        // the check.
        ShadowWindowManagerImpl windowManager = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
        int before = windowManager.getViews().size();
        alarm.operation.send();
        idle();
        List<View> windows = windowManager.getViews();
        assertEquals(before + 1, windows.size());
        // The colour string is the transparency prefix for 50 percent followed by the stored hex,
        // parsed by Color.parseColor.
        assertEquals(Color.parseColor(ColorTable.transparencyValues[50] + "b67b44"), overlayColor(windows.get(before)));
        // The next day's alarm replaces the window instead of adding another.
        alarm.operation.send();
        idle();
        assertEquals(before + 1, windowManager.getViews().size());

        // Deleting the row must clear all three effects: the stored row, the pending alarm and the
        // adapter's item.
        list.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        idle();
        assertTrue(new ScheduleDao(activity).getAllSchedules().isEmpty());
        assertNull(shadowOf(alarmManager).getNextScheduledAlarm());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void cancelKeepsTheLabelAndTickingStoresTheFirstTimes() {
        // Cancelling with txtHuy discards the hour 3 chosen in the picker, so the label keeps its
        // default "22:0".
        MainActivity activity = scheduleTab();
        activity.findViewById(R.id.txtStart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TimePicker) dialog.findViewById(R.id.dateTime)).setHour(3);
        dialog.findViewById(R.id.txtHuy).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("22:0", ((TextView) activity.findViewById(R.id.txtStart)).getText().toString());

        ((CheckBox) activity.findViewById(R.id.cbSchedule)).performClick();
        // Ticking without choosing any time stores the default times, start "22:0" and end "6:0".
        ColorProfile stored = new ScheduleDao(activity).getAllSchedules().get(0);
        assertEquals("22:0", stored.getTitle());
        assertEquals("6:0", stored.getColorHex());
    }
}
