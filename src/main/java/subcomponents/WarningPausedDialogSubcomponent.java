package subcomponents;

import dagger.android.AndroidInjector;
import savings.warningpaused.WarningPausedDialog;

/**
 * Injects one WarningPausedDialog; the savings graph (app.di8.AppComponent) binds its Factory under
 * WarningPausedDialog.class.
 */
public interface WarningPausedDialogSubcomponent extends AndroidInjector<WarningPausedDialog> {
  interface Factory extends AndroidInjector.Factory<WarningPausedDialog> {
    @Override
    WarningPausedDialogSubcomponent create(WarningPausedDialog instance);
  }
}
