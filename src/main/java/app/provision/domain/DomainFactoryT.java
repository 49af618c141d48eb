package app.provision.domain;

import app.data.api.OtpApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies RequestOtpVerificationUseCase objects built from an OtpApi. Each get() reads the stored
 * provider and passes its value to newInstance. DomainFactoryZ builds the verify step from the
 * same OtpApi type.
 */
public final class DomainFactoryT implements Factory<RequestOtpVerificationUseCase> {
  private final Provider<OtpApi> source;

  public DomainFactoryT(Provider<OtpApi> source) {
    this.source = source;
  }

  @Override
  public RequestOtpVerificationUseCase get() {
    return newInstance(source.get());
  }

  public static DomainFactoryT create(Provider<OtpApi> source) {
    return new DomainFactoryT(source);
  }

  public static RequestOtpVerificationUseCase newInstance(OtpApi source) {
    return new RequestOtpVerificationUseCase(source);
  }
}
