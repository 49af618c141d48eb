// Stand-in for an obfuscated library name: dagger.internal.MapProviderFactory (b = builder; builder c = put, b = build).
// The map's values are the providers that were put in, so they keep their own type.
package jq;

import dagger.internal.MapProviderFactory;
import java.util.Map;

public final class i_2 {
    private i_2() {
    }

    public static <K, V> Builder<K, V> b(int size) {
        return new Builder<>(MapProviderFactory.builder(size));
    }

    public static final class Builder<K, V> {
        private final MapProviderFactory.Builder<K, V> builder;

        Builder(MapProviderFactory.Builder<K, V> builder) {
            this.builder = builder;
        }

        public Builder<K, V> c(K key, javax.inject.Provider<V> provider) {
            builder.put(key, provider);
            return this;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public e_2<Map<K, mq.a_2<V>>> b() {
            MapProviderFactory<K, V> factory = builder.build();
            return () -> (Map) factory.get();
        }
    }
}
