/*
 * Wires the wallet-to-mobile-money screens by hand. The init block builds a map from screen class
 * to AndroidInjector.Factory and installs it on WalletApplication, and each screen's injector sets
 * analytics, a view model factory and, for some screens, the shared InteractorProvider. Every
 * screen except ResultDialog gets moduleViewModels, a lazily built factory whose repositories are
 * made once from Retrofit services and local stores and then reused for each view model.
 * uiInteractor is what the main app calls to open the flow and build its result dialogs.
 */
package routing

import amount.otheramount.OtherAmountFragment
import amount.otheramount.OtherAmountViewModel
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalytics
import app.phone.input.PhoneInputFragment
import app.transfer2.InfoDialogFragment
import app.transfer2.MobileMoneyTransferFragment
import app.transfer2.TransferViewModel
import app.wallet.mobilemoney.CalculateFeeUseCase
import app.wallet.mobilemoney.CheckAmountAllowedUseCase
import app.wallet.mobilemoney.CheckTransactionLimitsUseCase
import app.wallet.mobilemoney.GetDefaultWalletUseCase
import app.wallet.mobilemoney.GetSavedPhoneUseCase
import app.wallet.mobilemoney.MakeTransactionUseCase
import app.wallet.mobilemoney.SavePhoneUseCase
import app.wallet.mobilemoney.SetFeatureVisitedUseCase
import app.wallet.mobilemoney.ValidatePhoneUseCase
import com.gartara.android_core_ui.presentation.BaseActivity
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.wallet_to_mobile_money.data.datasource.remote.CustomerService
import com.gartara.wallet_to_mobile_money.data.datasource.remote.TransactionsService
import com.gartara.wallet_to_mobile_money.data.datasource.remote.WithdrawalsService
import com.gartara.wallet_to_mobile_money.ui.main.WalletToMobileMoneyActivity
import dagger.android.AndroidInjector
import datasource.ConfigLocalDataSource
import datasource.RecipientLocalDataSource
import dagger.internal.DoubleCheck
import main.viewmodel.MainViewModel
import mobilemoney.WalletApplication
import mobilemoney.ui.RecipientAmountFragment
import mobilemoney.ui.RecipientAmountViewModel
import recipient.RecipientViewModel
import repository.ConfigRepositoryImpl
import repository.RecipientRepositoryImpl
import repository.TransactionRepositoryImpl
import result.ResultScreen
import retrofit2.Retrofit
import usecase.ValidateCustomerUseCase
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
    private val viewModelFactory: Provider<ViewModelProvider.Factory>,
    private val context: Context,
    private val retrofit: Provider<Retrofit>
) : Router {

    /**
     * Installing the map is a side effect of construction: screens read it in onAttach, as
     * ResultScreen does, so the router has to exist before they attach, and a later WithdrawRouter
     * replaces the map.
     */
    init {
        val injectors: Map<Class<out Any>, AndroidInjector.Factory<out Any>> = mapOf(
            ResultDialog::class.java to AndroidInjector.Factory<ResultDialog> {
                AndroidInjector<ResultDialog> { dialog ->
                    dialog.analyticsService = DoubleCheck.lazy(analytics)
                    dialog.viewModelFactory = DoubleCheck.lazy(viewModelFactory)
                    dialog.legacyBridgeManager = legacyBridge
                }
            },
            WalletToMobileMoneyActivity::class.java to AndroidInjector.Factory<WalletToMobileMoneyActivity> {
                AndroidInjector<WalletToMobileMoneyActivity> { activity -> inject(activity) }
            },
            PhoneInputFragment::class.java to AndroidInjector.Factory<PhoneInputFragment> {
                // Kotlin picks inject(BaseActivity), inject(BaseFragment) or
                // inject(BaseBottomSheet) by each screen's static type.
                AndroidInjector<PhoneInputFragment> { fragment -> inject(fragment) }
            },
            RecipientAmountFragment::class.java to AndroidInjector.Factory<RecipientAmountFragment> {
                // pinHandler, balanceFormatter and legacyBridgeManager on these screens all
                // receive the same InteractorProvider instance.
                AndroidInjector<RecipientAmountFragment> { fragment -> inject(fragment); fragment.pinHandler = legacyBridge }
            },
            OtherAmountFragment::class.java to AndroidInjector.Factory<OtherAmountFragment> {
                AndroidInjector<OtherAmountFragment> { sheet -> inject(sheet); sheet.balanceFormatter = legacyBridge }
            },
            MobileMoneyTransferFragment::class.java to AndroidInjector.Factory<MobileMoneyTransferFragment> {
                AndroidInjector<MobileMoneyTransferFragment> { fragment -> inject(fragment); fragment.legacyBridgeManager = legacyBridge }
            },
            InfoDialogFragment::class.java to AndroidInjector.Factory<InfoDialogFragment> {
                AndroidInjector<InfoDialogFragment> { sheet -> inject(sheet) }
            },
            ResultScreen::class.java to AndroidInjector.Factory<ResultScreen> {
                AndroidInjector<ResultScreen> { fragment -> inject(fragment) }
            }
        )
        // The Provider returns the same map on each call; each factory's create yields a new
        // injector for the one screen passed in.
        WalletApplication.getInstance().androidInjectors = Provider { injectors }
    }

    private fun inject(activity: BaseActivity) {
        activity.analyticsService = DoubleCheck.lazy(analytics)
        activity.viewModelFactory = DoubleCheck.lazy(Provider { moduleViewModels })
    }

    /**
     * Unlike the activity and sheet overloads, fragments get plain dagger.Lazy wrappers without
     * DoubleCheck, so each get() calls analytics.get() again; moduleViewModels is itself lazy, so
     * the factory is still built only once.
     */
    private fun inject(fragment: BaseFragment) {
        fragment.analyticsService = dagger.Lazy { analytics.get() }
        fragment.viewModelFactory = dagger.Lazy { moduleViewModels }
    }

    private fun inject(sheet: BaseBottomSheet) {
        sheet.analyticsService = DoubleCheck.lazy(analytics)
        sheet.viewModelFactory = DoubleCheck.lazy(Provider { moduleViewModels })
    }

    /** The module's view models over its services on the wallet API's Retrofit and its local stores. */
    private val moduleViewModels: ViewModelProvider.Factory by lazy {
        // The first screen to read moduleViewModels builds these repositories; retrofit.get() is
        // called once per service, three times in all.
        val phones = RecipientRepositoryImpl(retrofit.get().create(CustomerService::class.java), RecipientLocalDataSource(context))
        // The local stores use the router's constructor context, not the calling screen's.
        val config = ConfigRepositoryImpl(ConfigLocalDataSource(context), legacyBridge)
        val transactions = TransactionRepositoryImpl(
            retrofit.get().create(TransactionsService::class.java),
            retrofit.get().create(WithdrawalsService::class.java),
            legacyBridge
        )
        // create matches on the exact class, so a subclass of a listed view model falls to else
        // and throws IllegalArgumentException.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                MainViewModel::class.java -> MainViewModel(SetFeatureVisitedUseCase(config))
                // The phones repository backs customer validation and both reading and saving of
                // the phone.
                RecipientViewModel::class.java ->
                    RecipientViewModel(ValidateCustomerUseCase(phones), GetSavedPhoneUseCase(phones, legacyBridge), SavePhoneUseCase(phones))
                // This view model takes the transactions repository both directly and through
                // three use cases over it.
                RecipientAmountViewModel::class.java -> RecipientAmountViewModel(
                    GetDefaultWalletUseCase(config), ValidatePhoneUseCase(transactions), transactions,
                    CalculateFeeUseCase(transactions), CheckTransactionLimitsUseCase(transactions), CheckAmountAllowedUseCase(config)
                )
                OtherAmountViewModel::class.java -> OtherAmountViewModel(ValidatePhoneUseCase(transactions))
                // Use cases are built anew for each view model, but all of them sit on the three
                // shared repositories.
                TransferViewModel::class.java -> TransferViewModel(GetDefaultWalletUseCase(config), MakeTransactionUseCase(transactions, legacyBridge))
                else -> throw IllegalArgumentException("${modelClass.name} is not a view model of wallet to mobile money")
            } as T
        }
    }

    /**
     * Built once with the router; both dialog methods return a new ResultDialog on each call.
     */
    override val uiInteractor: Router.UiInteractor = object : Router.UiInteractor {
        override fun createWithdrawSuccessDialog(): DialogFragment = ResultDialog.newSuccess()

        override fun createWithdrawFailedDialog(reason: String): DialogFragment = ResultDialog.newFailure(reason)

        // Starts the activity from the caller's context; the activity then injects itself through
        // the map installed in init.
        override fun openWithdraw(context: Context) {
            context.startActivity(WalletToMobileMoneyActivity.createIntent(context))
        }
    }
}
