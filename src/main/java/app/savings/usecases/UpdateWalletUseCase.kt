/*
 * Forwards wallet edits to WalletRepository.updateWallet and returns the pair it gives. Unset
 * Parameters fields are passed on as null. A null walletId throws NullPointerException at !!
 * before the repository is called. The call passes imageUri before currentImageUrl, the reverse of
 * their order in Parameters.
 */
package app.savings.usecases

import android.net.Uri
import app.wallet.data.WalletRepository
import com.gartara.android_core.usecases.UseCase

class UpdateWalletUseCase(
    private val repository: WalletRepository
) : UseCase<UpdateWalletUseCase.Parameters, Pair<String, String?>>() {

    override suspend fun doWork(parameters: Parameters): Pair<String, String?> {
        return repository.updateWallet(
            parameters.walletId!!,
            parameters.name,
            parameters.imageUri,
            parameters.currentImageUrl,
            parameters.amount,
            parameters.isActive
        )
    }

    data class Parameters(
        val walletId: String?,
        val name: String? = null,
        val currentImageUrl: String? = null,
        val imageUri: Uri? = null,
        val amount: Int? = null,
        val isActive: Boolean? = null
    )
}
