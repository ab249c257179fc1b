/*
 * Shows and edits the notification settings stored in the first settings row. A switch reflects
 * the show-notification value and four checkboxes act as one choice for the content value 0 to 3.
 * Checkbox taps keep only one box checked and write the matching index through SettingDao. Switch
 * changes go to NotificationSwitchListener. At least one settings row must exist, which
 * MainActivity's onCreate ensures.
 */
package com.elrato.eyecare.bluelightfilter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import app.dao.SettingDao;
import app.listener.NotificationSwitchListener;
import app.model.ModeState;

import com.elrato.eyecare.bluelightfilter.R;

public class NotificationActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView imgBack;
    public TextView txtHienThiThongBao;
    public Switch sw;
    public CheckBox ck1, ck2,ck3, ck4;

    //Dao
    public SettingDao settingDao;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        imgBack = findViewById(R.id.imgBack);
        txtHienThiThongBao = findViewById(R.id.txtHienThiThongBao);
        sw = findViewById(R.id.swNotification);
        ck1 = findViewById(R.id.ck1);
        ck2 = findViewById(R.id.ck2);
        ck3 = findViewById(R.id.ck3);
        ck4 = findViewById(R.id.ck4);

        settingDao = new SettingDao(this);

        // get(0) throws IndexOutOfBoundsException when the settings table is empty.
        ModeState setting = settingDao.getAllSettings().get(0);
        // A show-notification value other than 0 or 1 leaves the switch at its layout default.
        if (setting.getShowNotification() == 0)
            sw.setChecked(false);
        else if (setting.getShowNotification() == 1)
            sw.setChecked(true);
        // Content notification 0 to 3 checks ck1 to ck4. Any other value checks none.
        switch (setting.getContentNotification()) {
            case 0:
                ck1.setChecked(true);
                break;
            case 1:
                ck2.setChecked(true);
                break;
            case 2:
                ck3.setChecked(true);
                break;
            case 3:
                ck4.setChecked(true);
                break;
        }


        // Listeners are attached only after the initial state is applied, so restoring the
        // checkboxes and switch above writes nothing back.
        imgBack.setOnClickListener(this);
        txtHienThiThongBao.setOnClickListener(this);
        ck1.setOnClickListener(this);
        ck2.setOnClickListener(this);
        ck3.setOnClickListener(this);
        ck4.setOnClickListener(this);
        // Attached last, so the setChecked call made while loading does not fire it.
        sw.setOnCheckedChangeListener(new NotificationSwitchListener(NotificationActivity.this));

    }

    @Override
    public void onClick(View v) {
        // Each box tap first fixes the UI so only one box is checked, then stores that box's
        // index; tapping ck3 stores 2.
        switch (v.getId()){
            case R.id.imgBack:
                finish();
                break;
            case R.id.ck1:
                selectOnlyCheckBox(ck1,ck2,ck3,ck4);
                //update content notification
                settingDao.updateContentNotification(0);
                break;
            case R.id.ck2:
                selectOnlyCheckBox(ck2,ck1,ck3,ck4);
                //update content notification
                settingDao.updateContentNotification(1);
                break;
            case R.id.ck3:
                selectOnlyCheckBox(ck3,ck2,ck1,ck4);
                //update content notification
                settingDao.updateContentNotification(2);
                break;
            case R.id.ck4:
                selectOnlyCheckBox(ck4,ck1,ck2,ck3);
                //update content notification
                settingDao.updateContentNotification(3);
                break;
            default: break;
        }
    }
    /**
     * The first argument is checked and the rest cleared. Tapping an already-checked box toggles
     * it off before this runs, and this checks it again.
     */
    private void selectOnlyCheckBox(CheckBox selected, CheckBox other1, CheckBox other2, CheckBox other3) {
        selected.setChecked(true);
        other1.setChecked(false);
        other2.setChecked(false);
        other3.setChecked(false);
    }
}
