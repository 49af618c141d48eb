/*
 * Sets the dialogHelper field of an OtherAmountFragment to a given InteractorProvider.
 * injectConfig performs the only assignment, and injectMembers writes no fields.
 */
package app.otheramount;

import wallet5.InteractorProvider;

public final class ConfigMembersInjector implements dagger.MembersInjector<OtherAmountFragment> {

    public ConfigMembersInjector() {
    }

    public static void injectConfig(OtherAmountFragment instance, InteractorProvider interactorProvider) {
        instance.dialogHelper = interactorProvider;
    }

    @Override
    public void injectMembers(OtherAmountFragment instance) {
    }
}
