/*
 * Builds the object graph for the bills payments screens from two outside inputs, a
 * NetworkComponent and a PurchaseDependencies, and hands it out through two class-keyed maps. The
 * Builder collects those inputs, and the private constructor runs initialize once. initialize
 * chains providers from the Retrofit instances through three API services, a remote data source
 * and a repository, then to use cases and view models. It ends with a map of screen injector
 * factories, given to the feature object by inject2, and a view model factory that every screen
 * injector reads. Each nested SubcomponentFactory makes one SubcomponentImpl per call, and each
 * impl fills one screen's fields from this component's shared providers.
 */
package app.billpayments.di;

import app.billers.FetchAltItemsUseCase;
import app.billers.FetchAltItemsUseCaseProvider;
import app.billers.FetchItemsUseCase;
import app.billers.FetchItemsUseCaseProvider;

import app.model.RenveTiaConfig;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.CompositeAnalytics;

import cc.AreasDialogFragmentSubcomponent;
import cc.BillDetailsFragmentSubcomponent;
import cc.BillPaymentsActivitySubcomponent;
import cc.BillPaymentsResultFragmentSubcomponent;
import cc.BillsServiceUnavailableFragmentSubcomponent;
import cc.CancelDialogFragmentSubcomponent;
import cc.ContactsDialogFragmentSubcomponent;
import cc.ContactsFragmentSubcomponent;
import cc.ContactsViewSubcomponent;
import cc.CustomerRefFragmentSubcomponent;
import cc.DomesticEnterPhoneFragmentSubcomponent;
import cc.DomesticSelectAmountFragmentSubcomponent;
import cc.LoanConfirmationFragmentSubcomponent;
import cc.LoanDetailsFragmentSubcomponent;
import cc.LoansProvidersListFragmentSubcomponent;
import cc.MerchantsFragmentSubcomponent;
import cc.OtherAmountDialogFragmentSubcomponent;
import cc.PaymentOptionsFragmentSubcomponent;
import cc.ThirdPartyEnterPhone2FragmentSubcomponent;
import cc.ThirdPartyEnterPhoneFragmentSubcomponent;

import com.google.gson.Gson;
import com.gartara.android_core_ui.presentation.ActivityMembersInjector;
import com.gartara.android_core_ui.presentation.FragmentMembersInjector;
import com.gartara.android_core_ui.presentation.ViewMembersInjector;
import com.gartara.android_core_ui.presentation.ViewModelFactory;
import com.gartara.android_core_ui.presentation.ViewModelFactoryProvider;
import com.gartara.bills_payments.data.source.remote.BillsApi;
import com.gartara.bills_payments.data.source.remote.BillsDenariusApi;
import com.gartara.bills_payments.data.source.remote.MerchantsApi;
import com.gartara.bills_payments.presentation.ui.BillPaymentsActivity;

import dagger.android.AndroidInjector;

import app.datastore.DataStore;

import bills.loans.providers.LoansProvidersListFragment;
import bills.loans.providers.LoansProvidersListViewModel;
import bills.loans.providers.LoansProvidersListViewModelProvider;

import loandetails.LoanDetailsFragment;

import billdetails.BillDetailsConfigInjector;
import billdetails.BillDetailsFragment;
import billdetails.BillDetailsViewModel;
import billdetails.BillDetailsViewModelProvider;

import wallet5.InteractorProvider;

import app.di4.NetworkComponent;

import nornera.ui.CancelDialogFragment;

import java.util.Map;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import bills.customerref.CustomerRefFragment;
import bills.customerref.CustomerRefViewModel;
import bills.customerref.CustomerRefViewModelProvider;

import bills.areas.AreasDialogFragment;

import app.wiring.DomesticEnterPhoneFragment;
import app.wiring.DomesticEnterPhoneViewModel;
import app.wiring.ConfigProviderFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

import session.AppInjector;
import session.PrireMexFeatureInjector;

import enterphone.ThirdPartyEnterPhoneFragment;
import enterphone.EnterPhoneViewModel;
import enterphone.ThirdPartyEnterPhoneViewModelFactory;

import bills.payments.bridge.BillPaymentsNavigatorImpl;
import bills.payments.bridge.CashbackUpdaterImpl;
import bills.payments.bridge.CashbackUpdaterProvider;
import bills.payments.bridge.FeatureFlagsModule;

import oc.ThirdPartyEnterPhoneViewModel;
import oc.ThirdPartyEnterPhone2ViewModelProvider;

import app.injection3.ConfigMembersInjector;
import app.injection3.LoanConfirmationFragment;
import app.injection3.LoanConfirmationViewModel;

import qb.BillsDenariusModule;
import qb.BillsModule;
import qb.MerchantsModule;

import billpayments.merchants.MerchantsFragment;
import billpayments.merchants.MerchantsViewModel;
import billpayments.merchants.MerchantsViewModelProvider;

import retrofit2.Retrofit;

import priremex.repository.BillPaymentsRepositoryFactory;
import app.billing.BillingRepository2;

import sc.ContactsDialogFragment;
import sc.ContactsFragment;
import sc.ContactsView;
import sc.DialogConfigInjector;
import sc.ViewConfigInjector;

import app.renvetia.PrireMexPreferences;
import app.renvetia.PrireMexPreferencesModule;

import app.options.PaymentOptionsConfigInjector;
import app.options.PaymentOptionsFragment;
import app.options.PaymentOptionsViewModel;
import app.options.PaymentOptionsViewModelProvider;

import bills.datasource.PrireMexRemoteDataSource;
import bills.datasource.BillsRepositoryFactory;

import otheramount.OtherAmountDialogFragment;
import otheramount.OtherAmountViewModel;
import otheramount.CartRepositoryFactory;

import app.priremex.result.BillPaymentsResultFragment;
import app.priremex.result.FieldInjector;

import app.payments.selectamount.DomesticSelectAmountFragment;
import app.payments.selectamount.PresenterFactory;
import app.payments.selectamount.PresenterFieldInjector;
import app.payments.selectamount.DomesticSelectAmountViewModel;

import app.provision.data.DataFactoryF;
import app.provision.data.GetAgentCommissionUseCase;
import app.provision.data.DataFactoryB;
import app.provision.data.GetBillsEnabledUseCase;
import app.provision.data.DataFactoryH;
import app.provision.data.DataFactoryJ;
import app.provision.data.GetCourierWalletUseCase;
import app.provision.data.DataFactoryN;
import app.provision.data.SetPrireMexStateUseCase;
import app.provision.data.DataFactoryL;
import app.provision.data.DataFactoryD;

import bills.ui.BillsServiceUnavailableDialog;

import bill.BillSubmitUseCase;
import bill.BillSubmitUseCaseProvider;
import bill.CreateBillUseCase;
import bill.CreateBillUseCaseProvider;
import bill.FetchBillUseCase;
import bill.FetchBillUseCaseProvider;
import bill.GetBillDetailsUseCase;
import bill.GetBillDetailsUseCaseProvider;
import bill.GetBillUseCase;
import bill.GetBillUseCaseProvider;
import bill.ValidateCustomerRefUseCase;
import bill.ValidateCustomerRefUseCaseProvider;

import purchase.PurchaseCallback;
import purchase.PurchaseDependencies;

/**
 * Dependency graph of the bills payments feature: wires data sources, use cases,
 * view models and the injectors of its screens.
 */
public final class BillPaymentsComponent implements ScreenComponent {
    /**
     * Kept for the screen injectors, which call provideDependency() on it each time they inject a
     * screen. The providers built in initialize get the same object as a parameter and keep their
     * own reference.
     */
    private final PurchaseDependencies purchaseDependencies;

    /**
     * Read directly only for the environment in injectMembers. The nested providers built in
     * initialize hold their own reference and read it only when their get() runs.
     */
    private final NetworkComponent networkComponent;

    /**
     * Passed to the anonymous factories in initialize, where a bare this would mean the anonymous
     * Factory rather than this component.
     */
    private final BillPaymentsComponent self = this;

    /**
     * Maps a screen or view class to a provider of the factory that injects it. It reaches the
     * feature object through DoubleCheck.lazy, so the map is first built when the feature reads
     * it.
     */
    private Provider<Map<Class<?>, AndroidInjector.Factory<?>>> injectorFactoriesProvider;

    /**
     * Reads the DataStore from networkComponent on each get. Its only consumer is the preferences
     * provider.
     */
    private Provider<DataStore> dataStoreProvider;

    /**
     * Built by PrireMexPreferencesModule from the data store provider. Within initialize, the
     * repository is its only consumer.
     */
    private Provider<PrireMexPreferences> preferencesProvider;

    /**
     * Backed by networkComponent.getPrimaryRetrofit(). The merchants API is the only service built
     * on it.
     */
    private Provider<Retrofit> merchantsRetrofitProvider;

