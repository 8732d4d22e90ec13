// Hands on to kotlin.text.StringsKt.take / takeLast under the R8 name (arguments reversed: count first).
package l6;

import kotlin.text.StringsKt;

public final class n_2 {
    private n_2() {
    }

    public static String X0(int n, String s) {
        return StringsKt.take(s, n);
    }

    public static String Y0(int n, String s) {
        return StringsKt.takeLast(s, n);
    }
}
