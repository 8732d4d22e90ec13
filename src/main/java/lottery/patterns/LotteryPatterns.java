/*
 * Holds fixed lookup tables of three-digit and two-digit lottery numbers, built once in the static
 * initializer, and static queries over them; the class is abstract and has only static members.
 * Every query first passes its input through normalizeTwo or normalizeThree, which drop non-digit
 * characters and fix the length. Lookups then compare whole strings with table entries, so the
 * digit order of an input matters. classify looks only at the digits' shape, pairCombinations
 * reads pairRelations, and keyCombinations builds on findKey, which scans relatedNumbers.
 */
package lottery.patterns;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * 号码形态分组表及查询
 */
public abstract class LotteryPatterns {

    // 和值尾数 -> 三个数字各不相同的号码
    public static final Map<Integer, List<String>> digitGroups;
    // 和值尾数 -> 含一对相同数字的号码
    public static final Map<Integer, List<String>> pairDigitGroups;
    // 三个数字相同的号码
    public static final List<String> tripleNumbers;
    // 两个数字相同或相差5的两位号码
    public static final List<String> doubleNumbers;
    // 形态键 -> 各位数字模5相同的号码
    public static final Map<String, List<String>> relatedNumbers;
    // 两位号码 -> 含这两个数字的三位号码
    public static final Map<String, List<String>> pairRelations;

