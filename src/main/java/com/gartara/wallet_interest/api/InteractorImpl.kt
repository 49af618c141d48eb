/*
 * Serves the wallet-interest interactor by forwarding each call to one use case, passing Unit as
 * input. isEnabled reads the stored interest first and goes to refresh when forced or when nothing
 * is stored, and observeWalletInterest hands out the use case's stream with null values dropped.
 */
package com.gartara.wallet_interest.api

import com.gartara.wallet_interest.domain.usecase.GetWalletInterestUseCase
import com.gartara.wallet_interest.domain.usecase.NukeUseCase
import com.gartara.wallet_interest.domain.usecase.ObserveWalletInterestUseCase
import com.gartara.wallet_interest.domain.usecase.RefreshWalletInterestUseCase
import com.gartara.wallet_interest_api.WalletInterestInteractor
import com.gartara.wallet_interest_api.domain.WalletInterest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal class InteractorImpl(
    private val refreshWalletInterestUseCase: RefreshWalletInterestUseCase,
    private val getWalletInterestUseCase: GetWalletInterestUseCase,
    private val observeWalletInterestUseCase: ObserveWalletInterestUseCase,
    private val nukeUseCase: NukeUseCase
) : WalletInterestInteractor {
    override suspend fun nuke() : Unit {
        nukeUseCase.invokeStateless(Unit)
    }

    override suspend fun refreshWalletInterest(): WalletInterest =
        refreshWalletInterestUseCase.invokeStateless(Unit)

    override suspend fun isEnabled(forceRefresh: Boolean): Boolean {
        val interest = getWalletInterestUseCase.invokeStateless(Unit)
        // With forceRefresh false and a stored interest, the stored isEnabled is returned with no
        // refresh; with nothing stored or forceRefresh true, the refreshed value decides.
        return if(forceRefresh || interest == null) refreshWalletInterestUseCase.invokeStateless(Unit).isEnabled else interest.isEnabled
    }

    /**
     * The also block calls invoke as soon as the Flow is built, before anyone collects it, so the
     * load starts at this call.
     */
    override fun observeWalletInterest(): Flow<WalletInterest> =
        observeWalletInterestUseCase.observe().mapNotNull { it }.also {
            observeWalletInterestUseCase.invoke(Unit)
        }
}
