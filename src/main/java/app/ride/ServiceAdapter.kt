/*
 * Lists cancellation reasons with one radio-button row each. Each row's model is bound through
 * data binding, and taps are reported to the onItemClicked callback.
 */
package app.ride

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.DataBindingUtil
import app.adapter.StateListAdapter
import app.cancellation.CancellationReasonUI
import app.res.LayoutIds
import app.ui.binding2.CardBinding

class ServiceAdapter(
    val onItemClicked: (value: CancellationReasonUI) -> Unit
) : StateListAdapter<CancellationReasonUI>() {

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<CancellationReasonUI>) {
        submitItems(list)
    }

    override val itemLayoutId = LayoutIds.item_radio_button

    override val itemBinder: (View, CancellationReasonUI) -> Unit =
        { view, value ->
            DataBindingUtil
                .bind<CardBinding>(view)
                ?.apply {
                    // bind returns null when the view has no binding; in that case the model is
                    // skipped but the click listener is still set.
                    setModel(value)
                }
            view
                .setOnClickListener {
                    onItemClicked(value)
                }
        }
}
