package app.provision.domain;

import app.data.api.OtpApi;
import jq.e_2;
import javax.inject.Provider;

public final class DomainFactoryT implements e_2<RequestOtpVerificationUseCase> {
  private final Provider<OtpApi> source;

  public DomainFactoryT(Provider<OtpApi> source) {
    this.source = source;
  }

  /**
   * Each call reads source and wraps that OtpApi in a new RequestOtpVerificationUseCase.
   */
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
