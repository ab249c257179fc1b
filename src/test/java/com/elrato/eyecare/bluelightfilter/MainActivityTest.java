/*
 * Robolectric tests of the main screen, each starting from TestSupport.launch. They cover the tabs
 * and the database rows from the first launch, the filter switch against the overlay permission,
 * every drawer item and the info dialog's links, the back button's ad release, and the shortcut
 * tab's list. Started activities and services are read back from Robolectric's shadows, and a
 * service runs only where runService is called.
 */
package com.elrato.eyecare.bluelightfilter;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elrato.eyecare.bluelightfilter.activity.MainActivity;
import com.elrato.eyecare.bluelightfilter.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.ads.AdManager;
import app.dao.SettingDao;
import app.dao.StatusDao;
import app.ui.ColorTable;

import static com.elrato.eyecare.bluelightfilter.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsThreeTabsAndSeedsSettingOnce() {
        MainActivity activity = launch();
        // The titles come from PagerAdapter's string resources, in tab order.
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("Filter", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Schedule", activity.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Shortcut", activity.tabLayout.getTabAt(2).getText().toString());
        // The switch starts checked, which the switch test below depends on.
        assertTrue(activity.sw.isChecked());
        assertNotNull(activity.findViewById(R.id.adView_container));
        SettingDao settings = new SettingDao(activity);
        assertEquals(1, settings.getSettingCount());
        // Launch seeds exactly one SETTING row with content notification 0; the second
        // MainActivity below must not add another.
        assertEquals(0, settings.getAllSettings().get(0).getContentNotification());
        // The one STATUS row holds a colour the service can paint.
        String prefix = new StatusDao(activity).getAllStatuses().get(0).getColorPrefix();
        // DatabaseHelper's seed stores the alpha prefix for 30 percent.
        assertEquals(ColorTable.transparencyValues[30], prefix);

        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, settings.getSettingCount());
    }

    @Test
    public void switchOnStartsFilterOnlyWhereOverlaysAreAllowed() {
        MainActivity activity = launch();
        // The switch starts on, so this first click turns it off and queues an "Off" intent.
        activity.sw.performClick();
        assertFalse(MainActivity.isSwitchOn);
        Intent off = nextStartedService();
        assertEquals("Off", off.getStringExtra("ON"));
        ServiceBackground service = runService(off);
        assertEquals(Color.TRANSPARENT, overlayColor(service.overlayView));
        assertEquals("0%", notificationText(service));

        // With overlays denied, turning on sets the flag yet starts no service.
        ShadowSettings.setCanDrawOverlays(false);
        activity.sw.performClick();
        assertTrue(MainActivity.isSwitchOn);
        assertNull(nextStartedService());

        // Turns the switch off again and takes its Off intent, so the next check sees only the
        // start that follows.
        activity.sw.performClick();
        nextStartedService();
        ShadowSettings.setCanDrawOverlays(true);
        activity.sw.performClick();
        assertEquals("ON", nextStartedService().getStringExtra("ON"));
    }

    @Test
    public void drawerOpensSettingsStoreShareAndInfo() {
        MainActivity activity = launch();
        final int[] drawerState = {-1};
        activity.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });
        activity.img_menu.performClick();
        // The closed drawer starts sliding open (the slide itself runs as frames are drawn).
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);

        activity.navigationView.getMenu().performIdentifierAction(R.id.itCaiDat, 0);
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.navigationView.getMenu().performIdentifierAction(R.id.itDanhGia, 0);
        // The rate item first tries the market URI for this package.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        // Where no store answers, the store's web page opens.
        shadowOf(app()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.navigationView.getMenu().performIdentifierAction(R.id.itDanhGia, 0);
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
        // Restored so later starts are recorded without resolution checks.
        shadowOf(app()).checkActivities(false);

        activity.navigationView.getMenu().performIdentifierAction(R.id.itShare, 0);
        // Share wraps its text intent in a chooser, and the text ends with the store link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));

        activity.navigationView.getMenu().performIdentifierAction(R.id.itThongTin, 0);
        // In the info dialog, the privacy and home links open their string URLs, email opens a
        // chooser addressed to the feedback string, and OK dismisses the dialog.
        Dialog info = ShadowDialog.getLatestDialog();
        info.findViewById(R.id.txtChinhSachBaoMat).performClick();
        assertEquals(activity.getString(R.string.link_chinh_sach_bao_mat), shadowOf(activity).getNextStartedActivity().getDataString());
        info.findViewById(R.id.txtTacGia).performClick();
        assertEquals(activity.getString(R.string.link_home), shadowOf(activity).getNextStartedActivity().getDataString());
        info.findViewById(R.id.txtEmail).performClick();
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.EmailFeedback), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        info.findViewById(R.id.txtOK).performClick();
        assertFalse(info.isShowing());
    }

    @Test
    public void backReleasesAdsAndClosesTask() {
        MainActivity activity = launch();
        AdManager.setAdMode(0);
        activity.onBackPressed();
        // The mode was set to 0 before back; back leaves mode 1 and finishes the activity.
        assertEquals(1, AdManager.adMode);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shortcutTabListsEveryShortcutWithItsIcon() {
        MainActivity activity = launch();
        activity.viewPager.setCurrentItem(2);
        // Selecting the page and idling lets the pager create the shortcut fragment before its
        // list is looked up.
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerViewShortcut);
        assertEquals(22, list.getAdapter().getItemCount());
        for (int i = 0; i < 22; i++) {
            // Each row is created and bound directly, without layout, so every one of the 22
            // positions is checked.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            assertNotNull(((android.widget.ImageView) row.itemView.findViewById(R.id.imgShortcut)).getDrawable());
            String label = ((TextView) row.itemView.findViewById(R.id.txtShortcut)).getText().toString();
            // Rows 3 to 21 read "Filter 5%" to "Filter 95%", since row i gives 5 * (i - 2); rows 0
            // to 2 are not checked.
            if (i >= 3) {
                assertEquals("Filter " + (5 * (i - 2)) + "%", label);
            }
        }
    }
}
