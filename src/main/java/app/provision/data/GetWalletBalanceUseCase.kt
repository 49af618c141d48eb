/*
 * Synchronously reads the amount held by the user session singleton, ignoring its parameter; the
 * result may be null.
 */
package app.provision.data

import com.gartara.android_core.usecases.SyncUseCase
import session.UserSession

class GetWalletBalanceUseCase : SyncUseCase<Any, Double?>() {
    override fun run(params: Any?): Double? {
        val userSession = UserSession.instance
        return userSession.amount
    }
}
