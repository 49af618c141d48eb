// Stand-in for an obfuscated library name: dagger.internal.DoubleCheck.
package injection;

public final class DoubleCheck {
    private DoubleCheck() {
    }

    public static <T> gq.a_2<T> lazy(javax.inject.Provider<? extends T> provider) {
        return jq.d_2.a(provider::get);
    }

    public static <T> provider.Factory<T> provider(javax.inject.Provider<T> provider) {
        mq.a_2<T> cached = jq.d_2.b(provider);
        return cached::get;
    }
}
