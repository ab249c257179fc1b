/*
 * Copies the hour and minute from the fragment's current time picker into the chosen text view and
 * then closes the dialog.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

public class TimeConfirmListener implements View.OnClickListener {
    public final ScheduleFragment schedule;
    public final TextView timeView;

    public TimeConfirmListener(ScheduleFragment fragment, TextView textView) {
        schedule = fragment;
        timeView = textView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        int hour = ScheduleFragment.getTimePicker(schedule).getCurrentHour();
        int minute = ScheduleFragment.getTimePicker(schedule).getCurrentMinute();
        // The numbers are not zero-padded, so 9 hours and 5 minutes gives "9:5", the hour:minute
        // form that ScheduleCheckListener later splits on the colon.
        timeView.setText(hour + ":" + minute);
        ScheduleFragment.getTimeDialog(schedule).cancel();
    }
}
