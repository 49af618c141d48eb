// Stand-in for an obfuscated library name: javax.inject.Provider.
package injection;

public interface Provider<T> extends javax.inject.Provider<T> {
}
