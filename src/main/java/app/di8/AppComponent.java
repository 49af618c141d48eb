package app.di8;

import android.content.Context;

import app.di.support.AccountDetailsFragment;
import app.di.support.AccountDetailsViewModel;
import app.di.support.SupportProvider;

import app.presentation.dialog.ActionDialogFragment;

import analytics.CompositeAnalytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di6.CoreApplication;
import app.di6.ApplicationInjector;

import app.cancelaccount.CancelAccountDialog;

import closeaccount.CloseAccountWarningDialog;

import com.gartara.android_core_ui.presentation.ActivityMembersInjector;
import com.gartara.android_core_ui.presentation.FragmentMembersInjector;
import com.gartara.android_core_ui.presentation.DialogMembersInjector;
import com.gartara.android_core_ui.presentation.ViewMembersInjector;
import com.gartara.android_core_ui.presentation.ViewModelFactory;
import com.gartara.android_core_ui.presentation.ViewModelFactoryProvider;
import com.gartara.savings.data.datasource.remote.HavildarApi;
import com.gartara.savings.data.datasource.remote.SavingsApi;
import com.gartara.savings.ui.main.SavingsMainActivity;

import savings.create.AccountTypeAdapter;
import savings.create.CreateAccountFragment;
import createaccount.CreateAccountFragment_MembersInjector;
import savings.create.CreateAccountViewModel;
import createaccount.CreateAccountViewModel_Factory;

import app.savings.customize.CustomizeFragment;
import app.savings.customize.CustomizeViewModel;
import customize.CustomizeViewModel_Factory;

import dagger.android.AndroidInjector;
import injection.DoubleCheck;
import injection.InstanceFactory;
import injection.MapBuilder;
import injection.MapProviderBuilder;
import dagger.internal.Preconditions;

import dialog.SavingsDialog;

import app.wallet.data.WalletRepository;

import savings.ui.entry.EntryFragment;
import savings.ui.entry.EntryViewModel;
import entry.EntryViewModel_Factory;

import savings.data.SavingsWalletFlags;
import savings.data.SavingsWalletFlagsImpl;
import flags.SavingsWalletFlagsImpl_Factory;

import telvotec.TelvoTecFragment;
import telvotec.TelvoTecViewModel;
import telvotec.TelvoTecViewModel_Factory;

import savings.initialdeposit.InitialDepositFragment;
import initialdeposit.InitialDepositFragment_MembersInjector;
import savings.initialdeposit.InitialDepositViewModel;
import initialdeposit.InitialDepositViewModel_Factory;

import savings.wiring.NukeUseCaseAdapter;
import savings.wiring.SavingsNavigator;

import java.util.Map;

import mq.a_2;

import modules.SavingsModule_ProvideHavildarApiFactory;
import modules.SavingsModule_ProvideKeyValueStoreFactory;
import modules.SavingsModule_ProvideSavingsApiFactory;

import savings.ui.accounts.MyAccountsAdapter;
import savings.ui.accounts.MyAccountsFragment;
import myaccounts.MyAccountsFragment_MembersInjector;
import savings.ui.accounts.MyAccountsViewModel;
import myaccounts.MyAccountsViewModel_Factory;

import app.di4.NetworkComponent;

import app.savings.IntroductionViewModel;
import onboarding.OpeningBalanceViewModel_Factory;
import app.savings.SavingsOnboardingFragment;

import savings.ui.pauseDeduction.PauseDeductionFragment;
import savings.ui.pauseDeduction.PauseDeductionViewModel;
import pausededuction.PauseDeductionViewModel_Factory;

import app.savings.repository.SavingsRepositoryImpl;
import repository.WalletRepositoryImpl_Factory;
import app.savings.usecases.RefreshSavingsUseCase;
import app.savings.usecases.StatementFactory;
import app.savings.usecases.GetWalletListUseCase;
import app.savings.usecases.SummaryFactory;

import result.ResultFragment2;

import ui.resumededuction.ResumeDeductionFragment;
import ui.resumededuction.ResumeDeductionViewModel;
import resumededuction.ResumeDeductionViewModel_Factory;

import retrofit2.Retrofit;

import savings.ui.SavingsScreen;

import app.datastore.DataStore;

import subcomponents.AccountDetailsFragmentSubcomponent;
import subcomponents.ActionDialogSubcomponent;
import subcomponents.CancelAccountDialogSubcomponent;
import subcomponents.CloseAccountWarningDialogSubcomponent;
import subcomponents.CreateAccountFragmentSubcomponent;
import subcomponents.CreateAccountModule_ProvideAccountTypeAdapterFactory;
import subcomponents.CustomizeFragmentSubcomponent;
import subcomponents.DialogSubcomponent;
import subcomponents.EntryFragmentSubcomponent;
import subcomponents.InitialDailyFragmentSubcomponent;
import subcomponents.InitialDepositFragmentSubcomponent;
import subcomponents.MainActivitySubcomponent;
import subcomponents.MyAccountsFragmentSubcomponent;
import subcomponents.MyAccountsModule_ProvideMyAccountsAdapterFactory;
import subcomponents.PauseDeductionFragmentSubcomponent;
import subcomponents.ResultFragmentSubcomponent;
import subcomponents.ResumeDeductionFragmentSubcomponent;
import subcomponents.SavingsOnboardingFragmentSubcomponent;
import subcomponents.SavingsScreenSubcomponent;
import subcomponents.SavingsTransferFragmentSubcomponent;
import subcomponents.TransferDialogSubcomponent;
import subcomponents.WarningPausedDialogSubcomponent;

import savings.ui.transfer.SavingsTransferFragment;
import transfer.SavingsTransferFragment_MembersInjector;
import savings.ui.transfer.TransferViewModel;
import transfer.TransferViewModel_Factory;

import transfer.ui.TransferDialog;

import app.savings.usecases.CheckCanCreateWalletUseCase;
import app.savings.usecases.TransferFactory;
import app.savings.usecases.CheckHasSavingWalletUseCase;
import app.savings.usecases.GoalFactory;
import app.savings.usecases.CloseAccountUseCase;
import app.savings.usecases.ReminderFactory;
import app.savings.usecases.CreateSavingsWalletUseCase;
import app.savings.usecases.HistoryFactory;
import app.savings.usecases.GetMainWalletUseCase;
import app.savings.usecases.NotificationFactory;
import app.savings.usecases.GetOpeningBalanceUseCase;
import app.savings.usecases.WalletFactory;
import app.savings.usecases.GetSavingWalletsUseCase;
import app.savings.usecases.LimitFactory;
import app.savings.usecases.GetWalletByIdUseCase;
import app.savings.usecases.SavingsApiFactory;
import app.savings.usecases.GetWalletHistoryUseCase;
import app.savings.usecases.ContributionFactory;
import app.savings.usecases.GetArchivedWalletHistoryUseCase;
import app.savings.usecases.RepaymentFactory;
import app.savings.usecases.NukeUseCase2;
import app.savings.usecases.TransferUseCase;
import app.savings.usecases.CategoryFactory;
import app.savings.usecases.UpdateWalletUseCase;
import app.savings.usecases.BalanceFactory;

