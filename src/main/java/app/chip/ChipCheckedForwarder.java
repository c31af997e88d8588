package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Forwards checked-state changes to the listener stored on the chip, if one is set.
 */
public final class ChipCheckedForwarder implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedForwarder(Chip chip) {
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        var listener = chip.L;
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
