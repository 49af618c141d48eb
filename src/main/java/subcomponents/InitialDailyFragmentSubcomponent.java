package subcomponents;

import dagger.android.AndroidInjector;
import telvotec.TelvoTecFragment;

/**
 * Injects one TelvoTecFragment; the savings graph (app.di8.AppComponent) binds its Factory under
 * TelvoTecFragment.class.
 */
public interface InitialDailyFragmentSubcomponent extends AndroidInjector<TelvoTecFragment> {
  interface Factory extends AndroidInjector.Factory<TelvoTecFragment> {
    @Override
    InitialDailyFragmentSubcomponent create(TelvoTecFragment instance);
  }
}
