// Hands on to kotlin.text.StringsKt.toDoubleOrNull under the R8 name.
package l6;

import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {
    }

    public static Double h0(String s) {
        return StringsKt.toDoubleOrNull(s);
    }
}
