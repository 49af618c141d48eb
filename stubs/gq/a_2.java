// Stand-in for an obfuscated library name: dagger.Lazy. Only the stand-ins in stubs/injection still use it.
package gq;

public interface a_2<T> extends dagger.Lazy<T> {
}
