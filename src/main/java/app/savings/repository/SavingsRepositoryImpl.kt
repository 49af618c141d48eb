/*
 * Manages savings wallets by combining a savings API, an image-upload API, the user's main wallet
 * from the interactor provider, and a local flag store. Money moves between a savings wallet and
 * the main wallet's denariusWalletId: deposits use the main wallet as source, and withdrawals use
 * it as destination. Most remote calls run inside ApiCallHelper.call, but getOpeningBalance and
 * deleteWallet call the API directly. Updating a wallet with a new image uploads the file first
 * and then sends the returned URL along with the name and auto-transaction settings.
 */
package app.savings.repository

import android.net.Uri
import wallet5.InteractorProvider
import com.gartara.savings.data.datasource.remote.HavildarApi
import com.gartara.savings.data.datasource.remote.SavingsApi
import app.wallet.data.WalletRepository
import app.savings.wallet.AutoTransactionRequestPayload
import app.savings.wallet.CloseWalletRequest
import app.savings.wallet.CloseWalletRequestPayload
import app.savings.wallet.CreateWalletRequest
import app.savings.wallet.CreateWalletRequestPayload
import app.savings.wallet.DepositDestination
import app.savings.wallet.DepositRequest
import app.savings.wallet.DepositRequestBody
import app.savings.wallet.DepositSource
import app.savings.wallet.DepositWallet
import app.savings.wallet.UpdateAutoTransactionRequest
import app.savings.wallet.UpdateWalletRequest
import app.savings.wallet.UpdateWalletRequestWrapper
import app.savings.wallet.WithdrawDestination
import app.savings.wallet.WithdrawRequest
import app.savings.wallet.WithdrawRequestBody
import app.savings.wallet.WithdrawSource
import app.savings.wallet.WithdrawWallet
import savings.data.SavingsWalletFlags
import app.model4.UserWallet
import network.ApiCallHelper
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.di6.DefaultValues
import app.di6.Drawables
import savings.AccountType
import savings.SavingsType
import savings.SavingsWallet
import java.io.File

