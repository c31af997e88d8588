package app.version;

import android.content.Context;

import com.motorola.app.lmsalibrary.util.DrawableUtil;

/**
 * Looks up the hardware tests' resources by the names their configuration gives: the title's
 * string and the icon's drawable. An unknown title name gives the name itself.
 */
public final class FrameStrategy {
    private FrameStrategy() {
    }

    public static CharSequence resolveText(Context context, String name) {
        int id = name == null ? 0 : context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }

    public static int resolveIcon(Context context, String name) {
        return DrawableUtil.INSTANCE.getDrawableIdentifierByName(name, context);
    }
}
