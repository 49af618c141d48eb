/*
 * Shows the waiting screen after a ride is ordered. It reads the ride dispatch from its arguments,
 * gets its view model, starts loading points and vehicle mappings, and when mappings arrive it
 * shows or hides vehicle cards, animations and labels according to the ride's vehicle type,
 * subtype and pair flag. The shared serviceDispatch field is set by initArguments and then read by
 * the binding, analytics and UI methods, so it has to be set before they run. Each vehicle type
 * the view model emits logs an order-requested analytics event, and each start sends a local
 * broadcast; the next screen is the ride tracking fragment.
 */
package ride.request

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.RideAnalyticsEvent
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.hide
import app.navigation.observeNonNull
import app.navigation.show
import app.res.R
import app.ride3.RideTrackingFragment
import analytics.CompositeAnalytics
import analytics4.RideEvents
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import com.gartara.domain.entity.normedor.TierType
import com.gartara.domain.entity.normedor.resolveSubtypeDisplayName
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.vehicletype.VehicleType
import com.gartara.presentation.ui.customview.service.RideOriginDestinationItem
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import ride.api.RideRepository
import ui.base.BaseFragment
import ui.base.RideStatusFragment

/**
 * Create it through newInstance so the arguments bundle carries the ride; initArguments throws
 * when the arguments are missing.
 */
