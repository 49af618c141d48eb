/*
 * Writes an InteractorProvider into a BillPaymentsResultFragment's uiInteractor field through the
 * static injectField; injectMembers has an empty body, so calling it assigns nothing.
 */
package app.priremex.result;

import dagger.MembersInjector;

import wallet5.InteractorProvider;

public final class FieldInjector implements MembersInjector<BillPaymentsResultFragment> {
    public static void injectField(BillPaymentsResultFragment instance, InteractorProvider field) {
        instance.uiInteractor = field;
    }

    @Override
    public void injectMembers(BillPaymentsResultFragment instance) {
    }
}
