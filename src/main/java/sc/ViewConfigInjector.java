/*
 * Sets the InteractorProvider on a ContactsView through its config setter.
 */
package sc;

import wallet5.InteractorProvider;

public final class ViewConfigInjector {
  private ViewConfigInjector() {
  }

  public static void injectConfig(ContactsView instance, InteractorProvider config) {
    instance.setConfig(config);
  }
}
