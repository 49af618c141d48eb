package app.priremex.result;

import gq.b_2;

import wallet5.InteractorProvider;

public final class FieldInjector implements b_2<BillPaymentsResultFragment> {
    public static void injectField(BillPaymentsResultFragment instance, InteractorProvider field) {
        // Direct field write, so uiInteractor must stay non-final and visible from this package.
        instance.uiInteractor = field;
    }
}
