package subcomponents;

import dagger.android.AndroidInjector;
import app.savings.SavingsOnboardingFragment;

/**
 * Injects one SavingsOnboardingFragment; the savings graph (app.di8.AppComponent) binds its Factory under
 * SavingsOnboardingFragment.class.
 */
public interface SavingsOnboardingFragmentSubcomponent extends AndroidInjector<SavingsOnboardingFragment> {
  interface Factory extends AndroidInjector.Factory<SavingsOnboardingFragment> {
    @Override
    SavingsOnboardingFragmentSubcomponent create(SavingsOnboardingFragment instance);
  }
}
