package subcomponents;

import dagger.android.AndroidInjector;
import app.presentation.dialog.ActionDialogFragment;

/**
 * Injects one ActionDialogFragment; the savings graph (app.di8.AppComponent) binds its Factory under
 * ActionDialogFragment.class.
 */
public interface ActionDialogSubcomponent extends AndroidInjector<ActionDialogFragment> {
  interface Factory extends AndroidInjector.Factory<ActionDialogFragment> {
    @Override
    ActionDialogSubcomponent create(ActionDialogFragment instance);
  }
}
