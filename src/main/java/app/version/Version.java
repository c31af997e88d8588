/*
 * A version made of major, minor and patch numbers plus an optional description. parse builds it
 * from text, and ordering, equality and hashing all use only the three numbers, so versions that
 * differ only in description compare as equal.
 */
package app.version;

import android.text.TextUtils;

import java.math.BigInteger;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Version implements Comparable {
    public static final Version VERSION_1_3_0;
    public static final Version VERSION_1_4_0;
    public static final Pattern VERSION_PATTERN;
    public final String description;
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch, String description) {
        if (description == null) {
            throw new NullPointerException("Null description");
        } else {
            this.major = major;
            this.minor = minor;
            this.patch = patch;
            this.description = description;
        }
    }

    /**
     * Packs the parts as major·2^64 + minor·2^32 + patch, which for non-negative parts orders by
     * major, then minor, then patch; e.g. 1.4.0 exceeds 1.3.9 because its minor term is larger.
     */
    public static BigInteger toBigInteger(Version version) {
        return BigInteger.valueOf(version.major).shiftLeft(32).or(BigInteger.valueOf(version.minor)).shiftLeft(32).or(BigInteger.valueOf(version.patch));
    }

    public static Version parse(String versionString) {
        // Null or empty text gives null, and so does any text without all three numbers, such as
        // "1.4".
        if (TextUtils.isEmpty(versionString)) {
            return null;
        } else {
            Matcher matcher = VERSION_PATTERN.matcher(versionString);
            if (!matcher.matches()) {
                return null;
            } else {
                // The groups hold only digits, but a number too large for int makes parseInt throw
                // NumberFormatException.
                int major = Integer.parseInt(matcher.group(1));
                int minor = Integer.parseInt(matcher.group(2));
                int patch = Integer.parseInt(matcher.group(3));
                // "1.4.0-beta" yields the description "beta"; without a suffix the description is
                // "", because the constructor rejects null.
                String description = matcher.group(4) != null ? matcher.group(4) : "";
                return new Version(major, minor, patch, description);
            }
        }
    }

    public final int getMajor() {
        return this.major;
    }

    @Override
    public final int compareTo(Object other) {
        Version otherVersion = (Version)other;
        return toBigInteger(this).compareTo(toBigInteger(otherVersion));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Version)) {
            return false;
        } else {
            Version other = (Version)obj;
            return Objects.equals(this.major, other.major) && Objects.equals(this.minor, other.minor) && Objects.equals(this.patch, other.patch);
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.major, this.minor, this.patch);
    }

    @Override
    public final String toString() {
        // Renders "1.4.0", or "1.4.0-beta" when the description is non-empty, in the form parse
        // accepts.
        StringBuilder sb = new StringBuilder(this.major + "." + this.minor + "." + this.patch);
        String description = this.description;
        if (!TextUtils.isEmpty(description)) {
            sb.append("-" + description);
        }

        return sb.toString();
    }

    static {
        new Version(1, 0, 0, "");
        new Version(1, 1, 0, "");
        new Version(1, 2, 0, "");
        VERSION_1_3_0 = new Version(1, 3, 0, "");
        VERSION_1_4_0 = new Version(1, 4, 0, "");
        VERSION_PATTERN = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:\\-(.+))?");
    }

}
