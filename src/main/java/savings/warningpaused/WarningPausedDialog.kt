/*
 * Shows a bottom sheet card through ItemCardBinding, with data from a WarningDialogUI that create
 * places in the arguments. onAttach injects dependencies before the base attach runs. onCreateView
 * inflates the binding and gives it the unparcelled data, and onViewCreated wires the click
 * handlers and records the screen view. The icon and the action button each log their own
 * analytics event and then dismiss the sheet.
 */
package savings.warningpaused

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di6.CoreApplication
import app.ui.binding3.ItemCardBinding
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import common.util.setOnClick
import common.util.trackAnalyticsForFragment
import dagger.android.AndroidInjector
import java.io.IOException
import savings.analytics.SavingsEvents

internal class WarningPausedDialog : BaseBottomSheet() {

    private var screenName = "driver_savings_low_balance_warning"

    private lateinit var binding: ItemCardBinding

    private fun setupListeners() {

        binding.iconView.setOnClick {
            trackAnalyticsForFragment(this,
                SavingsEvents.events.warningIconClickedEvent()
                )
            dismiss()
        }

        binding.actionButton.setOnClick {
            trackAnalyticsForFragment(this,
                SavingsEvents.events.warningActionClickedEvent()
                )
            dismiss()
        }
    }

    /**
     * Starts as the low-balance warning screen name; a caller can replace it before onViewCreated
     * tracks the screen.
     */
    override var screenNameForAnalytics: String get() = screenName

    set(name) {
        this@WarningPausedDialog.screenName = name
    }

    /**
     * Looks up this class's injector factory in the application's map and throws if none is bound;
     * injection runs before super.onAttach.
     */
    override fun onAttach(context: Context) {
        (CoreApplication.getInstance()
            .androidInjectors
            .get()[WarningPausedDialog::class.java] as AndroidInjector.Factory<WarningPausedDialog>?
                ?: throw Exception(String.format("%s not bound in the graph", WarningPausedDialog::class.simpleName)))
            .create(this@WarningPausedDialog)
            .inject(this@WarningPausedDialog)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemCardBinding.inflate(inflater, container, false)
        binding.also {
            // Missing arguments throw IOException, and a bundle without a WarningDialogUI under
            // its class name throws NullPointerException.
            if (arguments == null) throw IOException(
                "${WarningPausedDialog::class.java.simpleName}" +
                        " needs a ${WarningDialogUI::class.java.simpleName} to populate"
            )
            arguments?.getParcelable<WarningDialogUI>(WarningDialogUI::class.java.name)
                ?.let { itemCardViewModel ->
                    it.viewModel = itemCardViewModel
                } ?: throw NullPointerException()

            binding.viewModel = it.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        trackScreen(true)
    }

    companion object {

        /**
         * The key is WarningDialogUI's class name, the same key that onCreateView reads.
         */
        fun create(dataHolder: WarningDialogUI) =
            WarningPausedDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(WarningDialogUI::class.java.name, dataHolder)
                }
            }
    }
}