import wallet5.InteractorProvider;

import wallet.WalletProvider;

import savings.warningpaused.WarningPausedDialog;

/**
 * Needed for the raw a_2 casts used when filling the two maps in initialize().
 */
@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class AppComponent implements InjectableComponent {
  private final AppComponent self = this;

  private a_2<MainActivitySubcomponent.Factory> mainActivityInjectorFactoryProvider;

  private a_2<EntryFragmentSubcomponent.Factory> entryFragmentInjectorFactoryProvider;

  private a_2<SavingsOnboardingFragmentSubcomponent.Factory> onboardingFragmentInjectorFactoryProvider;

  private a_2<CreateAccountFragmentSubcomponent.Factory> createAccountFragmentInjectorFactoryProvider;

  private a_2<CancelAccountDialogSubcomponent.Factory> cancelAccountDialogInjectorFactoryProvider;

  private a_2<InitialDepositFragmentSubcomponent.Factory> initialDepositFragmentInjectorFactoryProvider;

  private a_2<DialogSubcomponent.Factory> dialogInjectorFactoryProvider;

  private a_2<TransferDialogSubcomponent.Factory> transferDialogInjectorFactoryProvider;

  private a_2<CustomizeFragmentSubcomponent.Factory> customizeFragmentInjectorFactoryProvider;

  private a_2<MyAccountsFragmentSubcomponent.Factory> myAccountsFragmentInjectorFactoryProvider;

  private a_2<AccountDetailsFragmentSubcomponent.Factory> accountDetailsFragmentInjectorFactoryProvider;

  private a_2<CloseAccountWarningDialogSubcomponent.Factory> closeAccountWarningDialogInjectorFactoryProvider;

  private a_2<SavingsTransferFragmentSubcomponent.Factory> transferFragmentInjectorFactoryProvider;

  private a_2<ResultFragmentSubcomponent.Factory> resultFragmentInjectorFactoryProvider;

  private a_2<SavingsScreenSubcomponent.Factory> savingsScreenInjectorFactoryProvider;

  private a_2<InitialDailyFragmentSubcomponent.Factory> telvoTecInjectorFactoryProvider;

  private a_2<ActionDialogSubcomponent.Factory> actionDialogInjectorFactoryProvider;

  private a_2<PauseDeductionFragmentSubcomponent.Factory> pauseDeductionInjectorFactoryProvider;

  private a_2<WarningPausedDialogSubcomponent.Factory> warningPausedInjectorFactoryProvider;

  private a_2<ResumeDeductionFragmentSubcomponent.Factory> resumeDeductionInjectorFactoryProvider;

  private a_2<Map<Class<?>, AndroidInjector.Factory<?>>> injectorFactories;

  private a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  private a_2<CompositeAnalytics> analyticsProvider;

  private a_2<InteractorProvider> interactorProvider;

  private a_2<SavingsApi> savingsApiProvider;

  private a_2<HavildarApi> havildarApiProvider;

  private a_2<SavingsWalletFlagsImpl> savingsWalletFlagsImplProvider;

  private a_2<SavingsWalletFlags> savingsWalletFlagsProvider;

  private a_2<WalletRepository> walletRepositoryProvider;

  private a_2<EntryViewModel> entryViewModelProvider;

  private a_2<CreateAccountViewModel> createAccountViewModelProvider;

  private a_2<InitialDepositViewModel> initialDepositViewModelProvider;

  private a_2<AccountTypeAdapter> accountTypeAdapterProvider;

  private a_2<MyAccountsViewModel> myAccountsViewModelProvider;

  private a_2<MyAccountsAdapter> myAccountsAdapterProvider;

  private a_2<CustomizeViewModel> customizeViewModelProvider;

  private a_2<AccountDetailsViewModel> accountDetailsViewModelProvider;

  private a_2<TransferViewModel> transferViewModelProvider;

  private a_2<PauseDeductionViewModel> pauseDeductionViewModelProvider;

  private a_2<ResumeDeductionViewModel> resumeDeductionViewModelProvider;

  private a_2<TelvoTecViewModel> telvoTecViewModelProvider;

  private a_2<IntroductionViewModel> openingBalanceViewModelProvider;

  private a_2<SavingsRepositoryImpl> paymentsRepositoryProvider;

  private a_2<TransferUseCase> transferUseCaseProvider;

  private a_2<GetWalletByIdUseCase> getWalletHistoryUseCaseProvider;

  private a_2<GetMainWalletUseCase> getMainWalletUseCaseProvider;

  private a_2<GetOpeningBalanceUseCase> getOpeningBalanceUseCaseProvider;

  private a_2<CheckCanCreateWalletUseCase> checkCanCreateWalletUseCaseProvider;

  private a_2<GetSavingWalletsUseCase> getSavingWalletsUseCaseProvider;

  private a_2<CloseAccountUseCase> closeAccountUseCaseProvider;

  private a_2<UpdateWalletUseCase> updateWalletUseCaseProvider;

  private a_2<CreateSavingsWalletUseCase> createSavingsWalletUseCaseProvider;

  private a_2<CheckHasSavingWalletUseCase> checkHasSavingWalletUseCaseProvider;

  private a_2<CreateSavingsWalletUseCase> initialDepositUseCaseProvider;

  private a_2<GetWalletHistoryUseCase> pauseDeductionUseCaseProvider;

  private a_2<GetArchivedWalletHistoryUseCase> resumeDeductionUseCaseProvider;

  private a_2<RefreshSavingsUseCase> refreshSavingsUseCaseProvider;

  private a_2<GetWalletListUseCase> getWalletListUseCaseProvider;

  private a_2<Context> contextProvider;

  private a_2<DataStore> dataStoreProvider;

  private final NetworkComponent networkComponent;

  private final WalletProvider walletProvider;

  private a_2<Retrofit> retrofitProvider;

  private a_2<Retrofit> tertiaryRetrofitProvider;

  private a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> viewModelProviders;

  // Both fields are stored before initialize() runs. injectMainActivity and the screen injectors
  // read networkComponent and walletProvider directly from these fields, outside the providers.
  private AppComponent(WalletProvider walletProvider, NetworkComponent networkComponent, Context context) {
    this.networkComponent = networkComponent;
    this.walletProvider = walletProvider;
    initialize(walletProvider, networkComponent, context);
  }

  // All three inputs must be set before build(), or it throws.
  public static InjectableComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final WalletProvider walletProvider,
      final NetworkComponent networkComponent, final Context context) {
    // Each get() returns a new factory holding this component. Factories keep no other state, so
    // creating one per request is harmless.
    this.mainActivityInjectorFactoryProvider = new a_2<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainActivityInjectorFactory(self);
      }
    };
    this.entryFragmentInjectorFactoryProvider = new a_2<EntryFragmentSubcomponent.Factory>() {
      @Override
      public EntryFragmentSubcomponent.Factory get() {
        return new EntryFragmentInjectorFactory(self);
      }
    };
    this.onboardingFragmentInjectorFactoryProvider = new a_2<SavingsOnboardingFragmentSubcomponent.Factory>() {
      @Override
      public SavingsOnboardingFragmentSubcomponent.Factory get() {
        return new SavingsInjectorFactoryOnboarding(self);
      }
    };
    this.createAccountFragmentInjectorFactoryProvider = new a_2<CreateAccountFragmentSubcomponent.Factory>() {
      @Override
      public CreateAccountFragmentSubcomponent.Factory get() {
        return new CreateAccountFragmentInjectorFactory(self);
      }
    };
    this.cancelAccountDialogInjectorFactoryProvider = new a_2<CancelAccountDialogSubcomponent.Factory>() {
      @Override
      public CancelAccountDialogSubcomponent.Factory get() {
        return new CancelAccountDialogInjectorFactory(self);
      }
    };
    this.initialDepositFragmentInjectorFactoryProvider = new a_2<InitialDepositFragmentSubcomponent.Factory>() {
      @Override
      public InitialDepositFragmentSubcomponent.Factory get() {
        return new InitialDepositFragmentInjectorFactory(self);
      }
    };
    this.dialogInjectorFactoryProvider = new a_2<DialogSubcomponent.Factory>() {
      @Override
      public DialogSubcomponent.Factory get() {
        return new ActivityInjectorFactory(self);
      }
    };
    this.transferDialogInjectorFactoryProvider = new a_2<TransferDialogSubcomponent.Factory>() {
      @Override
      public TransferDialogSubcomponent.Factory get() {
        return new ErrorInjectorFactory(self);
      }
    };
    this.customizeFragmentInjectorFactoryProvider = new a_2<CustomizeFragmentSubcomponent.Factory>() {
      @Override
      public CustomizeFragmentSubcomponent.Factory get() {
        return new CustomizeFragmentInjectorFactory(self);
      }
    };
    this.myAccountsFragmentInjectorFactoryProvider = new a_2<MyAccountsFragmentSubcomponent.Factory>() {
      @Override
      public MyAccountsFragmentSubcomponent.Factory get() {
        return new NotificationFragmentInjectorFactory(self);
      }
    };
    this.accountDetailsFragmentInjectorFactoryProvider = new a_2<AccountDetailsFragmentSubcomponent.Factory>() {
      @Override
      public AccountDetailsFragmentSubcomponent.Factory get() {
        return new AccountDetailsFragmentInjectorFactory(self);
      }
    };
    this.closeAccountWarningDialogInjectorFactoryProvider = new a_2<CloseAccountWarningDialogSubcomponent.Factory>() {
      @Override
      public CloseAccountWarningDialogSubcomponent.Factory get() {
        return new ContactInjectorFactory(self);
      }
    };
    this.transferFragmentInjectorFactoryProvider = new a_2<SavingsTransferFragmentSubcomponent.Factory>() {
      @Override
      public SavingsTransferFragmentSubcomponent.Factory get() {
        return new TransferInjectorFactory(self);
      }
    };
    this.resultFragmentInjectorFactoryProvider = new a_2<ResultFragmentSubcomponent.Factory>() {
      @Override
      public ResultFragmentSubcomponent.Factory get() {
        return new ReportInjectorFactory(self);
      }
    };
    this.savingsScreenInjectorFactoryProvider = new a_2<SavingsScreenSubcomponent.Factory>() {
      @Override
      public SavingsScreenSubcomponent.Factory get() {
        return new SavingsInjectorFactory(self);
      }
    };
    this.telvoTecInjectorFactoryProvider = new a_2<InitialDailyFragmentSubcomponent.Factory>() {
      @Override
      public InitialDailyFragmentSubcomponent.Factory get() {
        return new LoanInjectorFactory(self);
      }
    };
    this.actionDialogInjectorFactoryProvider = new a_2<ActionDialogSubcomponent.Factory>() {
      @Override
      public ActionDialogSubcomponent.Factory get() {
        return new ProfileInjectorFactory(self);
      }
    };
    this.pauseDeductionInjectorFactoryProvider = new a_2<PauseDeductionFragmentSubcomponent.Factory>() {
      @Override
      public PauseDeductionFragmentSubcomponent.Factory get() {
        return new BalanceInjectorFactory(self);
      }
    };
    this.warningPausedInjectorFactoryProvider = new a_2<WarningPausedDialogSubcomponent.Factory>() {
      @Override
      public WarningPausedDialogSubcomponent.Factory get() {
        return new SettingsInjectorFactory(self);
      }
    };
    this.resumeDeductionInjectorFactoryProvider = new a_2<ResumeDeductionFragmentSubcomponent.Factory>() {
      @Override
      public ResumeDeductionFragmentSubcomponent.Factory get() {
        return new WalletInjectorFactory(self);
      }
    };
    // Maps each screen class to a provider of its injector factory. The map is built from these
    // providers on each request, and every get() below returns a new factory object, so nothing
    // here is cached per screen. The capacity of 20 matches the 20 entries. A screen class missing
    // from this map cannot be injected through this component. The raw (a_2) casts are needed
    // because Java generics are invariant: a a_2 of a specific subcomponent Factory is not a
    // a_2 of AndroidInjector.Factory<?>.
    this.injectorFactories = MapBuilder.<Class<?>, AndroidInjector.Factory<?>>builder(20)
        .put(SavingsMainActivity.class, (a_2) mainActivityInjectorFactoryProvider)
        .put(EntryFragment.class, (a_2) entryFragmentInjectorFactoryProvider)
        .put(SavingsOnboardingFragment.class, (a_2) onboardingFragmentInjectorFactoryProvider)
        .put(CreateAccountFragment.class, (a_2) createAccountFragmentInjectorFactoryProvider)
        .put(CancelAccountDialog.class, (a_2) cancelAccountDialogInjectorFactoryProvider)
        .put(InitialDepositFragment.class, (a_2) initialDepositFragmentInjectorFactoryProvider)
        .put(SavingsDialog.class, (a_2) dialogInjectorFactoryProvider)
        .put(TransferDialog.class, (a_2) transferDialogInjectorFactoryProvider)
        .put(CustomizeFragment.class, (a_2) customizeFragmentInjectorFactoryProvider)
        .put(MyAccountsFragment.class, (a_2) myAccountsFragmentInjectorFactoryProvider)
        .put(AccountDetailsFragment.class, (a_2) accountDetailsFragmentInjectorFactoryProvider)
        .put(CloseAccountWarningDialog.class, (a_2) closeAccountWarningDialogInjectorFactoryProvider)
        .put(SavingsTransferFragment.class, (a_2) transferFragmentInjectorFactoryProvider)
        .put(ResultFragment2.class, (a_2) resultFragmentInjectorFactoryProvider)
        .put(SavingsScreen.class, (a_2) savingsScreenInjectorFactoryProvider)
        .put(TelvoTecFragment.class, (a_2) telvoTecInjectorFactoryProvider)
        .put(ActionDialogFragment.class, (a_2) actionDialogInjectorFactoryProvider)
        .put(PauseDeductionFragment.class, (a_2) pauseDeductionInjectorFactoryProvider)
        .put(WarningPausedDialog.class, (a_2) warningPausedInjectorFactoryProvider)
        .put(ResumeDeductionFragment.class, (a_2) resumeDeductionInjectorFactoryProvider)
        .build();
    // Unscoped bridge to walletProvider. Each get() calls interactor() again and throws if it
    // returns null.
    this.interactorProvider = new WalletInteractorProvider(walletProvider);
    this.retrofitProvider = new DefaultRetrofitProvider(networkComponent);
    // SavingsApi is memoized with DoubleCheck, so retrofitProvider is asked for a Retrofit only
    // when the first SavingsApi is built, and every later consumer shares that one API object. It
    // must be assigned before paymentsRepositoryProvider and getWalletHistoryUseCaseProvider. Each
    // create() call below captures a field's value at that moment, so moving this line lower would
    // hand them null.
    this.savingsApiProvider = DoubleCheck.provider(SavingsModule_ProvideSavingsApiFactory.create(retrofitProvider));
    this.tertiaryRetrofitProvider = new RetrofitFactoryProvider(networkComponent);
    // HavildarApi is built from havildarRetrofit(), not the default retrofit(), and is memoized
    // the same way as SavingsApi. Swapping the two Retrofit providers would point each API at the
    // other instance.
    this.havildarApiProvider = DoubleCheck.provider(SavingsModule_ProvideHavildarApiFactory.create(tertiaryRetrofitProvider));
    // Always returns the Context passed to the builder. build() has already rejected a null one.
    this.contextProvider = InstanceFactory.create(context);
    // One DataStore per component, created from the application context the first time the
    // flags need it.
    this.dataStoreProvider = DoubleCheck.provider(SavingsModule_ProvideKeyValueStoreFactory.create(contextProvider));
    this.savingsWalletFlagsImplProvider = SavingsWalletFlagsImpl_Factory.create(dataStoreProvider);
    // The Impl factory alone builds a new SavingsWalletFlagsImpl on every get(). Wrapping it in
    // DoubleCheck makes one instance per component, so every consumer sees the same flags over the
    // same DataStore.
    this.savingsWalletFlagsProvider = DoubleCheck.provider((a_2) savingsWalletFlagsImplProvider);
    // Takes the providers of the interactor, both APIs and the flags, so all four fields must
    // already be assigned above this line.
    this.paymentsRepositoryProvider = WalletRepositoryImpl_Factory.create(interactorProvider, savingsApiProvider, havildarApiProvider, savingsWalletFlagsProvider);
    // Same pattern as the flags: WalletRepositoryImpl_Factory is unscoped, and DoubleCheck turns
    // it into a single WalletRepository per component. Every use case below and
    // provideSavingsUseCase() share this instance, so state held in the repository is shared
    // across all screens.
    this.walletRepositoryProvider = DoubleCheck.provider((a_2) paymentsRepositoryProvider);
    // Use case and ViewModel factories from here on are unscoped. Each get() builds a fresh
    // object, but all of them reach the single repository above. The order only has to keep every
    // provider assigned before the line that passes it to create().
    this.getSavingWalletsUseCaseProvider = LimitFactory.create(walletRepositoryProvider);
    this.checkHasSavingWalletUseCaseProvider = GoalFactory.create(walletRepositoryProvider, getSavingWalletsUseCaseProvider);
    this.entryViewModelProvider = EntryViewModel_Factory.create(checkHasSavingWalletUseCaseProvider);
    this.createSavingsWalletUseCaseProvider = HistoryFactory.create(walletRepositoryProvider);
    this.getWalletListUseCaseProvider = SummaryFactory.create(walletRepositoryProvider);
    this.createAccountViewModelProvider = CreateAccountViewModel_Factory.create(getWalletListUseCaseProvider);
    this.getOpeningBalanceUseCaseProvider = WalletFactory.create(walletRepositoryProvider);
    // interactorProvider is unscoped, so every new CheckCanCreateWalletUseCase asks walletProvider
    // for its interactor again.
    this.checkCanCreateWalletUseCaseProvider = TransferFactory.create(interactorProvider, getOpeningBalanceUseCaseProvider);
    this.initialDepositUseCaseProvider = HistoryFactory.create(walletRepositoryProvider);
    this.getMainWalletUseCaseProvider = NotificationFactory.create(walletRepositoryProvider);
    this.refreshSavingsUseCaseProvider = StatementFactory.create(walletRepositoryProvider);
    this.initialDepositViewModelProvider = InitialDepositViewModel_Factory.create(checkCanCreateWalletUseCaseProvider, initialDepositUseCaseProvider, refreshSavingsUseCaseProvider, getOpeningBalanceUseCaseProvider);
    this.myAccountsViewModelProvider = MyAccountsViewModel_Factory.create(getSavingWalletsUseCaseProvider);
    this.updateWalletUseCaseProvider = BalanceFactory.create(walletRepositoryProvider);
    this.customizeViewModelProvider = CustomizeViewModel_Factory.create(updateWalletUseCaseProvider);
    // This use case reads SavingsApi directly instead of going through the repository. It still
    // shares the memoized SavingsApi instance.
    this.getWalletHistoryUseCaseProvider = SavingsApiFactory.create(savingsApiProvider);
    this.closeAccountUseCaseProvider = ReminderFactory.create(walletRepositoryProvider);
    this.accountDetailsViewModelProvider = SupportProvider.create(getWalletHistoryUseCaseProvider, closeAccountUseCaseProvider);
    this.transferUseCaseProvider = CategoryFactory.create(walletRepositoryProvider);
    this.transferViewModelProvider = TransferViewModel_Factory.create(transferUseCaseProvider, refreshSavingsUseCaseProvider);
    this.pauseDeductionUseCaseProvider = ContributionFactory.create(walletRepositoryProvider);
    this.pauseDeductionViewModelProvider = PauseDeductionViewModel_Factory.create(pauseDeductionUseCaseProvider);
    this.resumeDeductionUseCaseProvider = RepaymentFactory.create(walletRepositoryProvider);
    this.resumeDeductionViewModelProvider = ResumeDeductionViewModel_Factory.create(resumeDeductionUseCaseProvider);
    // Reuses the update and check-can-create providers already built for other ViewModels. Those
    // providers are factories, so this ViewModel gets its own use case objects, not shared ones.
    this.telvoTecViewModelProvider = TelvoTecViewModel_Factory.create(updateWalletUseCaseProvider, checkCanCreateWalletUseCaseProvider);
    this.openingBalanceViewModelProvider = OpeningBalanceViewModel_Factory.create(getOpeningBalanceUseCaseProvider, getMainWalletUseCaseProvider);
    // Maps each ViewModel class to its provider rather than to an instance, so a ViewModel is
    // built only when ViewModelFactory asks for that class, and a new one on each ask. The
    // capacity of 11 matches the 11 entries. A ViewModel class missing here cannot be produced by
    // the factory below.
    this.viewModelProviders = MapProviderBuilder.<Class<? extends ViewModel>, ViewModel>builder(11)
        .put(EntryViewModel.class, (a_2) entryViewModelProvider)
        .put(CreateAccountViewModel.class, (a_2) createAccountViewModelProvider)
        .put(InitialDepositViewModel.class, (a_2) initialDepositViewModelProvider)
        .put(MyAccountsViewModel.class, (a_2) myAccountsViewModelProvider)
        .put(CustomizeViewModel.class, (a_2) customizeViewModelProvider)
        .put(AccountDetailsViewModel.class, (a_2) accountDetailsViewModelProvider)
        .put(TransferViewModel.class, (a_2) transferViewModelProvider)
        .put(PauseDeductionViewModel.class, (a_2) pauseDeductionViewModelProvider)
        .put(ResumeDeductionViewModel.class, (a_2) resumeDeductionViewModelProvider)
        .put(TelvoTecViewModel.class, (a_2) telvoTecViewModelProvider)
        .put(IntroductionViewModel.class, (a_2) openingBalanceViewModelProvider)
        .build();
    // Unscoped: every get() builds a new ViewModelFactory over the same map of ViewModel
    // providers. Each injected screen gets its own factory on first use of its Lazy.
    this.viewModelFactoryProvider = (a_2) ViewModelFactoryProvider.create(viewModelProviders);
    this.analyticsProvider = new AnalyticsProvider(networkComponent);
    // Memoized per component, so every CreateAccountFragment injected by this component receives
    // the same AccountTypeAdapter instance. It is built from the application context, not a screen
    // context.
    this.accountTypeAdapterProvider = DoubleCheck.provider(CreateAccountModule_ProvideAccountTypeAdapterFactory.create(contextProvider));
    // Memoized like the account type adapter, so all MyAccountsFragment instances share one
    // MyAccountsAdapter.
    this.myAccountsAdapterProvider = DoubleCheck.provider(MyAccountsModule_ProvideMyAccountsAdapterFactory.create());
  }

  // Injects the application object despite the method name. The injector map is handed over as a
  // Lazy, so it is not built until first used and then stays the same for this instance. App
  // config is fetched now and fails with a NullPointerException if the network component returns
  // null.
  private CoreApplication injectMainActivity(CoreApplication instance) {
    ApplicationInjector.setAndroidInjectors(instance, DoubleCheck.lazy(injectorFactories));
    ApplicationInjector.setLogger(instance, Preconditions.checkNotNullFromComponent(networkComponent.getEnvironment()));
    // A new SavingsNavigator for each injection, not a shared one.
    ApplicationInjector.injectCrashReporter(instance, new SavingsNavigator());
    // Resolving the injector here calls walletRepositoryProvider.get(), which builds the shared
    // repository at this point if it does not exist yet.
    ApplicationInjector.injectTracker(instance, provideSavingsInjector());
    return instance;
  }

  // Returns a new NukeUseCaseAdapter on every call. Only the repository inside it is shared.
  private NukeUseCaseAdapter provideSavingsInjector() {
    return new NukeUseCaseAdapter(provideSavingsUseCase());
  }

  // Builds a new NukeUseCase2 on every call, always over the one memoized WalletRepository.
  private NukeUseCase2 provideSavingsUseCase() {
    return new NukeUseCase2(walletRepositoryProvider.get());
  }

  // Entry point for the application object. It must be called before any screen asks for its
  // injector, since the injector map reaches the application only through this call.
  @Override
  public void inject(CoreApplication coreApplication) {
    injectMainActivity(coreApplication);
  }

  // Collects the three required inputs. Each setter rejects null at once with a
  // NullPointerException and overwrites any earlier value. build() throws an IllegalStateException
  // naming the first input that was never set, checked in the order network component, wallet
  // provider, then context.
  private static final class Builder implements InjectableComponent.Builder {
    private NetworkComponent networkComponent;

    private WalletProvider walletProvider;

    private Context context;

    /**
     * A new AppComponent per call, so two builds share no memoized instances such as the
     * repository, APIs or adapters.
     */
    @Override
    public InjectableComponent build() {
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      Preconditions.checkBuilderRequirement(walletProvider, WalletProvider.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new AppComponent(walletProvider, networkComponent, context);
    }

    @Override
    public Builder applicationContext(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder coreComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    @Override
    public Builder dependencies(WalletProvider walletProvider) {
      this.walletProvider = Preconditions.checkNotNull(walletProvider);
      return this;
    }
  }

  // Creates the injector for an AccountDetailsFragment. create() throws a NullPointerException for
  // a null fragment. The same shape repeats for every factory class below.
  private static final class AccountDetailsFragmentInjectorFactory implements AccountDetailsFragmentSubcomponent.Factory {
    private final AppComponent component;

    private AccountDetailsFragmentInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public AccountDetailsFragmentSubcomponent create(AccountDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountDetailsFragmentInjector(component, arg0);
    }
  }

  private static final class AccountDetailsFragmentInjector implements AccountDetailsFragmentSubcomponent {
    private final AccountDetailsFragmentInjector self = this;

    private final AppComponent component;

    private AccountDetailsFragmentInjector(AppComponent component, AccountDetailsFragment arg0) {
      this.component = component;
    }

    /**
     * Both values are wrapped in Lazy, so the ViewModelFactory and CompositeAnalytics are resolved on first
     * use by the fragment and then kept for that fragment's Lazy.
     */
    private AccountDetailsFragment injectMembers(AccountDetailsFragment instance) {
      // Uses the BaseFragment injector because this screen extends that base. Bottom sheets,
      // dialogs and the activity below use their own base class injectors with the same two
      // members.
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      return instance;
    }

    @Override
    public void inject(AccountDetailsFragment fragment) {
      injectMembers(fragment);
    }
  }

  // Builds DialogInjector for SavingsDialog, registered under SavingsDialog.class.
  private static final class ActivityInjectorFactory implements DialogSubcomponent.Factory {
    private final AppComponent component;

    private ActivityInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public DialogSubcomponent create(SavingsDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new DialogInjector(component, arg0);
    }
  }

  // Unscoped bridge: each get() asks the network component for analytics again and throws if it
  // returns null. Screens see a single value only because their Lazy caches it.
  private static final class AnalyticsProvider implements a_2<CompositeAnalytics> {
    private final NetworkComponent networkComponent;

    AnalyticsProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public CompositeAnalytics get() {
      return Preconditions.checkNotNullFromComponent(networkComponent.getAnalyticsProvider());
    }
  }

  private static final class BalanceFragmentInjector implements PauseDeductionFragmentSubcomponent {
    private final BalanceFragmentInjector self = this;

    private final AppComponent component;

    private BalanceFragmentInjector(AppComponent component, PauseDeductionFragment arg0) {
      this.component = component;
    }

    private PauseDeductionFragment injectMembers(PauseDeductionFragment instance) {
      // Bottom sheet screens go through FragmentMembersInjector, with the
      // same lazy ViewModel factory and analytics as full fragments.
      FragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      FragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      return instance;
    }

    @Override
    public void inject(PauseDeductionFragment fragment) {
      injectMembers(fragment);
    }
  }

  // Builds BalanceFragmentInjector for PauseDeductionFragment, registered under that class.
  private static final class BalanceInjectorFactory implements PauseDeductionFragmentSubcomponent.Factory {
    private final AppComponent component;

    private BalanceInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public PauseDeductionFragmentSubcomponent create(PauseDeductionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BalanceFragmentInjector(component, arg0);
    }
  }

  private static final class CancelAccountDialogInjector implements CancelAccountDialogSubcomponent {
    private final CancelAccountDialogInjector self = this;

    private final AppComponent component;

    private CancelAccountDialogInjector(AppComponent component, CancelAccountDialog arg0) {
      this.component = component;
    }

    private CancelAccountDialog injectMembers(CancelAccountDialog instance) {
      FragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      FragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      return instance;
    }

    @Override
    public void inject(CancelAccountDialog dialog) {
      injectMembers(dialog);
    }
  }

  private static final class CancelAccountDialogInjectorFactory implements CancelAccountDialogSubcomponent.Factory {
    private final AppComponent component;

    private CancelAccountDialogInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public CancelAccountDialogSubcomponent create(CancelAccountDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new CancelAccountDialogInjector(component, arg0);
    }
  }

  private static final class ContactInjector implements CloseAccountWarningDialogSubcomponent {
    private final ContactInjector self = this;

    private final AppComponent component;

    private ContactInjector(AppComponent component, CloseAccountWarningDialog arg0) {
      this.component = component;
    }

    private CloseAccountWarningDialog injectMembers(CloseAccountWarningDialog instance) {
      FragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      FragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      return instance;
    }

    @Override
    public void inject(CloseAccountWarningDialog dialog) {
      injectMembers(dialog);
    }
  }

  // Builds ContactInjector for CloseAccountWarningDialog, registered under that class.
  private static final class ContactInjectorFactory implements CloseAccountWarningDialogSubcomponent.Factory {
    private final AppComponent component;

    private ContactInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public CloseAccountWarningDialogSubcomponent create(CloseAccountWarningDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new ContactInjector(component, arg0);
    }
  }

  private static final class CreateAccountFragmentInjector implements CreateAccountFragmentSubcomponent {
    private final CreateAccountFragmentInjector self = this;

    private final AppComponent component;

    private CreateAccountFragmentInjector(AppComponent component, CreateAccountFragment arg0) {
      this.component = component;
    }

    /**
     * Beyond the base members, this screen gets the memoized AccountTypeAdapter. The adapter is
     * resolved right away, not lazily.
     */
    private CreateAccountFragment injectMembers(CreateAccountFragment instance) {
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      // Every CreateAccountFragment gets this same adapter instance while this component lives.
      CreateAccountFragment_MembersInjector.injectAdapter(instance, component.accountTypeAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(CreateAccountFragment fragment) {
      injectMembers(fragment);
    }
  }

  private static final class CreateAccountFragmentInjectorFactory implements CreateAccountFragmentSubcomponent.Factory {
    private final AppComponent component;

    private CreateAccountFragmentInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public CreateAccountFragmentSubcomponent create(CreateAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateAccountFragmentInjector(component, arg0);
    }
  }

  private static final class CustomizeFragmentInjector implements CustomizeFragmentSubcomponent {
    private final CustomizeFragmentInjector self = this;

    private final AppComponent component;

    private CustomizeFragmentInjector(AppComponent component, CustomizeFragment arg0) {
      this.component = component;
    }

    private CustomizeFragment injectMembers(CustomizeFragment instance) {
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      return instance;
    }

    @Override
    public void inject(CustomizeFragment fragment) {
      injectMembers(fragment);
    }
  }

  private static final class CustomizeFragmentInjectorFactory implements CustomizeFragmentSubcomponent.Factory {
    private final AppComponent component;

    private CustomizeFragmentInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public CustomizeFragmentSubcomponent create(CustomizeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CustomizeFragmentInjector(component, arg0);
    }
  }

  // Bridges the network component's default Retrofit. It is not cached here; caching happens in
  // the memoized SavingsApi that consumes it.
  private static final class DefaultRetrofitProvider implements a_2<Retrofit> {
    private final NetworkComponent networkComponent;

    DefaultRetrofitProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(networkComponent.getTertiaryRetrofit());
    }
  }

  private static final class DialogInjector implements DialogSubcomponent {
    private final DialogInjector self = this;

    private final AppComponent component;

    private DialogInjector(AppComponent component, SavingsDialog arg0) {
      this.component = component;
    }

    private SavingsDialog injectMembers(SavingsDialog instance) {
      // SavingsDialog goes through DialogMembersInjector, the only screen here that
      // does.
      DialogMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      DialogMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      return instance;
    }

    @Override
    public void inject(SavingsDialog dialog) {
      injectMembers(dialog);
    }
  }

  private static final class EntryFragmentInjector implements EntryFragmentSubcomponent {
    private final EntryFragmentInjector self = this;

    private final AppComponent component;

    private EntryFragmentInjector(AppComponent component, EntryFragment arg0) {
      this.component = component;
    }

    private EntryFragment injectMembers(EntryFragment instance) {
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      return instance;
    }

    @Override
    public void inject(EntryFragment fragment) {
      injectMembers(fragment);
    }
  }

  private static final class EntryFragmentInjectorFactory implements EntryFragmentSubcomponent.Factory {
    private final AppComponent component;

    private EntryFragmentInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public EntryFragmentSubcomponent create(EntryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EntryFragmentInjector(component, arg0);
    }
  }

  private static final class ErrorFragmentInjector implements ActionDialogSubcomponent {
    private final ErrorFragmentInjector self = this;

    private final AppComponent component;

    private ErrorFragmentInjector(AppComponent component, ActionDialogFragment arg0) {
      this.component = component;
    }

    private ActionDialogFragment injectMembers(ActionDialogFragment instance) {
      FragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      FragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      return instance;
    }

    @Override
    public void inject(ActionDialogFragment fragment) {
      injectMembers(fragment);
    }
  }

  // Builds the TransferDialog injector, which is registered under TransferDialog.class in the
  // injector map.
  private static final class ErrorInjectorFactory implements TransferDialogSubcomponent.Factory {
    private final AppComponent component;

    private ErrorInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public TransferDialogSubcomponent create(TransferDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransferDialogInjector(component, arg0);
    }
  }

  private static final class InitialDepositFragmentInjector implements InitialDepositFragmentSubcomponent {
    private final InitialDepositFragmentInjector self = this;

    private final AppComponent component;

    private InitialDepositFragmentInjector(AppComponent component, InitialDepositFragment arg0) {
      this.component = component;
    }

    /**
     * Also receives the wallet interactor, read straight from walletProvider at injection time.
     * This throws if interactor() returns null.
     */
    private InitialDepositFragment injectMembers(InitialDepositFragment instance) {
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      InitialDepositFragment_MembersInjector.injectInteractor(instance, Preconditions.checkNotNullFromComponent(component.walletProvider.getHost()));
      return instance;
    }

    @Override
    public void inject(InitialDepositFragment fragment) {
      injectMembers(fragment);
    }
  }

  private static final class InitialDepositFragmentInjectorFactory implements InitialDepositFragmentSubcomponent.Factory {
    private final AppComponent component;

    private InitialDepositFragmentInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public InitialDepositFragmentSubcomponent create(InitialDepositFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InitialDepositFragmentInjector(component, arg0);
    }
  }

  private static final class LoanFragmentInjector implements InitialDailyFragmentSubcomponent {
    private final LoanFragmentInjector self = this;

    private final AppComponent component;

    private LoanFragmentInjector(AppComponent component, TelvoTecFragment arg0) {
      this.component = component;
    }

    private TelvoTecFragment injectMembers(TelvoTecFragment instance) {
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      return instance;
    }

    @Override
    public void inject(TelvoTecFragment fragment) {
      injectMembers(fragment);
    }
  }

  // Builds LoanFragmentInjector for TelvoTecFragment, registered under that class.
  private static final class LoanInjectorFactory implements InitialDailyFragmentSubcomponent.Factory {
    private final AppComponent component;

    private LoanInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public InitialDailyFragmentSubcomponent create(TelvoTecFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoanFragmentInjector(component, arg0);
    }
  }

  private static final class MainActivityInjector implements MainActivitySubcomponent {
    private final MainActivityInjector self = this;

    private final AppComponent component;

    private MainActivityInjector(AppComponent component, SavingsMainActivity arg0) {
      this.component = component;
    }

    private SavingsMainActivity injectMembers(SavingsMainActivity instance) {
      // The activity takes the same two lazy members through ActivityMembersInjector.
      ActivityMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      ActivityMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      return instance;
    }

    @Override
    public void inject(SavingsMainActivity activity) {
      injectMembers(activity);
    }
  }

  private static final class MainActivityInjectorFactory implements MainActivitySubcomponent.Factory {
    private final AppComponent component;

    private MainActivityInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public MainActivitySubcomponent create(SavingsMainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivityInjector(component, arg0);
    }
  }

  private static final class MyAccountsFragmentInjector implements MyAccountsFragmentSubcomponent {
    private final MyAccountsFragmentInjector self = this;

    private final AppComponent component;

    private MyAccountsFragmentInjector(AppComponent component, MyAccountsFragment arg0) {
      this.component = component;
    }

    /**
     * Beyond the base members, this screen gets the shared MyAccountsAdapter, resolved right away.
     */
    private MyAccountsFragment injectMembers(MyAccountsFragment instance) {
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      MyAccountsFragment_MembersInjector.injectAdapter(instance, component.myAccountsAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(MyAccountsFragment fragment) {
      injectMembers(fragment);
    }
  }

  // Builds the MyAccountsFragment injector, registered under MyAccountsFragment.class.
  private static final class NotificationFragmentInjectorFactory implements MyAccountsFragmentSubcomponent.Factory {
    private final AppComponent component;

    private NotificationFragmentInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public MyAccountsFragmentSubcomponent create(MyAccountsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyAccountsFragmentInjector(component, arg0);
    }
  }

  // Builds ErrorFragmentInjector for ActionDialogFragment, registered under ActionDialogFragment.class.
  private static final class ProfileInjectorFactory implements ActionDialogSubcomponent.Factory {
    private final AppComponent component;

    private ProfileInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public ActionDialogSubcomponent create(ActionDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ErrorFragmentInjector(component, arg0);
    }
  }

  // Builds ResultFragmentInjector for ResultFragment2, registered under ResultFragment2.class.
  private static final class ReportInjectorFactory implements ResultFragmentSubcomponent.Factory {
    private final AppComponent component;

    private ReportInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public ResultFragmentSubcomponent create(ResultFragment2 arg0) {
      Preconditions.checkNotNull(arg0);
      return new ResultFragmentInjector(component, arg0);
    }
  }

  private static final class ResultFragmentInjector implements ResultFragmentSubcomponent {
    private final ResultFragmentInjector self = this;

    private final AppComponent component;

    private ResultFragmentInjector(AppComponent component, ResultFragment2 arg0) {
      this.component = component;
    }

    private ResultFragment2 injectMembers(ResultFragment2 instance) {
      FragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      FragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      return instance;
    }

    @Override
    public void inject(ResultFragment2 fragment) {
      injectMembers(fragment);
    }
  }

  // Bridges havildarRetrofit(), kept separate from the default Retrofit so HavildarApi is built
  // against that instance.
  private static final class RetrofitFactoryProvider implements a_2<Retrofit> {
    private final NetworkComponent networkComponent;

    RetrofitFactoryProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(networkComponent.getQuaternaryRetrofit());
    }
  }

  // Builds the injector for SavingsScreen, registered under SavingsScreen.class.
  private static final class SavingsInjectorFactory implements SavingsScreenSubcomponent.Factory {
    private final AppComponent component;

    private SavingsInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public SavingsScreenSubcomponent create(SavingsScreen arg0) {
      Preconditions.checkNotNull(arg0);
      return new SavingsScreenInjector(component, arg0);
    }
  }

  // Builds the injector for SavingsOnboardingFragment, registered under that class.
  private static final class SavingsInjectorFactoryOnboarding implements SavingsOnboardingFragmentSubcomponent.Factory {
    private final AppComponent component;

    private SavingsInjectorFactoryOnboarding(AppComponent component) {
      this.component = component;
    }

    @Override
    public SavingsOnboardingFragmentSubcomponent create(SavingsOnboardingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SavingsOnboardingFragmentInjector(component, arg0);
    }
  }

  private static final class SavingsOnboardingFragmentInjector implements SavingsOnboardingFragmentSubcomponent {
    private final SavingsOnboardingFragmentInjector self = this;

    private final AppComponent component;

    private SavingsOnboardingFragmentInjector(AppComponent component, SavingsOnboardingFragment arg0) {
      this.component = component;
    }

    private SavingsOnboardingFragment injectMembers(SavingsOnboardingFragment instance) {
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      return instance;
    }

    @Override
    public void inject(SavingsOnboardingFragment fragment) {
      injectMembers(fragment);
    }
  }

  private static final class SavingsScreenInjector implements SavingsScreenSubcomponent {
    private final SavingsScreenInjector self = this;

    private final AppComponent component;

    private SavingsScreenInjector(AppComponent component, SavingsScreen arg0) {
      this.component = component;
    }

    private SavingsScreen injectMembers(SavingsScreen instance) {
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      return instance;
    }

    @Override
    public void inject(SavingsScreen fragment) {
      injectMembers(fragment);
    }
  }

  private static final class SettingsFragmentInjector implements WarningPausedDialogSubcomponent {
    private final SettingsFragmentInjector self = this;

    private final AppComponent component;

    private SettingsFragmentInjector(AppComponent component, WarningPausedDialog arg0) {
      this.component = component;
    }

    private WarningPausedDialog injectMembers(WarningPausedDialog instance) {
      FragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      FragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      return instance;
    }

    @Override
    public void inject(WarningPausedDialog fragment) {
      injectMembers(fragment);
    }
  }

  // Builds SettingsFragmentInjector for WarningPausedDialog, registered under that class.
  private static final class SettingsInjectorFactory implements WarningPausedDialogSubcomponent.Factory {
    private final AppComponent component;

    private SettingsInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public WarningPausedDialogSubcomponent create(WarningPausedDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsFragmentInjector(component, arg0);
    }
  }

  private static final class TransferDialogInjector implements TransferDialogSubcomponent {
    private final TransferDialogInjector self = this;

    private final AppComponent component;

    private TransferDialogInjector(AppComponent component, TransferDialog arg0) {
      this.component = component;
    }

    private TransferDialog injectMembers(TransferDialog instance) {
      FragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      FragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      return instance;
    }

    @Override
    public void inject(TransferDialog dialog) {
      injectMembers(dialog);
    }
  }

  private static final class TransferFragmentInjector implements SavingsTransferFragmentSubcomponent {
    private final TransferFragmentInjector self = this;

    private final AppComponent component;

    private TransferFragmentInjector(AppComponent component, SavingsTransferFragment arg0) {
      this.component = component;
    }

    /**
     * Like InitialDepositFragment, this screen takes the interactor directly from walletProvider
     * and fails at injection if it is null.
     */
    private SavingsTransferFragment injectMembers(SavingsTransferFragment instance) {
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      SavingsTransferFragment_MembersInjector.injectInteractor(instance, Preconditions.checkNotNullFromComponent(component.walletProvider.getHost()));
      return instance;
    }

    @Override
    public void inject(SavingsTransferFragment transferFragment) {
      injectMembers(transferFragment);
    }
  }

  private static final class TransferInjectorFactory implements SavingsTransferFragmentSubcomponent.Factory {
    private final AppComponent component;

    private TransferInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public SavingsTransferFragmentSubcomponent create(SavingsTransferFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransferFragmentInjector(component, arg0);
    }
  }

  private static final class WalletFragmentInjector implements ResumeDeductionFragmentSubcomponent {
    private final WalletFragmentInjector self = this;

    private final AppComponent component;

    private WalletFragmentInjector(AppComponent component, ResumeDeductionFragment arg0) {
      this.component = component;
    }

    private ResumeDeductionFragment injectMembers(ResumeDeductionFragment instance) {
      FragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      FragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      return instance;
    }

    @Override
    public void inject(ResumeDeductionFragment fragment) {
      injectMembers(fragment);
    }
  }

  // Builds WalletFragmentInjector for ResumeDeductionFragment, registered under that class.
  private static final class WalletInjectorFactory implements ResumeDeductionFragmentSubcomponent.Factory {
    private final AppComponent component;

    private WalletInjectorFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public ResumeDeductionFragmentSubcomponent create(ResumeDeductionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WalletFragmentInjector(component, arg0);
    }
  }

  // Unscoped: each get() calls walletProvider.getHost() and throws a NullPointerException with
  // a component message if it is null.
  private static final class WalletInteractorProvider implements a_2<InteractorProvider> {
    private final WalletProvider walletProvider;

    WalletInteractorProvider(WalletProvider walletProvider) {
      this.walletProvider = walletProvider;
    }

    @Override
    public InteractorProvider get() {
      return Preconditions.checkNotNullFromComponent(walletProvider.getHost());
    }
  }
}
