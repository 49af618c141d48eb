// Stand-in for an obfuscated library name: dagger.internal.InstanceFactory.
package injection;

public final class InstanceFactory {
    private InstanceFactory() {
    }

    public static <T> provider.Factory<T> create(T instance) {
        jq.e_2<T> factory = jq.f_2.a(instance);
        return factory::get;
    }
}
