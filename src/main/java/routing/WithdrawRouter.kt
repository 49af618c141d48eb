package routing

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalytics
import dagger.android.AndroidInjector
import injection.DoubleCheck
import mobilemoney.WalletApplication
import wallet.result.ResultDialog
import wallet5.InteractorProvider
import javax.inject.Provider

/**
 * The wallet-to-mobile-money module's manager: binds the module's screens into its injection host
 * and opens them for the main app.
 */
class WithdrawRouter(
    private val legacyBridge: InteractorProvider,
    private val analytics: Provider<CompositeAnalytics>,
    private val viewModelFactory: Provider<ViewModelProvider.Factory>
) : xp.c_2 {

    init {
        val injectors: Map<Class<out Any>, AndroidInjector.Factory<out Any>> = mapOf(
            ResultDialog::class.java to AndroidInjector.Factory<ResultDialog> {
                AndroidInjector<ResultDialog> { dialog ->
                    dialog.analyticsService = DoubleCheck.lazy(analytics)
                    dialog.viewModelFactory = DoubleCheck.lazy(viewModelFactory)
                    dialog.legacyBridgeManager = legacyBridge
                }
            }
        )
        WalletApplication.getInstance().androidInjectors = Provider { injectors }
    }

    override val uiInteractor: Router.UiInteractor = object : Router.UiInteractor {
        override fun createWithdrawSuccessDialog(): DialogFragment = ResultDialog.newSuccess()

        override fun createWithdrawFailedDialog(reason: String): DialogFragment = ResultDialog.newFailure(reason)

        override fun openWithdraw(context: Context) {
            TODO("wallet to mobile money (D4) is not in the build yet")
        }
    }
}
