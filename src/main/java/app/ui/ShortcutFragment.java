/*
 * Shows a fixed list of shortcut entries, each an icon paired with a string resource, in a
 * vertical RecyclerView. onCreateView inflates the layout, builds the list with loadShortcuts, and
 * hands it to a ShortcutAdapter together with the item layout.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.ShortcutAdapter;
import app.model.CountedText;

import com.elrato.eyecare.bluelightfilter.R;

import java.util.ArrayList;
import java.util.List;

public class ShortcutFragment extends Fragment {
    public RecyclerView shortcutList;
    public ShortcutAdapter adapter;
    public List<CountedText> shortcuts;

    /**
     * Creates a new list on every call, so each view creation gets a fresh 22-entry list instead
     * of appending to the old one.
     */
    private void loadShortcuts() {
        shortcuts = new ArrayList<>();

        // The first three entries each have a distinct icon; the order of this list is the order
        // shown on screen.
        shortcuts.add(new CountedText(R.drawable.ic_enable_filter, getResources().getString(R.string.enable_filter)));
        shortcuts.add(new CountedText(R.drawable.ic_disable_filter, getResources().getString(R.string.vo_hieu_bo_loc)));
        shortcuts.add(new CountedText(R.drawable.ic_enable_disable_filter, getResources().getString(R.string.kich_hoat_vo_hieu)));
        // The remaining nineteen entries share the custom-filter icon and differ only in their
        // label string.
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.nam)));
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.muoi)));
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.muoi_lam)));
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.hai_muoi)));
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.hai_nam)));
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.ba_muoi)));
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.ba_nam)));
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.bon_muoi)));
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.bon_nam)));
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.nam_muoi)));
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.nam_nam)));
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.sau_muoi)));
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.sau_nam)));
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.bay_muoi)));
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.bay_nam)));
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.tam_muoi)));
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.tam_nam)));
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.chin_muoi)));
        shortcuts.add(new CountedText(R.drawable.ic_filer_custom, getResources().getString(R.string.chin_nam)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View shortcutView = inflater.inflate(R.layout.fragment_shortcut, container, false);
        shortcutList = shortcutView.findViewById(R.id.recyclerViewShortcut);
        // This must run before the adapter below is created, since the adapter takes this list;
        // getResources is called here while the fragment is attached.
        loadShortcuts();

        // The layout manager is set after the adapter, which is harmless because RecyclerView lays
        // nothing out until both are present.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new ShortcutAdapter(getContext(), R.layout.item_shortcut, shortcuts);
        shortcutList.setAdapter(adapter);
        shortcutList.setLayoutManager(layoutManager);
        return shortcutView;
    }
}
