/*
 * Checks LotteryPatterns' tables and helpers against rules computed from the numbers themselves.
 * Every panna in a group must have a digit sum ending in its ank and classify as the group's kind,
 * and no panna may appear in two groups. The other tests fix classify on sample numbers, the
 * family lookup, the ten-panna cycle of a jodi, and the two- and three-digit normalisers,
 * including invalid input.
 */
package lottery.patterns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/** The number tables and rules that the play screens and the bet submitters rest on. */
public class LotteryPatternsTest {

    /**
     * Expects at least three digit characters; a shorter string makes charAt throw.
     */
    private static int digitSum(String n) {
        return (n.charAt(0) - '0') + (n.charAt(1) - '0') + (n.charAt(2) - '0');
    }

    /**
     * For ank 0 to 9, each group must hold perGroup pannas whose digit sum mod 10 is the ank:
     * "190" sums to 10 and belongs under ank 0. The final set size proves that no panna appears
     * twice across the groups.
     */
    private static void assertGroups(Map<Integer, List<String>> groups, int perGroup, String kind) {
        Set<String> all = new HashSet<>();
        for (int ank = 0; ank <= 9; ank++) {
            List<String> pannas = groups.get(ank);
            assertEquals("ank " + ank, perGroup, pannas.size());
            for (String p : pannas) {
                assertEquals(p, ank, digitSum(p) % 10);
                assertEquals(p, kind, LotteryPatterns.classify(p));
                all.add(p);
            }
        }
        assertEquals(10 * perGroup, all.size());
    }

    @Test
    public void singleAndDoublePannaGroupsHoldEveryPannaUnderItsAnk() {
        // 12 single pannas and 9 double pannas per ank give 120 and 90 distinct pannas.
        assertGroups(LotteryPatterns.digitGroups, 12, "sp");
        assertGroups(LotteryPatterns.pairDigitGroups, 9, "dp");
        for (String t : LotteryPatterns.tripleNumbers) {
            assertEquals("tp", LotteryPatterns.classify(t));
        }
    }

    @Test
    public void classifyTellsTripleSingleAndDoublePanna() {
        assertEquals("tp", LotteryPatterns.classify("777"));
        assertEquals("sp", LotteryPatterns.classify("190"));
        assertEquals("dp", LotteryPatterns.classify("121"));
        // "100" has two equal digits even though the repeated digit is zero, so it is a double
        // panna.
        assertEquals("dp", LotteryPatterns.classify("100"));
        // short input is padded before it is classified
        assertEquals("dp", LotteryPatterns.classify("5"));
    }

    @Test
    public void familyOfAPannaIsItsWholeGroupSorted() {
        // "127" and "677" are in the same family, whose first sorted entry "122" is its key. "701"
        // belongs to no family and gives null and an empty list.
        assertEquals("122", LotteryPatterns.findKey("127"));
        assertEquals(Arrays.asList("122", "127", "177", "226", "267", "677"), LotteryPatterns.keyCombinations("677"));
        assertEquals("125", LotteryPatterns.findKey("170"));
        assertNull(LotteryPatterns.findKey("701"));
        assertTrue(LotteryPatterns.keyCombinations("701").isEmpty());
    }

    @Test
    public void cycleOfAJodiIsItsTenPannasWithoutRepeats() {
        // Every panna in the cycle must contain both digits of the jodi, so "90" gives ten
        // distinct pannas, each with a 9 and a 0.
        List<String> cycle = LotteryPatterns.pairCombinations("90");
        assertEquals(10, cycle.size());
        assertEquals(10, new HashSet<>(cycle).size());
        for (String p : cycle) {
            assertTrue(p, p.contains("9") && p.contains("0"));
        }
        assertEquals(Arrays.asList("133", "233", "330", "333", "334", "335", "336", "337", "338", "339"),
                LotteryPatterns.pairCombinations("33"));
        // Letters give an empty cycle, and so does "01", so not every digit pair has a cycle.
        assertTrue(LotteryPatterns.pairCombinations("ab").isEmpty());
        assertTrue(LotteryPatterns.pairCombinations("01").isEmpty());
    }

    @Test
    public void numbersAreNormalisedToTheirDigits() {
        // Non-digits are stripped and short results are zero-padded on the left. From a longer
        // run, normalizeTwo keeps the last two digits and normalizeThree the first three, and
        // input with no digits gives an empty string.
        assertEquals("05", LotteryPatterns.normalizeTwo("5"));
        assertEquals("23", LotteryPatterns.normalizeTwo("1-2-3"));
        assertEquals("", LotteryPatterns.normalizeTwo("--"));
        assertEquals("007", LotteryPatterns.normalizeThree("7"));
        assertEquals("123", LotteryPatterns.normalizeThree("1 2 3 4"));
    }
}
