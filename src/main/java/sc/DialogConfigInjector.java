/*
 * Sets the InteractorProvider on a ContactsDialogFragment through its config setter.
 */
package sc;

import wallet5.InteractorProvider;

public final class DialogConfigInjector {
  private DialogConfigInjector() {
  }

  public static void injectConfig(ContactsDialogFragment instance, InteractorProvider config) {
    instance.setConfig(config);
  }
}
