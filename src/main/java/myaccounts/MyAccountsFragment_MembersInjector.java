/*
 * Sets the adapter field of a MyAccountsFragment. It holds one MyAccountsAdapter instance, not a
 * provider, so every fragment it injects gets that same adapter object.
 */
package myaccounts;

import dagger.MembersInjector;
import savings.ui.accounts.MyAccountsAdapter;
import savings.ui.accounts.MyAccountsFragment;

public final class MyAccountsFragment_MembersInjector implements MembersInjector<MyAccountsFragment> {
  private final MyAccountsAdapter adapter;

  public MyAccountsFragment_MembersInjector(MyAccountsAdapter adapter) {
    this.adapter = adapter;
  }

  public static MembersInjector<MyAccountsFragment> create(MyAccountsAdapter adapter) {
    return new MyAccountsFragment_MembersInjector(adapter);
  }

  @Override
  public void injectMembers(MyAccountsFragment instance) {
    injectAdapter(instance, adapter);
  }

  public static void injectAdapter(MyAccountsFragment instance, MyAccountsAdapter adapter) {
    // Writes the fragment's field directly, so that field has to stay reachable from this package.
    instance.adapter = adapter;
  }
}
