// Stand-in for an obfuscated library name: dagger.internal.MapProviderFactory, kept in insertion
// order.
package injection;

import java.util.Map;

public final class MapProviderBuilder<K, V> {
    private final jq.ProviderMapBuilder<K, V> builder;

    private MapProviderBuilder(int size) {
        builder = jq.ProviderMapBuilder.newMapBuilder(size);
    }

    public static <K, V> MapProviderBuilder<K, V> builder(int size) {
        return new MapProviderBuilder<>(size);
    }

    public MapProviderBuilder<K, V> put(K key, javax.inject.Provider<?> provider) {
        builder.put(key, provider);
        return this;
    }

    public <M extends Map<?, ?>> provider.Factory<M> build() {
        mq.Factory<M> factory = builder.build();
        return factory::get;
    }
}
