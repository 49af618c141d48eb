package app.wiring;

import jq.e_2;
import mq.a_2;
import wallet5.InteractorProvider;

/**
 * Builds a DomesticEnterPhoneViewModel from one InteractorProvider source. Each get() call
 * constructs a new view model.
 */
public final class ConfigProviderFactory implements e_2<DomesticEnterPhoneViewModel>  {
  private final a_2<InteractorProvider> source;

  /**
   * The source is stored without a null check, so a null source fails only when get() runs.
   */
  public ConfigProviderFactory(a_2<InteractorProvider> source) {
    this.source = source;
  }

  public static ConfigProviderFactory create(a_2<InteractorProvider> source) {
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
