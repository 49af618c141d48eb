package app.provision.domain;

import app.data.api.OtpApi;
import jq.e_2;
import mq.a_2;

public final class DomainFactoryT implements e_2<RequestOtpVerificationUseCase> {
  private final a_2<OtpApi> source;

  public DomainFactoryT(a_2<OtpApi> source) {
    this.source = source;
  }

  /**
   * Each call reads source and wraps that OtpApi in a new RequestOtpVerificationUseCase.
   */
  @Override
  public RequestOtpVerificationUseCase get() {
    return newInstance(source.get());
  }

  public static DomainFactoryT create(a_2<OtpApi> source) {
    return new DomainFactoryT(source);
  }

  public static RequestOtpVerificationUseCase newInstance(OtpApi source) {
    return new RequestOtpVerificationUseCase(source);
  }
}
