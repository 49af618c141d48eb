/*
 * Base fragment that chains two cancel-reason screens for a ride and restyles its card when the
 * view is created.
 */
package ui.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.navigation.ViewUtils.gone
import app.res.ColorIds
import app.res.ViewIds
import app.ride.RideCancelationReasonsFragment
import app.ride.RideEditableCancelReasonsFragment
import com.gartara.domain.entity.ride.Service

abstract class RideDialogFragment : BaseFragment() {

    fun showRideDialog(ride: Service.Ride) {
        // The editable reasons fragment is shown only from the first fragment's dismiss action, so
        // the two screens appear one after the other for the same ride.
        showDialog(RideCancelationReasonsFragment.newInstance(ride).also {
            it.setOnDismissAction {
                showDialog(
                    RideEditableCancelReasonsFragment.newInstance(
                        ride
                    )
                )
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Views are changed before super.onViewCreated runs. A layout without card_view or cancel1
        // throws a NullPointerException here.
        requireView().findViewById<CardView>(ViewIds.card_view).setCardBackgroundColor(
            requireContext().getColor(
                ColorIds.white
            )
        )
        requireView().findViewById<TextView>(ViewIds.cancel1).gone()
        super.onViewCreated(view, savedInstanceState)
    }
}
