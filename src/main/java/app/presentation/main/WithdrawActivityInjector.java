/*
 * Writes the given Router into a WithdrawActivity's dispatcher field through the static
 * injectDispatcher, assigning whatever value is passed.
 */
package app.presentation.main;

import com.gartara.presentation.ui.withdraw.WithdrawActivity;

import dagger.MembersInjector;

import routing.Router;

public final class WithdrawActivityInjector implements MembersInjector<WithdrawActivity>  {
  public static void injectDispatcher(WithdrawActivity activity, Router dispatcher) {
    activity.dispatcher = dispatcher;
  }

  @Override
  public void injectMembers(WithdrawActivity instance) {
  }
}
