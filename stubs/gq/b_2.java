// Stand-in for an obfuscated library name: dagger.MembersInjector. Most implementors inject nothing, so the method has a default.
package gq;

public interface b_2<T> extends dagger.MembersInjector<T>, gq.MembersInjector<T> {
    @Override
    default void injectMembers(T instance) {
    }
}
