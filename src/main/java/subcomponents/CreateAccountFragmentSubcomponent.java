package subcomponents;

import dagger.android.AndroidInjector;
import savings.create.CreateAccountFragment;

/**
 * Injects one CreateAccountFragment; the savings graph (app.di8.AppComponent) binds its Factory under
 * CreateAccountFragment.class.
 */
public interface CreateAccountFragmentSubcomponent extends AndroidInjector<CreateAccountFragment> {
  interface Factory extends AndroidInjector.Factory<CreateAccountFragment> {
    @Override
    CreateAccountFragmentSubcomponent create(CreateAccountFragment instance);
  }
}
