package common.core.util;

import android.content.Context;

/**
 * Keeps each value in a preferences file named after its key, under that same key.
 */
public class PrefsHelper {

    /** The stored value, or null when nothing is stored under the key. */
    public static String getValue(Context context, String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * commit writes synchronously, so the value is on disk when this returns, and the calling
     * thread waits for it.
     */
    public static void setValue(Context context, String key, String value) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
