/*
 * Contract for objects that accept an EmojiCompat MetadataRepoLoaderCallback through
 * registerCallback.
 */
package emoji;

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;

public interface InitCallbackRegistrar {
    void registerCallback(MetadataRepoLoaderCallback callback);
}
