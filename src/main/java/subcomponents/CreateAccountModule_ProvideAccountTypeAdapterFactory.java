/*
 * Supplies AccountTypeAdapter to the dependency graph: get() reads the Context provider and passes
 * the Context to provideAccountTypeAdapter, which builds the adapter.
 */
package subcomponents;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import savings.create.AccountTypeAdapter;

public final class CreateAccountModule_ProvideAccountTypeAdapterFactory implements Factory<AccountTypeAdapter> {
  private final Provider<Context> contextProvider;

  public CreateAccountModule_ProvideAccountTypeAdapterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountTypeAdapter get() {
    // Nothing is cached here, so each call reads the Context again and returns a new adapter.
    return provideAccountTypeAdapter(contextProvider.get());
  }

  public static CreateAccountModule_ProvideAccountTypeAdapterFactory create(Provider<Context> contextProvider) {
    return new CreateAccountModule_ProvideAccountTypeAdapterFactory(contextProvider);
  }

  public static AccountTypeAdapter provideAccountTypeAdapter(Context context) {
    return new AccountTypeAdapter(context);
  }
}