    /**
     * Cached by DoubleCheck, so the first get creates the merchants API object and later calls
     * return that same object for the life of this component.
     */
    private Provider<MerchantsApi> merchantsApiProvider;

    /**
     * Backed by networkComponent.getSecondaryRetrofit() and used only to build the bills API.
     */
    private Provider<Retrofit> billsRetrofitProvider;

    /**
     * Cached the same way as the merchants API. The remote data source is its only consumer.
     */
    private Provider<BillsApi> billsApiProvider;

    /**
     * Backed by networkComponent.getTertiaryRetrofit() and used only to build the denarius API.
     */
    private Provider<Retrofit> denariusRetrofitProvider;

    /**
     * Cached like the other two APIs. It is the only API passed both into the remote data source
     * and, directly, into the repository.
     */
    private Provider<BillsDenariusApi> billsDenariusApiProvider;

    /**
     * Combines the three cached API providers. The repository and the get and create bill use
     * cases read it.
     */
    private Provider<PrireMexRemoteDataSource> remoteDataSourceProvider;

    /**
     * Supplies purchaseDependencies.provideDependency(), checked for null on every get. Many use
     * case and view model providers below take it as an input.
     */
    private Provider<InteractorProvider> interactorProvider;

    /**
     * Gson read from networkComponent on each get. In initialize, only the repository takes it.
     */
    private Provider<Gson> gsonProvider;

    /**
     * Most providers below are built on this one. GetBillUseCase and CreateBillUseCase are the
     * exceptions: they go to the remote data source directly.
     */
    private Provider<BillingRepository2> repositoryProvider;

    /**
     * Together with the next field, this feeds only the cashback updater.
     */
    private Provider<GetBillsEnabledUseCase> getBillsEnabledUseCaseProvider;

    private Provider<SetPrireMexStateUseCase> setPrireMexStateUseCaseProvider;

    /**
     * Built from the bills-enabled and state use cases. It reaches the feature object only through
     * DoubleCheck.lazy in injectMembers.
     */
    private Provider<CashbackUpdaterImpl> cashbackUpdaterProvider;

    /**
     * Reads purchaseDependencies.provideConfig() on each get. Only injectMembers uses it, and it
     * does so lazily.
     */
    private Provider<RenveTiaConfig> configProvider;

    /**
     * Built on the repository and consumed only by the merchants view model provider.
     */
    private Provider<FetchAltItemsUseCase> fetchAltItemsUseCaseProvider;

    /**
     * Registered in the view model map under MerchantsViewModel.class.
     */
    private Provider<MerchantsViewModel> merchantsViewModelProvider;

    /**
     * One provider shared by four view models: customer reference, bill details, domestic select
     * amount and oc.ThirdPartyEnterPhoneViewModel.
     */
    private Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider;

    /**
     * Needs both the repository and the interactor. Only the customer reference view model takes
     * it.
     */
    private Provider<GetBillDetailsUseCase> getBillDetailsUseCaseProvider;

    /**
     * Registered under CustomerRefViewModel.class. Its inputs are validation, an inline
     * DataFactoryD, bill details lookup and the interactor.
     */
    private Provider<CustomerRefViewModel> customerRefViewModelProvider;

    /**
     * Shared by the bill details and loan confirmation view models.
     */
    private Provider<BillSubmitUseCase> billSubmitUseCaseProvider;

    /**
     * Consumed only by the bill details view model.
     */
    private Provider<FetchBillUseCase> fetchBillUseCaseProvider;

    /**
     * Reads provideCommunicationChannel() from purchaseDependencies on each get. The bill details
     * view model is its only consumer.
     */
    private Provider<PurchaseCallback> communicationChannelProvider;

    /**
     * Like billSubmitUseCaseProvider, this is shared by the bill details and loan confirmation
     * view models.
     */
    private Provider<GetAgentCommissionUseCase> getAgentCommissionUseCaseProvider;

    private Provider<BillDetailsViewModel> billDetailsViewModelProvider;

    /**
     * This and the next field are built on the remote data source rather than the repository. Only
     * the loan confirmation view model takes them.
     */
    private Provider<GetBillUseCase> getBillUseCaseProvider;

    private Provider<CreateBillUseCase> createBillUseCaseProvider;

    /**
     * Registered under LoanConfirmationViewModel.class. It has five inputs, three of which it
     * shares with the bill details view model.
     */
    private Provider<LoanConfirmationViewModel> loanConfirmationViewModelProvider;

    private Provider<GetCourierWalletUseCase> getCourierWalletUseCaseProvider;

    /**
     * Typed as a DomesticSelectAmountViewModel provider and built by PresenterFactory. It is
     * registered under DomesticSelectAmountViewModel.class.
     */
    private Provider<DomesticSelectAmountViewModel> selectAmountPresenterProvider;

    /**
     * Built on the repository. Its only consumer is the loans providers list view model.
     */
    private Provider<FetchItemsUseCase> fetchItemsUseCaseProvider;

    private Provider<LoansProvidersListViewModel> loansProvidersListViewModelProvider;

    /**
     * Built by ConfigProviderFactory from the interactor alone. It is registered under
     * DomesticEnterPhoneViewModel.class.
     */
    private Provider<DomesticEnterPhoneViewModel> domesticEnterPhoneViewModelProvider;

    /**
     * Holds the provider for oc.ThirdPartyEnterPhoneViewModel, the view model of the oc fragment
     * of the same name.
     */
    private Provider<ThirdPartyEnterPhoneViewModel> thirdPartyEnterPhone2ViewModelProvider;

    /**
     * Built by CartRepositoryFactory from its own inline DataFactoryH provider and the interactor.
     */
    private Provider<OtherAmountViewModel> otherAmountViewModelProvider;

    /**
     * Same type and same DataFactoryN input as getCourierWalletUseCaseProvider, but a separate
     * provider object. This one feeds the EnterPhoneViewModel provider.
     */
    private Provider<GetCourierWalletUseCase> thirdPartyPhoneUseCaseProvider;

    /**
     * Registered under EnterPhoneViewModel.class, a different key from
     * oc.ThirdPartyEnterPhoneViewModel.
     */
    private Provider<EnterPhoneViewModel> thirdPartyEnterPhoneViewModelProvider;

    /**
     * Values are providers, not instances. No view model is built until the factory calls get() on
     * the entry for the requested class.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider;

    /**
     * Each screen injector below wraps this in its own DoubleCheck.lazy before injecting it.
     */
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Every screen injector hands this to its screen lazily. Each get reads networkComponent
     * again.
     */
    private Provider<CompositeAnalytics> analyticsProvider;

    /**
     * The twenty subcomponent factory fields from here down exist to fill the injector map. Each
     * get returns a new factory bound to this component.
     */
    private Provider<MerchantsFragmentSubcomponent.Factory> merchantsFragmentSubcomponentFactoryProvider;

    private Provider<LoansProvidersListFragmentSubcomponent.Factory> loansProvidersListFragmentSubcomponentFactoryProvider;

    private Provider<LoanDetailsFragmentSubcomponent.Factory> loanDetailsFragmentSubcomponentFactoryProvider;

    private Provider<CustomerRefFragmentSubcomponent.Factory> customerRefFragmentSubcomponentFactoryProvider;

    private Provider<BillDetailsFragmentSubcomponent.Factory> billDetailsFragmentSubcomponentFactoryProvider;

    private Provider<PaymentOptionsFragmentSubcomponent.Factory> paymentOptionsFragmentSubcomponentFactoryProvider;

    private Provider<DomesticSelectAmountFragmentSubcomponent.Factory> domesticSelectAmountFragmentSubcomponentFactoryProvider;

    private Provider<LoanConfirmationFragmentSubcomponent.Factory> loanConfirmationFragmentSubcomponentFactoryProvider;

    private Provider<DomesticEnterPhoneFragmentSubcomponent.Factory> domesticEnterPhoneFragmentSubcomponentFactoryProvider;

    /**
     * Creates injectors for oc.ThirdPartyEnterPhoneFragment. The enterphone class with the same
     * simple name has its own field further down.
     */
    private Provider<ThirdPartyEnterPhone2FragmentSubcomponent.Factory> thirdPartyEnterPhone2FragmentSubcomponentFactoryProvider;

    private Provider<OtherAmountDialogFragmentSubcomponent.Factory> otherAmountDialogFragmentSubcomponentFactoryProvider;

    private Provider<AreasDialogFragmentSubcomponent.Factory> areasDialogFragmentSubcomponentFactoryProvider;

    private Provider<CancelDialogFragmentSubcomponent.Factory> cancelDialogFragmentSubcomponentFactoryProvider;

    private Provider<BillPaymentsResultFragmentSubcomponent.Factory> billPaymentsResultFragmentSubcomponentFactoryProvider;

