// Stand-in for an obfuscated library name: dagger.internal.MapFactory (b = builder; builder c = put, b = build).
package jq;

import dagger.internal.MapFactory;
import java.util.Map;

public final class h_2 {
    private h_2() {
    }

    public static <K, V> Builder<K, V> b(int size) {
        return new Builder<>(MapFactory.builder(size));
    }

    public static final class Builder<K, V> {
        private final MapFactory.Builder<K, V> builder;

        Builder(MapFactory.Builder<K, V> builder) {
            this.builder = builder;
        }

        public Builder<K, V> c(K key, javax.inject.Provider<V> provider) {
            builder.put(key, provider);
            return this;
        }

        public e_2<Map<K, V>> b() {
            MapFactory<K, V> factory = builder.build();
            return factory::get;
        }
    }
}
