package app.datastore

/**
 * The name under which modules receive a DataStoreManager.
 */
interface DataStore : DataStoreManager
