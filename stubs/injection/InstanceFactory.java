// Stand-in for an obfuscated library name: dagger.internal.InstanceFactory.
package injection;

public final class InstanceFactory {
    private InstanceFactory() {
    }

    public static <T> jq.e_2<T> create(T instance) {
        return jq.f_2.a(instance);
    }
}
