/*
 * Tests a value against a Pattern2's regular expression. Each distinct expression string is
 * compiled once and then reused from a per-instance cache of up to 100 entries.
 */
package text.regex;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import patterns.Pattern2;

public final class CachedPatternMatcher implements PatternMatcher {
    private final PatternCache patternCache = new PatternCache(100);

    private CachedPatternMatcher() {}

    public static PatternMatcher create() {
        return new CachedPatternMatcher();
    }

    @Override
    public boolean matches(CharSequence value, Pattern2 pattern, boolean allowPrefix) {
        String patternString = pattern.getPattern();
        // An empty expression never matches, whatever the value or allowPrefix.
        if (patternString.length() == 0) {
            return false;
        }

        return matchesPattern(value, patternCache.compile(patternString), allowPrefix);
    }

    private static boolean matchesPattern(CharSequence value, Pattern pattern, boolean allowPrefix) {
        final Matcher matcher = pattern.matcher(value);

        // The value must at least start with a match; a partial match counts only when allowPrefix is set.
        if (!matcher.lookingAt()) {
            return false;
        }

        // Example with expression \d{3}: value 1234 passes lookingAt on 123 but fails matches, so
        // the result equals allowPrefix. Value 123 returns true either way.
        final boolean matches = matcher.matches();

        return matches || allowPrefix;
    }
}
