package emoji;

import support.ViewFinder;

import java.util.Set;

public abstract class IntArraySets {
    /**
     * Returns the same kind of set as ViewFinder.newIntArraySet.
     */
    public static Set<int[]> newSet() {
        return ViewFinder.newIntArraySet();
    }
}
