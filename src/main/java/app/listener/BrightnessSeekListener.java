/*
 * Drives the settings screen's dim-level bar. Each change updates the percent label and writes
 * both the raw level and its alpha string to the status row. The service is only started again
 * with "ON" when the finger lifts, and only if the main filter switch is on.
 */
package app.listener;

import android.content.Intent;
import android.widget.SeekBar;

import com.elrato.eyecare.bluelightfilter.ServiceBackground;
import com.elrato.eyecare.bluelightfilter.activity.MainActivity;
import com.elrato.eyecare.bluelightfilter.activity.SettingActivity;

/**
 * The dim-level bar: each level fades the overlay by that percent.
 */
public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingActivity activity;

    public BrightnessSeekListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so setting the bar from code also rewrites both stored values.
        activity.txtPhanTram.setText(progress + "%");
        activity.statusDao.updateOpacity(progress);
        // ServiceBackground parses this into View.setAlpha: level 0 is 1.0, level 75 is 0.25.
        activity.statusDao.updateOpacityText(String.valueOf((100 - progress) / 100f));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The running overlay takes the stored level.
        if (MainActivity.isSwitchOn) {
            Intent intent = new Intent(activity, ServiceBackground.class);
            intent.putExtra("ON", "ON");
            activity.startService(intent);
        }
    }
}
