// Stand-in for an obfuscated library name: dagger.internal.MapFactory, kept in insertion order.
package injection;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder<K, V> {
    private final Map<K, javax.inject.Provider<?>> providers;

    private MapBuilder(int size) {
        providers = new LinkedHashMap<>(size);
    }

    @SuppressWarnings("unchecked")
    public <M extends Map<?, ?>> provider.Factory<M> build() {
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