    static {
        // The sum-tail table is built as an array of ten key/value pairs so it can be passed as
        // the vararg of mapOf; index i holds key i, and its list has twelve numbers with three
        // different digits whose digit sum ends in i, e.g. "127" gives 1+2+7=10 and "389" gives
        // 20, both tail 0.
        Pair[] sumGroups = new Pair[10];
        // The boxed keys zero through nine are created once and reused for both digitGroups and
        // pairDigitGroups, so both maps are keyed by the same Integer values 0 to 9.
        Integer zero = 0;
        // Each entry is written with its digits ascending and 0 placed last ("190", not "019"), a
        // layout shared by the other tables.
        sumGroups[0] = TuplesKt.to(zero,
                (List) CollectionsKt.listOf(new String[]{"127", "136", "145", "190", "235", "280", "370", "389", "460", "479", "569",
                "578"}));
        Integer one = 1;
        sumGroups[1] = TuplesKt.to(one,
                (List) CollectionsKt.listOf(new String[]{"128", "137", "146", "236", "245", "290", "380", "470", "489", "560", "579",
                "678"}));
        Integer two = 2;
        sumGroups[2] = TuplesKt.to(two,
                (List) CollectionsKt.listOf(new String[]{"129", "138", "147", "156", "237", "246", "345", "390", "480", "570", "589",
                "679"}));
        Integer three = 3;
        sumGroups[3] = TuplesKt.to(three,
                (List) CollectionsKt.listOf(new String[]{"120", "139", "148", "157", "238", "247", "256", "346", "490", "580", "670",
                "689"}));
        Integer four = 4;
        sumGroups[4] = TuplesKt.to(four,
                (List) CollectionsKt.listOf(new String[]{"130", "149", "158", "167", "239", "248", "257", "347", "356", "590", "680",
                "789"}));
        Integer five = 5;
        sumGroups[5] = TuplesKt.to(five,
                (List) CollectionsKt.listOf(new String[]{"140", "159", "168", "230", "249", "258", "267", "348", "357", "456", "690",
                "780"}));
        Integer six = 6;
        sumGroups[6] = TuplesKt.to(six,
                (List) CollectionsKt.listOf(new String[]{"123", "150", "169", "178", "240", "259", "268", "349", "358", "367", "457",
                "790"}));
        Integer seven = 7;
        sumGroups[7] = TuplesKt.to(seven,
                (List) CollectionsKt.listOf(new String[]{"124", "160", "179", "250", "269", "278", "340", "359", "368", "458", "467",
                "890"}));
        Integer eight = 8;
        sumGroups[8] = TuplesKt.to(eight,
                (List) CollectionsKt.listOf(new String[]{"125", "134", "170", "189", "260", "279", "350", "369", "378", "459", "468",
                "567"}));
        Integer nine = 9;
        sumGroups[9] = TuplesKt.to(nine,
                (List) CollectionsKt.listOf(new String[]{"126", "135", "180", "234", "270", "289", "360", "379", "450", "469", "478",
                "568"}));
        // mapOf over pairs keeps insertion order for iteration, so this map iterates keys 0
        // through 9.
        digitGroups = MapsKt.mapOf(sumGroups);
        // Same sum-tail keys, but for numbers with exactly one repeated digit, nine per tail; e.g.
        // "118" and "550" both sum to 10 and sit under 0.
        pairDigitGroups = (Map) MapsKt.mapOf(TuplesKt.to(zero,
                (List) CollectionsKt.listOf(new String[]{"118", "226", "244", "299", "334", "488", "550", "668", "677"})),
                TuplesKt.to(one,
                (List) CollectionsKt.listOf(new String[]{"100", "119", "155", "227", "335", "344", "399", "588", "669"})),
                TuplesKt.to(two,
                (List) CollectionsKt.listOf(new String[]{"110", "200", "228", "255", "336", "499", "660", "688", "778"})),
                TuplesKt.to(three,
                (List) CollectionsKt.listOf(new String[]{"166", "229", "300", "337", "355", "445", "599", "779", "788"})),
                TuplesKt.to(four,
                (List) CollectionsKt.listOf(new String[]{"112", "220", "266", "338", "400", "446", "455", "699", "770"})),
                TuplesKt.to(five,
                (List) CollectionsKt.listOf(new String[]{"113", "122", "177", "339", "366", "447", "500", "799", "889"})),
                TuplesKt.to(six,
                (List) CollectionsKt.listOf(new String[]{"114", "277", "330", "448", "466", "556", "600", "880", "899"})),
                TuplesKt.to(seven,
                (List) CollectionsKt.listOf(new String[]{"115", "133", "188", "223", "377", "449", "557", "566", "700"})),
                TuplesKt.to(eight,
                (List) CollectionsKt.listOf(new String[]{"116", "224", "233", "288", "440", "477", "558", "800", "990"})),
                TuplesKt.to(nine,
                (List) CollectionsKt.listOf(new String[]{"117", "144", "199", "225", "388", "559", "577", "667", "900"})));
        // The ten numbers made of a single repeated digit, the shape classify reports as "tp".
        tripleNumbers = CollectionsKt.listOf(new String[]{"000", "111", "222", "333", "444", "555", "666", "777", "888", "999"});
        // Twenty two-digit strings whose digits are equal or differ by 5, listed in both orders
        // ("05" and "50"); put another way, both digits leave the same remainder mod 5.
        doubleNumbers = CollectionsKt.listOf(new String[]{"00", "05", "11", "16", "22", "27", "33", "38", "44", "49", "50", "55", "61",
                "66", "72", "77", "83", "88", "94", "99"});
        // Each key groups the numbers whose digits, reduced mod 5, give the same multiset as the
        // key, with 5 in a key also covering 0; e.g. key "112" holds 112, 117, 126, 167, 266, 667,
        // all reducing to 1,1,2, and key "115" holds 110, 160, 660 too. Every key also appears in
        // its own list.
        relatedNumbers = (Map) MapsKt.mapOf(TuplesKt.to("111", (List) CollectionsKt.listOf(new String[]{"111", "116", "166", "666"})),
                TuplesKt.to("112", (List) CollectionsKt.listOf(new String[]{"112", "117", "126", "167", "266", "667"})),
                TuplesKt.to("113", (List) CollectionsKt.listOf(new String[]{"113", "118", "136", "168", "366", "668"})),
                TuplesKt.to("114", (List) CollectionsKt.listOf(new String[]{"114", "119", "146", "169", "466", "669"})),
                TuplesKt.to("115", (List) CollectionsKt.listOf(new String[]{"110", "115", "156", "160", "566", "660"})),
                TuplesKt.to("122", (List) CollectionsKt.listOf(new String[]{"122", "127", "177", "226", "267", "677"})),
                TuplesKt.to("123", (List) CollectionsKt.listOf(new String[]{"123", "128", "137", "178", "236", "268", "367", "678"})),
                TuplesKt.to("124", (List) CollectionsKt.listOf(new String[]{"124", "129", "147", "179", "246", "269", "467", "679"})),
                TuplesKt.to("125", (List) CollectionsKt.listOf(new String[]{"120", "125", "157", "170", "256", "260", "567", "670"})),
                TuplesKt.to("133", (List) CollectionsKt.listOf(new String[]{"133", "138", "188", "336", "368", "688"})),
                TuplesKt.to("134", (List) CollectionsKt.listOf(new String[]{"134", "139", "148", "189", "346", "369", "468", "689"})),
                TuplesKt.to("135", (List) CollectionsKt.listOf(new String[]{"130", "135", "158", "180", "356", "360", "568", "680"})),
                TuplesKt.to("144", (List) CollectionsKt.listOf(new String[]{"144", "149", "199", "446", "469", "699"})),
                TuplesKt.to("145", (List) CollectionsKt.listOf(new String[]{"140", "145", "159", "190", "456", "460", "569", "690"})),
                TuplesKt.to("155", (List) CollectionsKt.listOf(new String[]{"100", "150", "155", "556", "560", "600"})),
                TuplesKt.to("222", (List) CollectionsKt.listOf(new String[]{"222", "227", "277", "777"})),
                TuplesKt.to("223", (List) CollectionsKt.listOf(new String[]{"223", "228", "237", "278", "377", "778"})),
                TuplesKt.to("224", (List) CollectionsKt.listOf(new String[]{"224", "229", "247", "279", "477", "779"})),
                TuplesKt.to("225", (List) CollectionsKt.listOf(new String[]{"220", "225", "257", "270", "577", "770"})),
                TuplesKt.to("233", (List) CollectionsKt.listOf(new String[]{"233", "238", "288", "337", "378", "788"})),
                TuplesKt.to("234", (List) CollectionsKt.listOf(new String[]{"234", "239", "248", "289", "347", "379", "478", "789"})),
                TuplesKt.to("235", (List) CollectionsKt.listOf(new String[]{"230", "235", "258", "280", "357", "370", "578", "780"})),
                TuplesKt.to("244", (List) CollectionsKt.listOf(new String[]{"244", "249", "299", "447", "479", "799"})),
                TuplesKt.to("245", (List) CollectionsKt.listOf(new String[]{"240", "245", "259", "290", "457", "470", "579", "790"})),
                TuplesKt.to("255", (List) CollectionsKt.listOf(new String[]{"200", "250", "255", "557", "570", "700"})),
                TuplesKt.to("333", (List) CollectionsKt.listOf(new String[]{"333", "338", "388", "888"})),
                TuplesKt.to("334", (List) CollectionsKt.listOf(new String[]{"334", "339", "348", "389", "488", "889"})),
                TuplesKt.to("335", (List) CollectionsKt.listOf(new String[]{"330", "335", "358", "380", "588", "880"})),
                TuplesKt.to("344", (List) CollectionsKt.listOf(new String[]{"344", "349", "399", "448", "489", "899"})),
                TuplesKt.to("345", (List) CollectionsKt.listOf(new String[]{"340", "345", "359", "390", "458", "480", "589", "890"})),
                TuplesKt.to("355", (List) CollectionsKt.listOf(new String[]{"300", "350", "355", "558", "580", "800"})),
                TuplesKt.to("444", (List) CollectionsKt.listOf(new String[]{"444", "449", "499", "999"})),
                TuplesKt.to("445", (List) CollectionsKt.listOf(new String[]{"440", "445", "459", "490", "599", "990"})),
                TuplesKt.to("455", (List) CollectionsKt.listOf(new String[]{"400", "450", "455", "559", "590", "900"})),
                TuplesKt.to("555", (List) CollectionsKt.listOf(new String[]{"000", "500", "550", "555"})));
        // Maps a two-digit key to ten three-digit numbers containing both of its digits (a doubled
        // key like "11" needs that digit at least twice). Keys put the smaller digit first and 0
        // last ("10", "20"), so "01" or "21" are not keys.
        pairRelations = (Map) MapsKt.mapOf(TuplesKt.to("00",
                (List) CollectionsKt.listOf(new String[]{"100", "200", "300", "400", "500", "600", "700", "800", "900", "000"})),
                TuplesKt.to("10",
                (List) CollectionsKt.listOf(new String[]{"100", "110", "120", "130", "140", "150", "160", "170", "180", "190"})),
                TuplesKt.to("11",
                (List) CollectionsKt.listOf(new String[]{"110", "111", "112", "113", "114", "115", "116", "117", "118", "119"})),
                TuplesKt.to("12",
                (List) CollectionsKt.listOf(new String[]{"112", "120", "122", "123", "124", "125", "126", "127", "128", "129"})),
                TuplesKt.to("13",
                (List) CollectionsKt.listOf(new String[]{"113", "123", "130", "133", "134", "135", "136", "137", "138", "139"})),
                TuplesKt.to("14",
                (List) CollectionsKt.listOf(new String[]{"114", "124", "134", "140", "144", "145", "146", "147", "148", "149"})),
                TuplesKt.to("15",
                (List) CollectionsKt.listOf(new String[]{"115", "125", "135", "145", "150", "155", "156", "157", "158", "159"})),
                TuplesKt.to("16",
                (List) CollectionsKt.listOf(new String[]{"116", "126", "136", "146", "156", "160", "166", "167", "168", "169"})),
                TuplesKt.to("17",
                (List) CollectionsKt.listOf(new String[]{"117", "127", "137", "147", "157", "167", "170", "177", "178", "179"})),
                TuplesKt.to("18",
                (List) CollectionsKt.listOf(new String[]{"118", "128", "138", "148", "158", "168", "178", "180", "188", "189"})),
                TuplesKt.to("19",
                (List) CollectionsKt.listOf(new String[]{"119", "129", "139", "149", "159", "169", "179", "189", "190", "199"})),
                TuplesKt.to("20",
                (List) CollectionsKt.listOf(new String[]{"120", "200", "220", "230", "240", "250", "260", "270", "280", "290"})),
                TuplesKt.to("22",
                (List) CollectionsKt.listOf(new String[]{"122", "220", "223", "224", "225", "226", "227", "228", "229", "222"})),
                TuplesKt.to("23",
                (List) CollectionsKt.listOf(new String[]{"230", "233", "234", "235", "236", "237", "238", "239", "223", "123"})),
                TuplesKt.to("24",
                (List) CollectionsKt.listOf(new String[]{"240", "244", "245", "246", "247", "248", "249", "224", "124", "234"})),
                TuplesKt.to("25",
                (List) CollectionsKt.listOf(new String[]{"250", "255", "256", "257", "258", "259", "225", "125", "235", "245"})),
                TuplesKt.to("26",
                (List) CollectionsKt.listOf(new String[]{"260", "266", "267", "268", "269", "226", "126", "236", "246", "256"})),
                TuplesKt.to("27",
                (List) CollectionsKt.listOf(new String[]{"270", "277", "278", "279", "227", "127", "237", "247", "257", "267"})),
                TuplesKt.to("28",
                (List) CollectionsKt.listOf(new String[]{"280", "288", "289", "228", "128", "238", "248", "258", "268", "278"})),
                TuplesKt.to("29",
                (List) CollectionsKt.listOf(new String[]{"290", "299", "229", "129", "239", "249", "259", "269", "279", "289"})),
                TuplesKt.to("30",
                (List) CollectionsKt.listOf(new String[]{"300", "330", "340", "350", "360", "370", "380", "390", "130", "230"})),
                TuplesKt.to("33",
                (List) CollectionsKt.listOf(new String[]{"133", "233", "330", "333", "334", "335", "336", "337", "338", "339"})),
                TuplesKt.to("34",
                (List) CollectionsKt.listOf(new String[]{"340", "344", "345", "346", "347", "348", "349", "134", "234", "334"})),
                TuplesKt.to("35",
                (List) CollectionsKt.listOf(new String[]{"350", "355", "356", "357", "358", "359", "135", "235", "335", "345"})),
                TuplesKt.to("36",
                (List) CollectionsKt.listOf(new String[]{"360", "366", "367", "368", "369", "136", "236", "336", "346", "356"})),
                TuplesKt.to("37",
                (List) CollectionsKt.listOf(new String[]{"370", "377", "378", "379", "137", "237", "337", "347", "357", "367"})),
                TuplesKt.to("38",
                (List) CollectionsKt.listOf(new String[]{"380", "388", "389", "138", "238", "338", "348", "358", "368", "378"})),
                TuplesKt.to("39",
                (List) CollectionsKt.listOf(new String[]{"390", "399", "139", "239", "339", "349", "359", "369", "379", "389"})),
                TuplesKt.to("40",
                (List) CollectionsKt.listOf(new String[]{"140", "240", "340", "400", "440", "450", "460", "470", "480", "490"})),
                TuplesKt.to("44",
                (List) CollectionsKt.listOf(new String[]{"144", "244", "344", "440", "444", "445", "446", "447", "448", "449"})),
                TuplesKt.to("45",
                (List) CollectionsKt.listOf(new String[]{"450", "455", "456", "457", "458", "459", "145", "245", "345", "445"})),
                TuplesKt.to("46",
                (List) CollectionsKt.listOf(new String[]{"460", "466", "467", "468", "469", "146", "246", "346", "446", "456"})),
                TuplesKt.to("47",
                (List) CollectionsKt.listOf(new String[]{"470", "477", "478", "479", "147", "247", "347", "447", "457", "467"})),
                TuplesKt.to("48",
                (List) CollectionsKt.listOf(new String[]{"480", "488", "489", "148", "248", "348", "448", "458", "468", "478"})),
                TuplesKt.to("49",
                (List) CollectionsKt.listOf(new String[]{"490", "499", "149", "249", "349", "449", "459", "469", "479", "489"})),
                TuplesKt.to("50",
                (List) CollectionsKt.listOf(new String[]{"500", "550", "560", "570", "580", "590", "150", "250", "350", "450"})),
                TuplesKt.to("55",
                (List) CollectionsKt.listOf(new String[]{"550", "555", "556", "557", "558", "559", "155", "255", "355", "455"})),
                TuplesKt.to("56",
                (List) CollectionsKt.listOf(new String[]{"560", "566", "567", "568", "569", "156", "256", "356", "456", "556"})),
                TuplesKt.to("57",
                (List) CollectionsKt.listOf(new String[]{"570", "577", "578", "579", "157", "257", "357", "457", "557", "567"})),
                TuplesKt.to("58",
                (List) CollectionsKt.listOf(new String[]{"580", "588", "589", "158", "258", "358", "458", "558", "568", "578"})),
                TuplesKt.to("59",
                (List) CollectionsKt.listOf(new String[]{"590", "599", "159", "259", "359", "459", "559", "569", "579", "589"})),
                TuplesKt.to("60",
                (List) CollectionsKt.listOf(new String[]{"600", "660", "670", "680", "690", "160", "260", "360", "460", "560"})),
                TuplesKt.to("66",
                (List) CollectionsKt.listOf(new String[]{"660", "666", "667", "668", "669", "166", "266", "366", "466", "566"})),
                TuplesKt.to("67",
                (List) CollectionsKt.listOf(new String[]{"670", "677", "678", "679", "167", "267", "367", "467", "567", "667"})),
                TuplesKt.to("68",
                (List) CollectionsKt.listOf(new String[]{"680", "688", "689", "168", "268", "368", "468", "568", "668", "678"})),
                TuplesKt.to("69",
                (List) CollectionsKt.listOf(new String[]{"690", "699", "169", "269", "369", "469", "569", "669", "679", "689"})),
                TuplesKt.to("70",
                (List) CollectionsKt.listOf(new String[]{"700", "770", "780", "790", "170", "270", "370", "470", "570", "670"})),
                TuplesKt.to("77",
                (List) CollectionsKt.listOf(new String[]{"770", "777", "778", "779", "177", "277", "377", "477", "577", "677"})),
                TuplesKt.to("78",
                (List) CollectionsKt.listOf(new String[]{"780", "788", "789", "178", "278", "378", "478", "578", "678", "778"})),
                TuplesKt.to("79",
                (List) CollectionsKt.listOf(new String[]{"790", "799", "179", "279", "379", "479", "579", "679", "779", "789"})),
                TuplesKt.to("80",
                (List) CollectionsKt.listOf(new String[]{"800", "880", "890", "180", "280", "380", "480", "580", "680", "780"})),
                TuplesKt.to("88",
                (List) CollectionsKt.listOf(new String[]{"880", "888", "889", "188", "288", "388", "488", "588", "688", "788"})),
                TuplesKt.to("89",
                (List) CollectionsKt.listOf(new String[]{"890", "899", "189", "289", "389", "489", "589", "689", "789", "889"})),
                TuplesKt.to("90",
                (List) CollectionsKt.listOf(new String[]{"900", "990", "190", "290", "390", "490", "590", "690", "790", "890"})),
                TuplesKt.to("99",
                (List) CollectionsKt.listOf(new String[]{"990", "999", "199", "299", "399", "499", "599", "699", "799", "899"})));
    }

