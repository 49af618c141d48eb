/*
 * Shows a food delivery in progress: the customer, the order's meals, and route and map actions
 * that change as live order states arrive. An activity-scoped view model supplies the customer and
 * order, while a fragment-scoped one streams state updates. Calling the customer first requests
 * CALL_PHONE, and a grant is pushed into proceedSubject. The pending subscription then runs a
 * confirm dialog that dials.
 */
package foodorder.ui

import android.Manifest
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import analytics.CompositeAnalytics
import app.analytics.AnalyticsFood as FoodAnalyticsEvent
import analytics4.FoodAnalyticsEvents
import app.R
import ui.base.BaseFragment
import app.dialog.AppDialogListener
import app.dialog.AppDialogUI
import app.navigation.MapsLauncher
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityOnResult
import app.navigation.StartActivityWithToast
import app.navigation.StartQuietAction
import app.navigation.StartWithToastAction
import extensions.dialPhone
import extensions.hide
import extensions.observeNonNull
import extensions.setTextParts
import extensions.show
import extensions.throttleClicks
import app.food.ordering.FoodOrderViewModel
import app.widgets.MealView

import com.gartara.domain.entity.ride.FoodOrder
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.State
import com.gartara.domain.entity.user.Customer

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.d_fooddelivery_in_progress.*

class FoodOrderFragment : BaseFragment() {

  // Always the in-progress layout, because themeRes is never reassigned.
  override val layoutId: Int get() = themeRes

