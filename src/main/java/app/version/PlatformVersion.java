/*
 * Holds the single platform version, parsed once from "1.4.0", and compares other versions against
 * it.
 */
package app.version;

public final class PlatformVersion {
    public final Version current;

    public static final PlatformVersion INSTANCE = new PlatformVersion();

    public PlatformVersion() {
        this.current = Version.parse("1.4.0");
    }

    public static PlatformVersion getInstance() {
        return INSTANCE;
    }

    // Compares major and minor only; the patch level is ignored.
    public static boolean isAtLeast(Version version) {
        Version current = INSTANCE.current;
        // Example: against 1.3.9 the majors match and 4 > 3, so the result is true; against 1.4.9
        // the minors tie at 4, so it is also true.
        int compared = current.major == version.major
                ? Integer.compare(current.minor, version.minor)
                : Integer.compare(current.major, version.major);
        return compared >= 0;
    }

    public final Version getCurrent() {
        return this.current;
    }

    public final String getVersionName() {
        return getCurrent().toString();
    }
}
