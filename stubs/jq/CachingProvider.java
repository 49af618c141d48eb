// Stand-in for an obfuscated library name: dagger.internal.DoubleCheck.
package jq;

public final class CachingProvider {
    private CachingProvider() {
    }

    public static <T> gq.a_2<T> lazy(javax.inject.Provider<T> provider) {
        return d_2.a(provider);
    }

    public static <T> mq.a_2<T> provider(javax.inject.Provider<T> provider) {
        return d_2.b(provider);
    }
}
