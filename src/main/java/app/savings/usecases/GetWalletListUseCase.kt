/*
 * Returns the repository's wallet types synchronously through run; params is nullable but never
 * read, so null and Unit behave alike.
 */
package app.savings.usecases

import app.wallet.data.WalletRepository
import com.gartara.android_core.usecases.SyncUseCase
import savings.AccountType

class GetWalletListUseCase(private val repository: WalletRepository) :
    SyncUseCase<Unit, List<AccountType>>() {
    override fun run(params: Unit?): List<AccountType> = repository.getWalletTypes()
}
