/*
 * Reacts to the ColorTable level seek bar. While the bar moves, it shows the percent and forces
 * the main activity's switch and flag on. When the touch ends, it builds a FilterItem from the
 * level table and level names, saves it, and starts the background service with an ON extra.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.SeekBar;

import app.model.FilterItem;

import com.elrato.eyecare.bluelightfilter.ServiceBackground;
import com.elrato.eyecare.bluelightfilter.activity.MainActivity;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ColorTable owner;
    public SeekBarListener(ColorTable colorTable){
        owner=colorTable;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        owner.percentText.setText(progress + "%");
        MainActivity.sw.setChecked(true);

        MainActivity.isSwitchOn = true;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        owner.filterItem = new FilterItem();
        owner.filterItem.setColorSuffix(String.valueOf(owner.colorProfiles.get(0).getPosition()));
        owner.filterItem.setPercent(seekBar.getProgress());
        // The progress is used as an index into levelValues, so that array needs an entry for
        // every value up to the bar's maximum: 96 entries when FilterLevelListener sets the
        // maximum to 95.
        owner.filterItem.setPercent(ColorTable.levelValues[seekBar.getProgress()]);
        owner.filterItem.setColorSuffix(owner.levelNames[owner.levelIndex]);
        owner.filterList.saveFilter(owner.filterItem);
        owner.serviceIntent = new Intent(owner.getContext(), ServiceBackground.class);
        owner.serviceIntent.putExtra("ON", "ON");
        owner.getActivity().startService(owner.serviceIntent);
    }
}
