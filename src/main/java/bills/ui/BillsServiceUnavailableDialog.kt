/*
 * Bottom sheet telling the user that the bills service is unavailable. It injects itself from the
 * app's injector map in onCreate, returns the root of the delegate-held view binding as its view,
 * and wires both close and OK buttons to dismiss it; newInstance builds it with no arguments.
 */
package bills.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import com.gartara.android_core_ui.presentation.binding.FragmentViewBindingDelegate
import com.gartara.bills_payments.databinding.FragmentBillsServiceUnavailableDialogBinding
import session.AppInjector
import dagger.android.AndroidInjector

class BillsServiceUnavailableDialog : BaseBottomSheet() {

    private val binding: FragmentBillsServiceUnavailableDialogBinding by FragmentViewBindingDelegate(
        this, FragmentBillsServiceUnavailableDialogBinding::inflate
    )

    private var screenName: String = ""

    /**
     * The analytics screen name is stored in screenName, which stays empty until a caller sets it.
     */
    override var screenNameForAnalytics: String set(name) {
        screenName = name
    }

    get() = screenName


    /**
     * Looks up this class's injector factory in the app-wide map and injects this instance; a
     * missing entry throws, and injection runs before super.onCreate so members are set for the
     * rest of creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (AppInjector.instance.androidInjectors.get()[BillsServiceUnavailableDialog::class.java]
                as AndroidInjector.Factory<BillsServiceUnavailableDialog>?)
            ?.create(this)
            ?.inject(this)
            ?: throw Exception(String.format("%s not bound in the graph", BillsServiceUnavailableDialog::class.simpleName))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachListeners()
    }

    private fun attachListeners() {
       binding.closeButton.setOnClickListener { dismiss() }
       binding.okButton.setOnClickListener { dismiss() }
    }

    companion object Factory {
        fun newInstance(): BillsServiceUnavailableDialog = BillsServiceUnavailableDialog()
    }
}
