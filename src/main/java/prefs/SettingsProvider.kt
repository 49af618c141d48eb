package prefs

import com.google.gson.Gson
import gq.a_2
import javax.inject.Inject

/**
 * Subclasses get the Gson provider by field injection. Reading it before injection throws.
 */
abstract class SettingsProvider {
    @Inject
    lateinit var gsonProvider: a_2<Gson>
}
