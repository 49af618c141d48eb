/*
 * Shows a result screen whose icon, title, message and button labels all come from a ResultUI
 * object that one of the two companion factories stores in the arguments bundle, as either Success
 * or Failed. onAttach injects the fields from the library's injector map before anything else
 * runs. onViewCreated then reads that object and wires the view model, the UI and the listeners,
 * in that order. On success the positive button opens a help screen and finishes the host
 * activity. On failure it posts a retry flag as a fragment result and navigates back, so the
 * screen underneath can listen for it.
 */
package com.gartara.buydata.presentation.result

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.buydata.LibManager
import com.gartara.buydata.R
import com.gartara.buydata.databinding.FragmentBuyDataResultBinding
import dagger.android.AndroidInjector
import java.io.IOException
import javax.inject.Inject
import wallet5.InteractorProvider
import viewbinding.viewBinding
import views.hide

class ResultFragment : BaseFragment() {

    override var statusBarColor = R.color.white
    override val screenNameForAnalytics = ""

    //region ViewBinding
    private val binding by viewBinding(FragmentBuyDataResultBinding::inflate)
    //endregion

    //region Properties
    private lateinit var viewModel: ResultViewModel
    private lateinit var resultUI: ResultUI

    @Inject
    internal lateinit var legacyBridgeManager: InteractorProvider
    //endregion

    override fun onAttach(context: Context) {
        // Finds the injector factory registered for this fragment's runtime class; if none is
        // registered, it throws at once so the lateinit fields are never left unset.
        val injector = (LibManager.get().androidInjectors.get() as MutableMap<Class<*>, AndroidInjector.Factory<*>>)[this::class.java]
            ?: throw Exception("${this::class.simpleName} not bound in the graph")
        @Suppress("UNCHECKED_CAST")
        (injector as AndroidInjector.Factory<ResultFragment>).create(this).inject(this)
        // Injection runs before super.onAttach, so injected fields are already set for every later
        // lifecycle step.
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments == null) {
            throw IOException("${ResultFragment::class.java.simpleName} needs a ${ResultUI::class.java.simpleName} to populate")
        }
        // The key is the fully qualified ResultUI class name, the same key both companion
        // factories write under.
        resultUI = arguments?.getParcelable<Parcelable>("${ResultUI::class.java.name}") as ResultUI

        // setupUI and setupListeners both read resultUI, so they must run after the assignment
        // above.
        setupViewModel()
        setupUI()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupUI() {
        binding.apply {
            // The flag passed to the layout is true only for the Success variant.
            setSuccess(resultUI is ResultUI.Success)
            resultImv.setImageResource(resultUI.icon)
            titleTxv.text = resources.getString(resultUI.titleRes)
            messageTxv.text = resources.getString(resultUI.message)
            positiveBtn.text = resources.getString(resultUI.positiveButton)
            // If negativeButton is null, the button is hidden instead of given a label.
            resultUI.negativeButton?.let {
                negativeBtn.text = resources.getString(it)
            } ?: negativeBtn.hide()
        }
    }

    private fun setupListeners() {
        binding.apply {
            positiveBtn.setOnClickListener {
                when (resultUI) {
                    is ResultUI.Success -> {
                        try {
                            // If building or starting the help intent throws, the transactions
                            // screen opens instead; the activity is finished in both cases.
                            startActivity(legacyBridgeManager.uiInteractor.createHelpIntent(requireContext()))
                        } catch (e: Exception) {
                            legacyBridgeManager.uiInteractor.openTransactionsScreen()
                        }
                        activity?.finish()
                    }
                    is ResultUI.Failed -> {
                        // A listener registered on RESULT_FRAGMENT_REQUEST_KEY receives retry =
                        // true, and the back navigation then removes this screen.
                        setFragmentResult(RESULT_FRAGMENT_REQUEST_KEY, bundleOf(RESULT_FRAGMENT_RETRY_KEY to true))
                        activity?.onBackPressed()
                    }
                }
            }
            // This button opens the wallet screen and finishes the activity for both result
            // variants.
            negativeBtn.setOnClickListener {
                startActivity(legacyBridgeManager.uiInteractor.createWalletIntent(requireContext()))
                activity?.finish()
            }
            layoutToolbar.toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * ViewModel
     */
    private fun setupViewModel() {
        // The ViewModel is scoped to this fragment instance.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(ResultViewModel::class.java)

        viewModel.state.observe(this@ResultFragment, Observer { })
    }

    companion object {
        const val RESULT_FRAGMENT_REQUEST_KEY = "RESULT_FRAGMENT_REQUEST"
        const val RESULT_FRAGMENT_RETRY_KEY = "RESULT_FRAGMENT_RETRY"

        /**
         * A new fragment has null arguments, so a fresh Bundle is created to hold the chosen
         * ResultUI.
         */
        fun newSuccessInstance() = ResultFragment().apply {
            arguments = (arguments ?: Bundle()).apply {
                putParcelable("${ResultUI::class.java.name}", ResultUI.Success)
            }
        }

        fun newFailureInstance() = ResultFragment().apply {
            arguments = (arguments ?: Bundle()).apply {
                putParcelable("${ResultUI::class.java.name}", ResultUI.Failed)
            }
        }
    }


}