    private Provider<ContactsDialogFragmentSubcomponent.Factory> contactsDialogFragmentSubcomponentFactoryProvider;

    /**
     * ContactsView is a view, not a fragment, yet it is injected through the same map.
     */
    private Provider<ContactsViewSubcomponent.Factory> contactsViewSubcomponentFactoryProvider;

    /**
     * Keyed in the map by BillsServiceUnavailableDialog.class.
     */
    private Provider<BillsServiceUnavailableFragmentSubcomponent.Factory> billsServiceUnavailableFragmentSubcomponentFactoryProvider;

    private Provider<ContactsFragmentSubcomponent.Factory> contactsFragmentSubcomponentFactoryProvider;

    /**
     * Creates injectors for the imported enterphone.ThirdPartyEnterPhoneFragment.
     */
    private Provider<ThirdPartyEnterPhoneFragmentSubcomponent.Factory> thirdPartyEnterPhoneFragmentSubcomponentFactoryProvider;

    /**
     * The only activity entry in the injector map.
     */
    private Provider<BillPaymentsActivitySubcomponent.Factory> billPaymentsActivitySubcomponentFactoryProvider;

    /**
     * Each call starts an empty builder. Each component it builds has its own providers, so
     * DoubleCheck caches are not shared between components.
     */
    public static ScreenComponent.Builder builder() {
        return new BillPaymentsComponent.Builder();
    }

