/*
 * Shows a bottom sheet that asks the user to confirm or cancel closing an account and reports the
 * choice back to whoever opened it. Callers create it through newInstance, which stores their
 * request key in the arguments. The primary button posts a fragment result of true and the action
 * button posts false, both under that key. The caller reads the result with parseDidConfirm.
 * Dependencies are injected in onCreate, and the listeners are attached once the view exists.
 */
package closeaccount

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.di6.CoreApplication
import app.ui.binding.FragmentCloseAccountWarningDialogBinding
import common.util.setOnClick
import common.util.trackAnalyticsForFragment
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import dagger.android.AndroidInjector
import savings.analytics.SavingsEvents
import viewbinding.viewBindings
import java.io.IOException

class CloseAccountWarningDialog : BaseBottomSheet() {

    /**
     * Backing field for screenNameForAnalytics. It stays empty until a caller assigns a name.
     */
    private var screenName = ""
    override var screenNameForAnalytics: String get() = screenName
    set(name) {
        screenName = name
    }

    private val _binding by viewBindings(FragmentCloseAccountWarningDialogBinding::inflate)

    /**
     * Finds the injector factory registered for this class in the application's map and injects
     * this fragment. If no factory is bound, it throws instead of running with unset dependencies.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (CoreApplication.getInstance().androidInjectors.get()[CloseAccountWarningDialog::class.java]
            as AndroidInjector.Factory<CloseAccountWarningDialog>?)
            ?.create(this)?.apply {
                inject(this@CloseAccountWarningDialog)
            } ?: throw Exception(String.format("%s not bound in the graph", this::class.simpleName))
        // Injection runs before super.onCreate so that injected members are ready for anything the
        // base class does during creation.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return _binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        trackAnalyticsForFragment(SavingsEvents.closeAccountWarningDismissed())
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachListeners()
    }

    private fun attachListeners() {
        with(_binding) {
            // The close icon dismisses without posting any result, so the listener registered
            // under the request key receives nothing in this case.
            iconView.setOnClick {
                dismiss()
            }
            primaryButton.setOnClick {
                // Posts did_confirm = true under the caller's key. If the arguments or the key are
                // missing, an IOException is thrown before dismiss, and the sheet stays open.
                trackAnalyticsForFragment(SavingsEvents.closeAccountWarningConfirmed())
                (arguments?.getSerializable(String::class.java.name + REQUEST_KEY) as String?)?.let {
                    setFragmentResult(it, bundleOf(
                        FRAGMENT_RESULT_KEY_DID_CONFIRM to true
                    ))
                } ?:
                throw IOException(String.format(
                    "%s needs a %s to populate",
                    this@CloseAccountWarningDialog::class.java.simpleName,
                    String::class.java.simpleName))
                dismiss()
            }
            // Mirrors the primary button but posts did_confirm = false, so the caller can tell
            // cancel apart from confirm.
            actionButton.setOnClick {
                trackAnalyticsForFragment(SavingsEvents.closeAccountWarningCancelled())
                (arguments?.getSerializable(String::class.java.name + REQUEST_KEY) as String?)?.let {
                    setFragmentResult(it, bundleOf(
                        FRAGMENT_RESULT_KEY_DID_CONFIRM to false
                    ))
                } ?:
                throw IOException(String.format(
                    "%s needs a %s to populate",
                    this@CloseAccountWarningDialog::class.java.simpleName,
                    String::class.java.simpleName))
                dismiss()
            }
        }
    }

    companion object {
        /**
         * This is used with String's class name as a prefix, giving the argument key
         * "java.lang.Stringrequest_key".
         */
        private const val REQUEST_KEY = "request_key"
        private const val FRAGMENT_RESULT_KEY_DID_CONFIRM = "did_confirm"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment CloseAccountWarningDialog.
         */
        fun newInstance(requestKey: String): CloseAccountWarningDialog {
            val fragment = CloseAccountWarningDialog()
            // Reuses any existing arguments bundle, or creates a new one, before storing the
            // request key under the prefixed name.
            fragment.arguments = (fragment.arguments ?: Bundle()).also { args -> args.putSerializable(String::class.java.name + REQUEST_KEY, requestKey)}
            return fragment
        }

        /**
         * getBoolean returns false when the key is absent, so a bundle without did_confirm reads
         * as "not confirmed".
         */
        fun parseDidConfirm(result: Bundle) = result.getBoolean(FRAGMENT_RESULT_KEY_DID_CONFIRM)
    }
}