    /**
     * 三位号码的形态：tp 三个数字相同，sp 三个数字各不相同，dp 其余
     */
    public static String classify(String raw) {
        // Normalizing first lets any string through: "7" becomes "007" and an input with no digits
        // becomes "000", which is then reported as "tp".
        String three = normalizeThree(raw);
        if (three.charAt(0) == three.charAt(1) && three.charAt(1) == three.charAt(2)) {
            return "tp";
        }
        // All three pairs are compared; checking only neighbours would call "121" all-different
        // even though its first and last digits match.
        if (three.charAt(0) != three.charAt(1) && three.charAt(1) != three.charAt(2) && three.charAt(0) != three.charAt(2)) {
            return "sp";
        }
        // Reached only when exactly two positions are equal, as in "112" or "121".
        return "dp";
    }

    /**
     * 按两位号码查出相关的三位号码，规范化、排序后返回
     */
    public static List<String> pairCombinations(String raw) {
        // normalizeTwo keeps the last two digits, so "2023" looks up "23" and "5" looks up "05".
        String two = normalizeTwo(raw);
        int length = two.length();
        List empty = CollectionsKt.emptyList();
        // Length zero means the input had no digits; a one-character result cannot occur because
        // normalizeTwo pads to two.
        if (length == 0) {
            return empty;
        }
        // get yields null for strings that are not keys, such as "01" or "32"; the fallback to the
        // empty list makes those inputs return an empty result.
        List list = (List) pairRelations.get(two);
        Iterable iterable = (Iterable) (list != null ? list : empty);
        // Capacity is the list's size when it is a Collection, otherwise Kotlin's default of 10.
        ArrayList normalized = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String item : (Iterable<String>) iterable) {
            // Table entries are already three digits, so normalizing leaves them unchanged and
            // only enforces the format.
            normalized.add(normalizeThree(item));
        }
        // toMutableSet drops duplicates while keeping first-seen order, and the copy back to a
        // list does not reorder, so results follow the table's order; e.g. "23" ends with "223",
        // "123".
        return CollectionsKt.toList(CollectionsKt.toMutableSet(normalized));
    }

    /**
     * 查找号码所属的形态键，找不到时返回 null
     */
    public static String findKey(String num3Digit) {
        // The input is normalized before matching, so "1-1-6" is treated as "116" and "16" as
        // "016".
        String three = normalizeThree(num3Digit);
        Map groups = relatedNumbers;
        // A number that is itself a group key is returned at once without scanning.
        if (groups.containsKey(three)) {
            return three;
        }
        // Otherwise entries are scanned in insertion order and the first key whose list holds an
        // exact string match wins; for "116" the first entry "111" contains it, so "111" is
        // returned. Because matching is by exact string, "161" or "611" match nothing and yield
        // null.
        for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
            String key = (String) entry.getKey();
            Iterable value = (Iterable) (List) entry.getValue();
            // An empty list can never match, so it is skipped before its elements are visited.
            if (value instanceof Collection && ((Collection) value).isEmpty()) {
                continue;
            }
            for (String item : (Iterable<String>) value) {
                // Both sides are normalized, so the comparison is between two three-character
                // digit strings.
                if (normalizeThree(item).equals(three)) {
                    return key;
                }
            }
        }
        // null means no group contains this exact string; keyCombinations turns that into an empty
        // list, and any other caller must check for it.
        return null;
    }

    /**
     * 返回号码所属形态组中的全部号码
     */
    public static List<String> keyCombinations(String number) {
        // Resolving through findKey lets a member such as "116" and the key "111" reach the same
        // group.
        String key = findKey(number);
        List empty = CollectionsKt.emptyList();
        if (key == null) {
            return empty;
        }
        // findKey only returns strings that are keys of relatedNumbers, so this get finds a list
        // whenever the key is non-null.
        List list = (List) relatedNumbers.get(key);
        Iterable iterable = (Iterable) (list != null ? list : empty);
        ArrayList normalized = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String item : (Iterable<String>) iterable) {
            normalized.add(normalizeThree(item));
        }
        // After dropping duplicates the list is sorted in natural String order; since every entry
        // has exactly three digits this equals numeric order, e.g. key "555" gives 000, 500, 550,
        // 555.
        return CollectionsKt.sorted((Iterable) CollectionsKt.toList(CollectionsKt.toMutableSet(normalized)));
    }

    /**
     * 只保留数字，取两位；不足两位时补齐，无数字时返回空串
     */
    public static String normalizeTwo(String raw) {
        // Only characters accepted by Character.isDigit are kept; this includes Unicode decimal
        // digits outside ASCII 0-9, which pass through unchanged.
        StringBuilder builder = new StringBuilder();
        int length = raw.length();
        for (int i = 0; i < length; i++) {
            char ch = raw.charAt(i);
            if (Character.isDigit(ch)) {
                builder.append(ch);
            }
        }
        String digits = builder.toString();
        // No digits at all gives the empty string, which pairCombinations treats as "no result".
        if (digits.length() == 0) {
            return "";
        }
        // Longer input keeps its last two digits ("12345" becomes "45"), and a single digit is
        // left-padded ("7" becomes "07").
        return digits.length() >= 2 ? StringsKt.takeLast(digits, 2) : StringsKt.padStart(digits, 2, '0');
    }

    /**
     * 只保留数字，取三位并补齐到三位
     */
    public static String normalizeThree(String raw) {
        // Same filtering as normalizeTwo, keeping only characters Character.isDigit accepts.
        StringBuilder builder = new StringBuilder();
        int length = raw.length();
        for (int i = 0; i < length; i++) {
            char ch = raw.charAt(i);
            if (Character.isDigit(ch)) {
                builder.append(ch);
            }
        }
        String digits = builder.toString();
        // Unlike normalizeTwo this keeps the first three digits: "12345" becomes "123", "45"
        // becomes "045", and input with no digits becomes "000", so the result is always exactly
        // three characters.
        return StringsKt.padStart(StringsKt.take(digits, 3), 3, '0');
    }
}
