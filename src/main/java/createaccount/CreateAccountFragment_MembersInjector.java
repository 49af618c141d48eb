/*
 * Gives a CreateAccountFragment the account type adapter it needs. Dagger builds the injector once
 * with one adapter, and each injectMembers call then writes that same adapter into the fragment.
 */
package createaccount;

import dagger.MembersInjector;
import savings.create.AccountTypeAdapter;
import savings.create.CreateAccountFragment;

public final class CreateAccountFragment_MembersInjector implements MembersInjector<CreateAccountFragment> {
  private final AccountTypeAdapter adapter;

  public CreateAccountFragment_MembersInjector(AccountTypeAdapter adapter) {
    this.adapter = adapter;
  }

  public static MembersInjector<CreateAccountFragment> create(AccountTypeAdapter adapter) {
    return new CreateAccountFragment_MembersInjector(adapter);
  }

  @Override
  public void injectMembers(CreateAccountFragment instance) {
    injectAdapter(instance, adapter);
  }

  /**
   * Assigns the field directly, so CreateAccountFragment.adapter must stay reachable from this
   * package.
   */
  public static void injectAdapter(CreateAccountFragment instance, AccountTypeAdapter adapter) {
    instance.adapter = adapter;
  }
}
