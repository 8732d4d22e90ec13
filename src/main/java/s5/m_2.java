// Hands on to kotlin.collections.CollectionsKt (toList, toMutableSet, sorted, sortedWith, sumOfInt, joinToString) under the R8 name.
package s5;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class m_2 {
    private m_2() {
    }

    public static <T> List<T> N0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> Set<T> R0(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    public static <T extends Comparable<? super T>> List<T> G0(Iterable<? extends T> iterable) {
        return CollectionsKt.sorted(iterable);
    }

    /** Reversed: the comparator comes first. */
    public static <T> List<T> H0(Comparator<? super T> comparator, Iterable<? extends T> iterable) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static int I0(Iterable<Integer> iterable) {
        return CollectionsKt.sumOfInt(iterable);
    }

    /** joinToString$default: null arguments take the defaults. */
    public static <T> String E0(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }
}
