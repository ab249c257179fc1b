/*
 * Builds the filter tab from the stored status row: one radio button per levelNames entry, tinted
 * in its own colour, with the stored colour checked and the bar at the stored percent. A colour is
 * kept as a two-digit alpha prefix plus a six-digit suffix. levelValues turns bar progress into a
 * percent, and transparencyValues turns that percent into the prefix. Choosing a colour sends the
 * prefix and the colour through ColorDispatcher, and the bar's and check box's listener classes
 * use this fragment's public fields.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.dao.StatusDao;
import app.model.ColorDispatcher;
import app.model.ColorProfile;
import app.model.FilterItem;

import com.elrato.eyecare.bluelightfilter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter tab: a single choice among the filter colours and the strength bar. Releasing the bar
 * stores the filter (SeekBarListener); the check box lets the bar reach 95 (FilterLevelListener).
 */
public class ColorTable extends Fragment implements RadioGroup.OnCheckedChangeListener {
    /**
     * "#XX" alpha prefix for every percent from 0 to 100, to be joined with a 6-digit colour.
     */
    public static String[] transparencyValues = new String[101];
    /**
     * The percent stored for every bar progress up to 95.
     */
    public static int[] levelValues = new int[96];

    static {
        for (int i = 0; i < transparencyValues.length; i++) {
            // i * 255 / 100f rounded runs from 0 to 255: 50 gives 127.5, rounded to 128, so "#80";
            // 0 gives "#00" and 100 gives "#FF".
            transparencyValues[i] = String.format("#%02X", Math.round(i * 255 / 100f));
        }
        for (int i = 0; i < levelValues.length; i++) {
            // An identity map, so a progress indexes the percent of the same value; its 96 entries
            // cover the highest reachable progress, 95.
            levelValues[i] = i;
        }
    }

    public SeekBar levelSeekBar;
    public TextView percentText;
    public FilterItem filterItem;
    public List<ColorProfile> colorProfiles;
    public String[] levelNames = {"b67b44", "ff8f00", "d84315", "c62828", "6d4c41"};
    public int levelIndex;
    public StatusDao filterList;
    public Intent serviceIntent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View colorView = inflater.inflate(R.layout.fragment_color_table, container, false);
        levelSeekBar = colorView.findViewById(R.id.skLevel);
        percentText = colorView.findViewById(R.id.txtPercent);
        CheckBox levelCheckBox = colorView.findViewById(R.id.cbLevel);
        RadioGroup colorGroup = colorView.findViewById(R.id.rgColor);
        filterList = new StatusDao(getActivity());

        // The stored filter picks the first choice and the bar's start.
        FilterItem status = filterList.getAllStatuses().get(0);
        colorProfiles = new ArrayList<>();
        for (int i = 0; i < levelNames.length; i++) {
            ColorProfile profile = new ColorProfile();
            profile.setPosition(i);
            colorProfiles.add(profile);
            RadioButton button = new RadioButton(getActivity());
            button.setText("#" + levelNames[i]);
            button.setTextColor(Color.parseColor("#" + levelNames[i]));
            colorGroup.addView(button);
            // Suffixes are stored without "#"; with no match, levelIndex keeps its value, which is
            // 0 on a new fragment.
            if (levelNames[i].equals(status.getColorSuffix())) {
                levelIndex = i;
            }
        }
        colorGroup.check(colorGroup.getChildAt(levelIndex).getId());
        // Set before the progress, so a stored percent above 80 is clamped to 80.
        levelSeekBar.setMax(80);
        levelSeekBar.setProgress(status.getPercent());
        percentText.setText(levelSeekBar.getProgress() + "%");

        // Listeners are attached last, so the initial check and setProgress send nothing and store
        // nothing.
        colorGroup.setOnCheckedChangeListener(this);
        levelSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        levelCheckBox.setOnCheckedChangeListener(new FilterLevelListener(this));
        return colorView;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        levelIndex = group.indexOfChild(group.findViewById(checkedId));
        // A bar at 45 with the fourth colour sends round(114.75) = 115, that is "#73", together
        // with "c62828".
        ColorDispatcher.getInstance().dispatch(transparencyValues[levelValues[levelSeekBar.getProgress()]], levelNames[levelIndex]);
    }
}
