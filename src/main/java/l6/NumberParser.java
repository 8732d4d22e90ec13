// Hands on to kotlin.text.StringsKt.toDoubleOrNull.
package l6;

import kotlin.text.StringsKt;

public final class NumberParser {
    private NumberParser() {
    }

    public static Double toDoubleOrNull(String s) {
        return StringsKt.toDoubleOrNull(s);
    }

    public static Double parseOrNull(String s) {
        return StringsKt.toDoubleOrNull(s);
    }
}
