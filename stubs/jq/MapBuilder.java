// Stand-in for an obfuscated library name: dagger.internal.MapFactory, kept in insertion order.
package jq;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder<K, V> {
    private final Map<K, javax.inject.Provider<?>> providers;

    private MapBuilder(int size) {
        providers = new LinkedHashMap<>(size);
    }

    public static <K, V> MapBuilder<K, V> newMapBuilder(int size) {
        return new MapBuilder<>(size);
    }

    public MapBuilder<K, V> put(K key, javax.inject.Provider<?> provider) {
        providers.put(key, provider);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <M extends Map<?, ?>> mq.Factory<M> build() {
        Map<K, javax.inject.Provider<?>> entries = Collections.unmodifiableMap(providers);
        return () -> {
            Map<K, Object> map = new LinkedHashMap<>(entries.size());
            for (Map.Entry<K, javax.inject.Provider<?>> entry : entries.entrySet()) {
                map.put(entry.getKey(), entry.getValue().get());
            }
            return (M) Collections.unmodifiableMap(map);
        };
    }
}
