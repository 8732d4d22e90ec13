// Stand-in backend: the plain number rules of the bet types (the same tables as the app's LotteryPatterns, written
// as rules): a panna is three digits written ascending with 0 counted as 10 ("190", not "019").
package stubs.backend;

final class Lottery {

    private Lottery() {}

    private static int rank(char c) {
        return c == '0' ? 10 : c - '0';
    }

    private static boolean ordered(String n) {
        return n.matches("\\d{3}") && rank(n.charAt(0)) <= rank(n.charAt(1)) && rank(n.charAt(1)) <= rank(n.charAt(2));
    }

    /** Single panna: three different digits. */
    static boolean sp(String n) {
        return ordered(n) && n.charAt(0) != n.charAt(1) && n.charAt(1) != n.charAt(2);
    }

    /** Double panna: exactly two equal digits. */
    static boolean dp(String n) {
        return ordered(n) && !sp(n) && !tp(n);
    }

    /** Triple panna: three equal digits. */
    static boolean tp(String n) {
        return n.matches("(\\d)\\1\\1");
    }

    static boolean panna(String n) {
        return sp(n) || dp(n) || tp(n);
    }

    /**
     * Whether [number] is a bet of [kind]: digit, jodi, sp, dp, tp, odd_even, half_sangam_a ("ppp|d"),
     * half_sangam_b ("d|ppp") or full_sangam ("ppp|qqq").
     */
    static boolean valid(String kind, String number) {
        String[] p = number.split("\\|", -1);
        switch (kind) {
            case "digit": return number.matches("\\d");
            case "jodi": return number.matches("\\d{2}");
            case "sp": return sp(number);
            case "dp": return dp(number);
            case "tp": return tp(number);
            case "odd_even": return number.matches("[01]");
            case "half_sangam_a": return p.length == 2 && panna(p[0]) && p[1].matches("\\d");
            case "half_sangam_b": return p.length == 2 && p[0].matches("\\d") && panna(p[1]);
            case "full_sangam": return p.length == 2 && panna(p[0]) && panna(p[1]);
            default: return false;
        }
    }

    /** The kind of a starline or gali bet code (SINGLE, SINGLE_PANNA, DOUBLE_PANEL, JODI, ANDAR...). */
    static String kindOf(String betType) {
        String t = betType.toUpperCase(java.util.Locale.ROOT).replace("PANEL", "PANNA").replace("PANA", "PANNA")
                .replace("PANNNA", "PANNA");
        switch (t) {
            case "SINGLE": case "SINGLE_DIGIT": case "ANDAR": case "BAHAR": return "digit";
            case "JODI": return "jodi";
            case "SINGLE_PANNA": return "sp";
            case "DOUBLE_PANNA": return "dp";
            case "TRIPLE_PANNA": return "tp";
            default: return null;
        }
    }
}