    /**
     * Assigns the provider fields in dependency order. Each create call reads the fields passed to
     * it at that moment, so moving a line above the assignment of one of its inputs would pass
     * null into that factory.
     */
    private void initialize(final PurchaseDependencies purchaseDependencies, NetworkComponent networkComponent, Context applicationContextParam) {
        // The subcomponent factories come first because the injector map below stores them. Each
        // get() builds a new MerchantsSubcomponentFactory holding self.
        this.merchantsFragmentSubcomponentFactoryProvider = new Factory<MerchantsFragmentSubcomponent.Factory>() {
            @Override
            public MerchantsFragmentSubcomponent.Factory get() {
                return new BillPaymentsComponent.MerchantsSubcomponentFactory(self);
            }
        };
        // The same pattern repeats for every screen: a new factory object on each get, with
        // nothing cached.
        this.loansProvidersListFragmentSubcomponentFactoryProvider = new Factory<LoansProvidersListFragmentSubcomponent.Factory>() {
            @Override
            public LoansProvidersListFragmentSubcomponent.Factory get() {
                return new BillPaymentsComponent.LoansProvidersListSubcomponentFactory(self);
            }
        };
        this.loanDetailsFragmentSubcomponentFactoryProvider = new Factory<LoanDetailsFragmentSubcomponent.Factory>() {
            @Override
            public LoanDetailsFragmentSubcomponent.Factory get() {
                return new BillPaymentsComponent.LoanDetailsSubcomponentFactory(self);
            }
        };
        this.customerRefFragmentSubcomponentFactoryProvider = new Factory<CustomerRefFragmentSubcomponent.Factory>() {
            @Override
            public CustomerRefFragmentSubcomponent.Factory get() {
                return new BillPaymentsComponent.CustomerRefSubcomponentFactory(self);
            }
        };
        this.billDetailsFragmentSubcomponentFactoryProvider = new Factory<BillDetailsFragmentSubcomponent.Factory>() {
            @Override
            public BillDetailsFragmentSubcomponent.Factory get() {
                return new BillPaymentsComponent.BillDetailsSubcomponentFactory(self);
            }
        };
        this.paymentOptionsFragmentSubcomponentFactoryProvider = new Factory<PaymentOptionsFragmentSubcomponent.Factory>() {
            @Override
            public PaymentOptionsFragmentSubcomponent.Factory get() {
                return new BillPaymentsComponent.PaymentOptionsSubcomponentFactory(self);
            }
        };
        this.domesticSelectAmountFragmentSubcomponentFactoryProvider = new Factory<DomesticSelectAmountFragmentSubcomponent.Factory>() {
            @Override
            public DomesticSelectAmountFragmentSubcomponent.Factory get() {
                return new BillPaymentsComponent.DomesticSelectAmountSubcomponentFactory(self);
            }
        };
        this.loanConfirmationFragmentSubcomponentFactoryProvider = new Factory<LoanConfirmationFragmentSubcomponent.Factory>() {
            @Override
            public LoanConfirmationFragmentSubcomponent.Factory get() {
                return new BillPaymentsComponent.LoanConfirmationSubcomponentFactory(self);
            }
        };
        this.domesticEnterPhoneFragmentSubcomponentFactoryProvider = new Factory<DomesticEnterPhoneFragmentSubcomponent.Factory>() {
            @Override
            public DomesticEnterPhoneFragmentSubcomponent.Factory get() {
                return new BillPaymentsComponent.DomesticEnterPhoneSubcomponentFactory(self);
            }
        };
        // Builds the factory for oc.ThirdPartyEnterPhoneFragment, which is keyed separately from
        // the enterphone class of the same name.
        this.thirdPartyEnterPhone2FragmentSubcomponentFactoryProvider = new Factory<ThirdPartyEnterPhone2FragmentSubcomponent.Factory>() {
            @Override
            public ThirdPartyEnterPhone2FragmentSubcomponent.Factory get() {
                return new BillPaymentsComponent.ThirdPartyEnterPhone2SubcomponentFactory(self);
            }
        };
        this.otherAmountDialogFragmentSubcomponentFactoryProvider = new Factory<OtherAmountDialogFragmentSubcomponent.Factory>() {
            @Override
            public OtherAmountDialogFragmentSubcomponent.Factory get() {
                return new BillPaymentsComponent.OtherAmountSubcomponentFactory(self);
            }
        };
        this.areasDialogFragmentSubcomponentFactoryProvider = new Factory<AreasDialogFragmentSubcomponent.Factory>() {
            @Override
            public AreasDialogFragmentSubcomponent.Factory get() {
                return new BillPaymentsComponent.AreasSubcomponentFactory(self);
            }
        };
        this.cancelDialogFragmentSubcomponentFactoryProvider = new Factory<CancelDialogFragmentSubcomponent.Factory>() {
            @Override
            public CancelDialogFragmentSubcomponent.Factory get() {
                return new BillPaymentsComponent.CancelSubcomponentFactory(self);
            }
        };
        this.billPaymentsResultFragmentSubcomponentFactoryProvider = new Factory<BillPaymentsResultFragmentSubcomponent.Factory>() {
            @Override
            public BillPaymentsResultFragmentSubcomponent.Factory get() {
                return new BillPaymentsComponent.BillPaymentsResultSubcomponentFactory(self);
            }
        };
        this.contactsDialogFragmentSubcomponentFactoryProvider = new Factory<ContactsDialogFragmentSubcomponent.Factory>() {
            @Override
            public ContactsDialogFragmentSubcomponent.Factory get() {
                return new BillPaymentsComponent.ContactsDialogSubcomponentFactory(self);
            }
        };
        // Produces the factory for ContactsView, the one view-type entry in the map.
        this.contactsViewSubcomponentFactoryProvider = new Factory<ContactsViewSubcomponent.Factory>() {
            @Override
            public ContactsViewSubcomponent.Factory get() {
                return new BillPaymentsComponent.ContactsViewSubcomponentFactory(self);
            }
        };
        this.billsServiceUnavailableFragmentSubcomponentFactoryProvider = new Factory<BillsServiceUnavailableFragmentSubcomponent.Factory>() {
            @Override
            public BillsServiceUnavailableFragmentSubcomponent.Factory get() {
                return new BillPaymentsComponent.BillsServiceUnavailableSubcomponentFactory(self);
            }
        };
        this.contactsFragmentSubcomponentFactoryProvider = new Factory<ContactsFragmentSubcomponent.Factory>() {
            @Override
            public ContactsFragmentSubcomponent.Factory get() {
                return new BillPaymentsComponent.ContactsSubcomponentFactory(self);
            }
        };
        this.thirdPartyEnterPhoneFragmentSubcomponentFactoryProvider = new Factory<ThirdPartyEnterPhoneFragmentSubcomponent.Factory>() {
            @Override
            public ThirdPartyEnterPhoneFragmentSubcomponent.Factory get() {
                return new BillPaymentsComponent.ThirdPartyEnterPhoneSubcomponentFactory(self);
            }
        };
        // The activity factory is built the same way as the fragment factories and draws on the
        // same component fields.
        this.billPaymentsActivitySubcomponentFactoryProvider = new Factory<BillPaymentsActivitySubcomponent.Factory>() {
            @Override
            public BillPaymentsActivitySubcomponent.Factory get() {
                return new BillPaymentsComponent.BillPaymentsActivitySubcomponentFactory(self);
            }
        };
        // The size hint of 20 matches the 20 puts. The raw (Provider) casts are needed because a
        // provider of a specific subcomponent factory is not a
        // Provider<AndroidInjector.Factory<?>> in Java generics, so the compiler cannot check that
        // a key class matches its factory. oc.ThirdPartyEnterPhoneFragment maps to the "2"
        // factory, and the imported enterphone class maps to the other.
        this.injectorFactoriesProvider = MapFactory.<Class<?>, AndroidInjector.Factory<?>>builder(20).put(MerchantsFragment.class, (Provider) merchantsFragmentSubcomponentFactoryProvider).put(LoansProvidersListFragment.class, (Provider) loansProvidersListFragmentSubcomponentFactoryProvider).put(LoanDetailsFragment.class, (Provider) loanDetailsFragmentSubcomponentFactoryProvider).put(CustomerRefFragment.class, (Provider) customerRefFragmentSubcomponentFactoryProvider).put(BillDetailsFragment.class, (Provider) billDetailsFragmentSubcomponentFactoryProvider)
                .put(PaymentOptionsFragment.class, (Provider) paymentOptionsFragmentSubcomponentFactoryProvider).put(DomesticSelectAmountFragment.class, (Provider) domesticSelectAmountFragmentSubcomponentFactoryProvider).put(LoanConfirmationFragment.class, (Provider) loanConfirmationFragmentSubcomponentFactoryProvider).put(DomesticEnterPhoneFragment.class, (Provider) domesticEnterPhoneFragmentSubcomponentFactoryProvider).put(oc.ThirdPartyEnterPhoneFragment.class, (Provider) thirdPartyEnterPhone2FragmentSubcomponentFactoryProvider)
                .put(OtherAmountDialogFragment.class, (Provider) otherAmountDialogFragmentSubcomponentFactoryProvider).put(AreasDialogFragment.class, (Provider) areasDialogFragmentSubcomponentFactoryProvider).put(CancelDialogFragment.class, (Provider) cancelDialogFragmentSubcomponentFactoryProvider).put(BillPaymentsResultFragment.class, (Provider) billPaymentsResultFragmentSubcomponentFactoryProvider).put(ContactsDialogFragment.class, (Provider) contactsDialogFragmentSubcomponentFactoryProvider)
                .put(ContactsView.class, (Provider) contactsViewSubcomponentFactoryProvider).put(BillsServiceUnavailableDialog.class, (Provider) billsServiceUnavailableFragmentSubcomponentFactoryProvider).put(ContactsFragment.class, (Provider) contactsFragmentSubcomponentFactoryProvider).put(ThirdPartyEnterPhoneFragment.class, (Provider) thirdPartyEnterPhoneFragmentSubcomponentFactoryProvider)
                .put(BillPaymentsActivity.class, (Provider) billPaymentsActivitySubcomponentFactoryProvider).build();
        // From here the data graph is built bottom-up: storage, Retrofit, APIs, remote data
        // source, repository, use cases, view models and then the view model factory.
        this.dataStoreProvider = new DataStoreProvider(networkComponent);
        // The preferences provider wraps the data store provider, so the store is read only when
        // preferences are requested.
        this.preferencesProvider = PrireMexPreferencesModule.providePreferences(this.dataStoreProvider);
        // The merchants API runs on the primary Retrofit instance. Bills and denarius use the
        // secondary and tertiary ones.
        this.merchantsRetrofitProvider = new MainRetrofitProvider(networkComponent);
        // Only the three API factories are wrapped with DoubleCheck.provider. Every other
        // factory built in this method is passed on as created.
        this.merchantsApiProvider = DoubleCheck.provider(MerchantsModule.provideMerchantsApi(this.merchantsRetrofitProvider));
        // Wraps getSecondaryRetrofit(), the instance that only the bills API uses.
        this.billsRetrofitProvider = new BillsRetrofitProvider(networkComponent);
        // Cached, so the bills API object is created once and reused by the remote data source.
        this.billsApiProvider = DoubleCheck.provider(BillsModule.provideBillsApi(this.billsRetrofitProvider));
        // Wraps getTertiaryRetrofit(), the instance that only the denarius API uses.
        this.denariusRetrofitProvider = new DenariusRetrofitProvider(networkComponent);
        this.billsDenariusApiProvider = DoubleCheck.provider(BillsDenariusModule.provideBillsDenariusApi(this.denariusRetrofitProvider));
        // Receives the cached API providers, so the data source and the repository below see the
        // same denarius API object.
        this.remoteDataSourceProvider = BillsRepositoryFactory.create(this.merchantsApiProvider, this.billsApiProvider, this.billsDenariusApiProvider);
        // Brings provideDependency() into the graph as the InteractorProvider that most providers
        // below take.
        this.interactorProvider = new SessionStoreProvider(purchaseDependencies);
        this.gsonProvider = new GsonProvider(networkComponent);
        // The repository combines preferences, the remote data source, the interactor, Gson and
        // the denarius API. It is assigned before any use case factory that reads it.
        this.repositoryProvider = BillPaymentsRepositoryFactory.create(this.preferencesProvider, this.remoteDataSourceProvider, this.interactorProvider, this.gsonProvider, this.billsDenariusApiProvider);
        // DataFactoryJ and DataFactoryL both read the repository. Their providers are used only by
        // the cashback updater.
        this.getBillsEnabledUseCaseProvider = DataFactoryJ.create(this.repositoryProvider);
        this.setPrireMexStateUseCaseProvider = DataFactoryL.create(this.repositoryProvider);
        // The updater depends on the two providers just built, so it must come after them.
        this.cashbackUpdaterProvider = CashbackUpdaterProvider.create(this.getBillsEnabledUseCaseProvider, this.setPrireMexStateUseCaseProvider);
        // The config is read from purchaseDependencies only when the feature's Lazy is first read.
        this.configProvider = new ConfigProvider(purchaseDependencies);
        this.fetchAltItemsUseCaseProvider = FetchAltItemsUseCaseProvider.create(this.repositoryProvider);
        // The merchants view model has a single input, the alternate items use case.
        this.merchantsViewModelProvider = MerchantsViewModelProvider.create(this.fetchAltItemsUseCaseProvider);
        this.validateCustomerRefUseCaseProvider = ValidateCustomerRefUseCaseProvider.create(this.repositoryProvider);
        // Unlike validation just above, this use case also takes the interactor.
        this.getBillDetailsUseCaseProvider = GetBillDetailsUseCaseProvider.create(this.repositoryProvider, this.interactorProvider);
        // DataFactoryD.create() is called here and again for the select amount presenter.
        // Nothing in this class makes the two calls share a result.
        this.customerRefViewModelProvider = CustomerRefViewModelProvider.create(this.validateCustomerRefUseCaseProvider, DataFactoryD.create(), this.getBillDetailsUseCaseProvider, this.interactorProvider);
        // Takes the interactor first and the repository second. Both the bill details and loan
        // confirmation view models reuse this provider.
        this.billSubmitUseCaseProvider = BillSubmitUseCaseProvider.create(this.interactorProvider, this.repositoryProvider);
        this.fetchBillUseCaseProvider = FetchBillUseCaseProvider.create(this.repositoryProvider);
        // Must be assigned before the bill details view model, which takes it as an input.
        this.communicationChannelProvider = new CommunicationChannelProvider(purchaseDependencies);
        // Assigned before both of its consumers, the bill details and loan confirmation view
        // models.
        this.getAgentCommissionUseCaseProvider = DataFactoryB.create(this.repositoryProvider);
        // This view model takes the most inputs in the graph. They are
        // DataFactoryF.create() built inline and the communication channel from
        // purchaseDependencies. It also takes the customer reference validation use case shared
        // with the customer reference, select amount and second third-party phone screens.
        this.billDetailsViewModelProvider = BillDetailsViewModelProvider.create(this.billSubmitUseCaseProvider, this.fetchBillUseCaseProvider, DataFactoryF.create(), this.interactorProvider, this.communicationChannelProvider, this.getAgentCommissionUseCaseProvider, this.validateCustomerRefUseCaseProvider);
        // This and the next use case read the remote data source rather than the repository.
        this.getBillUseCaseProvider = GetBillUseCaseProvider.create(this.remoteDataSourceProvider, this.interactorProvider);
        this.createBillUseCaseProvider = CreateBillUseCaseProvider.create(this.remoteDataSourceProvider, this.interactorProvider);
        // Written fully qualified because the imported ViewModelFactory is the core UI class. This
        // one comes from app.injection3.
        this.loanConfirmationViewModelProvider = app.injection3.ViewModelFactory.create(this.getBillUseCaseProvider, this.billSubmitUseCaseProvider, this.interactorProvider, this.createBillUseCaseProvider, this.getAgentCommissionUseCaseProvider);
        // Built on the repository through DataFactoryN.
        this.getCourierWalletUseCaseProvider = DataFactoryN.create(this.repositoryProvider);
        // The DataFactoryH and DataFactoryD providers are created inline and not kept. The other
        // view models that use those factories make their own calls.
        this.selectAmountPresenterProvider = PresenterFactory.create(DataFactoryH.create(this.repositoryProvider), DataFactoryD.create(), this.interactorProvider, this.validateCustomerRefUseCaseProvider);
        this.fetchItemsUseCaseProvider = FetchItemsUseCaseProvider.create(this.repositoryProvider);
        // The loans providers list has only the items use case as input.
        this.loansProvidersListViewModelProvider = LoansProvidersListViewModelProvider.create(this.fetchItemsUseCaseProvider);
        // The domestic phone view model takes only the interactor.
        this.domesticEnterPhoneViewModelProvider = ConfigProviderFactory.create(this.interactorProvider);
        // This view model is bound to oc.ThirdPartyEnterPhoneViewModel in the map below.
        this.thirdPartyEnterPhone2ViewModelProvider = ThirdPartyEnterPhone2ViewModelProvider.create(this.validateCustomerRefUseCaseProvider, this.interactorProvider);
        // A second inline DataFactoryH.create call, separate from the one passed to the select
        // amount presenter.
        this.otherAmountViewModelProvider = CartRepositoryFactory.create(DataFactoryH.create(this.repositoryProvider), this.interactorProvider);
        // Built from the same inputs as getCourierWalletUseCaseProvider, as its own provider.
        this.thirdPartyPhoneUseCaseProvider = DataFactoryN.create(this.repositoryProvider);
        // The enterphone view model gets this use case and the interactor.
        this.thirdPartyEnterPhoneViewModelProvider = ThirdPartyEnterPhoneViewModelFactory.create(this.thirdPartyPhoneUseCaseProvider, this.interactorProvider);
        // The size hint is 11, matching the 11 classes put here. Keys are the classes a screen
        // asks the view model factory for, so DomesticSelectAmountViewModel is registered under its own
        // class alongside the view models. PaymentOptionsViewModelProvider.create() takes no
        // inputs, so it is built inline and not kept in a field.
        this.viewModelProvidersProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(11).put(MerchantsViewModel.class, (Provider) this.merchantsViewModelProvider).put(CustomerRefViewModel.class, (Provider) this.customerRefViewModelProvider)
                .put(BillDetailsViewModel.class, (Provider) this.billDetailsViewModelProvider).put(PaymentOptionsViewModel.class, (Provider) PaymentOptionsViewModelProvider.create()).put(LoanConfirmationViewModel.class, (Provider) this.loanConfirmationViewModelProvider).put(DomesticSelectAmountViewModel.class, (Provider) this.selectAmountPresenterProvider).put(LoansProvidersListViewModel.class, (Provider) this.loansProvidersListViewModelProvider)
                .put(DomesticEnterPhoneViewModel.class, (Provider) this.domesticEnterPhoneViewModelProvider).put(ThirdPartyEnterPhoneViewModel.class, (Provider) this.thirdPartyEnterPhone2ViewModelProvider).put(OtherAmountViewModel.class, (Provider) this.otherAmountViewModelProvider).put(EnterPhoneViewModel.class, (Provider) this.thirdPartyEnterPhoneViewModelProvider).build();
        // The (Provider) cast adapts ViewModelFactoryProvider's return type to this field. No
        // DoubleCheck wrapping happens here; each injected screen caches the factory through its
        // own Lazy.
        this.viewModelFactoryProvider = (Provider) ViewModelFactoryProvider.create(this.viewModelProvidersProvider);
        // Last assignment in initialize. Analytics is read from networkComponent on each get and
        // wrapped lazily by every screen.
        this.analyticsProvider = new CompositeAnalyticsProvider(networkComponent);
    }

