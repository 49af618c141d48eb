/*
 * Sets the InteractorProvider of a LoanConfirmationFragment through the static injectConfig, which
 * writes it to the fragment's legacyBridgeManager field.
 */
package app.injection3;

import wallet5.InteractorProvider;

public final class ConfigMembersInjector implements dagger.MembersInjector<LoanConfirmationFragment> {

    public static void injectConfig(LoanConfirmationFragment instance,
            InteractorProvider config) {
        instance.legacyBridgeManager = config;
    }

    @Override
    public void injectMembers(LoanConfirmationFragment instance) {
    }
}
