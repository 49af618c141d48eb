/*
 * Shows a food order screen: the merchant name passed in at creation, plus the customer, order
 * number and meal rows taken from a FoodOrderViewModel shared with the host activity. newInstance
 * stores the name in the arguments, and onViewCreated reads it back, throwing IOException when it
 * is absent. It then binds the view model's LiveData to the view setters, to a toggle between the
 * content and loading views, and to the launchers for session and status events.
 */
package app.orderdetails

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import ui.base.BaseFragment
import com.gartara.domain.entity.ride.FoodOrder
import com.gartara.domain.entity.user.Customer
import com.gartara.presentation.ui.customview.orders.BodaKeyValueHorizontalItem
import com.gartara.presentation.ui.customview.orders.BodaKeyValueItem
import app.food.ordering.FoodOrderViewModel
import java.io.IOException
import app.res.LayoutIds
import res.StringIds
import app.res.ViewIds
import app.navigation.BooleanStartLauncher
import app.navigation.StartActivityWithToastAction
import app.navigation.StartLauncher
import utils.hide
import utils.observeNonNull
import utils.show
import app.views.MealDetailsView

class OrderDetailsFragment : BaseFragment() {
    /**
     * layoutId returns this value, so the field holds the fragment's layout rather than a title.
     */
    private var titleRes = LayoutIds.fragmentOrderDetails
    private var iconRes = -1
    private var screenName = ""

    override val layoutId: Int
        get() = titleRes

    override val toolbarId: Int
        get() = iconRes

    override val screenNameForAnalytics: String
        get() = screenName

    private var viewModel: FoodOrderViewModel? = null

    companion object {
        fun newInstance(merchantName: String?): OrderDetailsFragment {
            val fragment = OrderDetailsFragment()
            if (fragment.arguments == null) fragment.arguments = Bundle()
            // Both the written key and the read key come from Kotlin's Int class, and both resolve
            // to the primitive int name, so they match. Changing one without the other makes
            // onViewCreated throw. A null merchantName is stored as null, which onViewCreated also
            // treats as missing.
            fragment.arguments?.putSerializable(
                "${Int::class.javaPrimitiveType?.name}",
                merchantName
            )
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val error =
            "${this::class.java.simpleName} needs a ${Int::class.java.simpleName} to populate"
        // Missing arguments and a missing or null entry both throw IOException with the same
        // message, which stops view creation.
        arguments?.let {
            it.getSerializable("${Int::class.java.name}")?.let { obj ->
                val target = obj as String
                setupViewModel()
                showMerchantName(target)
            } ?: throw IOException(error)
        } ?: throw IOException(error)
    }

    private fun setCustomer(customer: Customer) {
        requireView().findViewById<BodaKeyValueItem>(ViewIds.customerName).setValue(customer.name)
    }

    private fun setOrder(order: FoodOrder) {
        requireView().findViewById<BodaKeyValueHorizontalItem>(ViewIds.orderNumber).setValue(order.number)
        // The container is cleared before rows are added, so a repeated order emission replaces
        // the rows instead of appending duplicates.
        requireView().findViewById<LinearLayout>(ViewIds.foodItemsContainer).removeAllViews()
        // Without a context, no rows are built and the container stays empty.
        context?.let {
            order.foodItems.forEach { item ->
                MealDetailsView(it).apply {
                    // Every item gets the quantity and dish line. Only Buffet items also get main
                    // dishes and extras, joined with joinToString's default comma separator, so
                    // mains "Rice" and "Beans" become "Rice, Beans". Extras are skipped when null.
                    setBuffet(getString(StringIds.mealQuantity, item.quantity.toString(), item.dishInfo.name))
                    if (item is FoodOrder.FoodItem.Buffet) {
                        setMainDish(item.mainItems.map { mainItem ->
                            mainItem.name
                        }.joinToString())
                        item.extraItems?.let { extraItems ->
                            setExtras(extraItems.map { extraItem ->
                                extraItem.name
                            }.joinToString())
                        }
                    }
                }.also { mealDetailsView ->
                    requireView().findViewById<LinearLayout>(ViewIds.foodItemsContainer).addView(mealDetailsView)
                }
            }
        }
    }

    private fun showMerchantName(name: String) {
        requireView().findViewById<BodaKeyValueItem>(ViewIds.merchantName).setValue(name)
    }

    private fun setupViewModel() {
        // The provider is scoped to the activity, so the view model is shared with that activity
        // and outlives this fragment. With no activity, viewModel stays null and no observers are
        // registered.
        viewModel = activity?.let {
            ViewModelProvider(
                it,
                viewModelFactory.get()
            ).get(FoodOrderViewModel::class.java)
        }
        viewModel?.let { model ->
            observeNonNull(model.customerLiveData, ::setCustomer)
            observeNonNull(model.orderLiveData, ::setOrder)
            observeNonNull(model.loading) {
                // True hides the content and shows the loading view; false does the reverse.
                if (it) {
                    requireView().findViewById<LinearLayout>(ViewIds.contentLayout).hide()
                    requireView().findViewById<View>(ViewIds.loadingView).show()
                } else {
                    requireView().findViewById<LinearLayout>(ViewIds.contentLayout).show()
                    requireView().findViewById<View>(ViewIds.loadingView).hide()
                }
            }
            // Any failure value opens the info dialog, and the failure's content is not used.
            observeNonNull(model.failure) {
                showInfoDialog()
            }
            // Each status stream is handed to a launcher object built with this fragment.
            observeNonNull(model.sessionExpired, StartActivityWithToastAction(this))
            observeNonNull(model.suspended, BooleanStartLauncher(this))
            observeNonNull(model.houstonProblem, StartLauncher(this))
        }
    }

}
