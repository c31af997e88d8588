package app.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/**
 * Outline provider that takes the outline from the chip's background drawable,
 * or uses a fully transparent outline when the chip has none.
 */
public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        var compositeDelegate = chip.getChipDrawable();
        // With no delegate, the outline gets zero alpha instead of an outline from it, so the view
        // casts no shadow.
        if (compositeDelegate != null) {
            compositeDelegate.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }
}
