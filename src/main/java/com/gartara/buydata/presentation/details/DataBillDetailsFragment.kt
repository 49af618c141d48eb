/*
 * Shows one bill as a receipt and offers to buy the same bundle again. The fragment injects itself
 * in onCreate. Once the view exists, it gets BillDetailsViewModel, starts loading the bill id from
 * its arguments, and observes the loading flag and state. When the state becomes BillDetails, it
 * fills the bill details layout. The positive button reads the same state to open
 * RecipientFragment. getInstance must be used to create it, because setupViewModel throws without
 * the id argument.
 */
package com.gartara.buydata.presentation.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import binding.viewBinding
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.buydata.LibManager
import com.gartara.buydata.R
import com.gartara.buydata.databinding.FragmentDataBillDetailsBinding
import com.gartara.buydata.presentation.recipient.RecipientFragment
import com.gartara.buydata.presentation.views.BillDetailsView
import dagger.android.AndroidInjector
import java.io.IOException
import java.text.DateFormat

class DataBillDetailsFragment : BaseFragment() {
    override val screenNameForAnalytics: String = ""

    override var statusBarColor: Int = R.color.white

    private val _binding by viewBinding {
        FragmentDataBillDetailsBinding.inflate(it)
    }

    /**
     * This is set only in setupViewModel, which runs from onViewCreated. The click listener reads
     * it afterwards.
     */
    lateinit var _viewModel: BillDetailsViewModel

    private fun setupViewModel() {
        _viewModel = ViewModelProvider(this, viewModelFactory.get()).get(
            BillDetailsViewModel::class.java
        ).apply {
            val errorMessage =
                "${DataBillDetailsFragment::class.java.simpleName} needs a ${String::class.java.simpleName} to populate"
            // The key is the same class name key that getInstance writes. If the argument is
            // missing, it throws IOException before any fetch starts.
            val billId =
                arguments?.getSerializable("${String::class.java.name}") as String? ?: throw IOException(
                    errorMessage
                )
            // This runs on every setupViewModel call, so a recreated view calls initialize again
            // with the same id.
            initialize(billId)
            // Observers are tied to viewLifecycleOwner, which is why setupViewModel is called from
            // onViewCreated and not from onCreate.
            isLoading.observe(viewLifecycleOwner, Observer {
                _binding.setIsLoading(it)
            })
            // Only BillDetails is rendered, and the Initializing state leaves the layout as it is.
            state.observe(viewLifecycleOwner, Observer {
                when (it) {
                    is BillDetailsViewModel.ViewState.BillDetails -> {
                        // The gross amount is the net price plus tax, for example 100 + 15 = 115.
                        // A null payment date gives a null display string; otherwise the date is
                        // formatted with the default date-time style and locale. There is no
                        // recipient name, so hasRecipientName is false. hasBundleDescription is
                        // false when the description is an empty string.
                        _binding.layoutBillDetails.initialize(
                            BillDetailsView.BillDetails(
                                billerName = it.bill.provider.displayName,
                                billerLogoUrl = it.bill.provider.logoUrl,
                                recipientName = null,
                                recipientReference = it.bill.recipientReference,
                                bundleName = it.bill.bundle.displayName,
                                bundleDescription = it.bill.bundle.description,
                                netPrice = it.bill.netPrice,
                                tax = it.bill.tax,
                                grossAmount = it.bill.netPrice + it.bill.tax,
                                currency = it.bill.currency,
                                transactionId = it.bill.transactionId,
                                paymentDateDisplay = it.bill.paymentDate?.let { date -> DateFormat.getDateTimeInstance().format(date) },
                                isReceipt = true,
                                showTotalAmount = true,
                                hasBundleDescription = it.bill.bundle.description.isNotEmpty(),
                                hasRecipientName = false
                            )
                        )
                    }
                    else -> {
                    }
                }
            })
        }

    }


    /**
     * Mirrors the activity: it injects from the factory registered for this class and throws if
     * none is bound.
     */
    private fun initilizeDaggerInjection() {
        (LibManager.get().androidInjectors.get()[DataBillDetailsFragment::class.java] as AndroidInjector.Factory<DataBillDetailsFragment>?)?.apply {
            this.create(this@DataBillDetailsFragment)
                .inject(this@DataBillDetailsFragment)
        } ?: throw Exception(
            String.format(
                "%s not bound in the graph",
                DataBillDetailsFragment::class.simpleName
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, in the same order as the activity.
        initilizeDaggerInjection()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        attachListeners()
    }

    private fun attachListeners() {
        _binding.apply {
            layoutToolbar.toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            // Taps do nothing until the bill has loaded. After that, the stack is cleared and
            // RecipientFragment opens with the bill's bundle and provider.
            btnPositive.setOnClickListener {
                val state = _viewModel.currentState
                if (state is BillDetailsViewModel.ViewState.BillDetails) {
                    clearStackAndPush(
                        RecipientFragment.newInstance(
                            state.bill.bundle,
                            state.bill.provider
                        )
                    )
                }
            }
        }

    }

    companion object {
        /**
         * A new fragment has no arguments, so a Bundle is created. The id is stored under the key
         * that setupViewModel reads.
         */
        fun getInstance(billId: String): DataBillDetailsFragment =
            DataBillDetailsFragment().also {
                if (it.arguments == null)
                    it.arguments = Bundle()
                it.arguments?.putSerializable("${String::class.java.name}", billId)
            }

    }
}
