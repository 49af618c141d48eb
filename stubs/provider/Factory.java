// Stand-in for an obfuscated library name: dagger.internal.Factory.
package provider;

public interface Factory<T> extends jq.e_2<T> {
}
