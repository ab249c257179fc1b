/*
 * Decrements the activity's shared sec field from a worker thread, once a second, and sends each
 * new value. Starting at 3, it sends 2, 1 and 0, and the 0 makes CountdownHandler start the
 * filter. A sec of 0 or less at the start sends nothing.
 */
package app.listener;

import android.os.SystemClock;

import com.elrato.eyecare.bluelightfilter.activity.SettingActivity;

/**
 * Counts the pause down once a second on its own thread and hands each value to the activity's
 * handler.
 */
public class CountdownRunnable implements Runnable {
    public final SettingActivity activity;

    public CountdownRunnable(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void run() {
        while (activity.sec > 0) {
            SystemClock.sleep(1000);
            activity.sec--;
            activity.handler.sendMessage(activity.handler.obtainMessage(0, activity.sec, 0));
        }
    }
}
