/*
 * Tracks a walk through a tree of EmojiNode values: root is the starting point, current is the
 * node reached, and state, depth and the last codepoint record progress. reset returns to the
 * root. shouldSkip is true when the node's metadata field 6 is nonzero or the last codepoint is
 * U+FE0F. With exceptions enabled, it is also true when the list is null or lacks the node's first
 * codepoint.
 */
package emoji;

import fontdata.GlyphMetadata;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EmojiSequenceState {

    public final EmojiNode root;
    public final boolean useExceptions;
    public final int[] exceptions;
    public int state = 1;
    public EmojiNode prevNode;
    public EmojiNode current;
    public int lastCodepoint;
    public int depth;

    public EmojiSequenceState(EmojiNode node, boolean useExceptions, int[] exceptions) {
        this.root = node;
        this.current = node;
        this.useExceptions = useExceptions;
        this.exceptions = exceptions;
    }

    /**
     * reset leaves prevNode and lastCodepoint as they were.
     */
    public final void reset() {
        this.state = 1;
        this.current = this.root;
        this.depth = 0;
    }

    public final boolean shouldSkip() {
        GlyphMetadata metadata = this.current.rasterizer.getMetadata();
        int offset = metadata.fieldOffset(6);
        // An offset of 0 means field 6 is absent from the table, and an absent field counts as not
        // set.
        if (offset != 0 && ((ByteBuffer) metadata.buffer).get(offset + metadata.position) != 0) {
            return true;
        }

        // 65039 is U+FE0F, the emoji variation selector
        if (this.lastCodepoint == 65039) {
            return true;
        } else if (!this.useExceptions) {
            return false;
        } else {
            int[] exception = this.exceptions;
            if (exception == null) {
                return true;
            } else {
                // binarySearch needs exceptions sorted in ascending order; a negative index means
                // the codepoint is not in the list.
                int index = Arrays.binarySearch(exception, this.current.rasterizer.getCodepointAt(0));
                return index < 0;
            }
        }
    }
}
