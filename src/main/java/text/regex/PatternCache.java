/*
 * Maps regular expression strings to compiled Pattern objects, keeping at most maxEntries of them.
 * When an insert pushes the count past that limit, the least recently used entry is evicted.
 */
package text.regex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache {
    private LruCache<String, Pattern> cache;

    public PatternCache(final int maxEntries) {
        cache = new LruCache<String, Pattern>(maxEntries);
    }

    /**
     * On a miss the pattern is compiled and stored. An invalid expression throws
     * PatternSyntaxException before anything is cached.
     */
    public Pattern compile(final String r) {
        Pattern pattern = cache.get(r);
        if (pattern == null) {
            pattern = Pattern.compile(r);
            cache.put(r, pattern);
        }

        return pattern;
    }

    private static class LruCache<K, V> {
        private int capacity;

        private LinkedHashMap<K, V> map;

        public LruCache(int capacity) {
            this.capacity = capacity;
            // Access order is on, so reads also refresh recency. Capacity 100 gives an initial
            // size of 134, and 134 × 0.75 = 100.5 holds 100 entries without resizing.
            this.map = new LinkedHashMap<K, V>(capacity * 4 / 3 + 1, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                    return size() > LruCache.this.capacity;
                }
            };
        }

        /**
         * Synchronized even for reads, because get() in access-order mode reorders the map.
         */
        public synchronized V get(K key) {
            return this.map.get(key);
        }

        public synchronized void put(K key, V value) {
            this.map.put(key, value);
        }
    }
}
