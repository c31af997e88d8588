/*
 * Asks the shared, lazily created ExtensionVersionImpl which API version it supports for the
 * platform version name, and keeps the parsed answer only if its major number matches the
 * platform's. Example: "1.2.0" against platform 1.4.0 is kept, while "2.0.0" or an unparsable
 * answer leaves version null.
 */
package app.version;

import androidx.camera.extensions.impl.ExtensionVersionImpl;

import app.data.DataUtils;

public final class ExtensionVendorRuntime extends FrameStrategy {
    public Version version = null;
    public static ExtensionVersionImpl impl = null;

    public ExtensionVendorRuntime() {
        if (impl == null) {
            impl = new ExtensionVersionImpl();
        }
        Version vendorVersion = Version.parse(impl.checkApiVersion(PlatformVersion.getInstance().getVersionName()));
        // Only a vendor runtime with the same major version is accepted.
        if (vendorVersion != null && PlatformVersion.getInstance().getCurrent().getMajor() == vendorVersion.getMajor()) {
            this.version = vendorVersion;
        }
        DataUtils.log("ExtenderVersion", "Selected vendor runtime: " + this.version);
    }

    @Override
    public final Version getVendorVersion() {
        return this.version;
    }
}
