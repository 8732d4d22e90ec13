// R8 outline of a Kotlin string template: new StringBuilder().append(a).append(b), left open for more appends.
package format;

public final class JsonBuilder {
    private JsonBuilder() {
    }

    public static StringBuilder concat(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }
}
