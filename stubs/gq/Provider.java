// Stand-in for an obfuscated library name: dagger.Lazy.
package gq;

public interface Provider<T> extends dagger.Lazy<T> {
}
