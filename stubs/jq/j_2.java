// Stand-in for an obfuscated library name: dagger.internal.Preconditions (f = checkNotNullFromProvides, b = checkNotNull,
// e = checkNotNullFromComponent, a = checkBuilderRequirement).
package jq;

import dagger.internal.Preconditions;

public final class j_2 {
    private j_2() {
    }

    public static <T> T f(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    public static <T> T b(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T e(T reference) {
        return Preconditions.checkNotNullFromComponent(reference);
    }

    public static <T> void a(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }
}
