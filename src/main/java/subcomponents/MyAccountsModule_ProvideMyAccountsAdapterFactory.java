/*
 * Supplies MyAccountsAdapter, which needs no inputs, so one shared factory instance serves every
 * caller.
 */
package subcomponents;

import dagger.internal.Factory;
import savings.ui.accounts.MyAccountsAdapter;

public final class MyAccountsModule_ProvideMyAccountsAdapterFactory implements Factory<MyAccountsAdapter> {
  private static final MyAccountsModule_ProvideMyAccountsAdapterFactory INSTANCE = new MyAccountsModule_ProvideMyAccountsAdapterFactory();

  @Override
  public MyAccountsAdapter get() {
    // The shared factory still builds a new adapter on each call.
    return provideMyAccountsAdapter();
  }

  public static MyAccountsModule_ProvideMyAccountsAdapterFactory create() {
    return INSTANCE;
  }

  public static MyAccountsAdapter provideMyAccountsAdapter() {
    return new MyAccountsAdapter();
  }
}