  // navigationIconRes stays -1 because nothing reassigns it.
  override val toolbarId: Int get() = navigationIconRes

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observers are registered once the view exists, because their callbacks write straight into
    // the layout's views.
    setupViewModel()
  }

  private fun setupViewModel() {
    val activityViewModelFactory = viewModelFactory.get()
    // Scoping to the activity lets other fragments of that activity share this instance; the
    // result is null when the fragment has no activity.
    foodOrderViewModel = activity?.let {
      ViewModelProvider(it, activityViewModelFactory)
          .get(FoodOrderViewModel::class.java).also { vm ->
            observeNonNull(vm.customerLiveData, ::setCustomer)
            observeNonNull(vm.orderLiveData, ::setFoodOrder)
            observeNonNull(vm.sessionExpired, StartWithToastAction(it))
            observeNonNull(vm.suspended, StartQuietAction(it))
            observeNonNull(vm.houstonProblem, StartActivityOnResult(it))
          }
    }

    // This view model is scoped to the fragment, so each fragment instance gets its own state
    // stream.
    realTimeStatusViewModel = ViewModelProvider(this, viewModelFactory.get())
        .get(FoodStatusViewModel::class.java)
        .also { vm ->
          observeNonNull(vm.foodState, ::foodStateChange)
          observeNonNull(vm.failure) {
            showFailureDialog(it)
          }
          observeNonNull(vm.sessionExpired, StartActivityWithToast(this))
          observeNonNull(vm.suspended, StartActivityFromFragment(this))
          observeNonNull(vm.houstonProblem, NavigateToStartAction(this))
        }

  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onReturnedFromSettings() {
    // On a grant, permissionAccepted releases the pending call action; otherwise permissionDenied
    // shows a rationale dialog whose action comes back here.
    requestAndRun(
        permissions = listOf(Manifest.permission.CALL_PHONE),
        onGranted = ::permissionAccepted,
        onResult = ::permissionDenied
    )
  }

  private fun permissionAccepted() {
    proceedSubject.onNext(true)
  }

  // Neither parameter is read; the dialog's action asks again, so the request repeats until it is
  // granted or the dialog is left.
  private fun permissionDenied(permissions: List<String>, neverAskAgain: Boolean) {
    showDialog(
        title = getString(R.string.permissions_required_title),
        message = getString(R.string.permission_states_rationale_phone)
    ) {
      onReturnedFromSettings()
    }
  }

  private fun foodStateChange(food: Service.Food) {
    // Ignore updates that do not move past the state already shown
    rideState?.let { state ->
      if (!food.hasReachedState(state)) return
    }
    // Storing the state before the when makes the branches follow the new state; the first update
    // always gets here because rideState starts null.
    rideState = food.state

    tvRestaurantName.setTextParts(food.foodDetails.merchantInfo.name)
    tvPickupDestination.setupOnGoingOriginDestinationItem(food)
    // ACCEPTED sends the map action to food.origin and logs map-to-pickup. PICKEDUP sends it to
    // food.destination and logs map-to-drop-off. ARRIVED hides the action card and route and shows
    // the title container. Any other state leaves the card's visibility as it was.
    when (rideState) {
      State.ACCEPTED -> {
        tvPickupDestination.show()
        clPickupOnTheWayTitleContainer.hide()
        cardPrimaryActionOnGoing.show()
        cardPrimaryActionOnGoing.throttleClicks {
          trackSecondaryFoodEvent(food)
          MapsLauncher.openGoogleMaps(this, food.origin)
        }
        tvPrimaryActionOnGoing.throttleClicks {
          trackSecondaryFoodEvent(food)
          MapsLauncher.openGoogleMaps(this, food.origin)
        }
      }
      State.PICKEDUP -> {
        tvPickupDestination.show()
        clPickupOnTheWayTitleContainer.hide()
        cardPrimaryActionOnGoing.show()
        cardPrimaryActionOnGoing.throttleClicks {
          trackPrimaryFoodEvent(food)
          MapsLauncher.openGoogleMaps(this, food.destination)
        }

        tvPrimaryActionOnGoing.throttleClicks {
          trackPrimaryFoodEvent(food)
          MapsLauncher.openGoogleMaps(this, food.destination)
        }
      }
      State.ARRIVED -> {
        cardPrimaryActionOnGoing.hide()
        tvPickupDestination.hide()
        clPickupOnTheWayTitleContainer.show()
      }
      else -> {
        tvPickupDestination.show()
        clPickupOnTheWayTitleContainer.hide()
      }
    }

  }

  private fun setCustomer(customer: Customer) {
    tvCustomerName.text = customer.name
    tvPickupDestination.run {
      setupReceiverContactInfo(customer)
      // Tapping the receiver goes through the permission step, then a confirm dialog, before any
      // dialing.
      setOnReceiverClickAction {
        requestPermissionThen {
          onCallNumber(customer.phoneNumber)
        }
      }
    }
  }

  private fun setFoodOrder(order: FoodOrder) {
    // One drawable instance is wrapped twice and tiled over each icon's bounds; nothing is set if
    // there is no context or the resource returns null.
    context?.let { ContextCompat.getDrawable(it, R.drawable.pstrp) }?.let {
      imgPickupListIcon.setImageDrawable(TiledDrawable(it))
      imgDestinationListIcon.setImageDrawable(TiledDrawable(it))
    }

    tvOrderNumber.text = order.number
    // The count is the number of food items, not their quantities; two items with quantity 3 each
    // read as 2.
    tvMeals.text = resources.getQuantityString(
        R.plurals.meals,
        order.foodItems.size,
        order.foodItems.size
    )

    // Each item's MealView is appended after whatever the container already holds.
    order.foodItems.forEach {
      context?.let { context ->
        val item = MealView(context)
        item.setBuffet(getString(R.string._1x_buffet,
            it.quantity.toString(),
            it.dishInfo.name
        ))
        // Only Buffet items get main-dish and extras lines, joined with ", ". A null extras list
        // leaves extras unset.
        if (it is FoodOrder.FoodItem.Buffet) {
          item.setMainDish(it.mainItems.map { mainDish -> mainDish.name }.joinToString())
          it.extraItems?.run {
            item.setExtras(this.map { extra -> extra.name }.joinToString())
          }
        }
        foodDetailsAndMealsContainer.addView(item)
      }
    }
  }

  // Runs the action once the call permission has been granted
  private fun requestPermissionThen(action: () -> Unit) {
    // Disposing the previous subscription means only the latest requested action runs on a grant.
    // defaultIfEmpty emits false only if the subject completes without items.
    subscription?.dispose()
    subscription = proceedSubject
        .defaultIfEmpty(false)
        .subscribe { proceed ->
          if (proceed) {
            action.invoke()
          }
        }
    // The subscription exists before the request because a PublishSubject does not replay, so a
    // grant delivered before subscribing would be lost.
    onReturnedFromSettings()
  }

  private fun onCallNumber(number: String) {
    val dialog = showAppDialog(
        AppDialogUI.Confirm(message = getString(R.string.call_number_confirmation, number))
    )

    // A null dialog means nothing is shown and no call happens.
    if (dialog != null) {
      dialog.setListener(object : AppDialogListener {
        override fun onPositive() {
          // Dialing happens only while the dialog still has an activity that is not finishing.
          val isActive = dialog.activity?.run {
            !isFinishing
          } ?: false
          if (isActive) {
            dialog.context?.let {
              dialPhone(it, number)
            }
          }
        }
      })
    }
  }

  private fun trackPrimaryFoodEvent(food: Service.Food) {
    (analyticsService.get() as CompositeAnalytics)
        .trackEvent(FoodAnalyticsEvents.foodMapToDropOff(FoodAnalyticsEvent(food)))
  }

  private fun trackSecondaryFoodEvent(food: Service.Food) {
    (analyticsService.get() as CompositeAnalytics)
        .trackEvent(FoodAnalyticsEvents.foodMapToPickUp(FoodAnalyticsEvent(food)))
  }

  override val screenNameForAnalytics: String get() = screenName

  companion object {

    /**
     * Arguments are always non-null on return, and merchantName is stored as a Serializable under
     * the key Int::class.java.name, null included.
     */
    fun newInstance(merchantName: String?): FoodOrderFragment {
      val fragment = FoodOrderFragment()
      if (fragment.arguments == null) {
        fragment.arguments = Bundle()
      }
      fragment.arguments?.putSerializable(Int::class.java.name, merchantName)
      return fragment
    }
  }

  private var screenName: String = ""

  private var navigationIconRes: Int = -1

  private var themeRes: Int = R.layout.d_fooddelivery_in_progress

  // Carries a permission grant to whichever action requestPermissionThen subscribed last.
  private val proceedSubject = PublishSubject.create<Boolean>()

  private var subscription: Disposable? = null

  private var realTimeStatusViewModel: FoodStatusViewModel? = null

  private var foodOrderViewModel: FoodOrderViewModel? = null

  // The last state applied to the views, or null until the first update.
  private var rideState: State? = null
}
