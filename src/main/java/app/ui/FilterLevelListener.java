/*
 * Raises the owning ColorTable's level seek bar maximum to 95 when the button is checked and
 * lowers it to 80 when unchecked.
 */
package app.ui;

import android.widget.CompoundButton;

public class FilterLevelListener implements CompoundButton.OnCheckedChangeListener {
    public final ColorTable owner;

    public FilterLevelListener(ColorTable colorTable) {
        owner = colorTable;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            owner.levelSeekBar.setMax(95);
        } else {
            owner.levelSeekBar.setMax(80);
        }
    }
}
