/*
 * Shows one wallet feature as an icon-and-title tile and, on a throttled click, starts the flow
 * for that feature. The secondary constructor binds the feature's icon and title, then stores the
 * managers and the feature flags that the click handler reads later. A listener set through
 * setViewClicksInterface can veto an action through shouldHandle and hears onBeforeAction just
 * before the action runs; when the flags' cashToGartaRa is false, a click only reaches onClicked.
 * Every flow starts from the hosting context, and several start only when that context is an
 * AppCompatActivity.
 */
package app.widgets

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.interactor.FeatureComponent
import app.model.UserType
import app.navigation.ViewUtils
import app.res.ColorIds
import app.res.LayoutIds
import app.res.ViewIds
import com.gartara.buydata_api.BuyDataManager
import com.gartara.domain.entity.configuration.UserFeaturesFlag
import com.gartara.presentation.ui.switching_car.VehiclesManagementActivity
import com.gartara.presentation.ui.transfer.TransferActivity
import com.gartara.presentation.ui.dorraLio.createorchangepin.DorraLioCreateOrChangePinActivity
import com.gartara.presentation.ui.withdraw.WithdrawActivity
import com.gartara.wallet_interest_api.WalletInterestManager
import purchase.PurchaseModule
import wallet.WalletComponent
import wallet.feature.WalletFeature

