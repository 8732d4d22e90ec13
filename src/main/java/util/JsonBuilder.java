// R8 outlines of a Kotlin string template and of one data-class hashCode step; no library member.
package util;

public final class JsonBuilder {
    private JsonBuilder() {
    }

    public static String join(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    public static int combineHash(String s, int hash, int multiplier) {
        return (hash + s.hashCode()) * multiplier;
    }
}
