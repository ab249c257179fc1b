/*
 * When the schedule box becomes checked, saves a schedule from the fragment's start and end texts
 * and sets an alarm for the start time; unchecking does nothing.
 */
package app.ui;

import android.widget.CompoundButton;

import app.alarm.AlarmScheduler;
import app.model.ColorProfile;

import java.util.List;

public class ScheduleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ScheduleFragment schedule;

    public ScheduleCheckListener(ScheduleFragment fragment) {
        schedule = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            ScheduleFragment.setStartTime(schedule, ScheduleFragment.getStartView(schedule).getText().toString());
            ScheduleFragment.setEndTime(schedule, ScheduleFragment.getEndView(schedule).getText().toString());
            // The fragment's single ColorProfile is reused and overwritten on every check: the
            // start time goes into the title and the end time into the color-hex field, with a
            // fixed percent of 50 and a fixed alpha value.
            ScheduleFragment.getScheduleItem(schedule).setPercent(50);
            ScheduleFragment.getScheduleItem(schedule).setAlpha("b67b44");
            ScheduleFragment.getScheduleItem(schedule).setColorHex(ScheduleFragment.getEndTime(schedule));
            ScheduleFragment.getScheduleItem(schedule).setTitle(ScheduleFragment.getStartTime(schedule));
            ScheduleFragment.getScheduleManager(schedule).insertSchedule(ScheduleFragment.getScheduleItem(schedule));
            final List<ColorProfile> scheduleItems = ScheduleFragment.getScheduleManager(schedule).getAllSchedules();
            ColorProfile stored = scheduleItems.get(scheduleItems.size() - 1);
            // The title must be in hour:minute form, as TimeConfirmListener writes it, so "9:5"
            // gives hour 9 and minute 5; any other text makes the split or parseInt below fail.
            String[] time = stored.getTitle().split(":");

            AlarmScheduler.scheduleAlarm(compoundButton.getContext(), Integer.parseInt(time[0]), Integer.parseInt(time[1]), stored.getCode(), stored.getAlpha(), stored.getPercent());

            ScheduleFragment.reloadSchedules(schedule);
        }
    }
}
