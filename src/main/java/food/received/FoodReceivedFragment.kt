/*
 * Shows the food-received status screen for one food dispatch. newInstance stores the dispatch in
 * the arguments, and initArguments reads it back and logs a food-received analytics event.
 * initLifecycle creates the food view model, wires its session, suspension and problem signals to
 * navigation actions, then loads route points. setupUI fills the origin-destination view from the
 * same dispatch.
 */
package food.received

import analytics.CompositeAnalytics
import analytics4.FoodAnalyticsEvents
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsFood as FoodAnalyticsEvent
import app.food.ordering.RideFragment
import app.navigation.LiveDataUtils
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.res.LayoutIds
import app.res.ViewIds
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.presentation.ui.customview.service.FoodOriginDestinationItem
import java.io.IOException
import ui.base.BaseFragment
import ui.base.RideStatusFragment

class FoodReceivedFragment : RideStatusFragment<FoodViewModel>() {

  override val layoutId: Int
    get() = LayoutIds.fragment_food_received

  override val screenNameForAnalytics: String
    get() = "food_received_screen"

  companion object {
    /**
     * Arguments are created when absent. The dispatch is stored under a key derived from Int's
     * class name, which initArguments must read back with the same expression.
     */
    fun newInstance(serviceDispatch: ServiceDispatch.Food): FoodReceivedFragment {
      val fragment = FoodReceivedFragment()
      if (fragment.arguments == null) {
        fragment.arguments = Bundle()
      }

      val args = fragment.arguments
      args?.putParcelable("" + Int::class.java.name, serviceDispatch)
      return fragment
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun initLifecycle() {
    val foodReceivedViewModel = ViewModelProvider(
      this,
      viewModelFactory.get()
    ).get(
      FoodViewModel::class.java
    )
    LiveDataUtils.observeNonNull(this, foodReceivedViewModel.sessionExpired, StartActivityWithToast(this))
    LiveDataUtils.observeNonNull(this, foodReceivedViewModel.suspended, StartActivityFromFragment(this))
    LiveDataUtils.observeNonNull(this, foodReceivedViewModel.houstonProblem, NavigateToStartAction(this))
    // The view model is assigned before points are loaded, and loadPoints relies on
    // serviceDispatch having already been set by initArguments.
    viewModel = foodReceivedViewModel
    foodReceivedViewModel.loadPoints(serviceDispatch)
  }

  override fun createNextFragment(): BaseFragment {
    return RideFragment.newInstance()
  }

  override fun setupUI() {
    val view = requireView()
    view.findViewById<FoodOriginDestinationItem>(ViewIds.food_origin_destination_item)
      .setupRequestOriginDestinationItem(serviceDispatch)
  }

  override fun initArguments() {
    val errorMessage = "${this.javaClass.simpleName} needs a ${Int::class.java.simpleName} to populate"

    // Missing arguments raise IOException; a missing or non-food value fails at the cast below.
    if (arguments == null) throw IOException(errorMessage)
    serviceDispatch =
      arguments?.getParcelable<Parcelable>("" + Int::class.java.name) as ServiceDispatch.Food

    trackFoodReceived()
  }

  private fun trackFoodReceived() {
    // The analytics service must be a CompositeAnalytics, or this cast throws.
    val foodAnalyticsEventEvent = FoodAnalyticsEvent(serviceDispatch as ServiceDispatch.Food)
    (analyticsService.get() as CompositeAnalytics).trackEvent(
        FoodAnalyticsEvents.foodReceived(
            foodAnalyticsEventEvent
        )
    )
  }
}
