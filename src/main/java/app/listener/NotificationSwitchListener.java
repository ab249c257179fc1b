/*
 * Writes each toggle of the notification screen's switch straight into the setting row through the
 * activity's settingDao. As DaoTest shows, that update stores nothing and returns false until a
 * setting row exists.
 */
package app.listener;

import android.widget.CompoundButton;

import com.elrato.eyecare.bluelightfilter.activity.NotificationActivity;

/**
 * Stores the show-notification switch: 1 when checked, 0 when not.
 */
public class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationActivity activity;

    public NotificationSwitchListener(NotificationActivity notificationActivity) {
        activity = notificationActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.settingDao.updateShowNotification(isChecked ? 1 : 0);
    }
}