    /**
     * Fills the fields of the feature object. Only the environment is read from networkComponent
     * during this call. The injector map, cashback updater, feature flags and config are handed
     * over wrapped by DoubleCheck.lazy, so their factories are not called here.
     */
    private AppInjector injectMembers(AppInjector instance) {
        // The feature receives a Lazy over the injector map, so the map and its twenty factories
        // are first produced on its first read and cached after that.
        PrireMexFeatureInjector.injectAndroidInjectorFactories(instance, DoubleCheck.lazy(this.injectorFactoriesProvider));
        // The only eager read here. If getEnvironment() returns null, checkNotNullFromComponent
        // throws NullPointerException during injection.
        PrireMexFeatureInjector.injectEnvironment(instance, Preconditions.checkNotNullFromComponent(this.networkComponent.getEnvironment()));
        // The constructor reference serves as the Provider, so a navigator is created on the first
        // read of this Lazy and reused after that.
        PrireMexFeatureInjector.injectNavigator(instance, DoubleCheck.lazy(BillPaymentsNavigatorImpl::new));
        // The cashback updater and its two use cases are built only when the feature first reads
        // this Lazy.
        PrireMexFeatureInjector.injectCashbackUpdater(instance, DoubleCheck.lazy(this.cashbackUpdaterProvider));
        // provideFeatureFlags() supplies the provider that the Lazy wraps. It is called now, but
        // its result is read only on first access.
        PrireMexFeatureInjector.injectFeatureFlags(instance, DoubleCheck.lazy(FeatureFlagsModule.provideFeatureFlags()));
        // Reads provideConfig() from purchaseDependencies on first access and keeps that config in
        // the Lazy.
        PrireMexFeatureInjector.injectConfig(instance, DoubleCheck.lazy(this.configProvider));
        return instance;
    }

    /**
     * Public entry point for the feature object. The value returned by injectMembers is ignored.
     */
    @Override
    public void inject2(AppInjector feature) {
        injectMembers(feature);
    }

    /**
     * Fields are set before initialize runs, but initialize reads its parameters rather than these
     * fields. The injectors read the fields later.
     */
    private BillPaymentsComponent(PurchaseDependencies purchaseDependencies, NetworkComponent networkComponent, Context applicationContextParam) {
        this.networkComponent = networkComponent;
        this.purchaseDependencies = purchaseDependencies;
        initialize(purchaseDependencies, networkComponent, applicationContextParam);
    }

    /**
     * Injects the activity through ActivityMembersInjector, the one screen here that uses that
     * helper.
     */
    private static final class BillPaymentsActivitySubcomponentImpl implements BillPaymentsActivitySubcomponent {
        private final BillPaymentsActivitySubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private BillPaymentsActivity injectMembers(BillPaymentsActivity instance) {
            // Each inject call wraps the shared provider in a new Lazy, so the factory is fetched
            // at most once per activity instance, on its first use.
            ActivityMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            // Analytics is also lazy, so networkComponent.getAnalyticsProvider() runs when the
            // activity first reads it, not during injection.
            ActivityMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            return instance;
        }

        @Override
        public void inject(BillPaymentsActivity arg0) {
            injectMembers(arg0);
        }

        private BillPaymentsActivitySubcomponentImpl(BillPaymentsComponent component, BillPaymentsActivity arg1) {
            // Only the component is stored. The factory has already null-checked the activity.
            this.component = component;
        }
    }

    /**
     * Injector for the imported enterphone.ThirdPartyEnterPhoneFragment. It gets the view model
     * factory and analytics through ViewMembersInjector.
     */
    private static final class ThirdPartyEnterPhoneSubcomponentImpl implements ThirdPartyEnterPhoneFragmentSubcomponent {
        private final ThirdPartyEnterPhoneSubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private ThirdPartyEnterPhoneFragment injectMembers(ThirdPartyEnterPhoneFragment instance) {
            ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            return instance;
        }

        @Override
        public void inject(ThirdPartyEnterPhoneFragment arg0) {
            injectMembers(arg0);
        }

        private ThirdPartyEnterPhoneSubcomponentImpl(BillPaymentsComponent component, ThirdPartyEnterPhoneFragment arg1) {
            // Like every impl here, it holds only the component and reads its providers on each
            // inject.
            this.component = component;
        }
    }

    /**
     * Uses the FragmentMembersInjector helpers, as do the service unavailable, contacts dialog,
     * cancel, areas and other amount injectors. The other screens, ContactsView included, use
     * ViewMembersInjector.
     */
    private static final class ContactsSubcomponentImpl implements ContactsFragmentSubcomponent {
        private final ContactsSubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private ContactsFragment injectMembers(ContactsFragment instance) {
            // A new Lazy is created per injected fragment, so two contacts fragments do not share
            // one cached factory through it.
            FragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            FragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            return instance;
        }

        @Override
        public void inject(ContactsFragment arg0) {
            injectMembers(arg0);
        }

