// Stand-in for an obfuscated library name: javax.inject.Provider.
package inject;

public interface Provider<T> extends javax.inject.Provider<T> {
}
