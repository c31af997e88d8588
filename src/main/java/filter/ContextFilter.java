package filter;

import android.content.Context;

/**
 * Capability check for one hardware-detection item, by item name. The answers are the hardware
 * properties the home screen stores on first launch (SET_DEVICE_HARD_WARE_PROPERTIES):
 * 0 proximity sensor, 1 gravity sensor, 2 vibrator.
 */
public final class ContextFilter {
    private static final String PREFS = "SET_DEVICE_HARD_WARE_PROPERTIES";

    public final int kind;

    public ContextFilter(int kind) {
        this.kind = kind;
    }

    /** The FlashFolderItem name this filter decides on. */
    public String key() {
        switch (kind) {
            case 0:
                return "ProximitySensor";
            case 1:
                return "GravitySensor";
            default:
                return "Vibration";
        }
    }

    /** Whether the device has the hardware; an item is kept when no property was stored yet. */
    public boolean isSupported(Context context) {
        String property;
        switch (kind) {
            case 0:
                property = "hardware_properties_distance";
                break;
            case 1:
                property = "hardware_properties_gravity";
                break;
            default:
                property = "hardware_properties_vibration";
                break;
        }
        return context.getSharedPreferences(PREFS, 0).getBoolean(property, true);
    }
}
