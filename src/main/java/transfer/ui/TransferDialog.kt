/*
 * Shows a bottom sheet with one message, chosen by a Mode and, for transfers, by a
 * TransferDirection; tapping the balance view or the close button dismisses it. newInstance stores
 * both enums in the arguments bundle, keyed by their class names. onAttach injects the fragment
 * from the application's injector map. onViewCreated reads both values back, then wires the
 * listeners and sets the text. The lateinit fields are assigned in onViewCreated before setupUI
 * reads them, so that order must be kept.
 */
package transfer.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di6.CoreApplication
import app.core.R
import app.ui.binding.TransferDialogBinding
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import dagger.android.AndroidInjector
import java.io.IOException
import savings.TransferDirection

class TransferDialog : BaseBottomSheet() {

    override var screenNameForAnalytics: String = ""

    override val trackOnScreenFirstOpen: Boolean = false

    /**
     * Both fields are assigned only in onViewCreated; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var action: Mode
    private lateinit var transferType: TransferDirection

    private lateinit var binding: TransferDialogBinding

    private fun setupListeners() {
        with(binding) {
            balance.setOnClickListener {
                dismiss()
            }

            closeBtn.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun setupUI() {
        // transferType matters only in TRANSFER mode, although onViewCreated requires it in every
        // mode.
        val actionText = when (action) {
            Mode.UPDATE_ACCOUNT -> getString(R.string.update_account_message)
            Mode.CREATE_ACCOUNT -> getString(R.string.create_account_message)
            Mode.TRANSFER -> when (transferType) {
                TransferDirection.WITHDRAW -> getString(R.string.withdraw_message)
                TransferDirection.DEPOSIT -> getString(R.string.deposit_message)
            }
        }

        binding.txtNew.text = actionText
    }

    /**
     * Throws if no injector factory is bound for TransferDialog; otherwise the fragment is
     * injected before super.onAttach runs.
     */
    override fun onAttach(context: Context) {
        // Look up this fragment's injector factory in the application's injector map
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = CoreApplication.getInstance().androidInjectors.get()[TransferDialog::class.java] as AndroidInjector.Factory<TransferDialog>?
            ?: throw Exception(String.format("%s not bound in the graph", TransferDialog::class.simpleName))
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TransferDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sareEmptyyErrorMsg =
            "${TransferDialog::class.java.simpleName} needs a " +
                    "${Mode::class.java.simpleName} to populate"
        // The key is Mode's fully qualified class name, the same key newInstance writes. Missing
        // arguments or a missing value throw IOException, and a value of another type fails the
        // cast.
        action = arguments?.getSerializable("${Mode::class.java.name}")?.let { it as Mode }
            ?: throw IOException(sareEmptyyErrorMsg)

        val walletTypeErrorMsg =
            "${TransferDialog::class.java.simpleName} needs a " +
                    "${TransferDirection::class.java.simpleName} to populate"

        // This uses the same key scheme, so a bundle built without newInstance must also carry a
        // direction, even for account modes.
        transferType = arguments?.getSerializable("${TransferDirection::class.java.name}")
            ?.let {
                it as TransferDirection
            }
            ?: throw IOException(walletTypeErrorMsg)

        // Listeners and text are set only after both arguments are read, because setupUI reads the
        // lateinit fields.
        setupListeners()
        setupUI()
    }

    companion object Factory {

        enum class Mode {
            CREATE_ACCOUNT,
            UPDATE_ACCOUNT,
            TRANSFER,
        }

        /**
         * transferType defaults to DEPOSIT, so CREATE_ACCOUNT and UPDATE_ACCOUNT dialogs still
         * carry the direction that onViewCreated demands.
         */
        fun newInstance(
            action: Mode,
            transferType: TransferDirection = TransferDirection.DEPOSIT
        ): TransferDialog {
            return TransferDialog().apply {
                if (arguments == null) arguments = Bundle()
                arguments?.putSerializable("${Mode::class.java.name}", action)

                if (arguments == null) arguments = Bundle()
                arguments?.putSerializable("${TransferDirection::class.java.name}", transferType)
            }
        }
    }
}
