/*
 * Schedules and cancels daily broadcasts to NotificationListener through AlarmManager, with the
 * request code as the key. scheduleAlarm puts a color hex and a percent into the intent as "COLOR"
 * and "Percent", which the receiver reads back. cancelAlarm builds a PendingIntent with the same
 * request code so AlarmManager can find the alarm to remove.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.elrato.eyecare.bluelightfilter.NotificationListener;

import java.util.Calendar;
import java.util.Date;

public class AlarmScheduler
{
    public static void scheduleAlarm(Context context, int hours, int mins, int requestCode, String hex, int percent)
    {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, NotificationListener.class);
        intent.putExtra("COLOR", hex);
        intent.putExtra("Percent", percent);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, mins);
        // FLAG_UPDATE_CURRENT swaps in the new extras when a PendingIntent with this request code
        // already exists, so scheduling the same code again updates its color and percent.
        PendingIntent pending = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Only hour and minute were set, so the calendar still holds today's date. If that time
        // has already passed, the alarm moves to tomorrow; for example, at 22:00 a request for
        // 07:30 first fires the next morning.
        if (calendar.getTime().compareTo(new Date()) < 0)
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        // RTC_WAKEUP wakes the device at wall-clock time. The inexact repeat lets the system batch
        // this alarm with others, roughly once a day.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pending);
    }

    public static void cancelAlarm(Context context, int id)
    {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, NotificationListener.class);
        intent.putExtra("extra", "on");
        // AlarmManager matches PendingIntents by request code and intent filter equality, which
        // ignores extras, so id must equal the requestCode given to scheduleAlarm.
        PendingIntent pending = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pending);
    }
}
