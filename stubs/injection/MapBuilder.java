// Stand-in for an obfuscated library name: dagger.internal.MapFactory, kept in insertion order.
package injection;

import java.util.Map;

public final class MapBuilder<K, V> {
    private final jq.MapBuilder<K, V> builder;

    private MapBuilder(int size) {
        builder = jq.MapBuilder.newMapBuilder(size);
    }

    public static <K, V> MapBuilder<K, V> builder(int size) {
        return new MapBuilder<>(size);
    }

    public MapBuilder<K, V> put(K key, javax.inject.Provider<?> provider) {
        builder.put(key, provider);
        return this;
    }

    public <M extends Map<?, ?>> provider.Factory<M> build() {
        mq.Factory<M> factory = builder.build();
        return factory::get;
    }
}
