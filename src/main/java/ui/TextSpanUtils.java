package ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.List;

import kotlin.Triple;

/**
 * Colours parts of a text: each Triple is (start, end, colour) over the given text.
 */
public final class TextSpanUtils {

    private TextSpanUtils() {
    }

    public static void setColorSpans(TextView textView, String text, List<Triple<Integer, Integer, Integer>> spans) {
        SpannableString spannable = new SpannableString(text);
        for (Triple<Integer, Integer, Integer> span : spans) {
            spannable.setSpan(new ForegroundColorSpan(span.getThird()), span.getFirst(), span.getSecond(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }
}
