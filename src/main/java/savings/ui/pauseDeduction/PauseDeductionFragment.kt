/*
 * Shows a bottom sheet that asks to pause deductions for one wallet, whose id arrives as a
 * serialized argument written by newInstance. After injection in onAttach, onViewCreated reads
 * that id, binds the view model and wires the buttons, so no button is wired unless the id is
 * present. The view model's state, error and loading streams drive dismissal and the spinner.
 * Results are passed on to the host through the done, retry, message and error LiveData fields.
 */
package savings.ui.pauseDeduction

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.core.utils.observeWith
import app.core.utils.setGone
import app.core.utils.setInvisible
import app.core.utils.setVisible
import app.di6.CoreApplication
import app.ui.binding3.ButtonRowBinding
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import com.gartara.android_core_ui.presentation.BaseViewModel
import common.util.setOnClick
import dagger.android.AndroidInjector
import java.io.IOException

/**
 * Pause Deduction
 */
class PauseDeductionFragment : BaseBottomSheet() {

    private lateinit var binding: ButtonRowBinding

    override var screenNameForAnalytics: String = ""

    /**
     * The mutable fields stay private, so hosts can only observe the read-only views.
     */
    private val mutableDone = MutableLiveData<Unit>()
    val done: LiveData<Unit> = mutableDone

    private val mutableRetry = MutableLiveData<Unit>()
    val retry: LiveData<Unit> = mutableRetry

    private val mutableMessage = MutableLiveData<Pair<String, String?>>()
    val message: LiveData<Pair<String, String?>> = mutableMessage

    private val mutableError = MutableLiveData<Pair<Throwable?, String?>>()
    val error: LiveData<Pair<Throwable?, String?>> = mutableError

    private lateinit var walletId: String
    private lateinit var viewModel: PauseDeductionViewModel

    override fun onAttach(context: Context) {
        // Looks up this class's injector factory in the application's map and throws if none is
        // bound. Injection runs before super.onAttach so the injected members are ready for later
        // lifecycle calls.
        @Suppress("UNCHECKED_CAST")
        val frag =
            (CoreApplication.getInstance().androidInjectors.get() as Map<Class<*>, AndroidInjector.Factory<Any>>)[PauseDeductionFragment::class.java]
                ?: throw java.lang.Exception("${PauseDeductionFragment::class.simpleName} not bound in the graph")

        frag.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonRowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val useCaseMsg =
            "${PauseDeductionFragment::class.java.simpleName} needs a ${String::class.java.simpleName} to populate"
        // The key is the String class name, the same key newInstance writes. A missing argument
        // throws IOException instead of leaving walletId unset, and the view model and buttons are
        // set up only when the id is there.
        arguments?.getSerializable(
            "" + String::class.java.name
        )?.let { key ->
            walletId = key as String

            bindViewModel()
            setupButtons()
        } ?: throw IOException(useCaseMsg)
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(
            this, viewModelFactory.get()
        )[PauseDeductionViewModel::class.java]

        viewModel.state.observeWith(this, ::renderState)
        viewModel.errorStream.observeWith(this, ::errorHandler)
        viewModel.isLoading.observeWith(this, ::onLoading)
    }

    private fun setupButtons() = with(binding) {

        backButton.setOnClick { dismiss() }
        closeButton.setOnClick {
            dismiss()
            // Done is emitted only after dismiss has been requested.
            mutableDone.value = Unit
        }
        confirmButton.setOnClick {
            viewModel.requestPauseDeduction(this@PauseDeductionFragment.walletId)
            // Retry fires on every confirm tap, right after the request is started, not when it
            // finishes.
            mutableRetry.value = Unit
        }
    }

    private fun errorHandler(failure: BaseViewModel.PresentationFailure?) {
        // A null failure yields a pair of two nulls.
        mutableError.value = failure?.failure to failure?.failure?.message
    }

    private fun onLoading(it: Boolean) {
        if (it) {
            // Invisible rather than gone keeps the container's layout space while the progress bar
            // shows.
            binding.container.setInvisible()
            binding.progressBar.setVisible()
        } else {
            binding.progressBar.setGone()
            binding.container.setVisible()
        }
    }

    private fun renderState(state: PauseDeductionViewModel.ViewState) {
        when (state) {
            is PauseDeductionViewModel.ViewState.Idle -> {
            }

            is PauseDeductionViewModel.ViewState.PausedReceived -> {
                // The response pair is published after the sheet is dismissed.
                dismiss()
                mutableMessage.value = state.response
            }
        }
    }

    companion object {
        fun newInstance(walletId: String): PauseDeductionFragment {
            return PauseDeductionFragment().apply {
                // Creates a bundle only if none exists, then stores the id under the key
                // onViewCreated reads.
                if (arguments == null) arguments = Bundle()
                arguments?.apply {
                    putSerializable(
                        "" + String::class.java.name,
                        walletId
                    )
                }
            }
        }
    }
}
