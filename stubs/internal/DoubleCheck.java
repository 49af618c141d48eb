// Stand-in for an obfuscated library name: dagger.internal.DoubleCheck.
package internal;

public final class DoubleCheck {
    private DoubleCheck() {
    }

    public static <T> gq.a_2<T> lazy(javax.inject.Provider<T> provider) {
        return jq.d_2.a(provider);
    }

    public static <T> mq.a_2<T> provider(javax.inject.Provider<T> provider) {
        return jq.d_2.b(provider);
    }
}
