package subcomponents;

import dagger.android.AndroidInjector;
import com.gartara.savings.ui.main.SavingsMainActivity;

/**
 * Injects one SavingsMainActivity; the savings graph (app.di8.AppComponent) binds its Factory under
 * SavingsMainActivity.class.
 */
public interface MainActivitySubcomponent extends AndroidInjector<SavingsMainActivity> {
  interface Factory extends AndroidInjector.Factory<SavingsMainActivity> {
    @Override
    MainActivitySubcomponent create(SavingsMainActivity instance);
  }
}
