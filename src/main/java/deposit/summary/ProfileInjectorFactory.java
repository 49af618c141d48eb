/*
 * Builds a SummaryViewModel as a Dagger Factory. It resolves a Visitor and an InteractorProvider
 * from two stored providers and passes them to the constructor.
 */
package deposit.summary;

import app.provision.domain.Visitor;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

public final class ProfileInjectorFactory implements Factory<SummaryViewModel> {
  private final Provider<Visitor> visitorProvider;

  private final Provider<InteractorProvider> handlerProvider;

  public ProfileInjectorFactory(Provider<Visitor> visitorProvider,
      Provider<InteractorProvider> handlerProvider) {
    this.visitorProvider = visitorProvider;
    this.handlerProvider = handlerProvider;
  }

  public static ProfileInjectorFactory create(Provider<Visitor> visitorProvider,
      Provider<InteractorProvider> handlerProvider) {
    return new ProfileInjectorFactory(visitorProvider, handlerProvider);
  }

  /**
   * newInstance does the bare construction, so callers that already hold both objects can skip the
   * providers.
   */
  public static SummaryViewModel newInstance(Visitor visitor, InteractorProvider handler) {
    return new SummaryViewModel(visitor, handler);
  }

  @Override
  public SummaryViewModel get() {
    // Both providers are queried on every call, visitor first, and a new SummaryViewModel is
    // returned each time.
    return newInstance(visitorProvider.get(), handlerProvider.get());
  }
}
