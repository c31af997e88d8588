/*
 * Holds a fixed list of two device model strings, filled once at class load.
 */
package app.contact;

import java.util.ArrayList;

public abstract class DeviceModels {

    public static final ArrayList<String> deviceModels = new ArrayList<>();

    static {
        deviceModels.add("TB360ZU");
        deviceModels.add("Lenovo TB-8506X");
    }
}