class RideRequestFragment(

) : RideStatusFragment<RideRequestViewModel>() {

    /**
     * Injected repository whose pingSource is read only when the analytics event is built.
     */
    @Inject
    lateinit var tracker: RideRepository
    /**
     * Layout inflated for this screen; every view id looked up below must exist in it.
     */
    override var layoutId: Int = R.layout.fragment_ride_request
    /**
     * Value returned by screenNameForAnalytics.
     */
    private var screenName: String = "ride_order_requested_screen"

    /**
     * Re-binds the vehicle views on every mappings emission. Observing with viewLifecycleOwner
     * ties delivery to the view's lifetime, and it needs the view to exist when this is called.
     */
    private fun observeMappings() {
        viewModel.mappings.observe(viewLifecycleOwner) { mappings ->
            bindVehicleViews(mappings)
        }
    }

    /**
     * Null mappings change nothing. Otherwise the dispatch's type and subtype strings are
     * upper-cased and matched to enum constants, with BIKE and STANDARD as the fallback when
     * nothing matches. For example, type "car" with subtype "xl" gives CAR/XL, while a type that
     * matches no constant is drawn as a bike. Each branch sets the status animation and shows or
     * hides containers, and views a branch does not touch keep their earlier state.
     */
    private fun bindVehicleViews(mappings: List<NormeDorVehicleMapping>?) {
        if (mappings != null) {
            val detectedVehicleType = runCatching { VehicleType.valueOf(serviceDispatch.vehicleType.uppercase(Locale.ROOT)) }
                .getOrDefault(VehicleType.BIKE)
            val detectedTierType = runCatching { TierType.valueOf(serviceDispatch.vehicleSubtype.uppercase(Locale.ROOT)) }
                .getOrDefault(TierType.STANDARD)

            // Text for the promotion and type labels, resolved once for all branches. Only the
            // PREMIUM bike, XL car and COMFORT car branches use it.
            val displayName = mappings.resolveSubtypeDisplayName(
                vehicleType = runCatching { VehicleType.valueOf(serviceDispatch.vehicleType.uppercase(Locale.getDefault())) }.getOrDefault(VehicleType.BIKE),
                vehicleSubtype = serviceDispatch.vehicleSubtype,
                serviceType = serviceDispatch.serviceType,
            )

            // Only BIKE and CAR change the views; any other type leaves them untouched.
            when (detectedVehicleType) {
                VehicleType.BIKE -> {
                    // The car container is hidden for every bike tier before the tier switch runs.
                    hide(requireView().findViewById(R.id.cl_car_type))
                    // Subtypes other than STANDARD, PREMIUM and EV leave the bike views as they
                    // were, apart from the hidden car container.
                    when (detectedTierType) {
                        TierType.STANDARD -> {
                            requireView().findViewById<ImageView>(R.id.vehicle_status_iv)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.anim_standard_bike_ride_waiting
                                    )
                                )
                            show(requireView().findViewById(R.id.cv_standard_bike_type))
                            hide(requireView().findViewById(R.id.cl_electrical_bike_type))

                            // STANDARD and PREMIUM share this card and differ by background color,
                            // so each branch sets its own color.
                            requireView().findViewById<CircularRevealCardView>(R.id.cv_standard_bike_type).run {
                                setCardBackgroundColor(requireContext().getColor(R.color.color_fullPurple))
                            }

                            // The premium pair animation and the promotion label belong to the
                            // PREMIUM look of this shared card, so they are hidden here.
                            hide(requireView().findViewById<CircularRevealCardView>(R.id.cv_standard_bike_type).findViewById<LottieAnimationView>(R.id.lav_premium_pair_bike))
                            hide(requireView().findViewById<CircularRevealCardView>(R.id.cv_standard_bike_type).findViewById<CircularRevealLinearLayout>(R.id.tv_promotion_label_container))
                            // For a non-pair ride this branch leaves the pair label's visibility
                            // as it was.
                            if (serviceDispatch.isPair) {
                                show(
                                    requireView().findViewById<CircularRevealCardView>(R.id.cv_standard_bike_type)
                                        .findViewById<LottieAnimationView>(R.id.lav_pair_bike_label)
                                )
                            }
                        }

                        // Premium bikes use the same waiting animation and card as STANDARD and
                        // are told apart by background color, pair animation and promotion label.
                        TierType.PREMIUM -> {
                            requireView().findViewById<ImageView>(R.id.vehicle_status_iv)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.anim_standard_bike_ride_waiting
                                    )
                                )
                            show(requireView().findViewById(R.id.cv_standard_bike_type))
                            hide(requireView().findViewById(R.id.cl_electrical_bike_type))

                            requireView().findViewById<CircularRevealCardView>(R.id.cv_standard_bike_type).run {
                                setCardBackgroundColor(requireContext().getColor(R.color.color_main))
                            }

                            // Pair rides show the premium pair animation; single rides set the
                            // type label text to black and hide that animation instead.
                            if (serviceDispatch.isPair) {
                                show(
                                    requireView().findViewById<CircularRevealCardView>(R.id.cv_standard_bike_type)
                                        .findViewById<LottieAnimationView>(R.id.lav_premium_pair_bike)
                                )
                            } else {
                                requireView().findViewById<CircularRevealCardView>(R.id.cv_standard_bike_type)
                                    .findViewById<TextView>(R.id.tv_vehicle_type_label).setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.color_black
                                        )
                                    )

                                hide(
                                    requireView().findViewById<CircularRevealCardView>(R.id.cv_standard_bike_type)
                                        .findViewById<LottieAnimationView>(R.id.lav_premium_pair_bike)
                                )
                            }

                            // The plain pair label is hidden for premium whether or not the ride
                            // is a pair.
                            hide(
                                requireView().findViewById<CircularRevealCardView>(R.id.cv_standard_bike_type)
                                    .findViewById<LottieAnimationView>(R.id.lav_pair_bike_label)
                            )
                            show(
                                requireView().findViewById<CircularRevealCardView>(R.id.cv_standard_bike_type)
                                    .findViewById<CircularRevealLinearLayout>(R.id.tv_promotion_label_container)
                            )
                            // The promotion text puts the resolved displayName into a formatted
                            // string resource.
                            requireView()
                                .findViewById<CircularRevealCardView>(R.id.cv_standard_bike_type)
                                .findViewById<MaterialTextView>(R.id.tv_promotion_label)
                                .text = requireContext().getString(
                                R.string.order_free_premium_insurance_diy,
                                displayName
                            )
                        }

                        // Electric bikes switch to a separate container and animation, and the
                        // pair label inside it is shown or hidden according to isPair.
                        TierType.EV -> {
                            requireView().findViewById<ImageView>(R.id.vehicle_status_iv)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.anim_electrical_bike_ride_waiting
                                    )
                                )
                            hide(requireView().findViewById(R.id.cv_standard_bike_type))
                            show(requireView().findViewById(R.id.cl_electrical_bike_type))
                            if (serviceDispatch.isPair) {
                                show(
                                    requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_electrical_bike_type)
                                        .findViewById<LottieAnimationView>(
                                            R.id.lav_pair_bike_label
                                        )
                                )
                            } else {
                                hide(
                                    requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_electrical_bike_type)
                                        .findViewById<LottieAnimationView>(
                                            R.id.lav_pair_bike_label
                                        )
                                )
                            }
                        }

                        else -> {}
                    }
                }

                // Cars hide both bike containers, and cv_pair_style is shown or hidden by isPair
                // before the tier is applied.
                VehicleType.CAR -> {
                    requireView().findViewById<ImageView>(R.id.vehicle_status_iv)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.anim_car_ride_ongoing
                            )
                        )
                    show(requireView().findViewById(R.id.cl_car_type))
                    hide(requireView().findViewById(R.id.cv_standard_bike_type))
                    hide(requireView().findViewById(R.id.cl_electrical_bike_type))

                    if (serviceDispatch.isPair) {
                        show(requireView().findViewById(R.id.cv_pair_style))
                    } else {
                        hide(requireView().findViewById(R.id.cv_pair_style))
                    }

                    // Tiers other than STANDARD, XL and COMFORT keep the car container's previous
                    // inner state.
                    when (detectedTierType) {
                        // Standard car: a single card with a light grey background and black
                        // texts. The second card and the premium pair animation are hidden, and
                        // the pair label appears only for pair rides.
                        TierType.STANDARD -> {
                            hide(
                                requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                    .findViewById<CircularRevealCardView>(R.id.cv_car_type_2)
                            )
                            show(
                                requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                    .findViewById<MaterialTextView>(R.id.tv_car_type_label)
                            )
                            hide(
                                requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                    .findViewById<LottieAnimationView>(R.id.lav_premium_pair_bike)
                            )
                            if (serviceDispatch.isPair) {
                                show(
                                    requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                        .findViewById<LottieAnimationView>(R.id.lav_pair_bike_label)
                                )
                            }
                            requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                .findViewById<CircularRevealCardView>(R.id.cv_vehicle_type_1)
                                .setCardBackgroundColor(requireContext().getColor(R.color.lightGrey))
                            requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                .findViewById<MaterialTextView>(R.id.tv_free_premium_package)
                                .setTextColor(requireContext().getColor(R.color.black))
                            requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                .findViewById<MaterialTextView>(R.id.tv_car_promotion_label)
                                .setTextColor(requireContext().getColor(R.color.black))
                        }

                        // XL shows the second card and uses the main color with white texts. On
                        // pair rides it shows the premium pair animation instead of the pair
                        // label, and it fills the type label with the capitalized displayName.
                        TierType.XL -> {
                            show(
                                requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                    .findViewById<CircularRevealCardView>(R.id.cv_car_type_2)
                            )
                            show(
                                requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                    .findViewById<MaterialTextView>(R.id.tv_car_type_label)
                            )
                            hide(
                                requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                    .findViewById<LottieAnimationView>(R.id.lav_pair_bike_label)
                            )
                            if (serviceDispatch.isPair) {
                                show(
                                    requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                        .findViewById<LottieAnimationView>(R.id.lav_premium_pair_bike)
                                )
                            }
                            requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                .findViewById<CircularRevealCardView>(R.id.cv_vehicle_type_1)
                                .setCardBackgroundColor(requireContext().getColor(R.color.color_main))

                            requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                .findViewById<MaterialTextView>(R.id.tv_free_premium_package)
                                .setTextColor(requireContext().getColor(R.color.color_white))
                            requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                .findViewById<MaterialTextView>(R.id.tv_car_promotion_label)
                                .setTextColor(requireContext().getColor(R.color.color_white))

                            // capitalize upper-cases only the first character, so "xl van" becomes
                            // "Xl van".
                            requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                .findViewById<MaterialTextView>(R.id.tv_car_type_label).text =
                                requireContext().getString(
                                    R.string.vehicle_is_coming_label_diy,
                                    displayName.capitalize()
                                )
                        }

                        // COMFORT uses XL's colors but hides the second card and shows displayName
                        // in the promotion label instead of the type label.
                        TierType.COMFORT -> {
                            hide(
                                requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                    .findViewById<CircularRevealCardView>(R.id.cv_car_type_2)
                            )
                            show(
                                requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                    .findViewById<MaterialTextView>(R.id.tv_car_type_label)
                            )
                            hide(
                                requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                    .findViewById<LottieAnimationView>(R.id.lav_pair_bike_label)
                            )
                            if (serviceDispatch.isPair) {
                                show(
                                    requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                        .findViewById<LottieAnimationView>(R.id.lav_premium_pair_bike)
                                )
                            }
                            requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                .findViewById<CircularRevealCardView>(R.id.cv_vehicle_type_1)
                                .setCardBackgroundColor(requireContext().getColor(R.color.color_main))

                            requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                .findViewById<MaterialTextView>(R.id.tv_free_premium_package)
                                .setTextColor(requireContext().getColor(R.color.color_white))
                            requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                .findViewById<MaterialTextView>(R.id.tv_car_promotion_label)
                                .setTextColor(requireContext().getColor(R.color.color_white))

                            requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                .findViewById<MaterialTextView>(R.id.tv_car_promotion_label).text = displayName

                            // The type label was shown above and is hidden again here, so COMFORT
                            // ends with it hidden.
                            hide(
                                requireView().findViewById<CircularRevealLinearLayout>(R.id.cl_car_type)
                                    .findViewById<MaterialTextView>(R.id.tv_car_type_label)
                            )
                        }

                        else -> { }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The emitted vehicle type itself is not read; each emission logs one order-requested event
     * built from the dispatch and the tracker's pingSource. The cast to ServiceDispatch.Ride holds
     * because initArguments stores only a Ride, and the analytics cast throws unless the service
     * is a CompositeAnalytics.
     */
    private fun observeServiceSelection() {
        observeNonNull(viewModel.vehicleType) { vehicleType ->
            val rideAnalyticsEvent =
                RideAnalyticsEvent(serviceDispatch as ServiceDispatch.Ride, tracker.pingSource)
            val analyticsEvent = RideEvents.rideOrderRequested(rideAnalyticsEvent)
            (analyticsService.get() as CompositeAnalytics).trackEvent(analyticsEvent)
        }
    }

    /**
     * Sets up the view model in this order: observers on the three failure streams, storing the
     * instance in the shared field, starting point loading from serviceDispatch (which must
     * already be set), and then observing mappings.
     */
    override fun initLifecycle() {
        // The lazy value is first read in run below, and that is when ViewModelProvider creates or
        // returns the fragment-scoped instance from the injected factory.
        val viewModel1: RideRequestViewModel by lazy {
            ViewModelProvider(
                this,
                viewModelFactory.get()
            )[RideRequestViewModel::class.java]
        }

        // Session expiry, suspension and the houston problem each lead to their own navigation
        // action through observeNonNull.
        viewModel1.run {
            this@RideRequestFragment.observeNonNull(sessionExpired, StartActivityWithToast(this@RideRequestFragment))
            this@RideRequestFragment.observeNonNull(suspended, StartActivityFromFragment(this@RideRequestFragment))
            this@RideRequestFragment.observeNonNull(houstonProblem, NavigateToStartAction(this@RideRequestFragment))
        }

        // Assigned before loadPoints and observeMappings, which both go through viewModel.
        viewModel = viewModel1

        viewModel.loadPoints(serviceDispatch)
        observeMappings()
    }

    override val screenNameForAnalytics: String get() = screenName

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sends a local broadcast with this action on every start, including returns from the
     * background; if the fragment has no context, nothing is sent.
     */
    override fun onStart() {
        super.onStart()
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .sendBroadcast(Intent("RideRequestFragment.NewRideRequest"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Analytics observation starts after the base class has finished its own view setup.
        observeServiceSelection()
    }

    /**
     * From this screen the flow continues to the ride tracking fragment.
     */
    override fun createNextFragment(): BaseFragment {
        return RideTrackingFragment.newInstance()
    }

    /**
     * Fills the origin/destination row from the dispatch, so serviceDispatch must be set before
     * this runs.
     */
    override fun setupUI() {
        requireView().findViewById<RideOriginDestinationItem>(R.id.origin_destination_item)
            .setupRequestOriginDestinationItem(serviceDispatch)
    }

    /**
     * A missing bundle throws IOException with the message below. A bundle without the ride yields
     * null, and casting null to the non-null Ride type throws.
     */
    override fun initArguments() {
        // Retrieve arguments
        val errorMessage =
            "${this::class.java.simpleName} needs a ${Int::class.java.simpleName} to populate"
        if (this.arguments == null) {
            throw IOException(
                errorMessage
            )
        }
        // The key is built the same way as in newInstance, so the two must change together.
        val ride =
            this.arguments?.getParcelable<Parcelable>("${Int::class.java.name}") as ServiceDispatch.Ride
        serviceDispatch = ride
    }

    companion object {
        /**
         * Reuses any existing arguments bundle and adds the ride under the key that initArguments
         * reads.
         */
        fun newInstance(rideDispatch: ServiceDispatch.Ride) =
            RideRequestFragment().apply {
                // Add arguments to the bundle
                arguments = (arguments ?: Bundle()).apply {
                    putParcelable(
                        "${Int::class.java.name}", rideDispatch
                    )
                }
            }
    }
}