class SavingsRepositoryImpl(
    private val legacyBridgeManager: InteractorProvider,
    private val savingsApi: SavingsApi,
    private val havildarApi: HavildarApi,
    private val localDataSource: SavingsWalletFlags
) : WalletRepository {

    /**
     * Clears only the local has-saving-wallets flag; no remote wallet is touched.
     */
    override suspend fun clearLocalData() {
        localDataSource.removeHasSavingWallets()
    }

    /**
     * Sends no request; it only sets the local flag through setHasSavingWallets.
     */
    override suspend fun syncWallets() = localDataSource.setHasSavingWallets()

    /**
     * Answers from the local flag alone, so the result follows the last syncWallets or
     * clearLocalData call rather than the server.
     */
    override suspend fun isSyncPending(): Boolean {
        return localDataSource.hasSavingWallets()
    }

    /**
     * Builds a new list on each call in the fixed order REGULAR, DAILY, TARGET, with texts and
     * icons from DefaultValues and Drawables rather than from the server.
     */
    override fun getWalletTypes(): List<AccountType> {
        return listOf(
            AccountType(
                type = SavingsType.REGULAR,
                title = DefaultValues.regularTitle,
                subtitle = DefaultValues.regularDescription,
                icon = Drawables.regularColor
            ), AccountType(
                type = SavingsType.DAILY, title = DefaultValues.dailyTitle,
                subtitle = DefaultValues.dailyDescription,
                icon = Drawables.dailyColor
            ), AccountType(
                type = SavingsType.TARGET, title = DefaultValues.targetTitle,
                subtitle = DefaultValues.targetDescription,
                icon = Drawables.targetColor
            )
        )
    }

    /**
     * Creates a remote wallet in the main wallet's currency, which is sent as null if
     * getUserWallet returns null. addedAmount is used only for DAILY: DAILY with 500 sends
     * AutoTransactionRequestPayload(500), while REGULAR with 500 drops the amount. A response
     * without data throws at the !! inside ApiCallHelper.call.
     */
    override suspend fun addAmountToType(type: SavingsType, addedAmount: Int) = ApiCallHelper.call(block = {
        val userWallet = legacyBridgeManager.interactor.getUserWallet()
        savingsApi
            .createWallet(
                when (type) {
                    // Daily wallets are created together with their automatic deposit amount
                    SavingsType.DAILY -> CreateWalletRequest(
                        wallet = CreateWalletRequestPayload(
                            type = type.remoteType,
                            currency = userWallet?.currency
                        ), autoTransaction = AutoTransactionRequestPayload(addedAmount)
                    )
                    else -> CreateWalletRequest(
                        wallet = CreateWalletRequestPayload(
                            type = type.remoteType,
                            currency = userWallet?.currency
                        )
                    )
                }
            ).data!!.toWalletWithIdPrefix()
    })

    /**
     * Uses the type's alternateKey as the subtype, whereas deposit uses subtypeKey for the same
     * wallet.
     */
    override suspend fun withdraw(wallet: SavingsWallet, amount: Long) {
        ApiCallHelper.call(block = {
            val currency = wallet.currency
            val subtype = wallet.type?.alternateKey
            val userWallet = legacyBridgeManager.interactor.getUserWallet()
            val destination =
                WithdrawDestination(wallet = WithdrawWallet(id = userWallet?.denariusWalletId))
            val source = WithdrawSource(wallet = WithdrawWallet(id = wallet.id))
            savingsApi.withdraw(
                WithdrawRequest(
                    WithdrawRequestBody(
                        currency = currency,
                        amount = amount,
                        subtype = subtype,
                        destination = destination,
                        source = source
                    )
                )
            )
        })
    }

    override suspend fun getWallets(): List<SavingsWallet> {
        return ApiCallHelper.call(block = {
            savingsApi.getWallets().getWallets()
        })
    }

    /**
     * Not wrapped in ApiCallHelper.call, so any failure reaches the caller exactly as savingsApi
     * throws it.
     */
    override suspend fun getOpeningBalance() = savingsApi.getOpeningBalance().data

    /**
     * Reads the saving-wallets endpoint, unlike getWallets, and copies eleven fields of each
     * returned item into a new SavingsWallet.
     */
    override suspend fun getSavingWallets(): List<SavingsWallet> {
        return ApiCallHelper.call(block = {
            savingsApi.getSavingWallets().getWallets().map {
                SavingsWallet(
                    id = it.id,
                    readableId = it.readableId,
                    balance = it.balance,
                    currency = it.currency,
                    imageUrl = it.imageUrl,
                    mainWallet = it.mainWallet,
                    name = it.name,
                    status = it.status,
                    type = it.type,
                    createdAt = it.createdAt,
                    autoCreditsResponse = it.autoCreditsResponse
                )
            }
        })
    }

    /**
     * Mirrors withdraw: the main wallet is the source and the savings wallet the destination. The
     * main wallet is looked up inside the call block, so a failed lookup is handled by
     * ApiCallHelper.call as well.
     */
    override suspend fun deposit(wallet: SavingsWallet, amount: Long) {
        ApiCallHelper.call(block = {
            savingsApi.deposit(
                DepositRequest(
                    DepositRequestBody(
                        currency = wallet.currency,
                        amount = amount,
                        subtype = wallet.type?.subtypeKey,
                        destination = DepositDestination(
                            wallet = DepositWallet(
                                id = wallet.id
                            )
                        ),
                        source = DepositSource(
                            wallet = DepositWallet(
                                legacyBridgeManager.interactor.getUserWallet()?.denariusWalletId
                            )
                        )
                    )
                )
            )
        })
    }

    /**
     * Runs outside ApiCallHelper.call and sends a CloseWalletRequest built with a default payload.
     */
    override suspend fun deleteWallet(walletId: String) {
        savingsApi.closeAccount(walletId, requestBody = CloseWalletRequest(CloseWalletRequestPayload()))
    }

    /**
     * Returns the name and image URL that the server reports after the update. When imageUri is
     * non-null, the file is uploaded first and the returned URL replaces imageUrl, which is then
     * ignored. When imageUri is null, imageUrl is sent as given.
     */
    override suspend fun updateWallet(
        walletId: String,
        name: String?,
        imageUri: Uri?,
        imageUrl: String?,
        autoTransactionDescription: Int?,
        autoTransactionStatus: Boolean?
    ): Pair<String, String?> {
        return ApiCallHelper.call(block = {
            if (imageUri == null) {
                updateWalletDetails(walletId,
                    name,
                    imageUrl,
                    autoTransactionDescription,
                    autoTransactionStatus)
            } else {
                updateWalletDetails(walletId,
                    name,
                    uploadImage(imageUri),
                    autoTransactionDescription,
                    autoTransactionStatus)
            }
        })
    }

    /**
     * Passes fromRemote straight to the interactor's getUserWallet.
     */
    override suspend fun loadSummary(fromRemote: Boolean): UserWallet? {
        return legacyBridgeManager.interactor.getUserWallet(fromRemote)
    }

    /**
     * Sends the auto-transaction part only when at least one of its two values is non-null. For
     * example, both null sends null, while description 300 with a null status sends
     * UpdateAutoTransactionRequest(300, null). The result pairs the server's name, or an empty
     * string if the name is null, with its imageUrl. A null response throws at the !!.
     */
    private suspend fun updateWalletDetails(
        walletId: String,
        name: String?,
        imageUrl: String?,
        autoTransactionDescription: Int?,
        autoTransactionStatus: Boolean?
    ): Pair<String, String?> {
        return ApiCallHelper.call(block = {
            val updateRequest =
                if (autoTransactionStatus != null || autoTransactionDescription != null) {
                    UpdateAutoTransactionRequest(autoTransactionDescription, autoTransactionStatus)
                } else {
                    null
                }
            val response = savingsApi.updateWallet(
                walletId,
                UpdateWalletRequestWrapper(
                    wallet = UpdateWalletRequest(imageUrl = imageUrl, name = name),
                    autoTransaction = updateRequest
                )
            )
            response.response!!.let { result -> result.name.orEmpty() to result.imageUrl }
        })
    }

    /**
     * Wipes only the local flag store; no request is made.
     */
    override suspend fun nuke() {
        localDataSource.nuke()
    }

    private suspend fun uploadImage(imageUri: Uri): String {
        // Falls back to the full URI string when the URI has no path component
        val myNewFile = File(imageUri.path ?: imageUri.toString())
        val requestFile = RequestBody.create(MediaType.parse("image/*"), myNewFile)
        val body = MultipartBody.Part.createFormData("file", myNewFile.name, requestFile)
        return havildarApi.uploadWalletLogo(body).response!!.logoUrl!!
    }
}
