/*
 * Sets SummaryFragment.bridgeManager from the InteractorProvider passed to the static
 * injectHandler method.
 */
package deposit.summary;

import dagger.MembersInjector;
import wallet5.InteractorProvider;

public final class HandlerInjector implements MembersInjector<SummaryFragment> {
  public static void injectHandler(SummaryFragment instance, InteractorProvider handler) {
    instance.bridgeManager = handler;
  }

  @Override
  public void injectMembers(SummaryFragment instance) {
  }
}
