/*
 * Builds an AcceptTermsUseCase from a UserRepository obtained from the stored provider.
 */
package terms;

import dagger.internal.Factory;
import javax.inject.Provider;
import user.repository.UserRepository;

public final class AccountFactory implements Factory<AcceptTermsUseCase> {
  private final Provider<UserRepository> source;

  public AccountFactory(Provider<UserRepository> source) {
    this.source = source;
  }

  public static AccountFactory create(Provider<UserRepository> source) {
    return new AccountFactory(source);
  }

  public static AcceptTermsUseCase newInstance(UserRepository source) {
    return new AcceptTermsUseCase(source);
  }

  @Override
  public AcceptTermsUseCase get() {
    // The repository provider is queried and a new use case created on every call.
    return newInstance(source.get());
  }
}
