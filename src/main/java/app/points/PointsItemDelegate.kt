/*
 * Binds one earn-points list item by showing its icon, its capitalised title and the credit and
 * cash amounts. Each amount is shown only when it is non-zero.
 */
package app.points

import android.view.View
import app.adapter.StateListAdapter
import app.navigation.hide
import app.navigation.isNonZero
import app.navigation.show
import app.res.R
import app.servicefeature.FeatureItem
import kotlinx.android.synthetic.main.item_points.view.*

class PointsItemDelegate : StateListAdapter<FeatureItem>() {
    override val itemLayoutId: Int = R.layout.item_points
    override val itemBinder: (View, FeatureItem) -> Unit = PointsItemBinder

    // As a companion object implementing the function type, the binder is a single stateless
    // instance shared by all rows.
    companion object PointsItemBinder : (View, FeatureItem) -> Unit {
        override fun invoke(view: View, data: FeatureItem) {
            view.iconView.setImageResource(data.icon)
            view.titleView.text = view.context.getString(data.name).capitalize()

            // When points is null, both amounts are null, and the isNonZero checks decide their
            // visibility.
            val cash = data.points?.cash
            val credit = data.points?.credit
            // Both branches set visibility explicitly, so a recycled row never keeps the previous
            // item's shown or hidden state.
            if (credit.isNonZero()) {
                view.creditPointsView.text = credit.toString()
                view.creditPointsView.show()
                view.creditPointsLabel.show()
            } else {
                view.creditPointsView.hide()
                view.creditPointsLabel.hide()
            }

            if (cash.isNonZero()) {
                view.cashPointsView.text = cash.toString()
                view.cashPointsView.show()
                view.cashPointsLabel.show()
            } else {
                view.cashPointsLabel.hide()
                view.cashPointsView.hide()
            }
        }

    }
}
