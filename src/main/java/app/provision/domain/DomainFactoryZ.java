/*
 * Builds VerifyOtpVerificationUseCase objects from an OtpApi, the same input type DomainFactoryT
 * uses for RequestOtpVerificationUseCase. Whether both use cases see one OtpApi depends on the
 * providers passed to each create().
 */
package app.provision.domain;

import app.data.api.OtpApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomainFactoryZ implements Factory<VerifyOtpVerificationUseCase> {
  private final Provider<OtpApi> source;

  public DomainFactoryZ(Provider<OtpApi> source) {
    this.source = source;
  }

  /**
   * Every call reads source again and returns a fresh VerifyOtpVerificationUseCase around that OtpApi.
   */
  @Override
  public VerifyOtpVerificationUseCase get() {
    return newInstance(source.get());
  }

  public static DomainFactoryZ create(Provider<OtpApi> source) {
    return new DomainFactoryZ(source);
  }

  public static VerifyOtpVerificationUseCase newInstance(OtpApi source) {
    return new VerifyOtpVerificationUseCase(source);
  }
}
