// Hands on to kotlin.collections.CollectionsKt.emptyList() (EmptyList.INSTANCE).
package s5;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefaultNumbers {
    private DefaultNumbers() {
    }

    public static final List INSTANCE = CollectionsKt.emptyList();
    public static final List EMPTY = INSTANCE;
}
