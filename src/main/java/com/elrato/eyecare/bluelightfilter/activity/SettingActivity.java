/*
 * Settings screen that runs its own interstitial ad alongside AdManager's, loads the first stored
 * filter level into a 0–75 seek bar, and opens the mode dialog or the notification screen. The
 * pause button works only while MainActivity's switch flag is on. It sets sec to 60, swaps the
 * pause button for the run view, starts a new countdown thread and stops ServiceBackground. The
 * public fields handler, countdown and sec are each built with or used by this activity, and the
 * countdown classes receive it.
 */
package com.elrato.eyecare.bluelightfilter.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ads.AdManager;
import app.dao.StatusDao;
import app.listener.BrightnessSeekListener;
import app.listener.CountdownHandler;
import app.listener.CountdownRunnable;
import app.listener.InterstitialAdListener;
import app.model.FilterItem;

import com.elrato.eyecare.bluelightfilter.R;
import com.elrato.eyecare.bluelightfilter.ServiceBackground;
import com.elrato.eyecare.bluelightfilter.ads.MyBaseActivityWithAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

public class SettingActivity extends MyBaseActivityWithAds implements View.OnClickListener {

    public LinearLayout lnTBao;
    public ImageView imgBack, imgPause;
    public TextView txtCheDo, txtPause, txtStart, txtPhanTram;
    public FrameLayout tamDung60s, runService;
    public SeekBar skDoMo;
    public Dialog dialog;

    public StatusDao statusDao;

    // Gives the ad listener access to this activity's interstitial ad
    public static InterstitialAd getInterstitialAd(SettingActivity activity) {
        return activity.interstitialAd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.txtCheDo:
                dialog = new Dialog(SettingActivity.this);
                dialog.setContentView(R.layout.dialog_chedo);
                dialog.show();
                break;

            case R.id.lnNotification:
                Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
                startActivity(intent);
                break;
            case R.id.tamDung60s:
                // Each pause resets sec to 60, so starting a second pause restarts the count from
                // 60.
                if(MainActivity.isSwitchOn) {
                    sec = 60;
                    tamDung60s.setVisibility(View.GONE);
                    runService.setVisibility(View.VISIBLE);
                    // A Thread object can be started only once, so each pause starts a new one.
                    countdown = new Thread(new CountdownRunnable(this));
                    countdown.start();
                    Intent serviceIntent = new Intent(SettingActivity.this, ServiceBackground.class);
                    // The explicit intent targets ServiceBackground, so the service stops while
                    // the countdown runs.
                    stopService(serviceIntent);
                }
                break;
        }
    }
    @SuppressLint("HandlerLeak")
    public Handler handler = new CountdownHandler(this);

    /**
     * This initial thread is never started here; each pause tap replaces it.
     */
    public Thread countdown = new Thread(new CountdownRunnable(this));

    /**
     * Starts at 59, but each pause overwrites it with 60 before the countdown begins.
     */
    public int sec = 59;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // QC QUẢNG CÁO
        MobileAds.initialize(this, AdManager.getAdmobAppId(getApplicationContext()));

        AdManager.init(getApplicationContext());
        // Load QC Trang chủ
        AdManager.loadInterstitial(this);
        AdManager.startAdRefresh(this);
        // FullScreen Ads
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        interstitialAd.loadAd(new  AdRequest.Builder().build());
        interstitialAd.setAdListener( new  InterstitialAdListener( this));

        // Ad loading is asynchronous and this ad was created just above, so it is not loaded yet
        // and this call takes the load branch; loadInterstitialAd then issues one more request.
        showInterstitialAd();
        loadInterstitialAd();

        setContentView(R.layout.activity_setting);
        imgBack = findViewById(R.id.imgBack);
        lnTBao = findViewById(R.id.lnNotification);
        txtCheDo = findViewById(R.id.txtCheDo);
        tamDung60s = findViewById(R.id.tamDung60s);
        imgPause = findViewById(R.id.imgPause);
        txtPause = findViewById(R.id.txtPause);
        txtStart = findViewById(R.id.txtStart);
        runService = findViewById(R.id.runService);
        skDoMo = findViewById(R.id.skDoMo);
        txtPhanTram = findViewById(R.id.txtPhanTram);


        // Progress ranges from 0 to 75, and the stored level is shown directly as a percentage, so
        // level 40 displays "40%".
        skDoMo.setMax(75);
        //Dao
        statusDao = new StatusDao(this);

        lnTBao.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        txtCheDo.setOnClickListener(this);
        tamDung60s.setOnClickListener(this);

        // get(0) throws IndexOutOfBoundsException if no status row exists.
        List<FilterItem> list = statusDao.getAllStatuses();
        skDoMo.setProgress(list.get(0).getLevel());
        txtPhanTram.setText(list.get(0).getLevel() + "%");

        // Attached after setProgress, so loading the stored level does not pass through this
        // listener.
        skDoMo.setOnSeekBarChangeListener(new BrightnessSeekListener(SettingActivity.this));



    }

    /**
     * Assigned in onCreate; before that, the static accessor and both ad methods see null.
     */
    public InterstitialAd interstitialAd;

    /**
     * Shows the ad when a load has finished, otherwise starts another load request.
     */
    public void showInterstitialAd(){
        if(interstitialAd.isLoaded())
            interstitialAd.show();
        else{
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    //Phương thức hỗ trợ: load lại Interstitial Ads
    public void loadInterstitialAd(){
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }



}
