/*
 * Dialog fragment shown after a savings account is created. It is injected through the
 * application's map of AndroidInjector factories before super.onAttach. It fills a shared header
 * layout with the savings texts. The button and cancelling both report one boolean through
 * setFragmentResult under REQUEST_KEY, so the calling screen must register a fragment result
 * listener for that key.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.di6.CoreApplication
import app.di6.LayoutIds
import com.gartara.android_core_ui.presentation.BaseDialogFragment
import com.gartara.driver.R
import dagger.android.AndroidInjector

/**
 * Shown after a savings account is created. Its button answers "confirmation_request_key" with
 * "customize_account_key" = true (open the new account); cancelling answers false (the accounts
 * list).
 */
class SavingsDialog : BaseDialogFragment() {

    /**
     * Screen name that BaseDialogFragment reports to analytics.
     */
    override var screenNameForAnalytics: String = "savings_account_created"

    companion object {
        const val REQUEST_KEY = "confirmation_request_key"
        const val KEY_CUSTOMIZE = "customize_account_key"

        fun newInstance(): SavingsDialog = SavingsDialog()
    }

    /**
     * Looks up the injector factory by this class. If the graph has no binding, it throws with the
     * class name before any lifecycle work runs. Injection happens before super.onAttach, so
     * injected fields are ready once the base class runs.
     */
    override fun onAttach(context: Context) {
        (CoreApplication.getInstance().androidInjectors.get()[SavingsDialog::class.java]
            as AndroidInjector.Factory<SavingsDialog>?
            ?: throw Exception(String.format("%s not bound in the graph", SavingsDialog::class.simpleName)))
            .create(this)
            .inject(this)
        super.onAttach(context)
    }

    /**
     * Inflates without attaching to the container, as onCreateView requires; the fragment attaches
     * the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.fragment_savings_confirmation_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.header_title).setText(R.string.savings_account_created_title)
        view.findViewById<TextView>(R.id.header_subtitle).setText(R.string.savings_account_created_message)
        view.findViewById<TextView>(R.id.header_button).apply {
            setText(R.string.savings_account_created_action)
            // A click reports true, which asks the caller to open the new account.
            setOnClickListener { answer(true) }
        }
    }

    /**
     * Runs when the dialog is cancelled, for example by back or an outside touch. It reports
     * false, so the caller gets an answer either way.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        answer(false)
    }

    private fun answer(customize: Boolean) {
        // The bundle holds a single boolean under KEY_CUSTOMIZE. A listener reads it with that
        // key.
        setFragmentResult(REQUEST_KEY, bundleOf(KEY_CUSTOMIZE to customize))
    }
}
