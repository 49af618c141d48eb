package app.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

/**
 * Each get() builds a new SetTopUpNotificationUseCase. The InteractorProvider is its only
 * constructor argument.
 */
public final class WrapperFactory implements Factory<SetTopUpNotificationUseCase> {
  private final Provider<InteractorProvider> loggerProvider;

  public WrapperFactory(Provider<InteractorProvider> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SetTopUpNotificationUseCase get() {
    return newInstance(loggerProvider.get());
  }

  public static WrapperFactory create(Provider<InteractorProvider> loggerProvider) {
    return new WrapperFactory(loggerProvider);
  }

  public static SetTopUpNotificationUseCase newInstance(InteractorProvider legacyManager) {
    return new SetTopUpNotificationUseCase(legacyManager);
  }
}
