package subcomponents;

import dagger.android.AndroidInjector;
import dialog.SavingsDialog;

/**
 * Injects one SavingsDialog; the savings graph (app.di8.AppComponent) binds its Factory under
 * SavingsDialog.class.
 */
public interface DialogSubcomponent extends AndroidInjector<SavingsDialog> {
  interface Factory extends AndroidInjector.Factory<SavingsDialog> {
    @Override
    DialogSubcomponent create(SavingsDialog instance);
  }
}
