/*
 * Shows the saved schedules in a list and lets the user pick a start and end time and add a
 * schedule. onCreateView inflates the layout, creates the DAO and the one ColorProfile reused for
 * every added schedule, loads the list and wires the listeners. Tapping either time text opens a
 * dialog whose confirm button, through TimeConfirmListener, writes the picked time into that text.
 * Checking the box hands control to ScheduleCheckListener, which reads and writes these fields
 * through the static accessors, saves the schedule, sets an alarm and calls reloadSchedules.
 * onFiltersChanged rebuilds the list from a list given by its caller.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import app.adapter.ScheduleAdapter;
import app.callback.FilterListener;
import app.dao.ScheduleDao;
import app.model.ColorProfile;

import com.elrato.eyecare.bluelightfilter.R;

import java.util.Calendar;
import java.util.List;

public class ScheduleFragment extends Fragment implements View.OnClickListener, FilterListener {
    public RecyclerView scheduleList;
    public TextView startView;
    public TextView endView;
    public CheckBox scheduleCheckBox;
    public ScheduleAdapter adapter;
    public ScheduleDao scheduleManager;
    public ColorProfile scheduleItem;
    public List<ColorProfile> scheduleItems;
    public Dialog timeDialog;
    public TextView cancelView;
    public TextView confirmView;
    public TimePicker timePicker;
    public Calendar calendar;

    public String startTime;
    public String endTime;

    /**
     * These static accessors and setters let the listener classes read and write this fragment's
     * views and time fields; each setter returns the value it stored.
     */
    public static String getStartTime(ScheduleFragment fragment) {
        return fragment.startTime;
    }

    public static TextView getStartView(ScheduleFragment fragment) {
        return fragment.startView;
    }

    public static String getEndTime(ScheduleFragment fragment) {
        return fragment.endTime;
    }

    public static TextView getEndView(ScheduleFragment fragment) {
        return fragment.endView;
    }

    public static ColorProfile getScheduleItem(ScheduleFragment fragment) {
        return fragment.scheduleItem;
    }

    public static ScheduleDao getScheduleManager(ScheduleFragment fragment) {
        return fragment.scheduleManager;
    }

    /**
     * Rebuilds the adapter from the DAO so that a newly inserted schedule appears in the list.
     */
    public static void reloadSchedules(ScheduleFragment fragment) {
        fragment.setupSchedules();
    }

    public static TimePicker getTimePicker(ScheduleFragment fragment) {
        return fragment.timePicker;
    }

    public static Dialog getTimeDialog(ScheduleFragment fragment) {
        return fragment.timeDialog;
    }

    public static String setStartTime(ScheduleFragment fragment, String time) {
        fragment.startTime = time;
        return time;
    }

    public static String setEndTime(ScheduleFragment fragment, String time) {
        fragment.endTime = time;
        return time;
    }

    @Override
    public void onClick(View view) {
        // Both time texts and the dialog's cancel view route here; the confirm view has its own
        // TimeConfirmListener, and any other id is ignored.
        switch (view.getId()) {
            case R.id.txtStart:
                showTimeDialog(startView);
                break;
            case R.id.txtEnd:
                showTimeDialog(endView);
                break;
            case R.id.txtHuy:
                timeDialog.cancel();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View scheduleView = inflater.inflate(R.layout.fragment_schedule, container, false);
        scheduleList = scheduleView.findViewById(R.id.recyclerViewSchedule);
        startView = scheduleView.findViewById(R.id.txtStart);
        endView = scheduleView.findViewById(R.id.txtEnd);
        scheduleCheckBox = scheduleView.findViewById(R.id.cbSchedule);
        scheduleItem = new ColorProfile();
        // The DAO must exist before setupSchedules runs, because that method reads all schedules
        // from it.
        scheduleManager = new ScheduleDao(getActivity());

        setupSchedules();

        scheduleCheckBox.setOnCheckedChangeListener(new ScheduleCheckListener(this));

        endView.setOnClickListener(this);
        startView.setOnClickListener(this);

        calendar = Calendar.getInstance();

        return scheduleView;
    }

    /**
     * Replaces the cached list and creates a fresh adapter and layout manager on each call,
     * instead of updating the old adapter.
     */
    private void setupSchedules() {
        scheduleItems = scheduleManager.getAllSchedules();
        adapter = new ScheduleAdapter(getActivity(), R.layout.item_schedule, scheduleItems, this);
        LinearLayoutManager scheduleLayoutManager = new LinearLayoutManager(getActivity());
        scheduleList.setLayoutManager(scheduleLayoutManager);
        scheduleList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a new dialog on each tap and overwrites timeDialog and timePicker, so
     * TimeConfirmListener and the cancel branch act on the latest dialog; txt is the view that the
     * picked time is written to.
     */
    private void showTimeDialog(TextView txt) {
        timeDialog = new Dialog(getActivity());
        timeDialog.setContentView(R.layout.dialog_settime);

        cancelView = timeDialog.findViewById(R.id.txtHuy);
        confirmView = timeDialog.findViewById(R.id.txtDongY);
        timePicker = timeDialog.findViewById(R.id.dateTime);
        if (cancelView != null) {
            cancelView.setOnClickListener(this);
        }
        confirmView.setOnClickListener(new TimeConfirmListener(ScheduleFragment.this, txt));

        timeDialog.show();
    }

    /**
     * Does the same rebuild as setupSchedules but with the given list, and leaves the
     * scheduleItems field unchanged.
     */
    @Override
    public void onFiltersChanged(List<ColorProfile> scheduleItems) {
        adapter = new ScheduleAdapter(getActivity(), R.layout.item_schedule, scheduleItems, this);
        LinearLayoutManager scheduleLayoutManager = new LinearLayoutManager(getActivity());
        scheduleList.setLayoutManager(scheduleLayoutManager);
        scheduleList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
