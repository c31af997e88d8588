/*
 * Snapshots theme values from a Context when it is constructed: an overlay-enabled flag, three
 * colour ints and the display density. Each is kept in a final public field, so readers never go
 * back to the Context.
 */
package app.theme;

import P.e_2;

import R2.b_2;

import android.content.Context;

public final class ElevationOverlayConfig {
    /**
     * Math.round(5.1d) gives 5. The value is fixed at class load and is shared by every instance.
     */
    public static final int fixedOffset = (int) Math.round(5.1d);
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;

    public ElevationOverlayConfig(Context context) {
        boolean overlayEnabled = b_2.w(context, C1.a_2.elevationOverlayEnabled, false);
        int overlayColor = e_2.f(context, C1.a_2.elevationOverlayColor, 0);
        int accentColor = e_2.f(context, C1.a_2.elevationOverlayAccentColor, 0);
        int surfaceColor = e_2.f(context, C1.a_2.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = overlayEnabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
}
