/*
 * Contract for testing a character sequence against a Pattern2.
 */
package text.regex;

import patterns.Pattern2;

public interface PatternMatcher {
    boolean matches(CharSequence value, Pattern2 pattern, boolean allowPrefix);
}
