package app.provision.core

import airtime.AirtimeLocalDataSource
import app.interactor.NukeInteractor

/**
 * The airtime module's interactor for the host: nuke clears what the module keeps on the device
 * (introduction seen, last country and phone number).
 */
class CoreComponent(
    private val localDataSource: AirtimeLocalDataSource
) : NukeInteractor {
    override suspend fun nuke() {
        localDataSource.nuke()
    }
}
