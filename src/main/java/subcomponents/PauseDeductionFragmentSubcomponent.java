package subcomponents;

import dagger.android.AndroidInjector;
import savings.ui.pauseDeduction.PauseDeductionFragment;

/**
 * Injects one PauseDeductionFragment; the savings graph (app.di8.AppComponent) binds its Factory under
 * PauseDeductionFragment.class.
 */
public interface PauseDeductionFragmentSubcomponent extends AndroidInjector<PauseDeductionFragment> {
  interface Factory extends AndroidInjector.Factory<PauseDeductionFragment> {
    @Override
    PauseDeductionFragmentSubcomponent create(PauseDeductionFragment instance);
  }
}
