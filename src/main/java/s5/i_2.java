// Hands on to kotlin.collections.MapsKt.mapOf(Pair...) under the R8 name.
package s5;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class i_2 {
    private i_2() {
    }

    public static Map w0(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
