/*
 * Backs the main screen's view pager: getItem builds the page fragment for a position, and
 * getPageTitle resolves the matching tab title from the stored context's string resources.
 * getCount fixes the positions at 0 to 2, so each switch's default branch serves position 2.
 */
package app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.ui.ColorTable;
import app.ui.ScheduleFragment;
import app.ui.ShortcutFragment;

import com.elrato.eyecare.bluelightfilter.R;

/**
 * The main screen's three tabs: filter colours, schedules and shortcuts.
 */
public class PagerAdapter extends FragmentPagerAdapter {
    /**
     * Used only by getPageTitle, so it must be set before the tab layout asks for titles.
     */
    public Context context;

    public PagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ColorTable();
            case 1:
                return new ScheduleFragment();
            default:
                return new ShortcutFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.tab_filter);
            case 1:
                return context.getString(R.string.tab_schedule);
            default:
                return context.getString(R.string.tab_shortcut);
        }
    }
}
