// Hands on to kotlin.collections.CollectionsKt.emptyList() (EmptyList.INSTANCE).
package defaults;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefaultNumbers {
    private DefaultNumbers() {
    }

    public static final List numbers = CollectionsKt.emptyList();
}
