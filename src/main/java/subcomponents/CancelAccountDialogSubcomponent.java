package subcomponents;

import dagger.android.AndroidInjector;
import app.cancelaccount.CancelAccountDialog;

/**
 * Injects one CancelAccountDialog; the savings graph (app.di8.AppComponent) binds its Factory under
 * CancelAccountDialog.class.
 */
public interface CancelAccountDialogSubcomponent extends AndroidInjector<CancelAccountDialog> {
  interface Factory extends AndroidInjector.Factory<CancelAccountDialog> {
    @Override
    CancelAccountDialogSubcomponent create(CancelAccountDialog instance);
  }
}
