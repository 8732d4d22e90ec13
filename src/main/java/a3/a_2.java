// R8 outline of Kotlin string templates (StringBuilder appends); no library member, it hands on to string concatenation.
package a3;

public final class a_2 {
    private a_2() {
    }

    public static String h(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    public static String w(String a, String b) {
        return a + b;
    }
}
