/*
 * Shows a bottom sheet reporting a success or failure result. The companion factories store a
 * ResultUI in the arguments under ResultUI's class name, and onViewCreated reads it back by that
 * key, then fills text and icon from its resource ids and wires the buttons. onAttach injects the
 * InteractorProvider that the action button later passes to WalletBridge.launch.
 */
package wallet.result

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import dagger.android.AndroidInjector
import mobilemoney.ResultStrings
import mobilemoney.WalletApplication
import mobilemoney.bridge.WalletBridge
import mobilemoney.databinding.ResultDialogBinding
import wallet5.InteractorProvider
import java.io.IOException
import javax.inject.Inject

class ResultDialog : BaseBottomSheet() {

    override var screenNameForAnalytics: String = "WalletToMobileMoneyResultDialog"

    @Inject
    lateinit var legacyBridgeManager: InteractorProvider

    companion object {
        fun newSuccess(): ResultDialog {
            return ResultDialog().apply {
                val argumentsForFragment: ResultUI = ResultUI.Success
                // A newly constructed fragment has no arguments bundle, so one is created before
                // the parcelable is stored.
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putParcelable(ResultUI::class.java.name, argumentsForFragment)
            }
        }

        fun newFailure(reason: String): ResultDialog {
            return ResultDialog().apply {
                val argumentsForFragment: ResultUI = ResultUI.Failure(reason)
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putParcelable(ResultUI::class.java.name, argumentsForFragment)
            }
        }
    }

    /**
     * Filled from the arguments in onViewCreated; setupUI and setupListeners both read it, so it
     * must be set before they run.
     */
    private lateinit var result: ResultUI

    private lateinit var binding: ResultDialogBinding

    override fun onAttach(context: Context) {
        val injector = ((WalletApplication.getInstance().androidInjectors)
            .get() as Map<*, AndroidInjector.Factory<*>>)[ResultDialog::class.java] as AndroidInjector.Factory<ResultDialog>?
            ?: throw Exception(String.format("%s not bound in the graph", ResultDialog::class.simpleName))

        injector.create(this)
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResultDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val errorExplanation =
            ResultDialog::class.java.simpleName + " needs a " + ResultUI::class.java.simpleName + " to populate"
        // Without arguments the dialog cannot render, so it throws; arguments that lack the
        // ResultUI key fail at the cast below instead.
        if (arguments == null) {
            throw IOException(errorExplanation)
        }
        // Success comes back from its creator as the same singleton object, so the when in setupUI
        // can match it by identity.
        result = arguments?.getParcelable<Parcelable>(ResultUI::class.java.name) as ResultUI
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        with(binding) {
            titleText.text = getString(result.titleRes)
            // A Failure shows the fixed ResultStrings.p text, while Success uses its own bodyRes,
            // which that object always sets, so the !! cannot fail.
            description.text = when (result) {
                is ResultUI.Failure -> getString(ResultStrings.p)
                ResultUI.Success -> getString(result.bodyRes!!)
            }

            actionButton.text = getString(result.buttonTitleRes)
            icon.setImageResource(result.drawableRes)
        }
    }

    private fun setupListeners() {
        with(binding) {
            closeButton.setOnClickListener {
                dismiss()
            }

            actionButton.setOnClickListener {
                // The sheet is dismissed before the bridge launches, with the injected provider as
                // listener and the launch marked as a non-close action.
                dismiss()
                WalletBridge.launch(
                    this@ResultDialog,
                    fragmentListener = legacyBridgeManager,
                    isCloseAction = false
                )
            }
        }
    }
}
