package subcomponents;

import dagger.android.AndroidInjector;
import app.savings.customize.CustomizeFragment;

/**
 * Injects one CustomizeFragment; the savings graph (app.di8.AppComponent) binds its Factory under
 * CustomizeFragment.class.
 */
public interface CustomizeFragmentSubcomponent extends AndroidInjector<CustomizeFragment> {
  interface Factory extends AndroidInjector.Factory<CustomizeFragment> {
    @Override
    CustomizeFragmentSubcomponent create(CustomizeFragment instance);
  }
}
