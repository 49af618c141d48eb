/*
 * Shows a bottom sheet that lists areas and reports the one tapped. newInstance stores the list
 * under DATA_LIST. onViewCreated reads it back into a lazily created AreaAdapter, whose clicks go
 * to selectArea. selectArea calls the listener given through setListener and then dismisses the
 * sheet. Dependencies are injected in onCreate from the application's injector map.
 */
package bills.areas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bill.MerchantServicesUI
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import com.gartara.bills_payments.databinding.FragmentAreasDialogBinding
import dagger.android.AndroidInjector
import session.AppInjector
import com.gartara.android_core_ui.presentation.binding.viewBinding

/**
 * Bottom sheet for selecting an area from the list passed in its arguments.
 */
class AreasDialogFragment : BaseBottomSheet() {

    private val binding: FragmentAreasDialogBinding by viewBinding(
        FragmentAreasDialogBinding::inflate,
    )

    /**
     * With no listener set, tapping an area only dismisses the sheet.
     */
    private var listener: AreaSelectionListener? = null
    private val adapter by lazy {
        AreaAdapter(::selectArea)
    }

    private fun selectArea(area: MerchantServicesUI) {
        listener?.onAreaSelected(area)
        // Allowing state loss lets the dismissal go ahead even after the host's state has been
        // saved.
        dismissAllowingStateLoss()
    }

    fun setListener(listener: AreaSelectionListener?) {
        this.listener = listener
    }

    override var screenNameForAnalytics: String = ""

    /**
     * Injection runs before super.onCreate. An Exception naming the class is thrown if no factory
     * is bound for it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Look up this fragment's injector factory in the app graph
        val injectorFactory = (AppInjector.instance.androidInjectors.get() as Map<*, *>)[AreasDialogFragment::class.java]
            as AndroidInjector.Factory<AreasDialogFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", AreasDialogFragment::class.simpleName))
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.closeButton.setOnClickListener { dismiss() }

        // The key must match the one in newInstance. If the arguments or the list are missing, the
        // adapter stays empty.
        val areas: List<MerchantServicesUI>? = arguments?.getParcelableArrayList("DATA_LIST")
        areas?.let { adapter.setItems(it) }
    }

    companion object {
        fun newInstance(list: ArrayList<MerchantServicesUI>): AreasDialogFragment {
            return AreasDialogFragment().apply {
                arguments = Bundle().apply { putParcelableArrayList("DATA_LIST", list) }
            }
        }
    }
}
