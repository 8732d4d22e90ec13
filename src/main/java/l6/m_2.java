// Hands on to kotlin.text.StringsKt (isBlank, contains, startsWith, endsWith, trim, replace, removePrefix, substringAfter, trimStart, equals, padStart) under the R8 name.
package l6;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    public static boolean v0(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static boolean j0(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static boolean K0(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static boolean l0(String s, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }

    public static CharSequence R0(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static String E0(String s, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(s, oldValue, newValue, ignoreCase);
    }

    /** Reversed: the prefix comes first. */
    public static String C0(CharSequence prefix, String s) {
        return StringsKt.removePrefix(s, prefix);
    }

    public static String O0(String s, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(s, delimiter, missingDelimiterValue);
    }

    public static String U0(String s, char... chars) {
        return StringsKt.trimStart(s, chars);
    }

    /** ignoreCase folded to true. */
    public static boolean n0(String s, String other) {
        return StringsKt.equals(s, other, true);
    }

    /** padChar folded to '0'. */
    public static String y0(String s, int length) {
        return StringsKt.padStart(s, length, '0');
    }
}
