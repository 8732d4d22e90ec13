// Hands on to kotlin.collections.CollectionsKt.emptyList() (EmptyList.INSTANCE).
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefaultNumbers {
    private DefaultNumbers() {
    }

    public static final List EMPTY = CollectionsKt.emptyList();
    public static final List DEFAULT = EMPTY;
}
