// Hands on to kotlin.collections.CollectionsKt.emptyList() (EmptyList.INSTANCE) under the R8 name.
package s5;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
    }

    public static final List a = CollectionsKt.emptyList();
}