        private ContactsSubcomponentImpl(BillPaymentsComponent component, ContactsFragment arg1) {
            this.component = component;
        }
    }

    /**
     * Injects BillsServiceUnavailableDialog with the two common lazy fields through
     * FragmentMembersInjector.
     */
    private static final class BillsServiceUnavailableSubcomponentImpl implements BillsServiceUnavailableFragmentSubcomponent {
        private final BillsServiceUnavailableSubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private BillsServiceUnavailableDialog injectMembers(BillsServiceUnavailableDialog instance) {
            FragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            FragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            return instance;
        }

        @Override
        public void inject(BillsServiceUnavailableDialog arg0) {
            injectMembers(arg0);
        }

        private BillsServiceUnavailableSubcomponentImpl(BillPaymentsComponent component, BillsServiceUnavailableDialog arg1) {
            this.component = component;
        }
    }

    /**
     * Injects ContactsView. Besides the two common fields, it sets a config taken from
     * purchaseDependencies.
     */
    private static final class ContactsViewSubcomponentImpl implements ContactsViewSubcomponent {
        private final ContactsViewSubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private ContactsView injectMembers(ContactsView instance) {
            ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            // Eager, unlike the two lines above: provideDependency() runs during inject, and a
            // null result throws NullPointerException at that point.
            ViewConfigInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(this.component.purchaseDependencies.provideDependency()));
            return instance;
        }

        @Override
        public void inject(ContactsView arg0) {
            injectMembers(arg0);
        }

