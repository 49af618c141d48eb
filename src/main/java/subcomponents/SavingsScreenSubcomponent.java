package subcomponents;

import dagger.android.AndroidInjector;
import savings.ui.SavingsScreen;

/**
 * Injects one SavingsScreen; the savings graph (app.di8.AppComponent) binds its Factory under
 * SavingsScreen.class.
 */
public interface SavingsScreenSubcomponent extends AndroidInjector<SavingsScreen> {
  interface Factory extends AndroidInjector.Factory<SavingsScreen> {
    @Override
    SavingsScreenSubcomponent create(SavingsScreen instance);
  }
}
