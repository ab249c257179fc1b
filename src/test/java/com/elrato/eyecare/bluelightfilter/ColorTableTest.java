/*
 * Robolectric tests of the filter tab inside the launched MainActivity. The first test follows a
 * colour choice and a bar release into the STATUS row, then runs the started service and checks
 * its overlay colour and notification text. The others check the 95 check box and the alpha table.
 */
package com.elrato.eyecare.bluelightfilter;

import android.content.Intent;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.elrato.eyecare.bluelightfilter.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dao.StatusDao;
import app.model.FilterItem;
import app.ui.ColorTable;

import static com.elrato.eyecare.bluelightfilter.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ColorTableTest {

    private ColorTable filterTab(MainActivity activity) {
        // Assumes the filter tab, pager position 0, is the first fragment in the manager.
        return (ColorTable) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void releasingTheBarStoresTheFilterAndPaintsTheOverlay() {
        MainActivity activity = launch();
        ColorTable tab = filterTab(activity);
        RadioGroup colors = activity.findViewById(R.id.rgColor);
        ((RadioButton) colors.getChildAt(2)).performClick();
        assertEquals(2, tab.levelIndex);

        MainActivity.isSwitchOn = false;
        // setProgress fires the bar listener without a touch; with the switch off beforehand, the
        // listener turns it on.
        tab.levelSeekBar.setProgress(45);
        assertEquals("45%", tab.percentText.getText().toString());
        assertTrue(MainActivity.isSwitchOn);
        assertTrue(MainActivity.sw.isChecked());
        // No real touch ends, so the release callback is called directly to store the filter.
        shadowOf(tab.levelSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(tab.levelSeekBar);

        FilterItem stored = new StatusDao(activity).getAllStatuses().get(0);
        assertEquals("d84315", stored.getColorSuffix());
        assertEquals(45, stored.getPercent());
        // For 45 percent, round(114.75) = 115, so the prefix is "#73".
        assertEquals(ColorTable.transparencyValues[45], stored.getColorPrefix());

        Intent start = nextStartedService();
        assertEquals("ON", start.getStringExtra("ON"));
        ServiceBackground service = runService(start);
        // The overlay shows prefix and colour joined, "#73d84315".
        assertEquals(Color.parseColor(ColorTable.transparencyValues[45] + "d84315"), overlayColor(service.overlayView));
        assertEquals("45%", notificationText(service));

        // A colour chosen while the service runs reaches it through the dispatcher.
        ((RadioButton) colors.getChildAt(4)).performClick();
        // The bar still sits at 45, so the dispatched prefix is still the one for 45.
        assertEquals(ColorTable.transparencyValues[45], service.colorValue);
    }

    @Test
    public void checkBoxLetsTheBarReach95() {
        ColorTable tab = filterTab(launch());
        CheckBox upTo95 = tab.getView().findViewById(R.id.cbLevel);
        assertEquals(80, tab.levelSeekBar.getMax());
        upTo95.performClick();
        tab.levelSeekBar.setProgress(95);
        // With the box checked, the bar's max allows 95.
        assertEquals(95, tab.levelSeekBar.getProgress());
        upTo95.performClick();
        assertEquals(80, tab.levelSeekBar.getMax());
        // Unchecking lowers the max to 80, and the SeekBar clamps progress 95 to 80.
        assertEquals(80, tab.levelSeekBar.getProgress());
    }

    @Test
    public void alphaPrefixesRunFromClearToOpaque() {
        assertEquals("#00", ColorTable.transparencyValues[0]);
        assertEquals("#80", ColorTable.transparencyValues[50]);
        assertEquals("#FF", ColorTable.transparencyValues[100]);
        assertEquals(95, ColorTable.levelValues[95]);
    }
}
