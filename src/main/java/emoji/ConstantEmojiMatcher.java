/*
 * Uses one fixed string three ways. As an EmojiMatcher it compares a text range against the
 * string. As a Gson ObjectConstructor it fails, using the string as the error message. When kind
 * is 1, toString returns the string in angle brackets.
 */
package emoji;

import android.text.TextUtils;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class ConstantEmojiMatcher implements EmojiMatcher, ObjectConstructor {
    public final String text;
    public final int kind;

    public ConstantEmojiMatcher(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }


    @Override
    public final Object getSelf() {
        return this;
    }

    @Override
    public final Object construct() {

            // construct never builds an object; every call throws with the stored text as the
            // message.
            throw new JsonIOException(this.text);


    }


    @Override
    public final boolean matchAt(CharSequence charSequence, int start, int end, GlyphRasterizer rasterizer) {
        // Returns true when the range differs from the text. On an exact match it sets bit 4 in
        // the rasterizer's cache, keeps the low two bits and returns false. Example: cache 9
        // becomes (9 & 3) | 4 = 5.
        if (!TextUtils.equals(charSequence.subSequence(start, end), this.text)) {
            return true;
        } else {
            int cache = rasterizer.cache;
            rasterizer.cache = (cache & 3) | 4;
            return false;
        }
    }


    @Override
    public final String toString() {

        switch (kind) {
            case 1:
                return "<" + this.text + ">";
            default:
                return super.toString();
        }

    }

}
