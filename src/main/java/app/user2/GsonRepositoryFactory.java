/*
 * Builds a UserRepository from preferences storage and the current-user holder, then supplies Gson
 * afterwards through ServiceInjector. get() resolves the two constructor providers at once, while
 * Gson is wrapped in DoubleCheck.lazy so its provider runs only when the repository first asks for
 * it, and at most once per repository.
 */
package app.user2;

import app.user.data.CurrentUserHolder;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import prefs.ServiceInjector;
import prefs.SharedPreferencesStore;

public final class GsonRepositoryFactory implements Factory<UserRepository> {
  private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  private final Provider<CurrentUserHolder> currentUserHolderProvider;

  private final Provider<Gson> gsonProvider;

  public GsonRepositoryFactory(Provider<SharedPreferencesStore> sharedPreferencesStoreProvider,
      Provider<CurrentUserHolder> currentUserHolderProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
    this.currentUserHolderProvider = currentUserHolderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserRepository get() {
    UserRepository instance = newInstance(sharedPreferencesStoreProvider.get(), currentUserHolderProvider.get());
    // Must follow construction, since it needs the instance; UserRepository's constructor and
    // field initializers see no Gson from here.
    ServiceInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }

  public static GsonRepositoryFactory create(Provider<SharedPreferencesStore> sharedPreferencesStoreProvider,
      Provider<CurrentUserHolder> currentUserHolderProvider, Provider<Gson> gsonProvider) {
    return new GsonRepositoryFactory(sharedPreferencesStoreProvider, currentUserHolderProvider, gsonProvider);
  }

  /**
   * Gson is not a parameter, so a repository built only through newInstance has no Gson from this
   * class.
   */
  public static UserRepository newInstance(SharedPreferencesStore sharedPreferencesStore,
      CurrentUserHolder currentUserHolder) {
    return new UserRepository(sharedPreferencesStore, currentUserHolder);
  }
}
