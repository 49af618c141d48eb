package app.presentation.main;

import com.gartara.presentation.ui.withdraw.WithdrawActivity;

import gq.b_2;

import routing.Router;

public final class WithdrawActivityInjector implements b_2<WithdrawActivity>  {
  /**
   * Assigns the dispatcher as given, with no null check.
   */
  public static void injectDispatcher(WithdrawActivity activity, Router dispatcher) {
    activity.dispatcher = dispatcher;
  }
}
