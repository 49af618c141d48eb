// Stand-in for an obfuscated library name: javax.inject.Provider.
package mq;

public interface Provider<T> extends javax.inject.Provider<T> {
}
