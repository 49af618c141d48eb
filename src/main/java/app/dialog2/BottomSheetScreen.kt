/*
 * Shows a bottom sheet whose close and dismiss buttons both just dismiss it. Dependencies are
 * injected in onAttach from the application's injector map, and the binding is inflated in
 * onCreateView. The click listeners are wired in onViewCreated, which has to run after inflation
 * because they read the lateinit binding.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.AppDelegate
import app.ui.binding.ViewBindingBase
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import dagger.android.AndroidInjector

class BottomSheetScreen : BaseBottomSheet() {

    companion object {

        /**
         * Creates a new instance of [BottomSheetScreen].
         */
        fun newInstance(): BottomSheetScreen {
            return BottomSheetScreen()
        }
    }

    /**
     * Binding of [BottomSheetScreen]
     */
    private lateinit var binding: ViewBindingBase

    /**
     * Screen name used for analytics.
     */
    override var screenNameForAnalytics: String = ""

    /**
     * Defines if this screen should be tracked on first open for
     * analytics purpose, set to false.
     */
    override val trackOnScreenFirstOpen: Boolean = false

    /**
     * Setup listener of the clickable views
     */
    private fun setupListeners() {
        binding.apply {

            closeButton.setOnClickListener {
                dismiss()
            }

            dismissButton.setOnClickListener {
                dismiss()
            }

        }
    }

    /**
     * Looks up the injector factory registered for this class; if none is bound, the elvis throws
     * an Exception naming the class, so a missing graph entry fails at attach time rather than
     * later.
     */
    override fun onAttach(context: Context) {

        (AppDelegate.getInstance()
            .androidInjectors.get()[BottomSheetScreen::class.java]
                as AndroidInjector.Factory<BottomSheetScreen>?
                ?: throw Exception(
                    String.format(
                        "%s not bound in the graph",
                        BottomSheetScreen::class.simpleName
                    )
                )).create(this)
            .inject(this)
        // Injection runs before the base class attach logic, so injected members are already set
        // when that logic runs.
        super.onAttach(context)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

}
