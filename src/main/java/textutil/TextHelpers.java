// R8 outlines of String.format(locale, fmt, *args) and of a string template; the last format argument is the Intrinsics message.
package textutil;

import java.util.Arrays;
import java.util.Locale;

public final class TextHelpers {
    private TextHelpers() {
    }

    public static String format(Object[] args, int count, Locale locale, String format, String message) {
        return String.format(locale, format, Arrays.copyOf(args, count));
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
