package subcomponents;

import dagger.android.AndroidInjector;
import result.ResultFragment2;

/**
 * Injects one ResultFragment2; the savings graph (app.di8.AppComponent) binds its Factory under
 * ResultFragment2.class.
 */
public interface ResultFragmentSubcomponent extends AndroidInjector<ResultFragment2> {
  interface Factory extends AndroidInjector.Factory<ResultFragment2> {
    @Override
    ResultFragmentSubcomponent create(ResultFragment2 instance);
  }
}
