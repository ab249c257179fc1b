/*
 * Binds the stored schedules to a RecyclerView, one inflated row per ColorProfile, showing its
 * start and end times and a delete icon. The row holder is an inner class, so its click handler
 * reads the adapter's current items, context and listener. Deleting goes database first, then
 * alarm, then a fresh query handed to the listener. The adapter's own items list is not changed
 * here, so what the list shows next depends on what the listener does with the reloaded list.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrato.eyecare.bluelightfilter.R;

import app.alarm.AlarmScheduler;
import app.callback.FilterListener;
import app.dao.ScheduleDao;
import app.model.ColorProfile;

import java.util.List;

/**
 * Shows each stored schedule as one row inflated from layoutId. Removing a row deletes the
 * schedule, cancels its alarm and hands the reloaded list to the listener.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder> {

    /**
     * The row layout must contain txtTimeStart, txtTimeEnd and imgDelete, since the holder looks
     * up all three.
     */
    public int layoutId;
    public List<ColorProfile> items;
    public Context context;
    public FilterListener listener;

    class ScheduleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView start;
        public TextView end;

        public ScheduleViewHolder(View itemView) {
            super(itemView);

            start = itemView.findViewById(R.id.txtTimeStart);
            end = itemView.findViewById(R.id.txtTimeEnd);
            itemView.findViewById(R.id.imgDelete).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The schedule's ID is also its alarm's request code.
            int code = items.get(getAdapterPosition()).getCode();
            ScheduleDao scheduleDao = new ScheduleDao(context);
            scheduleDao.deleteSchedule(code);
            AlarmScheduler.cancelAlarm(context, code);
            listener.onFiltersChanged(scheduleDao.getAllSchedules());
        }
    }

    public ScheduleAdapter(Context context, int layoutId, List<ColorProfile> items, FilterListener listener) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        // ScheduleDao keeps the start time in title and the end time in colorHex.
        ColorProfile item = items.get(position);
        holder.start.setText(item.getTitle());
        holder.end.setText(item.getColorHex());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the row's layout params.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ScheduleViewHolder(itemView);
    }
}
