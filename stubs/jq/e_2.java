// Stand-in for an obfuscated library name: dagger.internal.Factory, usable as any provider name.
package jq;

public interface e_2<T> extends dagger.internal.Factory<T>, mq.a_2<T> {
}
