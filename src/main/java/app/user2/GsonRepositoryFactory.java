package app.user2;

import app.user.data.CurrentUserHolder;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import prefs.ServiceInjector;
import prefs.SharedPreferencesStore;

public final class GsonRepositoryFactory implements Factory<UserRepository> {
  private final Provider<SharedPreferencesStore> repositoryProvider;

  private final Provider<CurrentUserHolder> settingsProvider;

  private final Provider<Gson> gsonProvider;

  public GsonRepositoryFactory(Provider<SharedPreferencesStore> repositoryProvider,
      Provider<CurrentUserHolder> settingsProvider, Provider<Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserRepository get() {
    // The constructor gets only the store and the user holder. Gson is set afterwards, so it is
    // not there while the constructor runs.
    UserRepository instance = newInstance(repositoryProvider.get(), settingsProvider.get());
    // DoubleCheck.lazy builds Gson on first use, then returns that same instance for this
    // repository.
    ServiceInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }

  public static GsonRepositoryFactory create(Provider<SharedPreferencesStore> repositoryProvider,
      Provider<CurrentUserHolder> settingsProvider, Provider<Gson> gsonProvider) {
    return new GsonRepositoryFactory(repositoryProvider, settingsProvider, gsonProvider);
  }

  public static UserRepository newInstance(SharedPreferencesStore repository,
      CurrentUserHolder settings) {
    return new UserRepository(repository, settings);
  }
}
