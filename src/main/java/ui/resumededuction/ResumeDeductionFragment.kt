/*
 * Bottom sheet that shows a ResumeDeductionDataHolder passed in its arguments and, when the cancel
 * button is tapped, asks ResumeDeductionViewModel to run the request for the holder's wallet.
 * Dagger injection happens in onAttach, the binding and holder are set in onCreateView, and
 * onViewCreated then wires the view model and the click listeners; that order matters because the
 * listeners use the binding, the view model and the holder. View model state, errors and loading
 * flags become dismissals, view swaps and values on four LiveData streams that callers observe for
 * dismiss, resume, result and failure events.
 */
package ui.resumededuction

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.core.utils.gone
import app.core.utils.hide
import extensions.observe
import app.core.utils.show
import app.di6.CoreApplication
import app.ui.binding3.AccountDetailBinding
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import com.gartara.android_core_ui.presentation.BaseViewModel
import common.util.setOnClick
import common.util.trackAnalyticsForFragment
import dagger.android.AndroidInjector
import java.io.IOException
import savings.analytics.SavingsEvents

class ResumeDeductionFragment : BaseBottomSheet() {

    private lateinit var binding: AccountDetailBinding
    private lateinit var viewModel: ResumeDeductionViewModel
    private lateinit var dataHolder: ResumeDeductionDataHolder

    private var screenName: String = ""

    override fun onAttach(context: Context) {
        val injectorMap = CoreApplication.getInstance().androidInjectors.get()
        // Looks up the injector factory registered for this fragment class; without a binding the
        // fragment cannot be injected, so it fails at once with a message naming the class.
        val factory = injectorMap.get(ResumeDeductionFragment::class.java) ?: throw Exception(
            String.format(
                "%s not bound in the graph",
                ResumeDeductionFragment::class.simpleName
            )
        )

        // The map holds factories for many types, so the cast to this fragment's factory is
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = factory as AndroidInjector.Factory<ResumeDeductionFragment>
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountDetailBinding.inflate(inflater, container, false)
        val errorTitle =
            "${ResumeDeductionFragment::class.java.simpleName} needs a ${ResumeDeductionDataHolder::class.java.simpleName} to populate"
        // Arguments are required: newInstance always supplies them, and a fragment created any
        // other way stops here with an IOException.
        if (arguments == null) {
            throw IOException(errorTitle)
        }
        // Read under the holder's fully qualified class name, the same key newInstance writes; an
        // absent entry makes the non-null cast throw.
        dataHolder = arguments?.getParcelable<ResumeDeductionDataHolder>(
            "${ResumeDeductionDataHolder::class.java.name}"
        ) as ResumeDeductionDataHolder
        binding.setItem(dataHolder)
        return binding.root
    }

    /**
     * Backed by screenName, which stays empty until something assigns it.
     */
    override var screenNameForAnalytics: String get() {
        return screenName
    }

    set(name) {
        screenName = name
    }

    /**
     * Every dismissal, whether from the close button, the save button or a received result,
     * reports the dismissed analytics event before the base class handles it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        trackAnalyticsForFragment(this, SavingsEvents.dismissed())
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        setupClickListeners()
    }

    private fun bindViewModel() {
        // Scoped to this fragment, so the same view model instance is returned while this
        // fragment's ViewModelStore lives.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory.get()
        ).get(ResumeDeductionViewModel::class.java)
        with(viewModel) {
            observe(state, this@ResumeDeductionFragment, ::renderState)
            observe(errorStream, this@ResumeDeductionFragment, ::errorHandler)
            observe(isLoading, this@ResumeDeductionFragment, ::onLoading)
        }
    }

    /**
     * Events for the host to observe; each is exposed read-only, and only this fragment posts to
     * it.
     */
    private val dismissSignal = MutableLiveData<Unit>()
    val dismissEvents = dismissSignal as LiveData<Unit>

    private val resumeSignal = MutableLiveData<Unit>()
    val resumeEvents = resumeSignal as LiveData<Unit>

    private val resultSignal = MutableLiveData<Pair<String, String?>>()
    val results = resultSignal as LiveData<Pair<String, String?>>

    private val failureSignal = MutableLiveData<Pair<Throwable?, String?>>()
    val failures = failureSignal as LiveData<Pair<Throwable?, String?>>

    private fun setupClickListeners() {
        binding.closeButton.setOnClick {
            dismiss()
        }
        // Save closes the sheet without making any request, then signals dismissEvents.
        binding.saveButton.setOnClick {
            dismiss()
            dismissSignal.value = Unit
        }
        // Cancel is the button that starts the request; resumeEvents fires at once, before any
        // result, and results or failures follow when the view model responds.
        binding.cancelButton.setOnClick {
            viewModel.requestResumeDeduction(dataHolder.walletId)
            resumeSignal.value = Unit
        }
    }

    private fun errorHandler(failure: BaseViewModel.PresentationFailure?) {
        // A null failure yields a pair of two nulls.
        failureSignal.value = Pair(failure?.failure, failure?.failure?.message)
    }

    private fun onLoading(isLoading: Boolean) {
        // True hides the content and shows the progress bar; false reverses that.
        if (isLoading) {
            binding.contentLayout.hide()
            binding.progressBar.show()
        } else {
            binding.progressBar.gone()
            binding.contentLayout.show()
        }
    }

    private fun renderState(viewState: ResumeDeductionViewModel.ViewState) {
        when (viewState) {
            is ResumeDeductionViewModel.ViewState.Initial -> {}
            is ResumeDeductionViewModel.ViewState.ResumedReceived -> {
                dismiss()
                resultSignal.value = viewState.response
            }
        }
    }

    companion object {
        fun newInstance(dataHolder: ResumeDeductionDataHolder): ResumeDeductionFragment {
            val fragment = ResumeDeductionFragment()
            // A new fragment has no arguments yet, so a Bundle is created before the holder is
            // stored.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            fragment.arguments?.putParcelable(
                "${ResumeDeductionDataHolder::class.java.name}",
                dataHolder
            )

            return fragment
        }
    }
}
