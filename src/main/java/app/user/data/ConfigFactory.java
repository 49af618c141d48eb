/*
 * Returns a new CurrentUserHolder on each get(). The factory has no state, so create() hands out
 * one shared factory, held in a nested class that is initialised on first access.
 */
package app.user.data;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<CurrentUserHolder> {
    @Override
    public CurrentUserHolder get() {
        return newInstance();
    }

    public static ConfigFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CurrentUserHolder newInstance() {
        return new CurrentUserHolder();
    }

    private static final class InstanceHolder {
        private static final ConfigFactory INSTANCE = new ConfigFactory();
    }
}
