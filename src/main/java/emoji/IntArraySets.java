/*
 * Static access to the platform emoji-consistency set; callers must check the SDK level first, as
 * EmojiInitCallback does.
 */
package emoji;

import android.text.EmojiConsistency;

import java.util.Set;

public abstract class IntArraySets {
    /**
     * The platform's emoji-consistency set (API 34).
     */
    public static Set<int[]> newSet() {
        return EmojiConsistency.getEmojiConsistencySet();
    }
}
