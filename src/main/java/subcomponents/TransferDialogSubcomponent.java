package subcomponents;

import dagger.android.AndroidInjector;
import transfer.ui.TransferDialog;

/**
 * Injects one TransferDialog; the savings graph (app.di8.AppComponent) binds its Factory under
 * TransferDialog.class.
 */
public interface TransferDialogSubcomponent extends AndroidInjector<TransferDialog> {
  interface Factory extends AndroidInjector.Factory<TransferDialog> {
    @Override
    TransferDialogSubcomponent create(TransferDialog instance);
  }
}
