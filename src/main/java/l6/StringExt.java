// Hands on to kotlin.text.StringsKt (isBlank, trim, contains, equals ignoring case).
package l6;

import kotlin.text.StringsKt;

public final class StringExt {
    private StringExt() {
    }

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static boolean equalsIgnoreCase(String s, String other) {
        return StringsKt.equals(s, other, true);
    }
}
