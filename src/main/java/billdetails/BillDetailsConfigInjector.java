/*
 * Members injector for BillDetailsFragment: the static injectConfig writes the given
 * InteractorProvider into pinDialogHandler, and injectMembers sets nothing.
 */
package billdetails;

import wallet5.InteractorProvider;

public final class BillDetailsConfigInjector implements dagger.MembersInjector<BillDetailsFragment> {

  public static void injectConfig(BillDetailsFragment instance, InteractorProvider config) {
    instance.pinDialogHandler = config;
  }

  @Override
  public void injectMembers(BillDetailsFragment instance) {
  }
}
