// Hands on to kotlin.collections.CollectionsKt.collectionSizeOrDefault (default 10 folded in by R8) under the R8 name.
package s5;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {
    }

    public static <T> int x0(Iterable<? extends T> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