        private ContactsViewSubcomponentImpl(BillPaymentsComponent component, ContactsView arg1) {
            this.component = component;
        }
    }

    /**
     * Injects the contacts dialog through FragmentMembersInjector and adds a config through
     * DialogConfigInjector.
     */
    private static final class ContactsDialogSubcomponentImpl implements ContactsDialogFragmentSubcomponent {
        private final ContactsDialogSubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private ContactsDialogFragment injectMembers(ContactsDialogFragment instance) {
            FragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            FragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            // The same provideDependency() value used for ContactsView, read at inject time and
            // checked for null.
            DialogConfigInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(this.component.purchaseDependencies.provideDependency()));
            return instance;
        }

        @Override
        public void inject(ContactsDialogFragment arg0) {
            injectMembers(arg0);
        }

        private ContactsDialogSubcomponentImpl(BillPaymentsComponent component, ContactsDialogFragment arg1) {
            this.component = component;
        }
    }

    /**
     * Injects the result screen: two lazy fields through ViewMembersInjector plus one eager field.
     */
    private static final class BillPaymentsResultSubcomponentImpl implements BillPaymentsResultFragmentSubcomponent {
        private final BillPaymentsResultSubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private BillPaymentsResultFragment injectMembers(BillPaymentsResultFragment instance) {
            ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            // FieldInjector.injectField receives the same provideDependency() value that
            // SessionStoreProvider supplies to the use cases.
            FieldInjector.injectField(instance, Preconditions.checkNotNullFromComponent(this.component.purchaseDependencies.provideDependency()));
            return instance;
        }

        @Override
        public void inject(BillPaymentsResultFragment arg0) {
            injectMembers(arg0);
        }

        private BillPaymentsResultSubcomponentImpl(BillPaymentsComponent component, BillPaymentsResultFragment arg1) {
            this.component = component;
        }
    }

    /**
     * The cancel dialog gets only the two common lazy fields.
     */
    private static final class CancelSubcomponentImpl implements CancelDialogFragmentSubcomponent {
        private final CancelSubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private CancelDialogFragment injectMembers(CancelDialogFragment instance) {
            FragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            FragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            return instance;
        }

        @Override
        public void inject(CancelDialogFragment arg0) {
            injectMembers(arg0);
        }

        private CancelSubcomponentImpl(BillPaymentsComponent component, CancelDialogFragment arg1) {
            this.component = component;
        }
    }

    /**
     * The areas dialog gets only the two common lazy fields, through FragmentMembersInjector.
     */
    private static final class AreasSubcomponentImpl implements AreasDialogFragmentSubcomponent {
        private final AreasSubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private AreasDialogFragment injectMembers(AreasDialogFragment instance) {
            FragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            FragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            return instance;
        }

        @Override
        public void inject(AreasDialogFragment arg0) {
            injectMembers(arg0);
        }

        private AreasSubcomponentImpl(BillPaymentsComponent component, AreasDialogFragment arg1) {
            this.component = component;
        }
    }

    /**
     * Injects the other amount dialog. Its view model is looked up later through the injected
     * factory under OtherAmountViewModel.class.
     */
    private static final class OtherAmountSubcomponentImpl implements OtherAmountDialogFragmentSubcomponent {
        private final OtherAmountSubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private OtherAmountDialogFragment injectMembers(OtherAmountDialogFragment instance) {
            FragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            FragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            return instance;
        }

        @Override
        public void inject(OtherAmountDialogFragment arg0) {
            injectMembers(arg0);
        }

        private OtherAmountSubcomponentImpl(BillPaymentsComponent component, OtherAmountDialogFragment arg1) {
            this.component = component;
        }
    }

    /**
     * Injector for oc.ThirdPartyEnterPhoneFragment, which is keyed in the injector map under that
     * class. It gets the view model factory and analytics only.
     */
    private static final class ThirdPartyEnterPhone2SubcomponentImpl implements ThirdPartyEnterPhone2FragmentSubcomponent {
        private final ThirdPartyEnterPhone2SubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private oc.ThirdPartyEnterPhoneFragment injectMembers(oc.ThirdPartyEnterPhoneFragment instance) {
            ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            return instance;
        }

        @Override
        public void inject(oc.ThirdPartyEnterPhoneFragment arg0) {
            injectMembers(arg0);
        }

        private ThirdPartyEnterPhone2SubcomponentImpl(BillPaymentsComponent component, oc.ThirdPartyEnterPhoneFragment arg1) {
            this.component = component;
        }
    }

    /**
     * The domestic phone fragment gets only the two common fields. Its view model comes from the
     * factory under DomesticEnterPhoneViewModel.class.
     */
    private static final class DomesticEnterPhoneSubcomponentImpl implements DomesticEnterPhoneFragmentSubcomponent {
        private final DomesticEnterPhoneSubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private DomesticEnterPhoneFragment injectMembers(DomesticEnterPhoneFragment instance) {
            ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            return instance;
        }

        @Override
        public void inject(DomesticEnterPhoneFragment arg0) {
            injectMembers(arg0);
        }

        private DomesticEnterPhoneSubcomponentImpl(BillPaymentsComponent component, DomesticEnterPhoneFragment arg1) {
            this.component = component;
        }
    }

    /**
     * Injects the loan confirmation fragment: two lazy fields plus a config set through
     * ConfigMembersInjector.
     */
    private static final class LoanConfirmationSubcomponentImpl implements LoanConfirmationFragmentSubcomponent {
        private final LoanConfirmationSubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private LoanConfirmationFragment injectMembers(LoanConfirmationFragment instance) {
            ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            // Read eagerly from provideDependency(), so a null value fails this inject call with
            // NullPointerException.
            ConfigMembersInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(this.component.purchaseDependencies.provideDependency()));
            return instance;
        }

        @Override
        public void inject(LoanConfirmationFragment arg0) {
            injectMembers(arg0);
        }

        private LoanConfirmationSubcomponentImpl(BillPaymentsComponent component, LoanConfirmationFragment arg1) {
            this.component = component;
        }
    }

    /**
     * Injects the select amount fragment. Its third field is a navigator.
     */
    private static final class DomesticSelectAmountSubcomponentImpl implements DomesticSelectAmountFragmentSubcomponent {
        private final DomesticSelectAmountSubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private DomesticSelectAmountFragment injectMembers(DomesticSelectAmountFragment instance) {
            ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            // The provideDependency() value is injected here as the navigator, through
            // PresenterFieldInjector.
            PresenterFieldInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(this.component.purchaseDependencies.provideDependency()));
            return instance;
        }

        @Override
        public void inject(DomesticSelectAmountFragment arg0) {
            injectMembers(arg0);
        }

        private DomesticSelectAmountSubcomponentImpl(BillPaymentsComponent component, DomesticSelectAmountFragment arg1) {
            this.component = component;
        }
    }

    /**
     * Injects the payment options fragment. Its view model provider takes no inputs.
     */
    private static final class PaymentOptionsSubcomponentImpl implements PaymentOptionsFragmentSubcomponent {
        private final PaymentOptionsSubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private PaymentOptionsFragment injectMembers(PaymentOptionsFragment instance) {
            ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            // PaymentOptionsConfigInjector sets the config from provideDependency(), read at
            // inject time.
            PaymentOptionsConfigInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(this.component.purchaseDependencies.provideDependency()));
            return instance;
        }

        @Override
        public void inject(PaymentOptionsFragment arg0) {
            injectMembers(arg0);
        }

        private PaymentOptionsSubcomponentImpl(BillPaymentsComponent component, PaymentOptionsFragment arg1) {
            this.component = component;
        }
    }

    /**
     * Injects the bill details fragment with the two common fields and a config.
     */
    private static final class BillDetailsSubcomponentImpl implements BillDetailsFragmentSubcomponent {
        private final BillDetailsSubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private BillDetailsFragment injectMembers(BillDetailsFragment instance) {
            ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            // The config is checked for null at inject time, while the factory and analytics stay
            // lazy.
            BillDetailsConfigInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(this.component.purchaseDependencies.provideDependency()));
            return instance;
        }

        @Override
        public void inject(BillDetailsFragment arg0) {
            injectMembers(arg0);
        }

        private BillDetailsSubcomponentImpl(BillPaymentsComponent component, BillDetailsFragment arg1) {
            this.component = component;
        }
    }

    /**
     * The customer reference fragment gets only the two common fields. Its view model is keyed
     * under CustomerRefViewModel.class.
     */
    private static final class CustomerRefSubcomponentImpl implements CustomerRefFragmentSubcomponent {
        private final CustomerRefSubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private CustomerRefFragment injectMembers(CustomerRefFragment instance) {
            ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            return instance;
        }

        @Override
        public void inject(CustomerRefFragment arg0) {
            injectMembers(arg0);
        }

        private CustomerRefSubcomponentImpl(BillPaymentsComponent component, CustomerRefFragment arg1) {
            this.component = component;
        }
    }

    /**
     * The loan details fragment gets only the two common fields, and no entry in the view model
     * map is keyed to a loan details view model.
     */
    private static final class LoanDetailsSubcomponentImpl implements LoanDetailsFragmentSubcomponent {
        private final LoanDetailsSubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private LoanDetailsFragment injectMembers(LoanDetailsFragment instance) {
            ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            return instance;
        }

        @Override
        public void inject(LoanDetailsFragment arg0) {
            injectMembers(arg0);
        }

        private LoanDetailsSubcomponentImpl(BillPaymentsComponent component, LoanDetailsFragment arg1) {
            this.component = component;
        }
    }

    /**
     * The loans providers list fragment gets the two common fields. Its view model is keyed under
     * LoansProvidersListViewModel.class.
     */
    private static final class LoansProvidersListSubcomponentImpl implements LoansProvidersListFragmentSubcomponent {
        private final LoansProvidersListSubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private LoansProvidersListFragment injectMembers(LoansProvidersListFragment instance) {
            ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            return instance;
        }

        @Override
        public void inject(LoansProvidersListFragment arg0) {
            injectMembers(arg0);
        }

        private LoansProvidersListSubcomponentImpl(BillPaymentsComponent component, LoansProvidersListFragment arg1) {
            this.component = component;
        }
    }

    /**
     * The merchants fragment gets the two common fields. Its view model is keyed under
     * MerchantsViewModel.class.
     */
    private static final class MerchantsSubcomponentImpl implements MerchantsFragmentSubcomponent {
        private final MerchantsSubcomponentImpl self = this;

        private final BillPaymentsComponent component;

        private MerchantsFragment injectMembers(MerchantsFragment instance) {
            ViewMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(this.component.viewModelFactoryProvider));
            ViewMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(this.component.analyticsProvider));
            return instance;
        }

        @Override
        public void inject(MerchantsFragment arg0) {
            injectMembers(arg0);
        }

        private MerchantsSubcomponentImpl(BillPaymentsComponent component, MerchantsFragment arg1) {
            this.component = component;
        }
    }

    /**
     * Calls networkComponent.getAnalyticsProvider() on each get without caching. A null result
     * throws NullPointerException.
     */
    private static final class CompositeAnalyticsProvider implements Factory<CompositeAnalytics> {
        private final NetworkComponent networkComponent;

        CompositeAnalyticsProvider(NetworkComponent networkComponent) {
            this.networkComponent = networkComponent;
        }

        @Override
        public CompositeAnalytics get() {
            // Every screen's analytics Lazy ends up calling this method once, on first use.
            return Preconditions.<CompositeAnalytics>checkNotNullFromComponent(this.networkComponent.getAnalyticsProvider());
        }
    }

    /**
     * Calls provideCommunicationChannel() on purchaseDependencies on each get, checked for null.
     */
    private static final class CommunicationChannelProvider implements Factory<PurchaseCallback> {
        private final PurchaseDependencies purchaseDependencies;

        CommunicationChannelProvider(PurchaseDependencies purchaseDependencies) {
            this.purchaseDependencies = purchaseDependencies;
        }

        @Override
        public PurchaseCallback get() {
            return Preconditions.<PurchaseCallback>checkNotNullFromComponent(this.purchaseDependencies.provideCommunicationChannel());
        }
    }

    /**
     * Calls provideConfig() on each get. Only the feature object's Lazy uses this provider, so it
     * runs at most once per injected feature.
     */
    private static final class ConfigProvider implements Factory<RenveTiaConfig> {
        private final PurchaseDependencies purchaseDependencies;

        ConfigProvider(PurchaseDependencies purchaseDependencies) {
            this.purchaseDependencies = purchaseDependencies;
        }

        @Override
        public RenveTiaConfig get() {
            return Preconditions.<RenveTiaConfig>checkNotNullFromComponent(this.purchaseDependencies.provideConfig());
        }
    }

    /**
     * Calls networkComponent.getGson() on each get. The repository is its only consumer in this
     * graph.
     */
    private static final class GsonProvider implements Factory<Gson> {
        private final NetworkComponent networkComponent;

        GsonProvider(NetworkComponent networkComponent) {
            this.networkComponent = networkComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.<Gson>checkNotNullFromComponent(this.networkComponent.getGson());
        }
    }

    /**
     * Supplies provideDependency() as an InteractorProvider, checked for null on every get. The
     * screen injectors call the same method directly.
     */
    private static final class SessionStoreProvider implements Factory<InteractorProvider> {
        private final PurchaseDependencies purchaseDependencies;

        SessionStoreProvider(PurchaseDependencies purchaseDependencies) {
            this.purchaseDependencies = purchaseDependencies;
        }

        @Override
        public InteractorProvider get() {
            return Preconditions.<InteractorProvider>checkNotNullFromComponent(this.purchaseDependencies.provideDependency());
        }
    }

    /**
     * Supplies the tertiary Retrofit, on which only the denarius API is built.
     */
    private static final class DenariusRetrofitProvider implements Factory<Retrofit> {
        private final NetworkComponent networkComponent;

        DenariusRetrofitProvider(NetworkComponent networkComponent) {
            this.networkComponent = networkComponent;
        }

        @Override
        public Retrofit get() {
            // Not cached itself; DoubleCheck around the denarius API means this runs once, when
            // that API is first built.
            return Preconditions.<Retrofit>checkNotNullFromComponent(this.networkComponent.getTertiaryRetrofit());
        }
    }

    /**
     * Supplies the secondary Retrofit for the bills API.
     */
    private static final class BillsRetrofitProvider implements Factory<Retrofit> {
        private final NetworkComponent networkComponent;

        BillsRetrofitProvider(NetworkComponent networkComponent) {
            this.networkComponent = networkComponent;
        }

        @Override
        public Retrofit get() {
            // Reached once per component through the cached bills API provider.
            return Preconditions.<Retrofit>checkNotNullFromComponent(this.networkComponent.getSecondaryRetrofit());
        }
    }

    /**
     * Supplies the primary Retrofit for the merchants API.
     */
    private static final class MainRetrofitProvider implements Factory<Retrofit> {
        private final NetworkComponent networkComponent;

        MainRetrofitProvider(NetworkComponent networkComponent) {
            this.networkComponent = networkComponent;
        }

        @Override
        public Retrofit get() {
            // Reached once per component through the cached merchants API provider.
            return Preconditions.<Retrofit>checkNotNullFromComponent(this.networkComponent.getPrimaryRetrofit());
        }
    }

    /**
     * Supplies the DataStore from networkComponent. The preferences provider is its only consumer.
     */
    private static final class DataStoreProvider implements Factory<DataStore> {
        private final NetworkComponent networkComponent;

        DataStoreProvider(NetworkComponent networkComponent) {
            this.networkComponent = networkComponent;
        }

        @Override
        public DataStore get() {
            return Preconditions.<DataStore>checkNotNullFromComponent(this.networkComponent.getDataStore());
        }
    }

    /**
     * Factory for the activity subcomponent. create runs Preconditions.checkNotNull on the
     * activity, then builds a new subcomponent on each call.
     */
    private static final class BillPaymentsActivitySubcomponentFactory implements BillPaymentsActivitySubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public BillPaymentsActivitySubcomponent create(BillPaymentsActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.BillPaymentsActivitySubcomponentImpl(this.component, arg0);
        }

        private BillPaymentsActivitySubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Like every factory below, create null-checks the screen with Preconditions.checkNotNull,
     * which throws NullPointerException, and then returns a new impl. No impl is reused.
     */
    private static final class ThirdPartyEnterPhoneSubcomponentFactory implements ThirdPartyEnterPhoneFragmentSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public ThirdPartyEnterPhoneFragmentSubcomponent create(ThirdPartyEnterPhoneFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.ThirdPartyEnterPhoneSubcomponentImpl(this.component, arg0);
        }

        private ThirdPartyEnterPhoneSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Creates injectors for ContactsFragment, keyed under that class in the map.
     */
    private static final class ContactsSubcomponentFactory implements ContactsFragmentSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public ContactsFragmentSubcomponent create(ContactsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.ContactsSubcomponentImpl(this.component, arg0);
        }

        private ContactsSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Takes a BillsServiceUnavailableDialog, matching its map key.
     */
    private static final class BillsServiceUnavailableSubcomponentFactory implements BillsServiceUnavailableFragmentSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public BillsServiceUnavailableFragmentSubcomponent create(BillsServiceUnavailableDialog arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.BillsServiceUnavailableSubcomponentImpl(this.component, arg0);
        }

        private BillsServiceUnavailableSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Creates injectors for ContactsView, the view entry in the map.
     */
    private static final class ContactsViewSubcomponentFactory implements ContactsViewSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public ContactsViewSubcomponent create(ContactsView arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.ContactsViewSubcomponentImpl(this.component, arg0);
        }

        private ContactsViewSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Creates injectors for the contacts dialog. Each impl reads its config when inject runs, not
     * here.
     */
    private static final class ContactsDialogSubcomponentFactory implements ContactsDialogFragmentSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public ContactsDialogFragmentSubcomponent create(ContactsDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.ContactsDialogSubcomponentImpl(this.component, arg0);
        }

        private ContactsDialogSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Creates injectors for the result fragment. The eager provideDependency() read happens later,
     * in inject.
     */
    private static final class BillPaymentsResultSubcomponentFactory implements BillPaymentsResultFragmentSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public BillPaymentsResultFragmentSubcomponent create(BillPaymentsResultFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.BillPaymentsResultSubcomponentImpl(this.component, arg0);
        }

        private BillPaymentsResultSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Creates injectors for CancelDialogFragment.
     */
    private static final class CancelSubcomponentFactory implements CancelDialogFragmentSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public CancelDialogFragmentSubcomponent create(CancelDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.CancelSubcomponentImpl(this.component, arg0);
        }

        private CancelSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Creates injectors for AreasDialogFragment.
     */
    private static final class AreasSubcomponentFactory implements AreasDialogFragmentSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public AreasDialogFragmentSubcomponent create(AreasDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.AreasSubcomponentImpl(this.component, arg0);
        }

        private AreasSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Creates injectors for OtherAmountDialogFragment.
     */
    private static final class OtherAmountSubcomponentFactory implements OtherAmountDialogFragmentSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public OtherAmountDialogFragmentSubcomponent create(OtherAmountDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.OtherAmountSubcomponentImpl(this.component, arg0);
        }

        private OtherAmountSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Factory for the oc.ThirdPartyEnterPhoneFragment subcomponent. A new subcomponent is built on
     * each create call.
     */
    private static final class ThirdPartyEnterPhone2SubcomponentFactory implements ThirdPartyEnterPhone2FragmentSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public ThirdPartyEnterPhone2FragmentSubcomponent create(oc.ThirdPartyEnterPhoneFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.ThirdPartyEnterPhone2SubcomponentImpl(this.component, arg0);
        }

        private ThirdPartyEnterPhone2SubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Creates injectors for DomesticEnterPhoneFragment.
     */
    private static final class DomesticEnterPhoneSubcomponentFactory implements DomesticEnterPhoneFragmentSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public DomesticEnterPhoneFragmentSubcomponent create(DomesticEnterPhoneFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.DomesticEnterPhoneSubcomponentImpl(this.component, arg0);
        }

        private DomesticEnterPhoneSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Creates injectors for LoanConfirmationFragment. A null provideDependency() would surface at
     * inject time, not at create time.
     */
    private static final class LoanConfirmationSubcomponentFactory implements LoanConfirmationFragmentSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public LoanConfirmationFragmentSubcomponent create(LoanConfirmationFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.LoanConfirmationSubcomponentImpl(this.component, arg0);
        }

        private LoanConfirmationSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Creates injectors for DomesticSelectAmountFragment.
     */
    private static final class DomesticSelectAmountSubcomponentFactory implements DomesticSelectAmountFragmentSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public DomesticSelectAmountFragmentSubcomponent create(DomesticSelectAmountFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.DomesticSelectAmountSubcomponentImpl(this.component, arg0);
        }

        private DomesticSelectAmountSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Creates injectors for PaymentOptionsFragment.
     */
    private static final class PaymentOptionsSubcomponentFactory implements PaymentOptionsFragmentSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public PaymentOptionsFragmentSubcomponent create(PaymentOptionsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.PaymentOptionsSubcomponentImpl(this.component, arg0);
        }

        private PaymentOptionsSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Creates injectors for BillDetailsFragment.
     */
    private static final class BillDetailsSubcomponentFactory implements BillDetailsFragmentSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public BillDetailsFragmentSubcomponent create(BillDetailsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.BillDetailsSubcomponentImpl(this.component, arg0);
        }

        private BillDetailsSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Creates injectors for CustomerRefFragment.
     */
    private static final class CustomerRefSubcomponentFactory implements CustomerRefFragmentSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public CustomerRefFragmentSubcomponent create(CustomerRefFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.CustomerRefSubcomponentImpl(this.component, arg0);
        }

        private CustomerRefSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Creates injectors for LoanDetailsFragment.
     */
    private static final class LoanDetailsSubcomponentFactory implements LoanDetailsFragmentSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public LoanDetailsFragmentSubcomponent create(LoanDetailsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.LoanDetailsSubcomponentImpl(this.component, arg0);
        }

        private LoanDetailsSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Creates injectors for LoansProvidersListFragment.
     */
    private static final class LoansProvidersListSubcomponentFactory implements LoansProvidersListFragmentSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public LoansProvidersListFragmentSubcomponent create(LoansProvidersListFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.LoansProvidersListSubcomponentImpl(this.component, arg0);
        }

        private LoansProvidersListSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Creates injectors for MerchantsFragment, the first key put in the injector map.
     */
    private static final class MerchantsSubcomponentFactory implements MerchantsFragmentSubcomponent.Factory {
        private final BillPaymentsComponent component;

        @Override
        public MerchantsFragmentSubcomponent create(MerchantsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new BillPaymentsComponent.MerchantsSubcomponentImpl(this.component, arg0);
        }

        private MerchantsSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }
    }

    /**
     * Collects the three inputs. Each setter runs Preconditions.checkNotNull on its argument and
     * returns this builder for chaining. build checks again so an input that was never set is
     * caught before construction.
     */
    private static final class Builder implements ScreenComponent.Builder {
        /**
         * Each of the three fields stays null until its setter runs. Calling a setter again
         * replaces the earlier value.
         */
        private Context applicationContextParam;

        private NetworkComponent networkComponent;

        private PurchaseDependencies purchaseDependencies;

        @Override
        public ScreenComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type. The
            // checks run in this order, so when several inputs are missing, PurchaseDependencies
            // is reported first.
            Preconditions.checkBuilderRequirement(purchaseDependencies, PurchaseDependencies.class);
            Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
            Preconditions.checkBuilderRequirement(applicationContextParam, Context.class);
            // Every call builds a new component with its own providers and caches.
            return new BillPaymentsComponent(purchaseDependencies, networkComponent, applicationContextParam);
        }

        @Override
        public Builder applicationContext(Context applicationContextParam) {
            this.applicationContextParam = Preconditions.checkNotNull(applicationContextParam);
            return this;
        }

        /**
         * The interface calls it setCoreComponent, but the value stored is the NetworkComponent,
         * from which the Retrofit instances, Gson, data store, environment and analytics are later
         * read.
         */
        @Override
        public Builder setCoreComponent(NetworkComponent networkComponent) {
            this.networkComponent = Preconditions.checkNotNull(networkComponent);
            return this;
        }

        /**
         * The PurchaseDependencies set here supplies the config, communication channel and the
         * provideDependency() value used by the use cases and screens.
         */
        @Override
        public Builder setDependencies(PurchaseDependencies purchaseDependencies) {
            this.purchaseDependencies = Preconditions.checkNotNull(purchaseDependencies);
            return this;
        }
    }
}
