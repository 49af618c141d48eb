package subcomponents;

import dagger.android.AndroidInjector;
import closeaccount.CloseAccountWarningDialog;

/**
 * Injects one CloseAccountWarningDialog; the savings graph (app.di8.AppComponent) binds its Factory under
 * CloseAccountWarningDialog.class.
 */
public interface CloseAccountWarningDialogSubcomponent extends AndroidInjector<CloseAccountWarningDialog> {
  interface Factory extends AndroidInjector.Factory<CloseAccountWarningDialog> {
    @Override
    CloseAccountWarningDialogSubcomponent create(CloseAccountWarningDialog instance);
  }
}
