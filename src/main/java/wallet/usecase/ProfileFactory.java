package wallet.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import quavelor.QuaveLorDataSource;

/**
 * Each get() fetches the QuaveLorDataSource from source and builds a fresh
 * ObserveWalletsUseCase. No instance is kept between calls.
 */
public final class ProfileFactory implements Factory<ObserveWalletsUseCase> {
  private final Provider<QuaveLorDataSource> source;

  public ProfileFactory(Provider<QuaveLorDataSource> source) {
    this.source = source;
  }

  public static ProfileFactory create(Provider<QuaveLorDataSource> source) {
    return new ProfileFactory(source);
  }

  public static ObserveWalletsUseCase newInstance(QuaveLorDataSource source) {
    return new ObserveWalletsUseCase(source);
  }

  @Override
  public ObserveWalletsUseCase get() {
    return newInstance(source.get());
  }
}
