package subcomponents;

import dagger.android.AndroidInjector;
import savings.ui.entry.EntryFragment;

/**
 * Injects one EntryFragment; the savings graph (app.di8.AppComponent) binds its Factory under
 * EntryFragment.class.
 */
public interface EntryFragmentSubcomponent extends AndroidInjector<EntryFragment> {
  interface Factory extends AndroidInjector.Factory<EntryFragment> {
    @Override
    EntryFragmentSubcomponent create(EntryFragment instance);
  }
}
