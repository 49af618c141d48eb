// Stand-in for an obfuscated library name: javax.inject.Provider.
package provider;

public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
