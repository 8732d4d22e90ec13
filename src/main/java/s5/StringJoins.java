// Hands on to kotlin.collections.CollectionsKt (joinToString, sumOfDouble).
package s5;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class StringJoins {
    private StringJoins() {
    }

    /** joinToString$default with every argument defaulted (mask 63). */
    public static <T> String join(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator) {
        return CollectionsKt.joinToString(iterable, separator, "", "", -1, "...", null);
    }

    public static double sumOf(Iterable<Double> iterable) {
        return CollectionsKt.sumOfDouble(iterable);
    }
}
