/*
 * Returns the repository's opening balance data and takes no parameters.
 */
package app.savings.usecases

import app.savings.wallet.GetOpeningBalanceResponse
import app.wallet.data.WalletRepository
import com.gartara.android_core.usecases.UseCase

class GetOpeningBalanceUseCase(private val savingsRepository: WalletRepository) :
    UseCase<Unit, GetOpeningBalanceResponse.GetOpeningBalanceResponseData>() {
    override suspend fun doWork(parameters: Unit): GetOpeningBalanceResponse.GetOpeningBalanceResponseData {
        // The !! turns a null from getOpeningBalance into a NullPointerException, so callers get
        // either data or a failure.
        return savingsRepository.getOpeningBalance()!!
    }
}
