/*
 * Shows an error message in a bottom sheet. newInstance stores the text in the arguments bundle
 * under ERROR_MESSAGE. onAttach injects the fragment from the application's injector map, and
 * onViewCreated reads the message back and puts it on the message view. The close button dismisses
 * the sheet.
 */
package app.error

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.core.AppDelegate
import app.ui.binding.ErrorDialogBinding
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import dagger.android.AndroidInjector

class ErrorDialogFragment : BaseBottomSheet() {
    private lateinit var binding: ErrorDialogBinding
    private var errorMessage: String? = null

    /**
     * Defaults to the class's simple name; the analytics setter below overwrites it.
     */
    private var screenName: String = ErrorDialogFragment::class.java.simpleName
    override var screenNameForAnalytics: String get() = screenName
    set(name) {
        screenName = name
    }

    override fun onAttach(context: Context) {
        // Look up this fragment's injector factory in the application graph
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = AppDelegate.getInstance().androidInjectors.get()[ErrorDialogFragment::class.java]
            as AndroidInjector.Factory<ErrorDialogFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", ErrorDialogFragment::class.simpleName))
        // Injection runs before super.onAttach, so members are set before the base sheet's attach
        // logic runs; an unbound class has already thrown above.
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    companion object {
        fun newInstance(message: String): ErrorDialogFragment {
            return ErrorDialogFragment().apply {
                arguments = bundleOf(
                    "ERROR_MESSAGE" to message
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = ErrorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment built without newInstance has no ERROR_MESSAGE, so errorMessage stays null
        // and the message view shows empty text.
        errorMessage = arguments?.getString("ERROR_MESSAGE")

        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        binding.messageText.text = errorMessage
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
