/*
 * A guideline view helper that keeps its settings in a GuidelineWidget created by init, so the
 * margin and allowsGoneWidget accessors need init to have run first. setType only stores the
 * chosen type. resolveWidget then applies it to a GuidelineWidget, mapping types 5 and 6 to 0 or 1
 * depending on the flag it is given.
 */
package layout.constraint;

import android.content.Context;
import android.util.AttributeSet;

import widgets.GuidelineWidget;
import widgets.LayoutWidget;

public final class Guideline extends WidgetHelper {

    public GuidelineWidget guidelineWidget;

    public int type;

    public int resolvedType;

    public boolean getAllowsGoneWidget() {
        return this.guidelineWidget.allowsGoneWidget;
    }

    public int getMargin() {
        return this.guidelineWidget.margin;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public final void resolveWidget(LayoutWidget layoutWidget, boolean z) {
        int i = this.type;
        this.resolvedType = i;
        // Example: type 5 resolves to 1 when z is true and to 0 when it is false, type 6 does the
        // reverse, and any other type passes through unchanged.
        if (z) {
            if (i == 5) {
                this.resolvedType = 1;
            } else if (i == 6) {
                this.resolvedType = 0;
            }
        } else if (i == 5) {
            this.resolvedType = 0;
        } else if (i == 6) {
            this.resolvedType = 1;
        }
        if (layoutWidget instanceof GuidelineWidget) {
            ((GuidelineWidget) layoutWidget).guidelineType = this.resolvedType;
        }
    }

    public void setAllowsGoneWidget(boolean z) {
        this.guidelineWidget.allowsGoneWidget = z;
    }

    public void setDpMargin(int i) {
        // Converts dp to pixels with rounding: 10 at density 2.625 gives 26.25 + 0.5 = 26.75,
        // truncated to 26.
        int i2 = (int) ((((float) i) * getResources().getDisplayMetrics().density) + 0.5f);
        this.guidelineWidget.margin = i2;
    }

    public void setMargin(int i) {
        this.guidelineWidget.margin = i;
    }

    public void setType(int i) {
        this.type = i;
    }

    public Guideline(Context context) {
        super(context);
    }

    @Override
    public final void init(AttributeSet attributeSet) {
        GuidelineWidget widget = new GuidelineWidget();
        widget.guidelineType = 0;
        widget.allowsGoneWidget = true;
        widget.margin = 0;
        widget.resolved = false;
        this.guidelineWidget = widget;
        helperWidget = widget;
        updateHelper();
    }
}
