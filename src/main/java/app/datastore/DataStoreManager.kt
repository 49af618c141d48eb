package app.datastore

import kotlinx.coroutines.flow.Flow

/**
 * A key-value store on disk. Writes suspend until they are stored; reads are flows that emit the
 * current value and then every change. A missing string reads as "NO_VALUE".
 */
interface DataStoreManager {
    suspend fun putString(key: String, value: String)

    fun getString(key: String): Flow<String>

    suspend fun putBoolean(key: String, value: Boolean)

    fun getBoolean(key: String, defaultValue: Boolean = false): Flow<Boolean>

    suspend fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    /**
     * Removes the value stored under key, whatever its type.
     */
    suspend fun remove(key: String)

    /**
     * Removes every value of this store.
     */
    suspend fun clear()

    fun observe(key: String): Flow<String> = getString(key)

    suspend fun save(key: String, value: String) = putString(key, value)
}
