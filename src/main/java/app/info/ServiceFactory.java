/*
 * Wraps an app.provision.info.AppInfoRepository in this package's AppInfoRepository: get()
 * resolves the provision one and passes it to newInstance, which calls the local constructor. A
 * new wrapper is made on every get().
 */
package app.info;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<AppInfoRepository> {
  /**
   * Fully qualified because the simple name AppInfoRepository here means this package's class.
   */
  private final Provider<app.provision.info.AppInfoRepository> appInfoRepositoryProvider;

  public ServiceFactory(Provider<app.provision.info.AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public AppInfoRepository get() {
    return newInstance(appInfoRepositoryProvider.get());
  }

  public static ServiceFactory create(
      Provider<app.provision.info.AppInfoRepository> appInfoRepositoryProvider) {
    return new ServiceFactory(appInfoRepositoryProvider);
  }

  public static AppInfoRepository newInstance(app.provision.info.AppInfoRepository appInfoRepository) {
    return new AppInfoRepository(appInfoRepository);
  }
}
