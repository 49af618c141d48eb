// Stand-in for an obfuscated library name: javax.inject.Provider. All provider names of the code meet here.
package mq;

public interface a_2<T> extends javax.inject.Provider<T>, mq.Provider<T>, inject.Provider<T>,
        provider.Provider<T>, injection.Provider<T> {
}
