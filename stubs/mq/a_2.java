// Stand-in for an obfuscated library name: javax.inject.Provider. Only the stand-ins in stubs/injection still use it.
package mq;

public interface a_2<T> extends javax.inject.Provider<T>, injection.Provider<T> {
}
