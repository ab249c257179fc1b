/*
 * Runs the app's main screen: it starts ad loading and refresh, builds the tabbed pager and
 * navigation drawer, connects the service switch, prepares the database and seeds one default
 * settings row when none exists. Drawer items open the settings screen, the store rating page, a
 * share chooser or an info dialog, and clicks on that dialog's views come back through onClick.
 * The static switch and isSwitchOn flag are shared state, and SettingActivity reads isSwitchOn
 * before pausing. AccessPermission starts ServiceBackground with an "ON" extra, but only when
 * overlay drawing is allowed. It relies on startServiceIntent, which is built in onCreate.
 */
package com.elrato.eyecare.bluelightfilter.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.PagerAdapter;
import app.ads.AdManager;
import app.dao.SettingDao;
import app.database.DatabaseHelper;
import app.listener.ServiceSwitchListener;
import app.model.ModeState;

import com.elrato.eyecare.bluelightfilter.R;
import com.elrato.eyecare.bluelightfilter.ServiceBackground;
import com.elrato.eyecare.bluelightfilter.ads.MyBaseActivityWithAds;
import com.google.android.gms.ads.MobileAds;

/**
 * One instance listens for clicks on the menu icon and on the info dialog's views, and also
 * handles drawer item selection.
 */
public class MainActivity extends MyBaseActivityWithAds implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    public ImageView img_menu;
    public DrawerLayout drawerLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public NavigationView navigationView;
    /**
     * Held statically so code outside this instance can reach the switch; each onCreate reassigns
     * it, so it points at the switch of the most recently created MainActivity.
     */
    @SuppressLint("StaticFieldLeak")
    public static SwitchCompat sw;

    /**
     * Replaced each time the info item is chosen, so the OK click cancels only the most recently
     * built dialog.
     */
    public Dialog dialog;
    public PagerAdapter pagerAdapter;
    public TextView txtPrivacy, txtEmail, txtOK, txtAuthor;
    public SettingDao settingDao;

    /**
     * Static, so it outlives activity recreation within the process and sets the switch's state in
     * each onCreate; it starts as true.
     */
    public static boolean isSwitchOn = true;

    //For Service
    public Intent startServiceIntent;

    //For Service
    static public void AccessPermission(MainActivity activity) {
        activity.ChoosePermission();
    }

    //Back press
    @Override
    public void onBackPressed() {
        // Releases ads, then finishes every activity in this task with the same affinity, not only
        // this one.
        AdManager.release();
        finishAffinity();
    }

    //View Click
    @Override
    public void onClick(View v) {
        // The privacy, email, OK and author ids exist only inside the info dialog, so those cases
        // can fire only after the dialog has been built.
        int id = v.getId();
        switch (id) {
            case R.id.open_menu:
                drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.txtChinhSachBaoMat:
                String link = getResources().getString(R.string.link_chinh_sach_bao_mat);
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
                privacyIntent.setData(Uri.parse(link));
                startActivity(privacyIntent);
                break;
            case R.id.txtEmail:
                // The recipient is a one-element array taken from a string resource, and the
                // chooser lets the user pick the mail app.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("text/email");
                email.putExtra(
                        Intent.EXTRA_EMAIL,
                        new String[]{getResources().getString(
                                R.string.EmailFeedback)});
                email.putExtra(
                        Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.feedback_app));
                startActivity(Intent.createChooser(email,
                        getResources().getString(R.string.send_feesback)));
                break;
            case R.id.txtOK:
                dialog.cancel();
                break;
            case R.id.txtTacGia:
                String linkTacGia = getResources().getString(R.string.link_home);
                Intent intentTacGia = new Intent(Intent.ACTION_VIEW);
                intentTacGia.setData(Uri.parse(linkTacGia));
                startActivity(intentTacGia);
                break;
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Theo dõi các sự kiện AdMob
        MobileAds.initialize(this, AdManager.getAdmobAppId(getApplicationContext()));

        // Ad setup runs before setContentView, so it does not depend on any view of this screen.
        AdManager.init(getApplicationContext());
        // Load QC Trang chủ
        AdManager.loadInterstitial(this);
        AdManager.startAdRefresh(this);

        setContentView(R.layout.activity_main);
        // These lookups must follow setContentView, because findViewById returns null before the
        // layout is inflated.
        img_menu = findViewById(R.id.open_menu);
        drawerLayout = findViewById(R.id.drawerLayout);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.appBarLayout);
        navigationView = findViewById(R.id.NavigationViewTrangChu);

        sw = findViewById(R.id.swService);

        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // The tabs are built from the adapter's pages, so the adapter has to be set on the pager
        // first.
        tabLayout.setupWithViewPager(viewPager);
        img_menu.setOnClickListener(this);
        navigationView.setNavigationItemSelectedListener(this);
        // The database is prepared before SettingDao reads from it below.
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        databaseHelper.createDatabase();

        // service
        startServiceIntent = new Intent(MainActivity.this, ServiceBackground.class);

        // The switch takes the static flag here and not saved instance state.
        sw.setChecked(isSwitchOn);

        // A click listener fires only on user taps, so the setChecked call above does not trigger
        // it.
        sw.setOnClickListener(new ServiceSwitchListener( this));
        settingDao = new SettingDao(MainActivity.this);
        // Seeds one default row when the table is empty. NotificationActivity reads row 0, where
        // show 0 leaves its switch off and content 0 checks its first box.
        if (settingDao.getSettingCount() == 0) {
            ModeState modeState = new ModeState();
            modeState.setContentNotification(0);
            modeState.setShowNotification(0);
            settingDao.insertSetting(modeState);
        }
    }

    @Override
    public void onDestroy() {
        // Hủy quảng cáo trước khi huỷ Activity
        AdManager.release();
        super.onDestroy();
    }

    /**
     * FLAG_ACTIVITY_NEW_DOCUMENT, used for the rating intent, requires API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();
        Intent intent;
        switch (id) {

            case R.id.itCaiDat:
                Intent settingIntent = new Intent(getApplicationContext(), SettingActivity.class);
                startActivity(settingIntent);
                break;
            case R.id.itDanhGia:
                // If no app handles the market scheme, startActivity throws
                // ActivityNotFoundException and the catch opens the same page over http.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName()));
                    startActivity(intent);
                }
                break;
            case R.id.itShare:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                String chiaSe = "http://play.google.com/store/apps/details?id=" + getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, chiaSe);
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.choose)));
                break;
            case R.id.itThongTin:
                // A new dialog is built on every selection, and its four views route their clicks
                // to this activity's onClick.
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_infor);
                txtPrivacy = dialog.findViewById(R.id.txtChinhSachBaoMat);
                txtEmail = dialog.findViewById(R.id.txtEmail);
                txtOK = dialog.findViewById(R.id.txtOK);
                txtAuthor = dialog.findViewById(R.id.txtTacGia);
                txtOK.setOnClickListener(this);
                txtAuthor.setOnClickListener(this);
                txtPrivacy.setOnClickListener(this);
                txtEmail.setOnClickListener(this);
                dialog.show();
                break;
        }
        // Returning false means the drawer does not mark the chosen item as selected.
        return false;
    }

    /**
     * Below Android M the overlay permission is granted at install, so the service starts
     * directly. From M on it starts only if canDrawOverlays is true; otherwise nothing happens and
     * no permission request is made here.
     */
    private void ChoosePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startServiceIntent.putExtra("ON", "ON");
            ContextCompat.startForegroundService(this, startServiceIntent);
        }
        else{
            if (Settings.canDrawOverlays(this)) {
                startServiceIntent.putExtra("ON", "ON");
                ContextCompat.startForegroundService(this, startServiceIntent);
            }
        }
    }




}
