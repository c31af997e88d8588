package state;

/**
 * Turns a 1-based status code (recorder status, connect status, ...) into the 0-based case number
 * that the status switches use. 0 is no status at all and is rejected.
 */
public final class StateCategory {
    public static int categoryOf(int status) {
        if (status == 0) {
            throw new NullPointerException("status 0 has no category");
        }
        return status - 1;
    }

    /** The same mapping under the name ScreenRecordActivity calls. */
    public static int indexOf(int status) {
        return categoryOf(status);
    }
}
