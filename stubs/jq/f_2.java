// Stand-in for an obfuscated library name: dagger.internal.InstanceFactory (a = create).
package jq;

public final class f_2 {
    private f_2() {
    }

    public static <T> e_2<T> a(T instance) {
        dagger.internal.Factory<T> factory = dagger.internal.InstanceFactory.create(instance);
        return factory::get;
    }
}
