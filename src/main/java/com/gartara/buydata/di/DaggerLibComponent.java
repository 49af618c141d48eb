/*
 * Wires the buy-data feature's object graph. The Builder collects three inputs:
 * BuyDataDependencies, NetworkComponent and the application Context. It checks each one and passes
 * them to the constructor, whose single initialize call chains providers from remote services and
 * the local store, through repositories and use cases, up to view models. Seven bindings are
 * wrapped in DoubleCheck, so each is built at most once per component and shared by everything
 * above it: the data store, three remote services and three repositories. Nine screen classes map
 * to factories for small per-screen injectors, and LibManager is filled through inject.
 */
package com.gartara.buydata.di;

import android.content.Context;

import analytics.CompositeAnalytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.datastore.DataStore;

import app.di4.NetworkComponent;

import com.gartara.android_core_ui.presentation.ActivityMembersInjector;
import com.gartara.android_core_ui.presentation.FragmentMembersInjector;
import com.gartara.android_core_ui.presentation.ViewMembersInjector;
import com.gartara.android_core_ui.presentation.ViewModelFactory;
import com.gartara.android_core_ui.presentation.ViewModelFactoryProvider;
import com.gartara.buydata.LibManager;
import com.gartara.buydata.LibManager_MembersInjector;
import com.gartara.buydata.api.InteractorImpl;
import com.gartara.buydata.api.InteractorImpl_Factory;
import com.gartara.buydata.api.UIInteractorImpl_Factory;
import com.gartara.buydata.data.DataModule_Companion_ProvideBundleRemoteServiceFactory;
import com.gartara.buydata.data.DataModule_Companion_ProvideDataStoreFactory;
import com.gartara.buydata.data.DataModule_Companion_ProvideDenariusServiceFactory;
import com.gartara.buydata.data.DataModule_Companion_ProviderInvoiceRemoteServiceFactory;
import com.gartara.buydata.data.local.ConfigurationStore;
import com.gartara.buydata.data.local.ConfigurationStore_Factory;
import com.gartara.buydata.data.remote.DataBundleRetrofitService;
import com.gartara.buydata.data.remote.DenariusRetrofitService;
import com.gartara.buydata.data.remote.InvoicingRetrofitService;
import com.gartara.buydata.data.repository.BillingRepositoryImpl;
import com.gartara.buydata.data.repository.BillingRepositoryImpl_Factory;
import com.gartara.buydata.data.repository.ConfigurationRepositoryImpl;
import com.gartara.buydata.data.repository.ConfigurationRepositoryImpl_Factory;
import com.gartara.buydata.data.repository.DataBundleRepositoryImpl;
import com.gartara.buydata.data.repository.DataBundleRepositoryImpl_Factory;
import com.gartara.buydata.domain.repository.BillingRepository;
import com.gartara.buydata.domain.repository.ConfigurationRepository;
import com.gartara.buydata.domain.repository.DataBundleRepository;
import com.gartara.buydata.domain.usecase.GetBillDetailsUseCase;
import com.gartara.buydata.domain.usecase.GetBillDetailsUseCase_Factory;
import com.gartara.buydata.domain.usecase.GetCashbackPercentageUseCase;
import com.gartara.buydata.domain.usecase.GetCashbackPercentageUseCase_Factory;
import com.gartara.buydata.domain.usecase.GetDefaultPhoneNumberUseCase;
import com.gartara.buydata.domain.usecase.GetDefaultPhoneNumberUseCase_Factory;
import com.gartara.buydata.domain.usecase.GetProvidersUseCase;
import com.gartara.buydata.domain.usecase.GetProvidersUseCase_Factory;
import com.gartara.buydata.domain.usecase.NukeUseCase;
import com.gartara.buydata.domain.usecase.NukeUseCase_Factory;
import com.gartara.buydata.domain.usecase.ObserveWalletBalanceUseCase;
import com.gartara.buydata.domain.usecase.ObserveWalletBalanceUseCase_Factory;
import com.gartara.buydata.domain.usecase.PurchaseUseCase;
import com.gartara.buydata.domain.usecase.PurchaseUseCase_Factory;
import com.gartara.buydata.domain.usecase.SaveDefaultPhoneNumberUseCase;
import com.gartara.buydata.domain.usecase.SaveDefaultPhoneNumberUseCase_Factory;
import com.gartara.buydata.domain.usecase.ValidateCustomerUseCase;
import com.gartara.buydata.domain.usecase.ValidateCustomerUseCase_Factory;
import com.gartara.buydata.presentation.ActivityModule_Details;
import com.gartara.buydata.presentation.ActivityModule_Details.BillDetailsActivitySubcomponent;
import com.gartara.buydata.presentation.ActivityModule_Entry;
import com.gartara.buydata.presentation.ActivityModule_Entry.BuyDataActivitySubcomponent;
import com.gartara.buydata.presentation.FragmentModule_BillDetails;
import com.gartara.buydata.presentation.FragmentModule_BillDetails.DataBillDetailsFragmentSubcomponent;
import com.gartara.buydata.presentation.FragmentModule_ConfirmationFragment;
import com.gartara.buydata.presentation.FragmentModule_ConfirmationFragment.PaymentConfirmationFragmentSubcomponent;
import com.gartara.buydata.presentation.FragmentModule_DiscardPayment;
import com.gartara.buydata.presentation.FragmentModule_DiscardPayment.DiscardPaymentDialogFragmentSubcomponent;
import com.gartara.buydata.presentation.FragmentModule_InsufficientWalletBalance;
import com.gartara.buydata.presentation.FragmentModule_InsufficientWalletBalance.InsufficientWalletBalanceDialogFragmentSubcomponent;
import com.gartara.buydata.presentation.FragmentModule_RecipientFragment;
import com.gartara.buydata.presentation.FragmentModule_RecipientFragment.RecipientFragmentSubcomponent;
import com.gartara.buydata.presentation.FragmentModule_ResultFragment;
import com.gartara.buydata.presentation.FragmentModule_ResultFragment.ResultFragmentSubcomponent;
import com.gartara.buydata.presentation.FragmentModule_SelectBundle;
import com.gartara.buydata.presentation.FragmentModule_SelectBundle.SelectBundleFragmentSubcomponent;
import com.gartara.buydata.presentation.confirmation.DiscardPaymentDialogFragment;
import com.gartara.buydata.presentation.confirmation.InsufficientWalletBalanceDialogFragment;
import com.gartara.buydata.presentation.confirmation.InsufficientWalletBalanceDialogFragment_MembersInjector;
import com.gartara.buydata.presentation.confirmation.PaymentConfirmationFragment;
import com.gartara.buydata.presentation.confirmation.PaymentConfirmationFragment_MembersInjector;
import com.gartara.buydata.presentation.confirmation.PaymentConfirmationViewModel;
import com.gartara.buydata.presentation.confirmation.PaymentConfirmationViewModel_Factory;
import com.gartara.buydata.presentation.details.BillDetailsActivity;
import com.gartara.buydata.presentation.details.BillDetailsViewModel;
import com.gartara.buydata.presentation.details.BillDetailsViewModel_Factory;
import com.gartara.buydata.presentation.details.DataBillDetailsFragment;
import com.gartara.buydata.presentation.details.DataBillDetailsFragment_MembersInjector;
import com.gartara.buydata.presentation.entry.BuyDataActivity;
import com.gartara.buydata.presentation.recipient.RecipientFragment;
import com.gartara.buydata.presentation.recipient.RecipientViewModel;
import com.gartara.buydata.presentation.recipient.RecipientViewModel_Factory;
import com.gartara.buydata.presentation.result.ResultFragment;
import com.gartara.buydata.presentation.result.ResultFragment_MembersInjector;
import com.gartara.buydata.presentation.result.ResultViewModel;
import com.gartara.buydata.presentation.result.ResultViewModel_Factory;
import com.gartara.buydata.presentation.selectbundle.SelectBundleFragment;
import com.gartara.buydata.presentation.selectbundle.SelectBundleFragment_MembersInjector;
import com.gartara.buydata.presentation.selectbundle.SelectBundleViewModel;
import com.gartara.buydata.presentation.selectbundle.SelectBundleViewModel_Factory;
import com.gartara.buydata_api.BuyDataAppCommunicationChannel;
import com.gartara.buydata_api.BuyDataDependencies;

