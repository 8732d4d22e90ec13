// R8 outline of a Kotlin string template; no library member.
package app.util;

public final class Strings {
    private Strings() {
    }

    public static String concat(String a, int b) {
        return a + b;
    }
}
