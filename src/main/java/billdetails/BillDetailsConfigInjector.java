package billdetails;

import wallet5.InteractorProvider;

public final class BillDetailsConfigInjector implements gq.b_2<BillDetailsFragment> {

  public static void injectConfig(BillDetailsFragment instance, InteractorProvider config) {
    instance.pinDialogHandler = config;
  }
}
