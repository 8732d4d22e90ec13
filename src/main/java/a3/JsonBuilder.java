// R8 outline of Kotlin string templates (StringBuilder appends); no library member, it hands on to string concatenation.
package a3;

public final class JsonBuilder {
    private JsonBuilder() {
    }

    public static String concat(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
