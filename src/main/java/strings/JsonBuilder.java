// R8 outlines of Kotlin string templates and of one data-class hashCode step; no library member.
package strings;

public final class JsonBuilder {
    private JsonBuilder() {
    }

    public static String concatInts(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    public static int hashAdd(String s, int hash, int multiplier) {
        return (hash + s.hashCode()) * multiplier;
    }

    public static String finish(StringBuilder builder, String s, String end) {
        return builder.append(s).append(end).toString();
    }
}
