/*
 * Holds one boolean flag, both in the SharedPreferences file that RecipientLocalDataSource also
 * uses and in a StateFlow that observers collect. setVisited and clear update the stored value and
 * the flow together.
 */
package datasource

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The "feature visited" flag of wallet to mobile money, in the module's preferences. */
class ConfigLocalDataSource(context: Context) {
    /**
     * Opens the same preferences file as RecipientLocalDataSource, so clearing that file also
     * clears this flag.
     */
    private val preferences = context.getSharedPreferences(RecipientLocalDataSource.PREFERENCES, Context.MODE_PRIVATE)
    /**
     * Seeded from storage, with false when the key is absent. Although the type allows null, this
     * class only ever stores true or false.
     */
    private val visited = MutableStateFlow<Boolean?>(preferences.getBoolean(VISITED_KEY, false))

    fun setVisited() {
        // apply writes asynchronously. The flow is updated right away, so observers do not wait
        // for the disk write.
        preferences.edit().putBoolean(VISITED_KEY, true).apply()
        visited.value = true
    }

    fun clear() {
        // Removing the key rather than storing false makes the next instance read the default,
        // which is also false.
        preferences.edit().remove(VISITED_KEY).apply()
        visited.value = false
    }

    fun observe(): Flow<Boolean?> = visited

    companion object {
        private const val VISITED_KEY = "FEATURE_VISITED"
    }
}
