/*
 * Creates an AccountRepository in two phases: get() resolves the three API providers at once for
 * the constructor, then passes Resources and Gson as DoubleCheck.lazy wrappers. Each wrapper calls
 * its provider only on its first get() and returns that same value afterwards, so Resources and
 * Gson are not built unless the repository uses them. Every get() makes a new repository and new
 * wrappers.
 */
package app.user2;

import android.content.res.Resources;
import com.google.gson.Gson;
import com.gartara.data.repository.account.AccountApi;
import com.gartara.data.repository.configuration.data.ConfigurationApi;
import com.gartara.data.repository.user.data.BeneficiaryApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import realtime.RepositoryMembersInjector;

/**
 * Builds an AccountRepository from three APIs, then sets Resources and Gson through
 * RepositoryMembersInjector.
 */
public final class ApiRepositoryFactory implements Factory<AccountRepository> {
  private final Provider<BeneficiaryApi> beneficiaryApiProvider;

  private final Provider<ConfigurationApi> configurationApiProvider;

  private final Provider<AccountApi> accountApiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  public ApiRepositoryFactory(Provider<BeneficiaryApi> beneficiaryApiProvider,
      Provider<ConfigurationApi> configurationApiProvider,
      Provider<AccountApi> accountApiProvider, Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider) {
    this.beneficiaryApiProvider = beneficiaryApiProvider;
    this.configurationApiProvider = configurationApiProvider;
    this.accountApiProvider = accountApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AccountRepository get() {
    // Providers are called left to right; if one throws, the later ones are not called and no
    // repository is returned.
    AccountRepository instance = newInstance(beneficiaryApiProvider.get(), configurationApiProvider.get(), accountApiProvider.get());
    // Member injection needs the finished instance, so it must come after construction; the
    // repository's constructor therefore cannot use Resources or Gson.
    RepositoryMembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    RepositoryMembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }

  public static ApiRepositoryFactory create(
      Provider<BeneficiaryApi> beneficiaryApiProvider,
      Provider<ConfigurationApi> configurationApiProvider,
      Provider<AccountApi> accountApiProvider, Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider) {
    return new ApiRepositoryFactory(beneficiaryApiProvider, configurationApiProvider, accountApiProvider, resourcesProvider, gsonProvider);
  }

  /**
   * Takes only the constructor's three APIs; a repository built this way gets no Resources or Gson
   * from this class, so a direct caller must inject them itself.
   */
  public static AccountRepository newInstance(BeneficiaryApi beneficiaryApi,
      ConfigurationApi configurationApi, AccountApi accountApi) {
    return new AccountRepository(beneficiaryApi, configurationApi, accountApi);
  }
}
