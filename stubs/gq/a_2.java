// Stand-in for an obfuscated library name: dagger.Lazy.
package gq;

public interface a_2<T> extends dagger.Lazy<T>, gq.Provider<T>, deposit.form.Provider<T> {
}
