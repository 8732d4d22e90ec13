/*
 * Creates one static WeakHashMap when the class first loads. Entries drop out once their keys are
 * no longer strongly held.
 */
package app.home;

import android.os.Handler;
import android.os.Looper;

import java.util.WeakHashMap;
import java.util.regex.Pattern;

/** Holds a process-wide weak cache. */
public abstract class UiCache {
    public static final WeakHashMap cache;

    static {
        Pattern.compile("\\b(?:AM|PM)\\b");
        new Handler(Looper.getMainLooper());
        cache = new WeakHashMap<>();
    }
}
