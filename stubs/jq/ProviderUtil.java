// Stand-in for an obfuscated library name: dagger.internal.Preconditions.
package jq;

import dagger.internal.Preconditions;

public final class ProviderUtil {
    private ProviderUtil() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkResult(T reference) {
        return Preconditions.checkNotNullFromComponent(reference);
    }

    public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }
}