import dagger.android.AndroidInjector;

import java.util.Map;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wallet5.InteractorProvider;

/**
 * The raw (Provider) casts below hand a provider of an implementation type where a provider of its
 * interface is expected, e.g. Provider<DataBundleRepositoryImpl> as Provider<DataBundleRepository>. Those
 * casts, and the calls to Kotlin internal setters, are why these warnings are suppressed. The
 * component is built from three inputs: BuyDataDependencies, NetworkComponent and the application
 * Context.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class DaggerLibComponent implements LibComponent {
  // Kept after construction because injectLibManager calls getEnvironment() on it at each inject
  // call; the Retrofit and analytics provider classes at the end hold their own reference instead.
  private final NetworkComponent coreComponent;

  // Self reference handed to the subcomponent factories from inside the anonymous Providers in
  // initialize, where the keyword this would name the anonymous Provider rather than the
  // component.
  private final DaggerLibComponent libComponent = this;

  // Not cached: each get asks the core component for its analytics provider again. Every screen
  // injector wraps it in a fresh DoubleCheck.lazy, so one injection triggers at most one such
  // call.
  private Provider<CompositeAnalytics> analyticsServiceProvider;

  // Still read after initialize: injectLibManager calls provideConfig() on it, and four fragment
  // injectors call provideLegacyBridge() on it directly rather than through
  // provideLegacyBridgeProvider.
  private final BuyDataDependencies buyDataDependencies;

  // Cached: one DataStore per component, built from the application context. NukeUseCase reads it
  // directly, and the configuration repository reads it through ConfigurationStore.
  private Provider<DataStore> provideDataStoreProvider;

  private Provider<NukeUseCase> nukeUseCaseProvider;

  // Wraps the Context passed to the Builder; InstanceFactory returns that same object on every
  // get.
  private Provider<Context> applicationContextProvider;

  // Each of the nine factory-provider fields from here on returns a new factory on every get. None
  // is cached, since a factory holds nothing but the component reference.
  private Provider<SelectBundleFragmentSubcomponent.Factory> selectBundleFragmentSubcomponentFactoryProvider;

  private Provider<RecipientFragmentSubcomponent.Factory> recipientFragmentSubcomponentFactoryProvider;

  private Provider<ResultFragmentSubcomponent.Factory> resultFragmentSubcomponentFactoryProvider;

  private Provider<PaymentConfirmationFragmentSubcomponent.Factory> paymentConfirmationFragmentSubcomponentFactoryProvider;

  private Provider<DiscardPaymentDialogFragmentSubcomponent.Factory> discardPaymentDialogFragmentSubcomponentFactoryProvider;

  private Provider<InsufficientWalletBalanceDialogFragmentSubcomponent.Factory> insufficientWalletBalanceDialogFragmentSubcomponentFactoryProvider;

  private Provider<DataBillDetailsFragmentSubcomponent.Factory> dataBillDetailsFragmentSubcomponentFactoryProvider;

  private Provider<BuyDataActivitySubcomponent.Factory> buyDataActivitySubcomponentFactoryProvider;

  private Provider<BillDetailsActivitySubcomponent.Factory> billDetailsActivitySubcomponentFactoryProvider;

  // Backed by MapFactory: each get builds a fresh map by calling all nine factory providers, so
  // two reads give two maps with distinct factory objects.
  private Provider<Map<Class<?>, AndroidInjector.Factory<?>>> mapOfClassOfAndAndroidInjectorFactoryOfProvider;

  // Primary Retrofit from the core component, fetched again on each get. It is reached only
  // through the two cached services built on it, the bundle service and the invoice service.
  private Provider<Retrofit> paygateRetrofitProvider;

  private Provider<DataBundleRetrofitService> provideBundleRemoteServiceProvider;

  // Not cached: each get calls provideLegacyBridge() on the host dependencies again. It feeds the
  // bundle repository and the wallet-balance, default-phone, purchase and cashback use cases.
  private Provider<InteractorProvider> provideLegacyBridgeProvider;

  // Unscoped: a new repository on each get, but it is read only by bindDataBundleRepoProvider.
  // That DoubleCheck makes the repository a single instance per component.
  private Provider<DataBundleRepositoryImpl> dataBundleRepositoryImplProvider;

  private Provider<DataBundleRepository> bindDataBundleRepoProvider;

  private Provider<GetProvidersUseCase> getProvidersUseCaseProvider;

  private Provider<ObserveWalletBalanceUseCase> observeWalletBalanceUseCaseProvider;

  // Unscoped: every get builds a new SelectBundleViewModel with new GetProviders and
  // ObserveWalletBalance use cases over the shared bundle repository.
  private Provider<SelectBundleViewModel> selectBundleViewModelProvider;

  // Unscoped, but reached only through configurationRepositoryImplProvider and then the cached
  // bindConfigRepoProvider. In practice one ConfigurationStore exists per component.
  private Provider<ConfigurationStore> configurationStoreProvider;

  private Provider<ConfigurationRepositoryImpl> configurationRepositoryImplProvider;

  // Cached interface binding shared by the get-default-phone and save-default-phone use cases, so
  // both see the same repository object.
  private Provider<ConfigurationRepository> bindConfigRepoProvider;

  private Provider<GetDefaultPhoneNumberUseCase> getDefaultPhoneNumberUseCaseProvider;

  private Provider<InvoicingRetrofitService> providerInvoiceRemoteServiceProvider;

  private Provider<DenariusRetrofitService> provideDenariusServiceProvider;

  // Tertiary Retrofit from the core component; only the cached Denarius service is built from it.
  private Provider<Retrofit> denariusRetrofitProvider;

  private Provider<BillingRepositoryImpl> billingRepositoryImplProvider;

  // Cached billing repository, shared by the validate, purchase and bill-details use cases and by
  // billDetailsViewModel().
  private Provider<BillingRepository> bindBillingRepoProvider;

  private Provider<SaveDefaultPhoneNumberUseCase> saveDefaultPhoneNumberUseCaseProvider;

  private Provider<ValidateCustomerUseCase> validateCustomerUseCaseProvider;

  private Provider<RecipientViewModel> recipientViewModelProvider;

  private Provider<PurchaseUseCase> purchaseUseCaseProvider;

  private Provider<GetCashbackPercentageUseCase> getCashbackPercentageUseCaseProvider;

  // Consumed only by PaymentConfirmationViewModel; fetched from the host dependencies on each get.
  private Provider<BuyDataAppCommunicationChannel> provideCommunicationChannelProvider;

  private Provider<PaymentConfirmationViewModel> paymentConfirmationViewModelProvider;

  private Provider<GetBillDetailsUseCase> getBillDetailsUseCaseProvider;

  private Provider<BillDetailsViewModel> billDetailsViewModelProvider;

  // Maps each view-model class to its provider, not to an instance. MapProviderFactory hands out
  // the providers themselves, so a view model is built only when its own provider is called.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Every screen injector receives this wrapped in DoubleCheck.lazy, so the factory is obtained
  // only when a screen first reads it.
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Builds a BillDetailsViewModel directly, without going through viewModelFactoryProvider, for
  // DataBillDetailsFragment. Each call creates a new view model and use case, while the billing
  // repository behind them is the cached one.
  private BillDetailsViewModel billDetailsViewModel() {
    return new BillDetailsViewModel(getBillDetailsUseCase());
  }

  // Entry point: set all three inputs on the returned Builder, then call build. No provider exists
  // until build runs the constructor.
  public static LibComponent.Builder builder() {
    return new Builder();
  }

  // A new use case per call. bindBillingRepoProvider is already assigned, because the constructor
  // finishes initialize before any screen injector can reach this method.
  private GetBillDetailsUseCase getBillDetailsUseCase() {
    return new GetBillDetailsUseCase(bindBillingRepoProvider.get());
  }

  // Assigns every provider field in dependency order. Each factory captures the current value of
  // the fields passed to it, so an input must be assigned before the line that uses it. For
  // example, nukeUseCaseProvider is set before InteractorImpl_Factory.create reads it on the next
  // line; moving that line above would hand the factory a null provider.
  private void initialize(final BuyDataDependencies buyDataDependencies,
      final NetworkComponent coreComponent, final Context applicationContextParam) {
    this.analyticsServiceProvider = new AnalyticsServiceProvider(coreComponent);
    // InstanceFactory.create rejects a null instance, which the Builder has already ruled out.
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    // DoubleCheck keeps the first DataStore it builds from the context, so every later consumer
    // shares it.
    this.provideDataStoreProvider = DoubleCheck.provider(DataModule_Companion_ProvideDataStoreFactory.create(applicationContextProvider));
    this.nukeUseCaseProvider = NukeUseCase_Factory.create(provideDataStoreProvider);
    // Not cached here: LibManager receives it through DoubleCheck.lazy, which builds one
    // InteractorImpl on the first get of that Lazy.
    this.interactorImplProvider = InteractorImpl_Factory.create(nukeUseCaseProvider);
    // The nine anonymous Providers below defer creating each subcomponent factory until the
    // injector map is read.
    this.selectBundleFragmentSubcomponentFactoryProvider = new Provider<SelectBundleFragmentSubcomponent.Factory>() {
      @Override
      public SelectBundleFragmentSubcomponent.Factory get() {
        return new SelectBundleFragmentSubcomponentFactory(libComponent);
      }
    };
    this.recipientFragmentSubcomponentFactoryProvider = new Provider<RecipientFragmentSubcomponent.Factory>() {
      @Override
      public RecipientFragmentSubcomponent.Factory get() {
        return new RecipientFragmentSubcomponentFactory(libComponent);
      }
    };
    this.resultFragmentSubcomponentFactoryProvider = new Provider<ResultFragmentSubcomponent.Factory>() {
      @Override
      public ResultFragmentSubcomponent.Factory get() {
        return new ResultFragmentSubcomponentFactory(libComponent);
      }
    };
    this.paymentConfirmationFragmentSubcomponentFactoryProvider = new Provider<PaymentConfirmationFragmentSubcomponent.Factory>() {
      @Override
      public PaymentConfirmationFragmentSubcomponent.Factory get() {
        return new PaymentConfirmationFragmentSubcomponentFactory(libComponent);
      }
    };
    this.discardPaymentDialogFragmentSubcomponentFactoryProvider = new Provider<DiscardPaymentDialogFragmentSubcomponent.Factory>() {
      @Override
      public DiscardPaymentDialogFragmentSubcomponent.Factory get() {
        return new DiscardPaymentDialogFragmentSubcomponentFactory(libComponent);
      }
    };
    this.insufficientWalletBalanceDialogFragmentSubcomponentFactoryProvider = new Provider<InsufficientWalletBalanceDialogFragmentSubcomponent.Factory>() {
      @Override
      public InsufficientWalletBalanceDialogFragmentSubcomponent.Factory get() {
        return new InsufficientWalletBalanceDialogFragmentSubcomponentFactory(libComponent);
      }
    };
    this.dataBillDetailsFragmentSubcomponentFactoryProvider = new Provider<DataBillDetailsFragmentSubcomponent.Factory>() {
      @Override
      public DataBillDetailsFragmentSubcomponent.Factory get() {
        return new DataBillDetailsFragmentSubcomponentFactory(libComponent);
      }
    };
    this.buyDataActivitySubcomponentFactoryProvider = new Provider<BuyDataActivitySubcomponent.Factory>() {
      @Override
      public BuyDataActivitySubcomponent.Factory get() {
        return new BuyDataActivitySubcomponentFactory(libComponent);
      }
    };
    this.billDetailsActivitySubcomponentFactoryProvider = new Provider<BillDetailsActivitySubcomponent.Factory>() {
      @Override
      public BillDetailsActivitySubcomponent.Factory get() {
        return new BillDetailsActivitySubcomponentFactory(libComponent);
      }
    };
    // Keys are the nine screen classes, matching the size hint of 9. The raw (Provider) casts let
    // a provider of each specific factory type fill the map's AndroidInjector.Factory<?> slot. A
    // screen class not put here has no entry in this map.
    this.mapOfClassOfAndAndroidInjectorFactoryOfProvider = MapFactory.<Class<?>, AndroidInjector.Factory<?>>builder(9).put(SelectBundleFragment.class, (Provider) selectBundleFragmentSubcomponentFactoryProvider).put(RecipientFragment.class, (Provider) recipientFragmentSubcomponentFactoryProvider).put(ResultFragment.class, (Provider) resultFragmentSubcomponentFactoryProvider).put(PaymentConfirmationFragment.class, (Provider) paymentConfirmationFragmentSubcomponentFactoryProvider).put(DiscardPaymentDialogFragment.class, (Provider) discardPaymentDialogFragmentSubcomponentFactoryProvider).put(InsufficientWalletBalanceDialogFragment.class, (Provider) insufficientWalletBalanceDialogFragmentSubcomponentFactoryProvider).put(DataBillDetailsFragment.class, (Provider) dataBillDetailsFragmentSubcomponentFactoryProvider).put(BuyDataActivity.class, (Provider) buyDataActivitySubcomponentFactoryProvider).put(BillDetailsActivity.class, (Provider) billDetailsActivitySubcomponentFactoryProvider).build();
    // Paygate and Denarius Retrofit come from different NetworkComponent getters: the primary one
    // here, and the tertiary one at denariusRetrofitProvider.
    this.paygateRetrofitProvider = new PaygateRetrofitProvider(coreComponent);
    // Cached, so the bundle service is created from the Retrofit once per component instead of
    // once per repository request.
    this.provideBundleRemoteServiceProvider = DoubleCheck.provider(DataModule_Companion_ProvideBundleRemoteServiceFactory.create(paygateRetrofitProvider));
    this.provideLegacyBridgeProvider = new ProvideLegacyBridgeProvider(buyDataDependencies);
    // Repository built from the cached bundle service plus the uncached legacy bridge. The
    // DoubleCheck on the next line turns this per-get factory into one shared instance.
    this.dataBundleRepositoryImplProvider = DataBundleRepositoryImpl_Factory.create(provideBundleRemoteServiceProvider, provideLegacyBridgeProvider);
    this.bindDataBundleRepoProvider = DoubleCheck.provider((Provider) dataBundleRepositoryImplProvider);
    this.getProvidersUseCaseProvider = GetProvidersUseCase_Factory.create((Provider) bindDataBundleRepoProvider);
    // SelectBundleViewModel and PaymentConfirmationViewModel both take this unscoped provider, so
    // each view model gets its own ObserveWalletBalanceUseCase.
    this.observeWalletBalanceUseCaseProvider = ObserveWalletBalanceUseCase_Factory.create(provideLegacyBridgeProvider);
    this.selectBundleViewModelProvider = SelectBundleViewModel_Factory.create(getProvidersUseCaseProvider, observeWalletBalanceUseCaseProvider);
    // ConfigurationStore reads the same cached DataStore that NukeUseCase uses.
    this.configurationStoreProvider = ConfigurationStore_Factory.create((Provider) provideDataStoreProvider);
    this.configurationRepositoryImplProvider = ConfigurationRepositoryImpl_Factory.create((Provider) configurationStoreProvider);
    this.bindConfigRepoProvider = DoubleCheck.provider((Provider) configurationRepositoryImplProvider);
    // Default phone number draws on both the cached configuration repository and the legacy
    // bridge.
    this.getDefaultPhoneNumberUseCaseProvider = GetDefaultPhoneNumberUseCase_Factory.create((Provider) bindConfigRepoProvider, provideLegacyBridgeProvider);
    // The invoicing service shares the primary Retrofit with the bundle service, but is cached
    // separately.
    this.providerInvoiceRemoteServiceProvider = DoubleCheck.provider(DataModule_Companion_ProviderInvoiceRemoteServiceFactory.create(paygateRetrofitProvider));
    this.denariusRetrofitProvider = new DenariusRetrofitProvider(coreComponent);
    // Denarius service built from the tertiary Retrofit; the billing repository on the next line
    // takes both the invoice and Denarius services.
    this.provideDenariusServiceProvider = DoubleCheck.provider(DataModule_Companion_ProvideDenariusServiceFactory.create(denariusRetrofitProvider));
    this.billingRepositoryImplProvider = BillingRepositoryImpl_Factory.create(providerInvoiceRemoteServiceProvider, provideDenariusServiceProvider);
    this.bindBillingRepoProvider = DoubleCheck.provider((Provider) billingRepositoryImplProvider);
    this.saveDefaultPhoneNumberUseCaseProvider = SaveDefaultPhoneNumberUseCase_Factory.create((Provider) bindConfigRepoProvider);
    // ValidateCustomerUseCase gets the billing repository and a provider of
    // SaveDefaultPhoneNumberUseCase. That use case is built over the same cached configuration
    // repository that GetDefaultPhoneNumberUseCase uses.
    this.validateCustomerUseCaseProvider = ValidateCustomerUseCase_Factory.create((Provider) bindBillingRepoProvider, (Provider) saveDefaultPhoneNumberUseCaseProvider);
    this.recipientViewModelProvider = RecipientViewModel_Factory.create(getDefaultPhoneNumberUseCaseProvider, validateCustomerUseCaseProvider);
    // Purchase goes through the shared billing repository and the legacy bridge; cashback
    // percentage on the next line depends only on the bridge.
    this.purchaseUseCaseProvider = PurchaseUseCase_Factory.create((Provider) bindBillingRepoProvider, provideLegacyBridgeProvider);
    this.getCashbackPercentageUseCaseProvider = GetCashbackPercentageUseCase_Factory.create(provideLegacyBridgeProvider);
    this.provideCommunicationChannelProvider = new ProvideCommunicationChannelProvider(buyDataDependencies);
    // Arguments follow PaymentConfirmationViewModel_Factory.create's order: wallet balance,
    // purchase, cashback percentage, then communication channel.
    this.paymentConfirmationViewModelProvider = PaymentConfirmationViewModel_Factory.create(observeWalletBalanceUseCaseProvider, purchaseUseCaseProvider, getCashbackPercentageUseCaseProvider, provideCommunicationChannelProvider);
    this.getBillDetailsUseCaseProvider = GetBillDetailsUseCase_Factory.create((Provider) bindBillingRepoProvider);
    this.billDetailsViewModelProvider = BillDetailsViewModel_Factory.create(getBillDetailsUseCaseProvider);
    // Five view-model keys. ResultViewModel_Factory.create() takes no providers, so it needs no
    // field, and the raw casts fit each typed provider into the Provider<ViewModel> slot.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5).put(SelectBundleViewModel.class, (Provider) selectBundleViewModelProvider).put(RecipientViewModel.class, (Provider) recipientViewModelProvider).put(ResultViewModel.class, (Provider) ResultViewModel_Factory.create()).put(PaymentConfirmationViewModel.class, (Provider) paymentConfirmationViewModelProvider).put(BillDetailsViewModel.class, (Provider) billDetailsViewModelProvider).build();
    // Raw cast because ViewModelFactoryProvider.create's declared result type differs from the
    // Provider<ViewModelProvider.Factory> this field holds.
    this.viewModelFactoryProvider = (Provider) ViewModelFactoryProvider.create((Provider) mapOfClassOfAndProviderOfViewModelProvider);
  }

  @Override
  public void inject(LibManager libManager) {
    // The returned instance is discarded; the argument is filled in place.
    injectLibManager(libManager);
  }

  // Only the two eager setters below trigger work here. The three Lazy handles each build their
  // value on their own first get, and a second inject call hands out new Lazy objects, so
  // InteractorImpl, the UI interactor and the injector map can each be built again for that call.
  private LibManager injectLibManager(LibManager instance) {
    LibManager_MembersInjector.injectSetInteractor$buydata_driverRelease(instance, DoubleCheck.lazy(interactorImplProvider));
    LibManager_MembersInjector.injectSetUiInteractor$buydata_driverRelease(instance, DoubleCheck.lazy(UIInteractorImpl_Factory.create()));
    // When this Lazy is first read, MapFactory builds the nine-entry map once for this LibManager;
    // later reads return that same map.
    LibManager_MembersInjector.injectSetAndroidInjectors(instance, (dagger.Lazy) DoubleCheck.lazy(mapOfClassOfAndAndroidInjectorFactoryOfProvider));
    // getEnvironment() and provideConfig() are called here, during inject, so LibManager gets the
    // values current at this moment. The first three setters are given their providers through
    // DoubleCheck.lazy instead of a value fetched here.
    LibManager_MembersInjector.injectSetLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.getEnvironment()));
    // checkNotNullFromComponent throws NullPointerException if provideConfig() returns null. The
    // logger setter has already run by then, so a failure leaves LibManager partly filled.
    LibManager_MembersInjector.injectSetConfig(instance, Preconditions.checkNotNullFromComponent(buyDataDependencies.provideConfig()));
    return instance;
  }

  // Unscoped: each get makes a new InteractorImpl over a new NukeUseCase, both sharing the cached
  // DataStore.
  private Provider<InteractorImpl> interactorImplProvider;

  // Reached only through Builder.build, which has already rejected missing inputs. The Context is
  // not stored as a field; it lives only inside applicationContextProvider.
  private DaggerLibComponent(BuyDataDependencies buyDataDependenciesParam, NetworkComponent coreComponentParam,
      Context applicationContextParam) {
    this.coreComponent = coreComponentParam;
    this.buyDataDependencies = buyDataDependenciesParam;
    initialize(buyDataDependenciesParam, coreComponentParam, applicationContextParam);
  }

  // Collects the three inputs in any order; calling a setter twice keeps the last value.
  private static final class Builder implements LibComponent.Builder {
    private BuyDataDependencies buyDataDependencies;

    private NetworkComponent coreComponent;

    private Context applicationContext;

    @Override
    public Builder dependencies(BuyDataDependencies buyDataDependencies) {
      // The value passes through Preconditions.checkNotNull before it is stored; the two setters below do the same.
      this.buyDataDependencies = Preconditions.checkNotNull(buyDataDependencies);
      return this;
    }

    @Override
    public Builder core(NetworkComponent component) {
      this.coreComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder applicationContext(Context context) {
      this.applicationContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public LibComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when its setter was
      // never called. Each build call makes an independent component with its own cached
      // instances.
      Preconditions.checkBuilderRequirement(buyDataDependencies, BuyDataDependencies.class);
      Preconditions.checkBuilderRequirement(coreComponent, NetworkComponent.class);
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      return new DaggerLibComponent(buyDataDependencies, coreComponent, applicationContext);
    }
  }

  // create rejects a null fragment and returns a new injector per call. The same pattern holds for
  // every factory class below.
  private static final class SelectBundleFragmentSubcomponentFactory implements SelectBundleFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private SelectBundleFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_SelectBundle.SelectBundleFragmentSubcomponent create(
        SelectBundleFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SelectBundleFragmentSubcomponentImpl(libComponent, instance);
    }
  }

  private static final class SelectBundleFragmentSubcomponentImpl implements FragmentModule_SelectBundle.SelectBundleFragmentSubcomponent {
    private final SelectBundleFragmentSubcomponentImpl selectBundleFragmentSubcomponentImpl = this;

    private final DaggerLibComponent libComponent;

    private SelectBundleFragmentSubcomponentImpl(DaggerLibComponent libComponent,
        SelectBundleFragment selectBundleFragment) {
      this.libComponent = libComponent;

    }

    @Override
    public void inject(SelectBundleFragment selectBundleFragment) {
      injectSelectBundleFragment(selectBundleFragment);
    }

    /**
     * The view-model factory and analytics service arrive as Lazy handles, but
     * provideLegacyBridge() is read now. A null bridge from the host therefore throws
     * NullPointerException during injection rather than at first use.
     */
    private SelectBundleFragment injectSelectBundleFragment(SelectBundleFragment instance) {
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(libComponent.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      SelectBundleFragment_MembersInjector.injectLegacyBridgeManager(instance, Preconditions.checkNotNullFromComponent(libComponent.buyDataDependencies.provideLegacyBridge()));
      return instance;
    }
  }

  private static final class RecipientFragmentSubcomponentFactory implements RecipientFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private RecipientFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_RecipientFragment.RecipientFragmentSubcomponent create(
        RecipientFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RecipientFragmentSubcomponentImpl(libComponent, instance);
    }
  }

  private static final class RecipientFragmentSubcomponentImpl implements FragmentModule_RecipientFragment.RecipientFragmentSubcomponent {
    private final RecipientFragmentSubcomponentImpl recipientFragmentSubcomponentImpl = this;

    private final DaggerLibComponent libComponent;

    private RecipientFragmentSubcomponentImpl(DaggerLibComponent libComponent,
        RecipientFragment recipientFragment) {
      this.libComponent = libComponent;

    }

    @Override
    public void inject(RecipientFragment recipientFragment) {
      injectRecipientFragment(recipientFragment);
    }

    /**
     * Only the two Lazy members; this screen takes no legacy bridge from its injector.
     */
    private RecipientFragment injectRecipientFragment(RecipientFragment instance) {
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(libComponent.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      return instance;
    }
  }

  private static final class ResultFragmentSubcomponentFactory implements ResultFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private ResultFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_ResultFragment.ResultFragmentSubcomponent create(
        ResultFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ResultFragmentSubcomponentImpl(libComponent, instance);
    }
  }

  private static final class ResultFragmentSubcomponentImpl implements FragmentModule_ResultFragment.ResultFragmentSubcomponent {
    private final ResultFragmentSubcomponentImpl resultFragmentSubcomponentImpl = this;

    private final DaggerLibComponent libComponent;

    private ResultFragmentSubcomponentImpl(DaggerLibComponent libComponent,
        ResultFragment resultFragment) {
      this.libComponent = libComponent;

    }

    @Override
    public void inject(ResultFragment resultFragment) {
      injectResultFragment(resultFragment);
    }

    /**
     * Same three members as the select-bundle screen; the bridge is requested from the host again
     * for each injection.
     */
    private ResultFragment injectResultFragment(ResultFragment instance) {
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(libComponent.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      ResultFragment_MembersInjector.injectLegacyBridgeManager(instance, Preconditions.checkNotNullFromComponent(libComponent.buyDataDependencies.provideLegacyBridge()));
      return instance;
    }
  }

  private static final class PaymentConfirmationFragmentSubcomponentFactory implements PaymentConfirmationFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private PaymentConfirmationFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_ConfirmationFragment.PaymentConfirmationFragmentSubcomponent create(
        PaymentConfirmationFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PaymentConfirmationFragmentSubcomponentImpl(libComponent, instance);
    }
  }

  private static final class PaymentConfirmationFragmentSubcomponentImpl implements FragmentModule_ConfirmationFragment.PaymentConfirmationFragmentSubcomponent {
    private final PaymentConfirmationFragmentSubcomponentImpl paymentConfirmationFragmentSubcomponentImpl = this;

    private final DaggerLibComponent libComponent;

    private PaymentConfirmationFragmentSubcomponentImpl(DaggerLibComponent libComponent,
        PaymentConfirmationFragment paymentConfirmationFragment) {
      this.libComponent = libComponent;

    }

    @Override
    public void inject(PaymentConfirmationFragment paymentConfirmationFragment) {
      injectPaymentConfirmationFragment(paymentConfirmationFragment);
    }

    private PaymentConfirmationFragment injectPaymentConfirmationFragment(
        PaymentConfirmationFragment instance) {
      // Payment confirmation takes the Lazy factory and analytics plus the eagerly read legacy
      // bridge, which fails injection with NullPointerException if the host returns null.
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(libComponent.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      PaymentConfirmationFragment_MembersInjector.injectLegacyBridgeManager(instance, Preconditions.checkNotNullFromComponent(libComponent.buyDataDependencies.provideLegacyBridge()));
      return instance;
    }
  }

  private static final class DiscardPaymentDialogFragmentSubcomponentFactory implements DiscardPaymentDialogFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private DiscardPaymentDialogFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_DiscardPayment.DiscardPaymentDialogFragmentSubcomponent create(
        DiscardPaymentDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DiscardPaymentDialogFragmentSubcomponentImpl(libComponent, instance);
    }
  }

  private static final class DiscardPaymentDialogFragmentSubcomponentImpl implements FragmentModule_DiscardPayment.DiscardPaymentDialogFragmentSubcomponent {
    private final DiscardPaymentDialogFragmentSubcomponentImpl discardPaymentDialogFragmentSubcomponentImpl = this;

    private final DaggerLibComponent libComponent;

    private DiscardPaymentDialogFragmentSubcomponentImpl(DaggerLibComponent libComponent,
        DiscardPaymentDialogFragment discardPaymentDialogFragment) {
      this.libComponent = libComponent;

    }

    @Override
    public void inject(DiscardPaymentDialogFragment discardPaymentDialogFragment) {
      injectDiscardPaymentDialogFragment(discardPaymentDialogFragment);
    }

    private DiscardPaymentDialogFragment injectDiscardPaymentDialogFragment(
        DiscardPaymentDialogFragment instance) {
      // Dialog fragments go through FragmentMembersInjector instead of ViewMembersInjector, but
      // receive the same Lazy view-model factory and analytics service.
      FragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(libComponent.viewModelFactoryProvider));
      FragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      return instance;
    }
  }

  private static final class InsufficientWalletBalanceDialogFragmentSubcomponentFactory implements InsufficientWalletBalanceDialogFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private InsufficientWalletBalanceDialogFragmentSubcomponentFactory(
        DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_InsufficientWalletBalance.InsufficientWalletBalanceDialogFragmentSubcomponent create(
        InsufficientWalletBalanceDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new InsufficientWalletBalanceDialogFragmentSubcomponentImpl(libComponent, instance);
    }
  }

  private static final class InsufficientWalletBalanceDialogFragmentSubcomponentImpl implements FragmentModule_InsufficientWalletBalance.InsufficientWalletBalanceDialogFragmentSubcomponent {
    private final InsufficientWalletBalanceDialogFragmentSubcomponentImpl insufficientWalletBalanceDialogFragmentSubcomponentImpl = this;

    private final DaggerLibComponent libComponent;

    private InsufficientWalletBalanceDialogFragmentSubcomponentImpl(DaggerLibComponent libComponent,
        InsufficientWalletBalanceDialogFragment insufficientWalletBalanceDialogFragment) {
      this.libComponent = libComponent;

    }

    @Override
    public void inject(InsufficientWalletBalanceDialogFragment insufficientWalletBalanceDialogFragment) {
      injectInsufficientWalletBalanceDialogFragment(insufficientWalletBalanceDialogFragment);
    }

    private InsufficientWalletBalanceDialogFragment injectInsufficientWalletBalanceDialogFragment(
        InsufficientWalletBalanceDialogFragment instance) {
      // Unlike the discard dialog, this dialog also gets the legacy bridge, read eagerly from the
      // host dependencies.
      FragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(libComponent.viewModelFactoryProvider));
      FragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      InsufficientWalletBalanceDialogFragment_MembersInjector.injectLegacyBridgeManager(instance, Preconditions.checkNotNullFromComponent(libComponent.buyDataDependencies.provideLegacyBridge()));
      return instance;
    }
  }

  private static final class DataBillDetailsFragmentSubcomponentFactory implements DataBillDetailsFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private DataBillDetailsFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_BillDetails.DataBillDetailsFragmentSubcomponent create(
        DataBillDetailsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DataBillDetailsFragmentSubcomponentImpl(libComponent, instance);
    }
  }

  private static final class DataBillDetailsFragmentSubcomponentImpl implements FragmentModule_BillDetails.DataBillDetailsFragmentSubcomponent {
    private final DataBillDetailsFragmentSubcomponentImpl dataBillDetailsFragmentSubcomponentImpl = this;

    private final DaggerLibComponent libComponent;

    private DataBillDetailsFragmentSubcomponentImpl(DaggerLibComponent libComponent,
        DataBillDetailsFragment dataBillDetailsFragment) {
      this.libComponent = libComponent;

    }

    @Override
    public void inject(DataBillDetailsFragment dataBillDetailsFragment) {
      injectDataBillDetailsFragment(dataBillDetailsFragment);
    }

    private DataBillDetailsFragment injectDataBillDetailsFragment(DataBillDetailsFragment instance) {
      ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(libComponent.viewModelFactoryProvider));
      ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      // The view model is built eagerly through billDetailsViewModel(). A BillDetailsViewModel and
      // its use case exist as soon as this fragment is injected, separate from any built through
      // billDetailsViewModelProvider in the factory map.
      DataBillDetailsFragment_MembersInjector.inject_viewModel(instance, libComponent.billDetailsViewModel());
      return instance;
    }
  }

  private static final class BuyDataActivitySubcomponentFactory implements BuyDataActivitySubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private BuyDataActivitySubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public ActivityModule_Entry.BuyDataActivitySubcomponent create(BuyDataActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BuyDataActivitySubcomponentImpl(libComponent, instance);
    }
  }

  private static final class BuyDataActivitySubcomponentImpl implements ActivityModule_Entry.BuyDataActivitySubcomponent {
    private final BuyDataActivitySubcomponentImpl buyDataActivitySubcomponentImpl = this;

    private final DaggerLibComponent libComponent;

    private BuyDataActivitySubcomponentImpl(DaggerLibComponent libComponent,
        BuyDataActivity buyDataActivity) {
      this.libComponent = libComponent;

    }

    @Override
    public void inject(BuyDataActivity buyDataActivity) {
      injectBuyDataActivity(buyDataActivity);
    }

    private BuyDataActivity injectBuyDataActivity(BuyDataActivity instance) {
      // Activities go through ActivityMembersInjector and take only the Lazy view-model factory
      // and analytics service.
      ActivityMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(libComponent.viewModelFactoryProvider));
      ActivityMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      return instance;
    }
  }

  private static final class BillDetailsActivitySubcomponentFactory implements BillDetailsActivitySubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private BillDetailsActivitySubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public ActivityModule_Details.BillDetailsActivitySubcomponent create(
        BillDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BillDetailsActivitySubcomponentImpl(libComponent, instance);
    }
  }

  private static final class BillDetailsActivitySubcomponentImpl implements ActivityModule_Details.BillDetailsActivitySubcomponent {
    private final BillDetailsActivitySubcomponentImpl billDetailsActivitySubcomponentImpl = this;

    private final DaggerLibComponent libComponent;

    private BillDetailsActivitySubcomponentImpl(DaggerLibComponent libComponent,
        BillDetailsActivity billDetailsActivity) {
      this.libComponent = libComponent;

    }

    @Override
    public void inject(BillDetailsActivity billDetailsActivity) {
      injectBillDetailsActivity(billDetailsActivity);
    }

    private BillDetailsActivity injectBillDetailsActivity(BillDetailsActivity instance) {
      // Same two Lazy members as the entry activity; no view model or bridge is injected eagerly.
      ActivityMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(libComponent.viewModelFactoryProvider));
      ActivityMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      return instance;
    }
  }

  // Not cached: each get calls getTertiaryRetrofit() again, but it is reached only through the
  // cached Denarius service.
  private static final class DenariusRetrofitProvider implements Provider<Retrofit> {
    private final NetworkComponent coreComponent;

    DenariusRetrofitProvider(NetworkComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getTertiaryRetrofit());
    }
  }

  // Not cached: each get calls getPrimaryRetrofit() again. It is reached only through the two
  // cached services built on it, bundle and invoice.
  private static final class PaygateRetrofitProvider implements Provider<Retrofit> {
    private final NetworkComponent coreComponent;

    PaygateRetrofitProvider(NetworkComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getPrimaryRetrofit());
    }
  }

  // Each get asks the host dependencies for the channel again and throws NullPointerException if
  // none is returned.
  private static final class ProvideCommunicationChannelProvider implements Provider<BuyDataAppCommunicationChannel> {
    private final BuyDataDependencies buyDataDependencies;

    ProvideCommunicationChannelProvider(BuyDataDependencies buyDataDependencies) {
      this.buyDataDependencies = buyDataDependencies;
    }

    @Override
    public BuyDataAppCommunicationChannel get() {
      return Preconditions.checkNotNullFromComponent(buyDataDependencies.provideCommunicationChannel());
    }
  }

  // Each get asks the host for the bridge again, so every consumer receives what
  // provideLegacyBridge() returns at the moment its use case or repository is built.
  private static final class ProvideLegacyBridgeProvider implements Provider<InteractorProvider> {
    private final BuyDataDependencies buyDataDependencies;

    ProvideLegacyBridgeProvider(BuyDataDependencies buyDataDependencies) {
      this.buyDataDependencies = buyDataDependencies;
    }

    @Override
    public InteractorProvider get() {
      return Preconditions.checkNotNullFromComponent(buyDataDependencies.provideLegacyBridge());
    }
  }

  // Each get calls getAnalyticsProvider() again; screens receive it through a per-injection
  // DoubleCheck.lazy.
  private static final class AnalyticsServiceProvider implements Provider<CompositeAnalytics> {
    private final NetworkComponent coreComponent;

    AnalyticsServiceProvider(NetworkComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CompositeAnalytics get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getAnalyticsProvider());
    }
  }
}
