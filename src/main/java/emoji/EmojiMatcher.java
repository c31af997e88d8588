/*
 * Contract for testing a start-to-end range of text against emoji metadata, and for returning the
 * implementing object.
 */
package emoji;

import androidx.emoji2.text.EmojiMetadata;

public interface EmojiMatcher {

    Object getSelf();

    boolean matchAt(CharSequence charSequence, int start, int end, EmojiMetadata rasterizer);
}
