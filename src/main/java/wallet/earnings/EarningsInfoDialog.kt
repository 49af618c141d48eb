/*
 * A bottom sheet that shows the earnings breakdown disclaimer and is opened from
 * EarningsFragment's date title. onCreateView inflates the layout through DataBindingUtil into an
 * IconRowBinding and keeps it in binding. onViewCreated then sets a click listener on the icon
 * that dismisses the sheet. setupListeners depends on binding, which is assigned in onCreateView,
 * so that call order must hold.
 */
package wallet.earnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.res.R
import app.ui.binding2.IconRowBinding
import ui.base.BaseBottomSheetFragment

class EarningsInfoDialog : BaseBottomSheetFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_earning_info_break_down_disclaimer_bottom_sheet

    override val screenNameForAnalytics: String
        get() = javaClass.simpleName

    private lateinit var binding: IconRowBinding

    private fun setupListeners() {
        binding.icon.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    companion object {
        fun newInstance(): EarningsInfoDialog {
            return EarningsInfoDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<IconRowBinding>(inflater, getLayoutResId(), container, false).apply {
            binding = this
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }
}
