// R8 outline of one data-class hashCode step; no library member.
package hashing;

public final class JsonBuilder {
    private JsonBuilder() {
    }

    public static int hashCombine(String s, int hash, int multiplier) {
        return (hash + s.hashCode()) * multiplier;
    }
}
