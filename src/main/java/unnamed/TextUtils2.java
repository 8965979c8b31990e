/*
 * Static text helpers: word-overlap comparison of two strings, a readable byte size, a
 * null-or-empty check, and word extraction with optional stop-word filtering. wordsMatch
 * lowercases both inputs and compares the word sets that extractWords builds from them.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TextUtils2 {

    /**
     * Lowercase English function words; they are dropped only when ignoreCommon is true, and are
     * compared against words already lowercased.
     */
    public static final HashSet<String> stopWords = new HashSet<>(Arrays.asList(
            "a", "an", "the", "and", "or", "but", "if", "in", "on", "with", "as", "at", "by", "for", "from", "is", "it", "of", "to",
            "that", "this", "these", "those", "be", "been", "are", "was", "were", "am", "can", "could", "should", "would",
            "do", "does", "did", "have", "has", "had"
    ));

    /**
     * @param a            要比较的第一个字符串 (a)。
     * @param b            要比较的第二个字符串 (b)。
     * @param ignoreCommon 是否忽略通用单词（如停用词）。
     * @param requireAll   如果为 true，则要求所有单词都匹配；如果为 false，则只要有一个匹配即可。
     * @return 根据上述条件返回 true 或 false。
     */
    public static boolean wordsMatch(String a, String b, boolean ignoreCommon, boolean requireAll) {
        // Null or whitespace-only input on either side returns false before any words are
        // extracted.
        if (a == null || a.trim().isEmpty() || b == null || b.trim().isEmpty()) return false;

        a = a.toLowerCase();
        b = b.toLowerCase();

        HashSet<String> aWords = extractWords(a, ignoreCommon);
        HashSet<String> bWords = extractWords(b, ignoreCommon);

        // For example, wordsMatch("the", "dog", true, false) gives true. With ignoreCommon false,
        // "the" is kept as a word and the result is false.
        if (aWords.isEmpty()) return true; // 如果 a 不含任何有效单词（例如只包含通用词），则返回 true

        // Matching is by whole words, not substrings, so "cat" does not match "cats". With a as
        // "red car" and b as "red bike", requireAll false gives true and requireAll true gives
        // false.
        if (requireAll) {
            return aWords.stream().allMatch(word -> bWords.contains(word));
        } else {
            return aWords.stream().anyMatch(word -> bWords.contains(word));
        }
    }

    public static String formatSize(long size) {
        // Only the byte case adds a plural: 1 gives "1 byte", 0 and negative sizes give no "s". KB
        // and MB round to one decimal, so 1536 gives "1.5 KB" and 1024 gives "1.0 KB". GB rounds
        // to two decimals.
        String plural = (size > 1) ? "s" : "";
        if (size < 1024) {
            return size + " byte" + plural;
        } else if (size < 1024 * 1024) {
            double kb = size / 1024.0;
            return Math.round(kb * 10) / 10.0 + " KB";
        } else if (size < 1024 * 1024 * 1024) {
            double mb = size / (1024.0 * 1024.0);
            return Math.round(mb * 10) / 10.0 + " MB";
        } else {
            double gb = size / (1024.0 * 1024.0 * 1024.0);
            return Math.round(gb * 100) / 100.0 + " GB";
        }
    }

    public static boolean isBlank(String s) {
        // Unlike the check in wordsMatch, a string holding only spaces is not blank here.
        return s == null || s.length() == 0;
    }

    public static HashSet<String> extractWords(String text, boolean ignoreCommon) {
        HashSet<String> words = new HashSet<>();
        // By default \w covers only ASCII letters, digits and underscore, so "don't" yields "don"
        // and "t", and accented letters split words. The pattern is compiled again on each call.
        Pattern pattern = Pattern.compile("\\b\\w+\\b");
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            // Lowercasing with Locale.ROOT keeps the stop-word lookup independent of the default
            // locale.
            String word = matcher.group().toLowerCase(Locale.ROOT);
            if (ignoreCommon && stopWords.contains(word)) {
                continue;
            }
            words.add(word);
        }
        return words;
    }
}
