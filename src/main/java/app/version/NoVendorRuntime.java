/*
 * Always reports a null vendor version, the same result ExtensionVendorRuntime gives when it
 * rejects the vendor answer.
 */
package app.version;

public final class NoVendorRuntime extends FrameStrategy {
    
    @Override
    public final Version getVendorVersion() {
        return null;
    }

    public NoVendorRuntime() {
        super(0);
    }
}
