// Hands on to kotlin.text.CharsKt.digitToInt and kotlin.collections.CollectionsKt.listOf.
package convert;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;

public final class Conversions {
    private Conversions() {
    }

    public static int digitToInt(char c) {
        return CharsKt.digitToInt(c);
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
