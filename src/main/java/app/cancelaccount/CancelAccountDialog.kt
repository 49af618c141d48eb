/*
 * Bottom sheet that injects itself from the application's injector map when attached, inflates the
 * shared actions layout and wires its three buttons. The close and positive buttons only dismiss
 * the sheet, and the positive one logs a dismissed event first. The negative button logs a
 * confirmed event and finishes the hosting activity.
 */
package app.cancelaccount

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di6.CoreApplication
import app.ui.binding3.DialogActionsBinding
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import common.util.trackAnalyticsForFragment
import dagger.android.AndroidInjector
import savings.analytics.SavingsEvents

/**
 * Dialog which shows when a driver wants to cancel their requested savings account
 */
class CancelAccountDialog : BaseBottomSheet() {

    /**
     * Set in onCreateView, and setupListeners reads it from onViewCreated, which runs afterwards,
     * so any earlier access would throw.
     */
    private lateinit var binding: DialogActionsBinding

    override var screenNameForAnalytics: String = "driver_savings_cancel_account_screen"


    /**
     * Creates a new instance of the dialog
     */
    companion object {
        fun newInstance(): CancelAccountDialog {
            return CancelAccountDialog()
        }
    }


    // region Life Cycle Methods

    /**
     *     Inject components required for this fragment
     */
    override fun onAttach(context: Context) {
        // The map holds factories for many classes, so the entry for this class is cast unchecked
        // and may be null.
        @Suppress("UNCHECKED_CAST")
        val creator =
            CoreApplication.getInstance().androidInjectors.get()[CancelAccountDialog::class.java] as AndroidInjector.Factory<CancelAccountDialog>?

        if (creator != null) {
            // Fields are injected before super.onAttach runs.
            val injector = creator.create(this)
            injector.inject(this)
            super.onAttach(context)

        } else {
            // With no factory bound, the sheet cannot attach at all.
            throw Exception(String.format("%s not bound in the graph", CancelAccountDialog::class.simpleName))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogActionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()

        trackScreen(true)
    }

    // endregion Life Cycle Methods

    /**
     * Setup listeners for the dialog buttons
     */
    private fun setupListeners() {
        binding.closeButton.setOnClickListener { dismiss() }
        binding.positiveButton.setOnClickListener {
            trackAnalyticsForFragment(SavingsEvents.events.cancelAccountDismissed())
            dismiss()
        }

        binding.negativeButton.setOnClickListener {
            trackAnalyticsForFragment(SavingsEvents.events.cancelAccountConfirmed())
            // activity is null once the sheet is detached, and then nothing is finished.
            activity?.finish()
        }
    }
}
