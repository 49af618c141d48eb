// Stand-in for an obfuscated library name: dagger.internal.MapProviderFactory, kept in insertion order.
package jq;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProviderMapBuilder<K, V> {
    private final Map<K, javax.inject.Provider<?>> providers;

    private ProviderMapBuilder(int size) {
        providers = new LinkedHashMap<>(size);
    }

    @SuppressWarnings("unchecked")
    public <M extends Map<?, ?>> mq.Factory<M> build() {
        Map<K, mq.Factory<?>> map = new LinkedHashMap<>(providers.size());
        for (Map.Entry<K, javax.inject.Provider<?>> entry : providers.entrySet()) {
            mq.Factory<?> provider = entry.getValue()::get;
            map.put(entry.getKey(), provider);
        }
        M result = (M) Collections.unmodifiableMap(map);
        return () -> result;
    }
}
