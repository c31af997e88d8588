/*
 * Makes a Chip readable to accessibility services as separate virtual views through the
 * TouchHelper callbacks. addVirtualViews lists the ids that exist, then populateNode fills the
 * AccessibilityNodeInfo for each listed id. Every lookup goes through chip, while host is only
 * handed to the superclass.
 */
package app.chip;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import accessibility.NodeAction;
import accessibility.NodeInfo;
import touch.TouchHelper;

/**
 * Accessibility support for Chip. Exposes the chip body (id 0) and, when shown and a close
 * listener is set, the close icon (id 1) as separate virtual views.
 */
public final class ChipAccessibilityHelper extends TouchHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final void addVirtualViews(ArrayList list) {
        // Stays false when chip.c() is false or chip.y is null, so id 1 is then left out even if
        // chip.H is set.
        boolean closeIconVisible = false;
        // Id 0 is added first and unconditionally, so the list is never left empty.
        list.add(Integer.valueOf(0));
        if (chip.c()) {
            CompositeDelegate compositeDelegate = chip.y;
            closeIconVisible = compositeDelegate != null && compositeDelegate.closeIconVisible;
        }
        if (closeIconVisible && chip.H != null) {
            list.add(Integer.valueOf(1));
        }
    }

    @Override
    public final void populateNode(int virtualViewId, NodeInfo info) {
        AccessibilityNodeInfo node = info.node;
        // Only id 1 gets the close-icon node; id 0 and any other id take the else branch.
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                node.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                // Falls back to the formatted resource string with the chip text, or with an empty
                // string when the text is empty; trim() drops any whitespace left at the edges by
                // that substitution.
                node.setContentDescription(chip.getContext().getString(
                        res.Strings.mtrl_chip_close_icon_content_description,
                        TextUtils.isEmpty(text) ? "" : text
                ).trim());
            }
            node.setBoundsInParent(Chip.a(chip));
            info.addAction(NodeAction.CLICK);
            node.setEnabled(chip.isEnabled());
        } else {
            node.setContentDescription("");
            node.setBoundsInParent(Chip.k0);
        }
    }

}
