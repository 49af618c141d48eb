/*
 * Shows a non-cancellable dialog offering a money transfer for a ride, built from a Service passed
 * in the fragment arguments. On creation it reads that Service, obtains TransferMoneyViewModel and
 * observes its LiveData. The ride option fills the icon, title, description and points, the
 * loading flag swaps the content for a spinner, and a customer number opens TransferActivity. The
 * transfer button asks the view model to load the customer, and the result then drives
 * launchTransferScreen. A local broadcast receiver, registered in onCreate and removed in
 * onDestroy, dismisses the dialog when a new ride request arrives.
 */
package transfer.money

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import app.R

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.button.MaterialButton
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.user.CustomerNumber
import app.transfer.RideOption
import com.gartara.presentation.ui.transfer.TransferActivity

import dagger.android.DispatchingAndroidInjector

import ui.base.ThemedDialogFragment

import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import extensions.formatAmount
import extensions.hide
import extensions.makeInvisible
import extensions.observeNonNull
import extensions.show
import extensions.throttleClicks

import dagger.android.support.AndroidSupportInjection
import dagger.android.HasAndroidInjector
import javax.inject.Provider

import java.io.IOException

import javax.inject.Inject

class TransferMoneyFragment : ThemedDialogFragment(R.layout.fragment_transfer_money_dialog, R.style.TripActionThemedDialogFragment), HasAndroidInjector {

    companion object {
        /**
         * Stores the ride in the dialog's arguments; onCreate cannot run without those arguments
         * being present.
         */
        fun newInstance(ride: Service): TransferMoneyFragment {
            val fragment = TransferMoneyFragment()
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // Same argument key as the one read in onCreate
            fragment.arguments?.putParcelable(Int::class.java.name, ride)
            return fragment
        }
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var viewModelFactory: Provider<ViewModelProvider.Factory>
    /**
     * Scoped to this fragment through ViewModelProvider in onCreate, so it outlives configuration
     * changes and its points load in init is not repeated on each recreation.
     */
    private lateinit var viewModel: TransferMoneyViewModel
    /**
     * Ride read from the arguments in onCreate and handed to loadCustomer when the transfer button
     * is tapped.
     */
    private lateinit var service: Service

    /**
     * Lets child fragments be injected through this fragment.
     */
    override fun androidInjector() = dispatchingAndroidInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields are set before any lifecycle
        // code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    // Closes the dialog once a new ride request is broadcast
    private val rideRequestReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Allowing state loss lets the dismiss go through even when the broadcast arrives
            // after the fragment's state has been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context?.let {
            // Registered here and unregistered in onDestroy, so the receiver stays active for the
            // fragment's whole lifetime, not only while its view exists.
            LocalBroadcastManager.getInstance(it).registerReceiver(
                rideRequestReceiver, IntentFilter("RideRequestFragment.NewRideRequest")
            )
        }

        val argumentType = Int::class.java
        // A missing bundle fails at once; a bundle without the key makes the non-null cast below
        // throw instead.
        if (arguments == null) {
            throw IOException("${javaClass.simpleName} needs a ${argumentType.simpleName} to populate")
        }
        service = arguments?.getParcelable<Parcelable>(argumentType.name) as Service

        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(TransferMoneyViewModel::class.java)

        // Each observer routes one view model stream to a handler; the last three send expired
        // sessions, suspension and unexpected problems to navigation actions.
        observeNonNull(viewModel.transferMoneyUI, ::setUpView)
        observeNonNull(viewModel.loading, ::loadingView)
        observeNonNull(viewModel.customerNumber, ::launchTransferScreen)
        observeNonNull(viewModel.sessionExpired, StartActivityWithToast(this))
        observeNonNull(viewModel.suspended, StartActivityFromFragment(this))
        observeNonNull(viewModel.houstonProblem, NavigateToStartAction(this))
    }

    override fun onDestroy() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(rideRequestReceiver)
        }

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not close the dialog, so the cancel button is the
        // way out, and it finishes the whole host activity.
        isCancelable = false

        requireView().findViewById<Button>(R.id.cancel_button).throttleClicks {
            activity?.finish()
        }

        // The lookup result is not returned here; it comes back through the customerNumber
        // observer and lands in launchTransferScreen.
        requireView().findViewById<MaterialButton>(R.id.transfer_button).throttleClicks {
            viewModel.loadCustomer(service)
        }
    }

    private fun launchTransferScreen(customerNumber: CustomerNumber?) {
        // Without a number the host activity is closed and the transfer screen is not opened.
        val number = customerNumber ?: run {
            activity?.finish()
            return
        }

        context?.let {
            // finish only schedules the activity to close, so the fragment is still attached when
            // startActivity runs right after it.
            activity?.finish()
            startActivity(TransferActivity.createIntent(it, number.phoneNumber))
        }
    }

    private fun loadingView(isLoading: Boolean) {
        // Content and spinner swap while the customer lookup runs; the view model clears loading
        // in doFinally after success or error.
        if (isLoading) {
            requireView().findViewById<ConstraintLayout>(R.id.content_layout).makeInvisible()
            requireView().findViewById<ProgressBar>(R.id.progress_bar).show()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.content_layout).show()
            requireView().findViewById<ProgressBar>(R.id.progress_bar).hide()
        }
    }

    /**
     * Fills the dialog from the ride option. When showDescription is set, the text depends on
     * points and minimum. For example, points 20 with minimumAmount 5.0 picks the minimum text,
     * with the amount formatted through currency_amount_format and the wallet currency. Points 20
     * with minimumAmount 0.0 picks the plain points text. Points 0 hides the points row and shows
     * the no-points text.
     */
    private fun setUpView(option: RideOption) {
        requireView().findViewById<ImageView>(R.id.transfer_icon).setImageResource(option.iconRes)
        requireView().findViewById<TextView>(R.id.transfer_title).text = getString(option.titleRes)

        if (option.showDescription) {
            if (option.points == 0) {
                requireView().findViewById<ConstraintLayout>(R.id.points_layout).hide()
                requireView().findViewById<TextView>(R.id.transfer_description).text =
                    getString(R.string.transfer_no_points_description)
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.points_layout).show()
                if (option.minimumAmount > 0.0) {
                    requireView().findViewById<TextView>(R.id.transfer_description).text =
                        getString(
                            R.string.transfer_points_minimum_description, getString(
                                R.string.currency_amount_format,
                                option.currency,
                                formatAmount(option.minimumAmount)
                            )
                        )
                } else {
                    requireView().findViewById<TextView>(R.id.transfer_description).text =
                        getString(R.string.transfer_points_description)
                }
            }

            // Written even when points is 0 and the row is hidden, so the count always matches the
            // option.
            requireView().findViewById<TextView>(R.id.points_count).text = "${option.points}"
        } else {
            // Without a description only the points row varies: it is hidden at 0 points and
            // otherwise shown with the count.
            requireView().findViewById<TextView>(R.id.transfer_description).hide()

            if (option.points == 0) {
                requireView().findViewById<ConstraintLayout>(R.id.points_layout).hide()
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.points_layout).show()
                requireView().findViewById<TextView>(R.id.points_count).text = "${option.points}"
            }
        }

    }
}
