package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file (keys such as privacyAgreement and isRestart). LmsaApplication
 * opens it in onCreate, so prefs is set before any screen reads it.
 */
public final class PreferenceStore {
    public static final String NAME = "lmsa_preferences";
    public static SharedPreferences prefs;

    private PreferenceStore() {
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
