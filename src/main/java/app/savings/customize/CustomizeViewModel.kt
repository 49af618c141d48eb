/*
 * Keeps the state of a wallet customization screen and turns each user event into an action. Each
 * public method sends an action, and onReduceState applies it to produce the next ViewState.
 * saveChanges snapshots the state and runs the update use case with it. On success it sends Saved,
 * which records the returned name and image url and sets shouldRedirect. Errors go to
 * handleFailure with saveChanges as the retry.
 */
package app.savings.customize

import android.net.Uri
import app.savings.usecases.UpdateWalletUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel
import network.result.NetworkResult
import savings.SavingsWallet

/**
 * Holds the wallet being customized, the picked image (a local Uri until saved) or its current
 * url, and the name typed so far. Saving uploads a picked image first (in the repository), then
 * sends the name and image url; success asks the screen to redirect.
 */
class CustomizeViewModel(
    private val updateWalletUseCase: UpdateWalletUseCase
) : BaseViewModel<CustomizeViewModel.ViewState, CustomizeViewModel.ViewAction>(ViewState()) {

    /**
     * Picking an image clears imageUrl, and Saved clears imageUri, so after either action only one
     * of the two describes the image.
     */
    data class ViewState(
        val wallet: SavingsWallet? = null,
        val imageUrl: String? = null,
        val imageUri: Uri? = null,
        val inputText: String? = null,
        val shouldRedirect: Boolean = false
    ) : BaseViewModel.ViewState

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class WalletSet(val wallet: SavingsWallet) : ViewAction()
        data class ImageSelected(val imageUri: Uri?) : ViewAction()
        object ImageRemoved : ViewAction()
        data class InputChanged(val text: String) : ViewAction()
        data class Saved(val name: String, val imageUrl: String?) : ViewAction()
    }

    fun setWallet(wallet: SavingsWallet) = sendAction(ViewAction.WalletSet(wallet))

    fun onImageSelected(imageUri: Uri?) = sendAction(ViewAction.ImageSelected(imageUri))

    fun removeImage() = sendAction(ViewAction.ImageRemoved)

    fun onInputChanged(text: String) = sendAction(ViewAction.InputChanged(text))

    fun saveChanges() {
        // The state is read once before launching, so edits made while the update runs are not
        // part of this request.
        val state = currentState
        launchAndRegisterJob {
            // Loading results do nothing. An Error passes saveChanges as the retry, which reads
            // the state again, so a retry sends the latest input. Success data is a pair whose
            // first value is the name and whose second is the image url.
            updateWalletUseCase(
                UpdateWalletUseCase.Parameters(
                    walletId = state.wallet?.id,
                    name = state.inputText,
                    currentImageUrl = state.imageUrl,
                    imageUri = state.imageUri
                )
            ).collect { result ->
                when (result) {
                    is NetworkResult.Loading -> {}
                    is NetworkResult.Error -> handleFailure(result.error, ::saveChanges)
                    is NetworkResult.Success -> sendAction(ViewAction.Saved(result.data.first, result.data.second))
                }
            }
        }
    }

    /**
     * WalletSet copies the wallet's name and image url into the editable fields but leaves
     * imageUri and shouldRedirect as they were.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState =
        when (viewAction) {
            is ViewAction.WalletSet -> currentState.copy(
                wallet = viewAction.wallet,
                imageUrl = viewAction.wallet.imageUrl,
                inputText = viewAction.wallet.name
            )
            is ViewAction.ImageSelected -> currentState.copy(imageUri = viewAction.imageUri, imageUrl = null)
            // Removing the image clears both fields, so a later save sends neither a current url
            // nor a uri.
            ViewAction.ImageRemoved -> currentState.copy(imageUri = null, imageUrl = null)
            is ViewAction.InputChanged -> currentState.copy(inputText = viewAction.text)
            is ViewAction.Saved -> currentState.copy(
                inputText = viewAction.name,
                imageUrl = viewAction.imageUrl,
                imageUri = null,
                shouldRedirect = true
            )
        }
}
