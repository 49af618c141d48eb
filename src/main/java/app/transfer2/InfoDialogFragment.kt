/*
 * A bottom sheet with three buttons: two of them dismiss the sheet, and the third finishes the
 * hosting activity. Dependencies are injected in onAttach from the application's injector map,
 * keyed by this class, before the superclass attach runs. The layout binding is created in
 * onCreateView, and the listeners are attached in onViewCreated, which relies on that binding
 * already being set.
 */
package app.transfer2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import dagger.android.AndroidInjector
import databinding.InfoDialogBinding
import mobilemoney.WalletApplication

final class InfoDialogFragment : BaseBottomSheet() {
    private lateinit var binding: InfoDialogBinding

    override var screenNameForAnalytics: String = ""

    companion object {
        fun newInstance(): InfoDialogFragment {
            return InfoDialogFragment()
        }
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener { dismiss() }

        binding.dismissButton.setOnClickListener { dismiss() }

        // This button closes the whole screen rather than only the sheet. When the fragment is
        // detached, activity is null and the click does nothing.
        binding.exitButton.setOnClickListener { activity?.finish() }
    }

    override fun onAttach(context: Context) {
        // A missing map entry gives a null factory, which fails fast with the exception below
        // instead of leaving injected fields unset.
        val injector = (WalletApplication.getInstance().androidInjectors.get() as Map<*, *>)[InfoDialogFragment::class.java] as AndroidInjector.Factory<Any>?
        if (injector == null) {
            throw Exception(String.format("%s not bound in the graph", InfoDialogFragment::class.java.simpleName))
        }
        // Injection runs before super.onAttach, so injected members are ready for anything the
        // base class does during attach.
        injector.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }
}
