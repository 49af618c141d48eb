// Stand-in for an obfuscated library name: dagger.internal.DoubleCheck (a = lazy, b = provider).
package jq;

import dagger.internal.DoubleCheck;

public final class d_2 {
    private d_2() {
    }

    public static <T> gq.a_2<T> a(javax.inject.Provider<T> provider) {
        dagger.Lazy<T> lazy = DoubleCheck.lazy(provider);
        return lazy::get;
    }

    public static <T> mq.a_2<T> b(javax.inject.Provider<T> provider) {
        javax.inject.Provider<T> cached = DoubleCheck.provider(provider);
        return cached::get;
    }
}
