// Stand-in for an obfuscated library name: dagger.internal.MapProviderFactory, kept in insertion
// order. Each value is a factory under both of the names that the components read it as.
package jq;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProviderMapBuilder<K, V> {
    private final Map<K, Entry<?>> providers;

    private ProviderMapBuilder(int size) {
        providers = new LinkedHashMap<>(size);
    }

    public static <K, V> ProviderMapBuilder<K, V> newMapBuilder(int size) {
        return new ProviderMapBuilder<>(size);
    }

    public ProviderMapBuilder<K, V> put(K key, javax.inject.Provider<?> provider) {
        providers.put(key, new Entry<>(provider));
        return this;
    }

    @SuppressWarnings("unchecked")
    public <M extends Map<?, ?>> mq.Factory<M> build() {
        M result = (M) Collections.unmodifiableMap(new LinkedHashMap<>(providers));
        return () -> result;
    }

    private static final class Entry<T> implements mq.Factory<T>, provider.Factory<T> {
        private final javax.inject.Provider<T> provider;

        Entry(javax.inject.Provider<T> provider) {
            this.provider = provider;
        }

        @Override
        public T get() {
            return provider.get();
        }
    }
}