class DorraLioView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var widget: WalletFeature? = null
    /**
     * When null, every click that passes the flag check runs its action without asking anyone.
     */
    private var viewClicksListener: ViewClicksListener? = null
    private var walletInterestManager: WalletInterestManager? = null
    private var prireMexManager: PurchaseModule? = null
    private var buyDataManager: BuyDataManager? = null
    private var userFeaturesFlag: UserFeaturesFlag? = null
    private var airtimeManager: FeatureComponent? = null
    private var savingsManager: WalletComponent? = null

    /**
     * The layout is inflated here, before the secondary constructor body runs, so setWidget can
     * find the icon, title and container views.
     */
    init {
        inflate(context, LayoutIds.dorraLioView, this)
    }

    /**
     * setWidget runs before the managers and flags are stored; that order holds up because they
     * are read only inside the click lambda, once a click happens.
     */
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        walletFeature: WalletFeature,
        walletInterestManager: WalletInterestManager,
        tracker: PurchaseModule,
        buyDataManager: BuyDataManager,
        userFeaturesFlag: UserFeaturesFlag,
        analyticsTracker: FeatureComponent,
        walletNotifier: WalletComponent
    ) : this(context, attrs) {

        setWidget(walletFeature)
        this.walletInterestManager = walletInterestManager
        this.prireMexManager = tracker
        this.buyDataManager = buyDataManager
        this.userFeaturesFlag = userFeaturesFlag
        this.airtimeManager = analyticsTracker
        this.savingsManager = walletNotifier

    }

    /**
     * Starts nothing when the context is not an AppCompatActivity.
     */
    private fun startActivitySafely(intent: Intent) {
        context?.let {
            if (it is AppCompatActivity) {
                it.startActivity(intent)
            }
        }
    }

    /**
     * Like startActivitySafely, but the activity receives the outcome under requestCode in its
     * onActivityResult.
     */
    private fun startActivityForResultSafely(intent: Intent, requestCode: Int) {
        context?.let {
            if (it is AppCompatActivity) {
                it.startActivityForResult(intent, requestCode)

            }
        }
    }

    private fun setWidget(dorraLioActionWidget: WalletFeature) {
        widget = dorraLioActionWidget

        findViewById<AppCompatImageView>(ViewIds.widgetIcon).apply {
            setImageResource(dorraLioActionWidget.icon)
        }
        findViewById<TextView>(ViewIds.widgetTitle).apply {
            text = context.getString(dorraLioActionWidget.title)
        }


        findViewById<LinearLayout>(ViewIds.widgetContainer).apply {

            // The handler reads the listener and flags at click time, so a later call to
            // setViewClicksInterface still takes effect.
            ViewUtils.throttleClicks(this) {

                // Without the wallet flag the click is only reported to the listener
                if (!userFeaturesFlag!!.cashToGartaRa) {
                    notifyClicked()
                    return@throttleClicks
                }

                // Runs the action when no listener is set or the listener accepts this feature; a
                // refusal skips both onBeforeAction and the action.
                if (viewClicksListener == null || viewClicksListener!!.shouldHandle(
                        dorraLioActionWidget
                    )
                ) {
                    viewClicksListener?.onBeforeAction()

                    // At most one branch matches. A feature of any other type gets onBeforeAction
                    // but no action. CashToGartaRa goes to updateBalanceTint with its isEnabled
                    // flag.
                    if (dorraLioActionWidget is WalletFeature.Airtime) {
                        openAirtime()
                    } else if (dorraLioActionWidget is WalletFeature.CashToGartaRa) {
                        updateBalanceTint(dorraLioActionWidget.isEnabled)
                    } else if (dorraLioActionWidget is WalletFeature.ManagePin) {
                        openDorraLioPin()
                    } else if (dorraLioActionWidget is WalletFeature.Withdraw) {
                        openWithdraw()
                    } else if (dorraLioActionWidget is WalletFeature.WalletInterestWidget) {
                        openSavings()
                    } else if (dorraLioActionWidget is WalletFeature.PayBills) {
                        openBillDetails()
                    } else if (dorraLioActionWidget is WalletFeature.BuyData) {
                        openBuyData()
                    } else if (dorraLioActionWidget is WalletFeature.BikeLoans) {
                        openBillPayment()
                    }else if (dorraLioActionWidget is WalletFeature.MyCars) {
                        openVehicles()
                    }
                }

            }
        }
    }

    /**
     * Starts straight from the context with no AppCompatActivity check, unlike openWithdraw and
     * openDorraLioPin.
     */
    private fun openVehicles() {
        context?.let {
            it.startActivity(
                VehiclesManagementActivity.createIntent(it)
            )
        }
    }

    private fun openAirtime() {
        context?.let {
            airtimeManager!!.uiInteractor.setup(it)
        }
    }

    /**
     * Returns without launching when the context is not an AppCompatActivity; the launch receives
     * the activity itself.
     */
    private fun openBuyData() {
        context?.let {
            if (context !is AppCompatActivity) return

            val activity = (context as AppCompatActivity)
            activity.supportFragmentManager
            buyDataManager!!.uiInteractor.launch(activity)
        }
    }

    private fun notifyClicked() {
        viewClicksListener?.onClicked()
    }

    /**
     * Opens the account screen for the DRIVER user type, but only for an AppCompatActivity host.
     */
    private fun openBillDetails() {
        context?.let {
            if (context !is AppCompatActivity) return

            val activity = (context as AppCompatActivity)
            activity.startActivity(
                prireMexManager!!.navigator.createAccountIntent(UserType.DRIVER, activity)
            )
        }
    }

    private fun openDorraLioPin() {
        context?.let {
            startActivitySafely(
                DorraLioCreateOrChangePinActivity.Launcher.createIntent(it)
            )
        }
    }

    /**
     * Opens the account-type screen for the DRIVER user type from any context.
     */
    private fun openBillPayment() {
        context?.let {
            it.startActivity(
                prireMexManager!!.navigator.createAccountTypeIntent(UserType.DRIVER, it)
            )
        }
    }

    /**
     * Shows savings only when the context is an AppCompatActivity.
     */
    private fun openSavings() {
        context?.let {
            if (it !is AppCompatActivity) return

            savingsManager!!.uiInteractor.show(it)
        }
    }


    /**
     * When enabled, this opens the transfer screen for a result with request code 103. When
     * disabled, nothing opens: the icon is recolored with SRC_IN, which keeps its shape but fills
     * it with the disabled tint, and the title takes the same color.
     */
    private fun updateBalanceTint(isActive: Boolean) {
        context?.let { itt ->
            if (isActive) {
                val intent = TransferActivity.createIntent(itt)
                startActivityForResultSafely(intent, 103)
            } else {
                val color = ContextCompat.getColor(itt, ColorIds.disabledTint)
                findViewById<AppCompatImageView>(ViewIds.widgetIcon).setColorFilter(
                    color,
                    PorterDuff.Mode.SRC_IN
                )
                findViewById<TextView>(ViewIds.widgetTitle).setTextColor(color)
            }
        }

    }

    /**
     * Routed through startActivitySafely, so nothing opens for a host that is not an
     * AppCompatActivity.
     */
    private fun openWithdraw() {
        context?.let {
            startActivitySafely(
                WithdrawActivity.createIntent(it)
            )
        }
    }

    /**
     * Replaces any earlier listener, since only one is held at a time.
     */
    fun setViewClicksInterface(viewClicksListener: ViewClicksListener) {
        this.viewClicksListener = viewClicksListener
    }
}
