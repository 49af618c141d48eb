/*
 * Contract for suspending loaders that return a list of user wallets.
 */
package app.legacy

import app.model4.UserWallet

interface PerformanceInteractorSource {
    suspend fun loadInteractors(): List<UserWallet>
}
