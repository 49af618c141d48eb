/*
 * Base class that gives subclasses a field-injected Gson, created lazily on first use.
 */
package prefs

import com.google.gson.Gson
import dagger.Lazy
import javax.inject.Inject

abstract class SettingsProvider {
    @Inject
    lateinit var gsonProvider: Lazy<Gson>
}
