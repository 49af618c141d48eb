package subcomponents;

import dagger.android.AndroidInjector;
import ui.resumededuction.ResumeDeductionFragment;

/**
 * Injects one ResumeDeductionFragment; the savings graph (app.di8.AppComponent) binds its Factory under
 * ResumeDeductionFragment.class.
 */
public interface ResumeDeductionFragmentSubcomponent extends AndroidInjector<ResumeDeductionFragment> {
  interface Factory extends AndroidInjector.Factory<ResumeDeductionFragment> {
    @Override
    ResumeDeductionFragmentSubcomponent create(ResumeDeductionFragment instance);
  }
}
