/*
 * Wires the savings feature's object graph: a builder collects a network component, a wallet
 * provider and a context, and the constructor assigns every provider field once, in dependency
 * order, inside initialize. Screens are injected through a map from screen class to subcomponent
 * factory, and each subcomponent gives its screen a lazy ViewModel factory and a lazy analytics
 * service read from this component's fields. ViewModels come from a class-keyed map of providers
 * built over use cases, and most of those use cases draw on one memoized wallet repository.
 * inject(CoreApplication) installs the injector map, a logger, a navigator and a repository-backed
 * tracker on the application object.
 */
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
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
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

import javax.inject.Provider;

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
 * The raw (Provider) casts below turn typed subcomponent-factory and Impl providers into the map
 * value and interface types the Dagger helpers expect; those casts are unchecked, and this
 * annotation keeps them from raising warnings. Instances exist only through builder(), because the
 * constructor is private and the class is final.
 */
@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class AppComponent implements InjectableComponent {
  // Reference handed to every injector factory built by the anonymous providers in initialize;
  // each factory passes it on to its injector, which reads the shared provider fields through it
  // when a screen is injected.
  private final AppComponent self = this;

  // Each subcomponent-factory field holds a Provider whose get() returns a brand new factory
  // object on every call; the factories store only the component reference, so nothing about a
  // screen is kept between calls.
  private Provider<MainActivitySubcomponent.Factory> mainActivityInjectorFactoryProvider;

  private Provider<EntryFragmentSubcomponent.Factory> entryFragmentInjectorFactoryProvider;

  private Provider<SavingsOnboardingFragmentSubcomponent.Factory> onboardingFragmentInjectorFactoryProvider;

  private Provider<CreateAccountFragmentSubcomponent.Factory> createAccountFragmentInjectorFactoryProvider;

  private Provider<CancelAccountDialogSubcomponent.Factory> cancelAccountDialogInjectorFactoryProvider;

  private Provider<InitialDepositFragmentSubcomponent.Factory> initialDepositFragmentInjectorFactoryProvider;

  private Provider<DialogSubcomponent.Factory> dialogInjectorFactoryProvider;

  private Provider<TransferDialogSubcomponent.Factory> transferDialogInjectorFactoryProvider;

  private Provider<CustomizeFragmentSubcomponent.Factory> customizeFragmentInjectorFactoryProvider;

  private Provider<MyAccountsFragmentSubcomponent.Factory> myAccountsFragmentInjectorFactoryProvider;

  private Provider<AccountDetailsFragmentSubcomponent.Factory> accountDetailsFragmentInjectorFactoryProvider;

  private Provider<CloseAccountWarningDialogSubcomponent.Factory> closeAccountWarningDialogInjectorFactoryProvider;

  private Provider<SavingsTransferFragmentSubcomponent.Factory> transferFragmentInjectorFactoryProvider;

  private Provider<ResultFragmentSubcomponent.Factory> resultFragmentInjectorFactoryProvider;

  private Provider<SavingsScreenSubcomponent.Factory> savingsScreenInjectorFactoryProvider;

  private Provider<InitialDailyFragmentSubcomponent.Factory> telvoTecInjectorFactoryProvider;

  private Provider<ActionDialogSubcomponent.Factory> actionDialogInjectorFactoryProvider;

  private Provider<PauseDeductionFragmentSubcomponent.Factory> pauseDeductionInjectorFactoryProvider;

  private Provider<WarningPausedDialogSubcomponent.Factory> warningPausedInjectorFactoryProvider;

  private Provider<ResumeDeductionFragmentSubcomponent.Factory> resumeDeductionInjectorFactoryProvider;

  // Screen class to injector factory. MapFactory.get() builds a fresh map and calls get() on every
  // contributing provider, so each call produces 20 new factory objects; injectMainActivity wraps
  // it in a Lazy so the application builds it at most once.
  private Provider<Map<Class<?>, AndroidInjector.Factory<?>>> injectorFactories;

  // Not memoized at component level; each injected screen wraps it in its own DoubleCheck.lazy, so
  // one screen resolves the ViewModel factory at most once.
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Unscoped: every get() asks the network component again for its analytics object.
  private Provider<CompositeAnalytics> analyticsProvider;

  // Unscoped: every get() calls walletProvider.getHost(), so use cases built from it see whatever
  // host exists at the moment they are created.
  private Provider<InteractorProvider> interactorProvider;

  // Memoized with DoubleCheck, so the Retrofit service object is created once per component on
  // first use and shared by the repository and the wallet-by-id use case.
  private Provider<SavingsApi> savingsApiProvider;

  // Memoized the same way, but built over the second Retrofit provider rather than the one used
  // for SavingsApi.
  private Provider<HavildarApi> havildarApiProvider;

  private Provider<SavingsWalletFlagsImpl> savingsWalletFlagsImplProvider;

  // Interface-typed view of the memoized flags; the repository factory receives this one, not the
  // unscoped Impl provider.
  private Provider<SavingsWalletFlags> savingsWalletFlagsProvider;

  // The one repository per component. Nearly every use case provider in initialize takes it; the
  // exceptions are the wallet-by-id use case, built from SavingsApi, and the can-create-wallet use
  // case, built from the interactor and the opening-balance use case.
  private Provider<WalletRepository> walletRepositoryProvider;

  private Provider<EntryViewModel> entryViewModelProvider;

  private Provider<CreateAccountViewModel> createAccountViewModelProvider;

  private Provider<InitialDepositViewModel> initialDepositViewModelProvider;

  // Memoized, so every CreateAccountFragment injected by this component receives the same adapter
  // instance.
  private Provider<AccountTypeAdapter> accountTypeAdapterProvider;

  private Provider<MyAccountsViewModel> myAccountsViewModelProvider;

  // Memoized without inputs, so every MyAccountsFragment injected by this component receives the
  // same adapter instance.
  private Provider<MyAccountsAdapter> myAccountsAdapterProvider;

  private Provider<CustomizeViewModel> customizeViewModelProvider;

  private Provider<AccountDetailsViewModel> accountDetailsViewModelProvider;

  private Provider<TransferViewModel> transferViewModelProvider;

  private Provider<PauseDeductionViewModel> pauseDeductionViewModelProvider;

  private Provider<ResumeDeductionViewModel> resumeDeductionViewModelProvider;

  private Provider<TelvoTecViewModel> telvoTecViewModelProvider;

  // Field name and type differ: it is typed IntroductionViewModel, built by
  // OpeningBalanceViewModel_Factory and registered under IntroductionViewModel.class.
  private Provider<IntroductionViewModel> openingBalanceViewModelProvider;

  // Unscoped factory for the repository Impl; in this class it is read only at the DoubleCheck
  // wrap that produces walletRepositoryProvider, so callers never get a second, unshared
  // repository from here.
  private Provider<SavingsRepositoryImpl> paymentsRepositoryProvider;

  private Provider<TransferUseCase> transferUseCaseProvider;

  // Typed GetWalletByIdUseCase despite its name, and fed from savingsApiProvider directly instead
  // of the repository.
  private Provider<GetWalletByIdUseCase> getWalletHistoryUseCaseProvider;

  private Provider<GetMainWalletUseCase> getMainWalletUseCaseProvider;

  private Provider<GetOpeningBalanceUseCase> getOpeningBalanceUseCaseProvider;

  private Provider<CheckCanCreateWalletUseCase> checkCanCreateWalletUseCaseProvider;

  private Provider<GetSavingWalletsUseCase> getSavingWalletsUseCaseProvider;

  private Provider<CloseAccountUseCase> closeAccountUseCaseProvider;

  private Provider<UpdateWalletUseCase> updateWalletUseCaseProvider;

  private Provider<CreateSavingsWalletUseCase> createSavingsWalletUseCaseProvider;

  private Provider<CheckHasSavingWalletUseCase> checkHasSavingWalletUseCaseProvider;

  // Same type and same HistoryFactory as createSavingsWalletUseCaseProvider but a separate
  // provider object; this is the one InitialDepositViewModel receives.
  private Provider<CreateSavingsWalletUseCase> initialDepositUseCaseProvider;

  // Typed GetWalletHistoryUseCase and wired only into PauseDeductionViewModel.
  private Provider<GetWalletHistoryUseCase> pauseDeductionUseCaseProvider;

  // Typed GetArchivedWalletHistoryUseCase and wired only into ResumeDeductionViewModel.
  private Provider<GetArchivedWalletHistoryUseCase> resumeDeductionUseCaseProvider;

  private Provider<RefreshSavingsUseCase> refreshSavingsUseCaseProvider;

  private Provider<GetWalletListUseCase> getWalletListUseCaseProvider;

  // Always returns the exact Context the builder received; the DataStore and the
  // AccountTypeAdapter are both built from it.
  private Provider<Context> contextProvider;

  private Provider<DataStore> dataStoreProvider;

  // Kept as a field as well as captured by providers, because injectMainActivity reads
  // getEnvironment() from it directly at inject time.
  private final NetworkComponent networkComponent;

  // Read directly by the InitialDeposit and SavingsTransfer injectors, which call getHost() on
  // each injection rather than through interactorProvider.
  private final WalletProvider walletProvider;

  // Backs SavingsApi only; its get() asks the network component for getTertiaryRetrofit().
  private Provider<Retrofit> retrofitProvider;

  // Backs HavildarApi only; its get() asks the network component for getQuaternaryRetrofit().
  private Provider<Retrofit> tertiaryRetrofitProvider;

  // Map of providers, not instances, keyed by ViewModel class; the ViewModel factory looks up a
  // class here and calls get() to build a new ViewModel.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

  // Final fields are assigned before initialize runs; providers there capture the constructor
  // arguments directly.
  private AppComponent(WalletProvider walletProvider, NetworkComponent networkComponent, Context context) {
    this.networkComponent = networkComponent;
    this.walletProvider = walletProvider;
    initialize(walletProvider, networkComponent, context);
  }

  // Each call returns an independent builder, and each build() on it yields a component with its
  // own memoized repository, APIs, DataStore and adapters.
  public static InjectableComponent.Builder builder() {
    return new Builder();
  }

  // Order matters here: every create(...) receives the current value of the fields passed to it,
  // so a field must be assigned on an earlier line than any use; a field still null at that point
  // would be passed as null and fail only on the first get().
  @SuppressWarnings("unchecked")
  private void initialize(final WalletProvider walletProvider,
      final NetworkComponent networkComponent, final Context context) {
    // Anonymous providers read self when get() runs, not when they are created, so they can be
    // defined first even though the injectors they build read fields assigned further down.
    this.mainActivityInjectorFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainActivityInjectorFactory(self);
      }
    };
    this.entryFragmentInjectorFactoryProvider = new Provider<EntryFragmentSubcomponent.Factory>() {
      @Override
      public EntryFragmentSubcomponent.Factory get() {
        return new EntryFragmentInjectorFactory(self);
      }
    };
    this.onboardingFragmentInjectorFactoryProvider = new Provider<SavingsOnboardingFragmentSubcomponent.Factory>() {
      @Override
      public SavingsOnboardingFragmentSubcomponent.Factory get() {
        return new SavingsInjectorFactoryOnboarding(self);
      }
    };
    this.createAccountFragmentInjectorFactoryProvider = new Provider<CreateAccountFragmentSubcomponent.Factory>() {
      @Override
      public CreateAccountFragmentSubcomponent.Factory get() {
        return new CreateAccountFragmentInjectorFactory(self);
      }
    };
    this.cancelAccountDialogInjectorFactoryProvider = new Provider<CancelAccountDialogSubcomponent.Factory>() {
      @Override
      public CancelAccountDialogSubcomponent.Factory get() {
        return new CancelAccountDialogInjectorFactory(self);
      }
    };
    this.initialDepositFragmentInjectorFactoryProvider = new Provider<InitialDepositFragmentSubcomponent.Factory>() {
      @Override
      public InitialDepositFragmentSubcomponent.Factory get() {
        return new InitialDepositFragmentInjectorFactory(self);
      }
    };
    // SavingsDialog is handled by ActivityInjectorFactory, which builds a DialogInjector; the
    // factory name does not follow the screen name.
    this.dialogInjectorFactoryProvider = new Provider<DialogSubcomponent.Factory>() {
      @Override
      public DialogSubcomponent.Factory get() {
        return new ActivityInjectorFactory(self);
      }
    };
    // TransferDialog is handled by ErrorInjectorFactory, which builds TransferDialogInjector.
    this.transferDialogInjectorFactoryProvider = new Provider<TransferDialogSubcomponent.Factory>() {
      @Override
      public TransferDialogSubcomponent.Factory get() {
        return new ErrorInjectorFactory(self);
      }
    };
    this.customizeFragmentInjectorFactoryProvider = new Provider<CustomizeFragmentSubcomponent.Factory>() {
      @Override
      public CustomizeFragmentSubcomponent.Factory get() {
        return new CustomizeFragmentInjectorFactory(self);
      }
    };
    // MyAccountsFragment is handled by NotificationFragmentInjectorFactory, which builds
    // MyAccountsFragmentInjector.
    this.myAccountsFragmentInjectorFactoryProvider = new Provider<MyAccountsFragmentSubcomponent.Factory>() {
      @Override
      public MyAccountsFragmentSubcomponent.Factory get() {
        return new NotificationFragmentInjectorFactory(self);
      }
    };
    this.accountDetailsFragmentInjectorFactoryProvider = new Provider<AccountDetailsFragmentSubcomponent.Factory>() {
      @Override
      public AccountDetailsFragmentSubcomponent.Factory get() {
        return new AccountDetailsFragmentInjectorFactory(self);
      }
    };
    // CloseAccountWarningDialog is handled by ContactInjectorFactory, which builds
    // ContactInjector.
    this.closeAccountWarningDialogInjectorFactoryProvider = new Provider<CloseAccountWarningDialogSubcomponent.Factory>() {
      @Override
      public CloseAccountWarningDialogSubcomponent.Factory get() {
        return new ContactInjectorFactory(self);
      }
    };
    this.transferFragmentInjectorFactoryProvider = new Provider<SavingsTransferFragmentSubcomponent.Factory>() {
      @Override
      public SavingsTransferFragmentSubcomponent.Factory get() {
        return new TransferInjectorFactory(self);
      }
    };
    this.resultFragmentInjectorFactoryProvider = new Provider<ResultFragmentSubcomponent.Factory>() {
      @Override
      public ResultFragmentSubcomponent.Factory get() {
        return new ReportInjectorFactory(self);
      }
    };
    this.savingsScreenInjectorFactoryProvider = new Provider<SavingsScreenSubcomponent.Factory>() {
      @Override
      public SavingsScreenSubcomponent.Factory get() {
        return new SavingsInjectorFactory(self);
      }
    };
    // Field is named after TelvoTecFragment but typed to InitialDailyFragmentSubcomponent.Factory;
    // it is registered under TelvoTecFragment.class.
    this.telvoTecInjectorFactoryProvider = new Provider<InitialDailyFragmentSubcomponent.Factory>() {
      @Override
      public InitialDailyFragmentSubcomponent.Factory get() {
        return new LoanInjectorFactory(self);
      }
    };
    this.actionDialogInjectorFactoryProvider = new Provider<ActionDialogSubcomponent.Factory>() {
      @Override
      public ActionDialogSubcomponent.Factory get() {
        return new ProfileInjectorFactory(self);
      }
    };
    // PauseDeductionFragment is handled by BalanceInjectorFactory, which builds
    // BalanceFragmentInjector.
    this.pauseDeductionInjectorFactoryProvider = new Provider<PauseDeductionFragmentSubcomponent.Factory>() {
      @Override
      public PauseDeductionFragmentSubcomponent.Factory get() {
        return new BalanceInjectorFactory(self);
      }
    };
    // WarningPausedDialog is handled by SettingsInjectorFactory, which builds
    // SettingsFragmentInjector.
    this.warningPausedInjectorFactoryProvider = new Provider<WarningPausedDialogSubcomponent.Factory>() {
      @Override
      public WarningPausedDialogSubcomponent.Factory get() {
        return new SettingsInjectorFactory(self);
      }
    };
    // ResumeDeductionFragment is handled by WalletInjectorFactory, which builds
    // WalletFragmentInjector.
    this.resumeDeductionInjectorFactoryProvider = new Provider<ResumeDeductionFragmentSubcomponent.Factory>() {
      @Override
      public ResumeDeductionFragmentSubcomponent.Factory get() {
        return new WalletInjectorFactory(self);
      }
    };
    // The 20 passed to builder is the expected size and matches the 20 puts below; keep it in step
    // when a screen is added. A screen class left out of this map has no injector factory in this
    // component.
    this.injectorFactories = MapFactory.<Class<?>, AndroidInjector.Factory<?>>builder(20)
        .put(SavingsMainActivity.class, (Provider) mainActivityInjectorFactoryProvider)
        .put(EntryFragment.class, (Provider) entryFragmentInjectorFactoryProvider)
        .put(SavingsOnboardingFragment.class, (Provider) onboardingFragmentInjectorFactoryProvider)
        .put(CreateAccountFragment.class, (Provider) createAccountFragmentInjectorFactoryProvider)
        .put(CancelAccountDialog.class, (Provider) cancelAccountDialogInjectorFactoryProvider)
        .put(InitialDepositFragment.class, (Provider) initialDepositFragmentInjectorFactoryProvider)
        .put(SavingsDialog.class, (Provider) dialogInjectorFactoryProvider)
        .put(TransferDialog.class, (Provider) transferDialogInjectorFactoryProvider)
        .put(CustomizeFragment.class, (Provider) customizeFragmentInjectorFactoryProvider)
        .put(MyAccountsFragment.class, (Provider) myAccountsFragmentInjectorFactoryProvider)
        .put(AccountDetailsFragment.class, (Provider) accountDetailsFragmentInjectorFactoryProvider)
        .put(CloseAccountWarningDialog.class, (Provider) closeAccountWarningDialogInjectorFactoryProvider)
        .put(SavingsTransferFragment.class, (Provider) transferFragmentInjectorFactoryProvider)
        .put(ResultFragment2.class, (Provider) resultFragmentInjectorFactoryProvider)
        .put(SavingsScreen.class, (Provider) savingsScreenInjectorFactoryProvider)
        .put(TelvoTecFragment.class, (Provider) telvoTecInjectorFactoryProvider)
        .put(ActionDialogFragment.class, (Provider) actionDialogInjectorFactoryProvider)
        .put(PauseDeductionFragment.class, (Provider) pauseDeductionInjectorFactoryProvider)
        .put(WarningPausedDialog.class, (Provider) warningPausedInjectorFactoryProvider)
        .put(ResumeDeductionFragment.class, (Provider) resumeDeductionInjectorFactoryProvider)
        .build();
    // Both this and the direct getHost() calls in two injectors go through
    // checkNotNullFromComponent, so a null host surfaces as a NullPointerException wherever it is
    // requested.
    this.interactorProvider = new WalletInteractorProvider(walletProvider);
    // Unscoped, but its only consumer is the DoubleCheck below, so getTertiaryRetrofit() is asked
    // at most once for SavingsApi.
    this.retrofitProvider = new DefaultRetrofitProvider(networkComponent);
    // The first get() builds the API from the Retrofit instance and later calls return that same
    // object.
    this.savingsApiProvider = DoubleCheck.provider(SavingsModule_ProvideSavingsApiFactory.create(retrofitProvider));
    // Like retrofitProvider, read only by the DoubleCheck on the next line.
    this.tertiaryRetrofitProvider = new RetrofitFactoryProvider(networkComponent);
    this.havildarApiProvider = DoubleCheck.provider(SavingsModule_ProvideHavildarApiFactory.create(tertiaryRetrofitProvider));
    // InstanceFactory returns the same object each time; the builder has already rejected a null
    // context.
    this.contextProvider = InstanceFactory.create(context);
    // One DataStore per component, created from the application context the first time the
    // flags need it.
    this.dataStoreProvider = DoubleCheck.provider(SavingsModule_ProvideKeyValueStoreFactory.create(contextProvider));
    this.savingsWalletFlagsImplProvider = SavingsWalletFlagsImpl_Factory.create(dataStoreProvider);
    // The Impl factory alone builds a new SavingsWalletFlagsImpl on every get(). Wrapping it in
    // DoubleCheck makes one instance per component, so every consumer sees the same flags over the
    // same DataStore.
    this.savingsWalletFlagsProvider = DoubleCheck.provider((Provider) savingsWalletFlagsImplProvider);
    // Unscoped factory for the repository Impl, taking the interactor provider, both memoized APIs
    // and the memoized flags.
    this.paymentsRepositoryProvider = WalletRepositoryImpl_Factory.create(interactorProvider, savingsApiProvider, havildarApiProvider, savingsWalletFlagsProvider);
    // Memoizes the repository: the first get(), whether from a ViewModel's use case or from
    // provideSavingsUseCase during inject, builds it and every later get() returns the same
    // instance.
    this.walletRepositoryProvider = DoubleCheck.provider((Provider) paymentsRepositoryProvider);
    // Must come before the next line, which passes it to the has-saving-wallet use case.
    this.getSavingWalletsUseCaseProvider = LimitFactory.create(walletRepositoryProvider);
    this.checkHasSavingWalletUseCaseProvider = GoalFactory.create(walletRepositoryProvider, getSavingWalletsUseCaseProvider);
    // EntryViewModel depends only on the has-saving-wallet check.
    this.entryViewModelProvider = EntryViewModel_Factory.create(checkHasSavingWalletUseCaseProvider);
    this.createSavingsWalletUseCaseProvider = HistoryFactory.create(walletRepositoryProvider);
    this.getWalletListUseCaseProvider = SummaryFactory.create(walletRepositoryProvider);
    // CreateAccountViewModel takes the wallet-list use case, not a wallet-creation use case.
    this.createAccountViewModelProvider = CreateAccountViewModel_Factory.create(getWalletListUseCaseProvider);
    // Assigned early because both the can-create-wallet use case and IntroductionViewModel take
    // it.
    this.getOpeningBalanceUseCaseProvider = WalletFactory.create(walletRepositoryProvider);
    // Takes the unscoped interactor provider, so each use case built from it asks getHost() again.
    this.checkCanCreateWalletUseCaseProvider = TransferFactory.create(interactorProvider, getOpeningBalanceUseCaseProvider);
    this.initialDepositUseCaseProvider = HistoryFactory.create(walletRepositoryProvider);
    this.getMainWalletUseCaseProvider = NotificationFactory.create(walletRepositoryProvider);
    this.refreshSavingsUseCaseProvider = StatementFactory.create(walletRepositoryProvider);
    // Needs four providers, so the four assignments above it must run first; the refresh provider
    // is also shared with TransferViewModel.
    this.initialDepositViewModelProvider = InitialDepositViewModel_Factory.create(checkCanCreateWalletUseCaseProvider, initialDepositUseCaseProvider, refreshSavingsUseCaseProvider, getOpeningBalanceUseCaseProvider);
    // Reuses the same get-saving-wallets provider that feeds the has-saving-wallet check.
    this.myAccountsViewModelProvider = MyAccountsViewModel_Factory.create(getSavingWalletsUseCaseProvider);
    this.updateWalletUseCaseProvider = BalanceFactory.create(walletRepositoryProvider);
    // The update-wallet provider here is also passed to TelvoTecViewModel.
    this.customizeViewModelProvider = CustomizeViewModel_Factory.create(updateWalletUseCaseProvider);
    // Built from SavingsApi directly, so this use case bypasses the repository and its flags.
    this.getWalletHistoryUseCaseProvider = SavingsApiFactory.create(savingsApiProvider);
    this.closeAccountUseCaseProvider = ReminderFactory.create(walletRepositoryProvider);
    // AccountDetailsViewModel is built by SupportProvider from the wallet-by-id and close-account
    // providers.
    this.accountDetailsViewModelProvider = SupportProvider.create(getWalletHistoryUseCaseProvider, closeAccountUseCaseProvider);
    this.transferUseCaseProvider = CategoryFactory.create(walletRepositoryProvider);
    // Shares refreshSavingsUseCaseProvider with InitialDepositViewModel; both providers must
    // already be assigned.
    this.transferViewModelProvider = TransferViewModel_Factory.create(transferUseCaseProvider, refreshSavingsUseCaseProvider);
    this.pauseDeductionUseCaseProvider = ContributionFactory.create(walletRepositoryProvider);
    this.pauseDeductionViewModelProvider = PauseDeductionViewModel_Factory.create(pauseDeductionUseCaseProvider);
    this.resumeDeductionUseCaseProvider = RepaymentFactory.create(walletRepositoryProvider);
    this.resumeDeductionViewModelProvider = ResumeDeductionViewModel_Factory.create(resumeDeductionUseCaseProvider);
    // Reuses the update-wallet and can-create-wallet providers already built for Customize and
    // InitialDeposit.
    this.telvoTecViewModelProvider = TelvoTecViewModel_Factory.create(updateWalletUseCaseProvider, checkCanCreateWalletUseCaseProvider);
    // Registered under IntroductionViewModel.class below, so lookups must use that class.
    this.openingBalanceViewModelProvider = OpeningBalanceViewModel_Factory.create(getOpeningBalanceUseCaseProvider, getMainWalletUseCaseProvider);
    // MapProviderFactory yields the providers themselves, so requesting a ViewModel calls its
    // provider and builds a new one; 11 is the expected size and matches the 11 puts. A ViewModel
    // class not listed here has no provider in this map.
    this.viewModelProviders = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(11)
        .put(EntryViewModel.class, (Provider) entryViewModelProvider)
        .put(CreateAccountViewModel.class, (Provider) createAccountViewModelProvider)
        .put(InitialDepositViewModel.class, (Provider) initialDepositViewModelProvider)
        .put(MyAccountsViewModel.class, (Provider) myAccountsViewModelProvider)
        .put(CustomizeViewModel.class, (Provider) customizeViewModelProvider)
        .put(AccountDetailsViewModel.class, (Provider) accountDetailsViewModelProvider)
        .put(TransferViewModel.class, (Provider) transferViewModelProvider)
        .put(PauseDeductionViewModel.class, (Provider) pauseDeductionViewModelProvider)
        .put(ResumeDeductionViewModel.class, (Provider) resumeDeductionViewModelProvider)
        .put(TelvoTecViewModel.class, (Provider) telvoTecViewModelProvider)
        .put(IntroductionViewModel.class, (Provider) openingBalanceViewModelProvider)
        .build();
    // Wraps the provider map; the raw cast adapts the returned provider to
    // ViewModelProvider.Factory.
    this.viewModelFactoryProvider = (Provider) ViewModelFactoryProvider.create(viewModelProviders);
    // Each screen wraps this in its own Lazy, so the network component is asked once per injected
    // screen that uses analytics.
    this.analyticsProvider = new AnalyticsProvider(networkComponent);
    // Built from the component's context on first use and then kept for the life of the component.
    this.accountTypeAdapterProvider = DoubleCheck.provider(CreateAccountModule_ProvideAccountTypeAdapterFactory.create(contextProvider));
    // Module method takes no inputs; DoubleCheck keeps the one instance it returns.
    this.myAccountsAdapterProvider = DoubleCheck.provider(MyAccountsModule_ProvideMyAccountsAdapterFactory.create());
  }

  // Despite its name this injects the CoreApplication; steps run in the order shown, and the last
  // one reaches the wallet repository immediately, so a failure anywhere in that chain surfaces
  // during inject rather than later.
  private CoreApplication injectMainActivity(CoreApplication instance) {
    // The Lazy defers building the 20-entry map until the application first asks for an injector,
    // and then keeps that map.
    ApplicationInjector.setAndroidInjectors(instance, DoubleCheck.lazy(injectorFactories));
    // getEnvironment() is called now; a null result throws a NullPointerException during
    // injection.
    ApplicationInjector.setLogger(instance, Preconditions.checkNotNullFromComponent(networkComponent.getEnvironment()));
    // A new SavingsNavigator is created on every inject call.
    ApplicationInjector.injectCrashReporter(instance, new SavingsNavigator());
    // Calls walletRepositoryProvider.get() through provideSavingsUseCase, so the shared repository
    // is built now if no earlier call has built it.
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

  // With builder(), the only public entry point; the application passes itself here once the
  // component is built.
  @Override
  public void inject(CoreApplication coreApplication) {
    injectMainActivity(coreApplication);
  }

  // build() needs all three dependencies: each setter rejects null at once with a
  // NullPointerException, and build() rejects an unset one via checkBuilderRequirement. Calling a
  // setter twice keeps the last value, and each build() creates a separate component.
  private static final class Builder implements InjectableComponent.Builder {
    private NetworkComponent networkComponent;

    private WalletProvider walletProvider;

    private Context context;

    @Override
    public InjectableComponent build() {
      // Checks run in this order, so with nothing set the error names NetworkComponent first.
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      Preconditions.checkBuilderRequirement(walletProvider, WalletProvider.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Constructor takes walletProvider before networkComponent, the reverse of the field order
      // in this builder.
      return new AppComponent(walletProvider, networkComponent, context);
    }

    @Override
    public Builder applicationContext(Context context) {
      // The object stored here is what contextProvider returns, so it is the context the DataStore
      // and the AccountTypeAdapter are built from.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder coreComponent(NetworkComponent networkComponent) {
      // Source of the logger, analytics, and both Retrofit instances.
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    @Override
    public Builder dependencies(WalletProvider walletProvider) {
      // Source of the host used by the interactor provider and by two fragment injectors.
      this.walletProvider = Preconditions.checkNotNull(walletProvider);
      return this;
    }
  }

  // Like every injector factory here: create rejects a null screen with a NullPointerException and
  // returns a new injector on each call, so each screen instance gets its own subcomponent.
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

  // Each inject call wraps the component's ViewModel factory and analytics providers in fresh Lazy
  // instances for the fragment.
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
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      return instance;
    }

    @Override
    public void inject(AccountDetailsFragment fragment) {
      injectMembers(fragment);
    }
  }

  // Registered under SavingsDialog.class; create returns a DialogInjector.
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

  // Unscoped adapter over the network component; each get() rechecks for null, so a null analytics
  // object fails at the first Lazy.get() of a screen, not at injection.
  private static final class AnalyticsProvider implements Provider<CompositeAnalytics> {
    private final NetworkComponent networkComponent;

    AnalyticsProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public CompositeAnalytics get() {
      return Preconditions.checkNotNullFromComponent(networkComponent.getAnalyticsProvider());
    }
  }

  // Injector for PauseDeductionFragment, built by BalanceInjectorFactory.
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

  // Registered under PauseDeductionFragment.class.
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

  // Injects CancelAccountDialog through FragmentMembersInjector.
  private static final class CancelAccountDialogInjector implements CancelAccountDialogSubcomponent {
    private final CancelAccountDialogInjector self = this;

    private final AppComponent component;

    private CancelAccountDialogInjector(AppComponent component, CancelAccountDialog arg0) {
      this.component = component;
    }

    private CancelAccountDialog injectMembers(CancelAccountDialog instance) {
      // Lazy wrappers mean the dialog does not touch the ViewModel factory or analytics until it
      // first reads them.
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

  // Injector for CloseAccountWarningDialog, built by ContactInjectorFactory.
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

  // Registered under CloseAccountWarningDialog.class.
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

  // Adds one eager member, the type adapter, on top of the two lazy ones.
  private static final class CreateAccountFragmentInjector implements CreateAccountFragmentSubcomponent {
    private final CreateAccountFragmentInjector self = this;

    private final AppComponent component;

    private CreateAccountFragmentInjector(AppComponent component, CreateAccountFragment arg0) {
      this.component = component;
    }

    private CreateAccountFragment injectMembers(CreateAccountFragment instance) {
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      // Resolved eagerly: the first CreateAccountFragment injection builds the adapter from the
      // context, and a second CreateAccountFragment later receives the very same adapter object.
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

  // Injects CustomizeFragment through ViewMembersInjector with the two lazy members only.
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

  // Unscoped adapter returning the network component's getTertiaryRetrofit(); a null result throws
  // a NullPointerException with the component message.
  private static final class DefaultRetrofitProvider implements Provider<Retrofit> {
    private final NetworkComponent networkComponent;

    DefaultRetrofitProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(networkComponent.getTertiaryRetrofit());
    }
  }

  // Injector for SavingsDialog, built by ActivityInjectorFactory.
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

  // Injects EntryFragment through ViewMembersInjector with the two lazy members only.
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

  // Injector for ActionDialogFragment, built by ProfileInjectorFactory.
  private static final class ErrorFragmentInjector implements ActionDialogSubcomponent {
    private final ErrorFragmentInjector self = this;

    private final AppComponent component;

    private ErrorFragmentInjector(AppComponent component, ActionDialogFragment arg0) {
      this.component = component;
    }

    private ActionDialogFragment injectMembers(ActionDialogFragment instance) {
      // Goes through FragmentMembersInjector, as the other dialog-style screens except
      // SavingsDialog do.
      FragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      FragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      return instance;
    }

    @Override
    public void inject(ActionDialogFragment fragment) {
      injectMembers(fragment);
    }
  }

  // Registered under TransferDialog.class; create returns a TransferDialogInjector.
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

  // Besides the two lazy members, injects the wallet host directly.
  private static final class InitialDepositFragmentInjector implements InitialDepositFragmentSubcomponent {
    private final InitialDepositFragmentInjector self = this;

    private final AppComponent component;

    private InitialDepositFragmentInjector(AppComponent component, InitialDepositFragment arg0) {
      this.component = component;
    }

    private InitialDepositFragment injectMembers(InitialDepositFragment instance) {
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      // getHost() is called on every injection and not cached, so each fragment gets the host
      // current at that moment; a null host throws a NullPointerException here.
      InitialDepositFragment_MembersInjector.injectInteractor(instance, Preconditions.checkNotNullFromComponent(component.walletProvider.getHost()));
      return instance;
    }

    @Override
    public void inject(InitialDepositFragment fragment) {
      injectMembers(fragment);
    }
  }

  // Registered under InitialDepositFragment.class.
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

  // Injector for TelvoTecFragment, built by LoanInjectorFactory.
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

  // Injector for SavingsMainActivity, built by MainActivityInjectorFactory.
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

  // Adds the shared MyAccountsAdapter on top of the two lazy members.
  private static final class MyAccountsFragmentInjector implements MyAccountsFragmentSubcomponent {
    private final MyAccountsFragmentInjector self = this;

    private final AppComponent component;

    private MyAccountsFragmentInjector(AppComponent component, MyAccountsFragment arg0) {
      this.component = component;
    }

    private MyAccountsFragment injectMembers(MyAccountsFragment instance) {
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      // Resolved eagerly from the memoized provider, so every MyAccountsFragment from this
      // component holds the same adapter instance.
      MyAccountsFragment_MembersInjector.injectAdapter(instance, component.myAccountsAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(MyAccountsFragment fragment) {
      injectMembers(fragment);
    }
  }

  // Registered under MyAccountsFragment.class; create returns a MyAccountsFragmentInjector.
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

  // Injects ResultFragment2 through FragmentMembersInjector with the two lazy members only.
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

  // Unscoped adapter returning the network component's getQuaternaryRetrofit(); only HavildarApi
  // is built from it.
  private static final class RetrofitFactoryProvider implements Provider<Retrofit> {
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

  // Registered under SavingsOnboardingFragment.class; create returns a
  // SavingsOnboardingFragmentInjector.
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

  // Injects SavingsOnboardingFragment through ViewMembersInjector with the two lazy members only.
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

  // Injects SavingsScreen through ViewMembersInjector, like the full-screen fragments.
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

  // Injector for WarningPausedDialog, built by SettingsInjectorFactory.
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

  // Injector for TransferDialog, built by ErrorInjectorFactory.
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

  // Injector for SavingsTransferFragment; like InitialDepositFragment it also receives the wallet
  // host.
  private static final class TransferFragmentInjector implements SavingsTransferFragmentSubcomponent {
    private final TransferFragmentInjector self = this;

    private final AppComponent component;

    private TransferFragmentInjector(AppComponent component, SavingsTransferFragment arg0) {
      this.component = component;
    }

    private SavingsTransferFragment injectMembers(SavingsTransferFragment instance) {
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(component.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.analyticsProvider));
      // Same eager, uncached getHost() call as the initial deposit injector; a null host stops
      // this injection with a NullPointerException.
      SavingsTransferFragment_MembersInjector.injectInteractor(instance, Preconditions.checkNotNullFromComponent(component.walletProvider.getHost()));
      return instance;
    }

    @Override
    public void inject(SavingsTransferFragment transferFragment) {
      injectMembers(transferFragment);
    }
  }

  // Registered under SavingsTransferFragment.class; create returns a TransferFragmentInjector.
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

  // Injector for ResumeDeductionFragment, built by WalletInjectorFactory.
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

  // Registered under ResumeDeductionFragment.class.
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
  private static final class WalletInteractorProvider implements Provider<InteractorProvider> {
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
