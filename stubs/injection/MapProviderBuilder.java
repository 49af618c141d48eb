// Stand-in for an obfuscated library name: dagger.internal.MapProviderFactory, kept in insertion order.
package injection;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapProviderBuilder<K, V> {
    private final Map<K, javax.inject.Provider<?>> providers;

    private MapProviderBuilder(int size) {
        providers = new LinkedHashMap<>(size);
    }

    @SuppressWarnings("unchecked")
    public <M extends Map<?, ?>> provider.Factory<M> build() {
        Map<K, provider.Factory<?>> map = new LinkedHashMap<>(providers.size());
        for (Map.Entry<K, javax.inject.Provider<?>> entry : providers.entrySet()) {
            provider.Factory<?> provider = entry.getValue()::get;
            map.put(entry.getKey(), provider);
        }
        M result = (M) Collections.unmodifiableMap(map);
        return () -> result;
    }
}
