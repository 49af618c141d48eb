/*
 * Declares the application injector and a builder that takes the application instance before
 * build().
 */
package app.di

import com.gartara.app.application.GartaRaApplication
import dagger.android.AndroidInjector

interface AppComponent: AndroidInjector<GartaRaApplication>
{
  interface Builder
  {
    fun application(app: GartaRaApplication): Builder

    fun build(): AppComponent
  }
}
