/*
 * Declares suspending persistence for the environment config set and the selected environment
 * type, whose getters return null when nothing is available.
 */
package environment

import environment2.EnvironmentConfigs
import environment2.EnvironmentType

interface EnvironmentLocalDataSource {
    suspend fun saveEnvironments(sbEnvironments: EnvironmentConfigs)
    suspend fun getLocalEnvironments(): EnvironmentConfigs?
    suspend fun saveSelectedEnvironmentType(environmentType: EnvironmentType)
    suspend fun getSelectedEnvironmentType(): EnvironmentType?

}
