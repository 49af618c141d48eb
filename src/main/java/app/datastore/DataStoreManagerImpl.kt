package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import androidx.datastore.core.DataStore as PreferencesStore

/**
 * A DataStoreManager over the Preferences DataStore file of the given name. Instances with the
 * same name share one store, since one file may have only one active DataStore in a process.
 */
class DataStoreManagerImpl(context: Context, name: String) : DataStore {

    private val store: PreferencesStore<Preferences> = synchronized(stores) {
        stores.getOrPut(name) {
            PreferenceDataStoreFactory.create(
                produceFile = { context.applicationContext.preferencesDataStoreFile(name) }
            )
        }
    }

    override suspend fun putString(key: String, value: String) {
        store.edit { it[stringPreferencesKey(key)] = value }
    }

    override fun getString(key: String): Flow<String> =
        store.data.map { it[stringPreferencesKey(key)] ?: NO_VALUE }

    override suspend fun putBoolean(key: String, value: Boolean) {
        store.edit { it[booleanPreferencesKey(key)] = value }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Flow<Boolean> =
        store.data.map { it[booleanPreferencesKey(key)] ?: defaultValue }

    override suspend fun remove(key: String) {
        // Preferences keys are equal by name, so this removes a value of any type.
        store.edit { it.remove(stringPreferencesKey(key)) }
    }

    override suspend fun clear() {
        store.edit { it.clear() }
    }

    private companion object {
        const val NO_VALUE = "NO_VALUE"
        val stores = mutableMapOf<String, PreferencesStore<Preferences>>()
    }
}
