/*
 * Checks a round trip through EnvironmentLocalDataSourceImpl on a named Preferences DataStore. It
 * first reads the store while nothing is saved, then saves three environments and a selected type
 * and reads both back.
 */
package environment

import app.datastore.DataStoreManagerImpl
import environment2.EnvironmentConfig
import environment2.EnvironmentConfigs
import environment2.EnvironmentType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The environments and the selected environment type are kept in the DataStore between runs.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentLocalDataSourceTest {

    /**
     * Fills each of the config's 19 URL fields with the same string, so the round trip compares
     * one value per environment.
     */
    private fun environment(type: EnvironmentType, url: String) = EnvironmentConfig(
        type, url, url, url, url, url, url, url, url, url,
        url, url, url, url, url, url, url, url, url, url,
    )

    @Test
    fun keepsTheEnvironmentsAndTheSelectedType() = runBlocking {
        // The store is opened under its own name, so this test does not share saved data with the
        // app's stores.
        val dataSource = EnvironmentLocalDataSourceImpl(
            DataStoreManagerImpl(RuntimeEnvironment.getApplication(), "environment_test_datastore")
        )
        // A store with nothing saved returns null for both values, not a default.
        assertNull(dataSource.getLocalEnvironments())
        assertNull(dataSource.getSelectedEnvironmentType())

        val environments = EnvironmentConfigs(
            environment(EnvironmentType.Staging, "https://staging.backend.example/"),
            environment(EnvironmentType.Preview, "https://preview.backend.example/"),
            environment(EnvironmentType.Production, "https://backend.example/"),
            lastUpdatedAt = 1L,
        )
        dataSource.saveEnvironments(environments)
        // The selected type is stored separately from the list: Preview is chosen, though the list
        // also holds Staging and Production.
        dataSource.saveSelectedEnvironmentType(EnvironmentType.Preview)

        // Passes only if the value read back equals the one saved, with lastUpdatedAt included.
        assertEquals(environments, dataSource.getLocalEnvironments())
        assertEquals(EnvironmentType.Preview, dataSource.getSelectedEnvironmentType())
    }
}
