/*
 * Checks the notification settings screen against the stored setting row and against the service
 * that reads that row. Each open() builds a new NotificationActivity after launching the main
 * screen. Reopening the screen shows that it reads back what a click wrote to SettingDao's first
 * row. Starting ServiceBackground shows that the chosen layout reaches its foreground
 * notification.
 */
package com.elrato.eyecare.bluelightfilter;

import android.content.Intent;
import android.widget.CheckBox;

import com.elrato.eyecare.bluelightfilter.activity.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dao.SettingDao;
import app.model.ModeState;

import static com.elrato.eyecare.bluelightfilter.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    /**
     * launch() runs first so the static switch flag and the overlay permission are set. Each call
     * builds a separate activity over the same stored settings.
     */
    private NotificationActivity open() {
        launch();
        return Robolectric.buildActivity(NotificationActivity.class).setup().get();
    }

    @Test
    public void switchIsStoredAndShownAgain() {
        NotificationActivity activity = open();
        // A fresh settings row starts with the switch unchecked. One click stores 1 as
        // showNotification, and a second click stores 0.
        assertFalse(activity.sw.isChecked());
        activity.sw.performClick();
        assertEquals(1, new SettingDao(activity).getAllSettings().get(0).getShowNotification());
        // A newly built activity shows the stored value, so the screen reads the setting when it
        // is created.
        assertTrue(open().sw.isChecked());
        activity.sw.performClick();
        assertEquals(0, new SettingDao(activity).getAllSettings().get(0).getShowNotification());
    }

    @Test
    public void checkBoxesActAsOneChoiceAndPickTheNotificationLayout() {
        NotificationActivity activity = open();
        CheckBox[] boxes = {activity.ck1, activity.ck2, activity.ck3, activity.ck4};
        int[] layouts = {R.layout.layout_notification_0, R.layout.layout_notification_mot,
                R.layout.layout_notification_hai, R.layout.layout_activity_ba};
        assertTrue(activity.ck1.isChecked());
        // The loop runs from ck4 down to ck1 because ck1 starts checked. Clicking it first would
        // uncheck it instead of choosing it.
        for (int i = 3; i >= 0; i--) {
            boxes[i].performClick();
            ModeState setting = new SettingDao(activity).getAllSettings().get(0);
            // The box's index is what gets stored: clicking ck3 (i = 2) stores 2, and only that
            // box stays checked.
            assertEquals(i, setting.getContentNotification());
            for (int j = 0; j < 4; j++) {
                assertEquals(i == j, boxes[j].isChecked());
            }
            // Each start with the "ON" extra builds a new foreground notification, whose layout
            // follows the stored choice. For example, i = 1 gives layout_notification_mot.
            Intent start = new Intent(activity, ServiceBackground.class).putExtra("ON", "ON");
            ServiceBackground service = runService(start);
            assertEquals(layouts[i], shadowOf(service).getLastForegroundNotification().contentView.getLayoutId());
            // The same "30%" text appears whichever layout is chosen.
            assertEquals("30%", notificationText(service));
        }
    }
}
