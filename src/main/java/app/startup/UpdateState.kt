/*
 * A sealed hierarchy of update states, so a when over it can be exhaustive. Only Update carries
 * data.
 */
package app.startup

import com.gartara.domain.entity.configuration.CheckVersion

sealed class UpdateState {

    object NotRequired : UpdateState()

    data class Update(val checkVersion: CheckVersion) : UpdateState()

    object Checking : UpdateState()

    object Finished : UpdateState()

    object Failed : UpdateState()

    object Available : UpdateState()

    object Unavailable : UpdateState()
}
