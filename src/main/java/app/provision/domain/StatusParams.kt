package app.provision.domain

import app.data.api.WalletApi
import app.model4.TopUpNotification
import com.gartara.android_core.usecases.UseCase

/**
 * The status of one top-up, asked by its id.
 */
class StatusParams(private val source: WalletApi) : UseCase<PhoneNumber, TopUpNotification>() {
    override suspend fun doWork(parameters: PhoneNumber): TopUpNotification = source.getWallet(parameters.value)
}
