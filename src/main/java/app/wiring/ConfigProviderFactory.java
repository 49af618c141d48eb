/*
 * Builds a DomesticEnterPhoneViewModel from an InteractorProvider. get() reads the stored source
 * provider once per call and passes the value to newInstance, so each call constructs a new view
 * model.
 */
package app.wiring;

import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

public final class ConfigProviderFactory implements Factory<DomesticEnterPhoneViewModel>  {
  private final Provider<InteractorProvider> source;

  public ConfigProviderFactory(Provider<InteractorProvider> source) {
    this.source = source;
  }

  public static ConfigProviderFactory create(Provider<InteractorProvider> source) {
    return new ConfigProviderFactory(source);
  }

  public static DomesticEnterPhoneViewModel newInstance(InteractorProvider source) {
    return new DomesticEnterPhoneViewModel(source);
  }

  @Override
  public DomesticEnterPhoneViewModel get() {
    return newInstance(this.source.get());
  }
}
