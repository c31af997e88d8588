/*
 * Implements androidx.lifecycle.w_2 and only keeps the EmojiCompatInitializer and the o_2 value
 * passed to its constructor; it declares no methods of its own.
 */
package emoji;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiLifecycleObserver implements androidx.lifecycle.w_2 {

    public final EmojiCompatInitializer initializer;
    public final androidx.lifecycle.o_2 owner;


    public EmojiLifecycleObserver(EmojiCompatInitializer initializer, androidx.lifecycle.o_2 owner) {
        this.initializer = initializer;
        this.owner = owner;
    }

}
