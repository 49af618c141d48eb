/*
 * Bottom sheet asking whether to cancel: closing or dismissing just hides it, while confirming
 * finishes the hosting activity. It injects itself from AppInjector's injector factories before
 * the base onCreate runs.
 */
package nornera.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import dagger.android.AndroidInjector
import databinding.FragmentCancelDialogBinding
import session.AppInjector
import com.gartara.android_core_ui.presentation.binding.viewBinding

internal class CancelDialogFragment : BaseBottomSheet() {
    private val binding: FragmentCancelDialogBinding by viewBinding(FragmentCancelDialogBinding::inflate)

    private var screenName: String = ""

    override var screenNameForAnalytics: String get() = screenName

    set(value) {
        screenName = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws when no factory is registered for this class rather than running uninjected, and
        // get()!! throws if the map is null.
        @Suppress("UNCHECKED_CAST")
        AppInjector.instance
            .androidInjectors
            .get()!![CancelDialogFragment::class.java]?.let {
            (it as AndroidInjector.Factory<CancelDialogFragment>).create(this).inject(this)
        } ?: throw Exception(
            String.format(
                "%s not bound in the graph",
                CancelDialogFragment::class.simpleName
            )
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            closeButton.setOnClickListener {
                // Allowing state loss lets these buttons dismiss even after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }
            dismissButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
            confirmButton.setOnClickListener {
                // Does nothing once detached, since activity is then null.
                activity?.finish()
            }
        }
    }

    companion object {
        internal fun newInstance(): CancelDialogFragment {
            return CancelDialogFragment()
        }
    }
}
