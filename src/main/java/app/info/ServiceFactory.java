package app.info;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wraps the app.provision.info repository of the same simple name in this package's
 * AppInfoRepository. It makes a new one per get().
 */
public final class ServiceFactory implements Factory<AppInfoRepository> {
  private final Provider<app.provision.info.AppInfoRepository> apiProvider;

  public ServiceFactory(Provider<app.provision.info.AppInfoRepository> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AppInfoRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ServiceFactory create(
      Provider<app.provision.info.AppInfoRepository> apiProvider) {
    return new ServiceFactory(apiProvider);
  }

  public static AppInfoRepository newInstance(app.provision.info.AppInfoRepository api) {
    return new AppInfoRepository(api);
  }
}
