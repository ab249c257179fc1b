/*
 * Binds a list of CountedText items to RecyclerView rows, inflating each row from the layout id
 * given to the constructor and showing the item's icon resource and text. The constructor keeps a
 * reference to the caller's list, so later changes to it appear only after the adapter is
 * notified. The row layout must contain imgShortcut and txtShortcut; otherwise the holder's views
 * are null and binding throws a NullPointerException.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrato.eyecare.bluelightfilter.R;

import app.model.CountedText;

import java.util.List;

public class ShortcutAdapter extends RecyclerView.Adapter<ShortcutAdapter.ShortcutViewHolder> {

    public int layoutId;
    public List<CountedText> items;
    public Context context;

    class ShortcutViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;

        public ShortcutViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.imgShortcut);
            title = itemView.findViewById(R.id.txtShortcut);
        }
    }

    public ShortcutAdapter(Context context, int layoutId, List<CountedText> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ShortcutViewHolder holder, int position) {
        CountedText item = items.get(position);
        holder.icon.setImageResource(item.getIconId());
        holder.title.setText(item.getText());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ShortcutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the row root's layout params. It leaves
        // attaching the view to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ShortcutViewHolder(itemView);
    }
}
