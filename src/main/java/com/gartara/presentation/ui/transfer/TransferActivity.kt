/*
 * Runs the money-transfer flow. onCreate gets the TransferViewModel, asks it to load the user, and
 * records a flow-start analytics event. The view model's flowState then picks the screen: the
 * transfer form or wallet PIN setup, both given the optional customer phone that createIntent
 * stored as a CustomerNumber extra. Failures, expired sessions, suspension and houstonProblem
 * events each go to a navigation helper bound to this activity.
 */
package com.gartara.presentation.ui.transfer

import app.ui.base.ScreenActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.transfer.TransferFlowState
import com.gartara.domain.entity.user.CustomerNumber
import app.common.TransferViewModel
import ui.base.BaseFragment
import java.io.IOException
import app.navigation.StartActivityOnResult
import app.navigation.StartQuietAction
import app.navigation.StartWithToastAction
import app.navigation.handleFailure
import navigation.observeNonNull
import analytics4.TransferAnalytics
import app.transfer.viewmodel.TransferMoneyFragment
import wallet4.WalletPinFragment

class TransferActivity : ScreenActivity() {
    private lateinit var viewModel: TransferViewModel
    override val autoPushFragment = false
    /**
     * Starts as null and is not set here, so screens appear only through navigateTo calls from the
     * flowState observer.
     */
    private var screenState: BaseFragment? = null
    override val uiState: BaseFragment? get() = screenState

    /**
     * Re-reads the intent on each access. Without the CUSTOMER_PHONE_NUMBER extra, the IOException
     * is caught and the result is null, so the built message is never surfaced.
     */
    private val customerPhone: String?
        get() = try {
            val message = "${javaClass.simpleName} needs a ${Int::class.java.simpleName} to populate"
            (intent.extras?.getSerializable(Int::class.java.name + "CUSTOMER_PHONE_NUMBER") as CustomerNumber?)
                ?.phoneNumber ?: throw IOException(message)
        } catch (e: IOException) {
            null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
        // Tracked after setupViewModel, so the event is recorded after the loadUser request.
        analyticsService.get().trackEvent(TransferAnalytics.events.transferFlowStart())
    }


    private fun setupViewModel() {
        val transferViewModel: TransferViewModel =
            ViewModelProvider(this, viewModelFactory.get()).get(TransferViewModel::class.java)

        viewModel = transferViewModel.apply {
            loadUser()

            observeNonNull(flowState) {
                when (it) {
                    // Both handled states receive the same optional phone, and any other state
                    // leaves the current screen unchanged.
                    TransferFlowState.TRANSFER_STATE -> navigateTo(
                        TransferMoneyFragment.newInstance(
                            customerPhone
                        )
                    )
                    TransferFlowState.PIN_SETUP_STATE -> navigateTo(
                        WalletPinFragment.newInstance(
                            FeatureName.CASH_TO_SB,
                            customerPhone
                        )
                    )
                    else -> {
                    }
                }

            }
            observeNonNull(failure) { handleFailure(this@TransferActivity, it) }

            observeNonNull(sessionExpired, StartWithToastAction(this@TransferActivity))
            observeNonNull(suspended, StartQuietAction(this@TransferActivity))
            observeNonNull(houstonProblem, StartActivityOnResult(this@TransferActivity))
        }
    }

    companion object {
        /**
         * Wraps a non-null customer in CustomerNumber under the key that customerPhone reads; a
         * null customer adds no extra, so the fragments receive null.
         */
        fun createIntent(context: Context, customer: String? = null): Intent {
            val intent = Intent(context, TransferActivity::class.java)
            customer?.let {
                intent.putExtra(Int::class.java.name + "CUSTOMER_PHONE_NUMBER", CustomerNumber(it))
            }
            return intent
        }

    }
}
