// Stand-in for an obfuscated library name: dagger.Lazy (the members injectors hand these fields gq.a_2 lazies).
package deposit.form;

public interface Provider<T> extends dagger.Lazy<T> {
}
