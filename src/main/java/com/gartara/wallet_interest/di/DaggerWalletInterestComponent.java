/*
 * Wires the wallet interest feature's objects from three inputs supplied through the builder: the
 * feature dependencies, a network component and an application context. initialize chains
 * providers so data flows from a Retrofit instance and a data store, through a store and a
 * repository, into four use cases and the interactor, and from one use case into two view models.
 * inject on a LibManager hands it lazy handles to the interactor, the UI interactor and a map of
 * fragment injectors. Each fragment subcomponent later hands its fragment lazy handles to the
 * shared view model factory and analytics provider. Every provider is built once in the
 * constructor and is only read afterwards by the nested classes.
 */
package com.gartara.wallet_interest.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.gartara.android_core_ui.presentation.DialogMembersInjector;
import com.gartara.android_core_ui.presentation.FragmentMembersInjector;
import com.gartara.android_core_ui.presentation.ViewModelFactory;
import com.gartara.android_core_ui.presentation.ViewModelFactoryProvider;
import com.gartara.wallet_interest.LibManager;
import com.gartara.wallet_interest.LibManager_MembersInjector;
import com.gartara.wallet_interest.api.InteractorImpl;
import com.gartara.wallet_interest.api.InteractorImpl_Factory;
import com.gartara.wallet_interest.api.UIInteractorImpl_Factory;
import com.gartara.wallet_interest.data.DataModule_Companion_ProvideDataStoreFactory;
import com.gartara.wallet_interest.data.DataModule_Companion_ProvideWalletInterestRetrofitServiceFactory;
import com.gartara.wallet_interest.data.local.WalletInterestStore;
import com.gartara.wallet_interest.data.local.WalletInterestStore_Factory;
import com.gartara.wallet_interest.data.remote.WalletInterestRemoteService;
import com.gartara.wallet_interest.data.repository.WalletInterestRepositoryImpl;
import com.gartara.wallet_interest.data.repository.WalletInterestRepositoryImpl_Factory;
import com.gartara.wallet_interest.domain.usecase.GetWalletInterestUseCase;
import com.gartara.wallet_interest.domain.usecase.GetWalletInterestUseCase_Factory;
import com.gartara.wallet_interest.domain.usecase.NukeUseCase;
import com.gartara.wallet_interest.domain.usecase.NukeUseCase_Factory;
import com.gartara.wallet_interest.domain.usecase.ObserveWalletInterestUseCase;
import com.gartara.wallet_interest.domain.usecase.ObserveWalletInterestUseCase_Factory;
import com.gartara.wallet_interest.domain.usecase.RefreshWalletInterestUseCase;
import com.gartara.wallet_interest.domain.usecase.RefreshWalletInterestUseCase_Factory;
import com.gartara.wallet_interest.presentation.FragmentModule_Earnings;
import com.gartara.wallet_interest.presentation.FragmentModule_Intro;
import com.gartara.wallet_interest.presentation.earnings.EarningsBottomDialogFragment;
import com.gartara.wallet_interest.presentation.earnings.EarningsViewModel;
import com.gartara.wallet_interest.presentation.earnings.EarningsViewModel_Factory;
import com.gartara.wallet_interest.presentation.introduction.IntroductionDialogFragment;
import com.gartara.wallet_interest.presentation.introduction.IntroductionViewModel;
import com.gartara.wallet_interest.presentation.introduction.IntroductionViewModel_Factory;
import com.gartara.wallet_interest_api.WalletInterestDependencies;

import analytics.CompositeAnalytics;

import app.di4.NetworkComponent;

import dagger.android.AndroidInjector;

import app.datastore.DataStore;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import wallet5.InteractorProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

import retrofit2.Retrofit;

import java.util.Map;

public final class DaggerWalletInterestComponent implements WalletInterestComponent {

  private Factory<CompositeAnalytics> analyticsServiceProvider;

  private Factory<Context> applicationContextProvider;

  private Factory<FragmentModule_Earnings.EarningsBottomDialogFragmentSubcomponent.Factory> earningsBottomDialogFragmentSubcomponentFactoryProvider;

  private Factory<EarningsViewModel> earningsViewModelProvider;

  private Factory<GetWalletInterestUseCase> getWalletInterestUseCaseProvider;

  private Factory<InteractorImpl> interactorImplProvider;

  private Factory<FragmentModule_Intro.IntroductionDialogFragmentSubcomponent.Factory> introductionDialogFragmentSubcomponentFactoryProvider;

  private Factory<IntroductionViewModel> introductionViewModelProvider;

  private Factory<Retrofit> legacyRetrofitProvider;

  /**
   * Keyed by fragment class, with two entries: IntroductionDialogFragment and
   * EarningsBottomDialogFragment, each pointing at a provider of that fragment's subcomponent
   * factory.
   */
  private Factory<Map<Class<?>, AndroidInjector.Factory<?>>> mapOfClassOfAndAndroidInjectorFactoryOfProvider;

  /**
   * Holds view model classes mapped to providers rather than instances, so the map holds no view
   * model until one of its providers is asked; the two keys are IntroductionViewModel and
   * EarningsViewModel.
   */
  private Factory<Map<Class<? extends ViewModel>, Factory<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Factory<NukeUseCase> nukeUseCaseProvider;

  private Factory<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider;

  /**
   * Typed as Provider rather than Factory because DoubleCheck.provider returns a Provider; the
   * same holds for the remote service field.
   */
  private Provider<DataStore> provideDataStoreProvider;

  private Factory<InteractorProvider> provideLegacyBridgeProvider;

  private Provider<WalletInterestRemoteService> provideWalletInterestRetrofitServiceProvider;

  private Factory<RefreshWalletInterestUseCase> refreshWalletInterestUseCaseProvider;

  private Factory<ViewModelFactory> viewModelFactoryProvider;

  private Factory<WalletInterestRepositoryImpl> walletInterestRepositoryImplProvider;

  private Factory<WalletInterestStore> walletInterestStoreProvider;

  /**
   * Self reference captured by the anonymous factories and passed into every subcomponent, so they
   * read this component's provider fields.
   */
  private final DaggerWalletInterestComponent walletInterestComponent = this;

  /**
   * Kept beyond initialize because injectLibManager asks it for the environment on each injection.
   */
  private final NetworkComponent coreComponent;

  private DaggerWalletInterestComponent(
      WalletInterestDependencies walletInterestDependenciesParam,
      NetworkComponent coreComponentParam,
      Context applicationContextParam) {
    this.coreComponent = coreComponentParam;
    // Must finish before any inject call, since every provider field stays null until initialize
    // assigns it.
    initialize(walletInterestDependenciesParam, coreComponentParam, applicationContextParam);

  }

  /**
   * Callers set all three inputs before build, or build throws.
   */
  public static WalletInterestComponent.Builder builder() {
    return new Builder();
  }

  // Scoped bindings (retrofit service, data store) are wrapped so they are created once per component.
  private void initialize(final WalletInterestDependencies walletInterestDependenciesParam,
      final NetworkComponent coreComponentParam, final Context applicationContextParam) {
    // Order matters: each create call captures the provider object passed to it, so a provider
    // must be assigned before any line that uses it; moving a line earlier would pass a null into
    // the chain. For example, the store factory needs the data store provider above it, which in
    // turn needs the context provider above that.
    this.legacyRetrofitProvider = new CoreLegacyRetrofitProvider(coreComponentParam);
    // The Retrofit instance is fetched from the core component only when the service is first
    // needed, and the service built from it is then reused by every repository this component
    // makes.
    this.provideWalletInterestRetrofitServiceProvider = DoubleCheck.provider(DataModule_Companion_ProvideWalletInterestRetrofitServiceFactory.create(legacyRetrofitProvider));
    // InstanceFactory returns the same context object on each get.
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    this.provideDataStoreProvider = DoubleCheck.provider(DataModule_Companion_ProvideDataStoreFactory.create(applicationContextProvider));
    // Not wrapped in DoubleCheck, so this component keeps no single store; any sharing comes only
    // from the scoped data store beneath it.
    this.walletInterestStoreProvider = WalletInterestStore_Factory.create(provideDataStoreProvider);
    this.walletInterestRepositoryImplProvider = WalletInterestRepositoryImpl_Factory.create(provideWalletInterestRetrofitServiceProvider, walletInterestStoreProvider);
    this.refreshWalletInterestUseCaseProvider = RefreshWalletInterestUseCase_Factory.create(walletInterestRepositoryImplProvider);
    // The raw Factory cast drops the type parameter so the implementation's provider can be passed
    // here; generics are erased, so the cast adds no runtime check.
    this.getWalletInterestUseCaseProvider = GetWalletInterestUseCase_Factory.create((Factory) walletInterestRepositoryImplProvider);
    // Reads the legacy bridge from the feature dependencies on each get and throws if it returns
    // null.
    this.provideLegacyBridgeProvider = new LegacyBridgeProvider(walletInterestDependenciesParam);
    // Of the four use cases, observation is the only one that needs the legacy bridge in addition
    // to the repository.
    this.observeWalletInterestUseCaseProvider = ObserveWalletInterestUseCase_Factory.create((Factory) walletInterestRepositoryImplProvider, provideLegacyBridgeProvider);
    // Clearing takes the scoped data store directly, bypassing the repository, so it reaches the
    // same data store instance that the store reads from.
    this.nukeUseCaseProvider = NukeUseCase_Factory.create(provideDataStoreProvider);
    // Unscoped here: each get goes through InteractorImpl_Factory, and only the DoubleCheck.lazy
    // handed to LibManager caches a result.
    this.interactorImplProvider = InteractorImpl_Factory.create(refreshWalletInterestUseCaseProvider, getWalletInterestUseCaseProvider, observeWalletInterestUseCaseProvider, nukeUseCaseProvider);
    // Returns a new subcomponent factory on each get; it holds only a reference to this component.
    this.introductionDialogFragmentSubcomponentFactoryProvider = new Factory<FragmentModule_Intro.IntroductionDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_Intro.IntroductionDialogFragmentSubcomponent.Factory get() {
        return new IntroductionDialogFragmentSubcomponentFactory(walletInterestComponent);
      }
    };
    this.earningsBottomDialogFragmentSubcomponentFactoryProvider = new Factory<FragmentModule_Earnings.EarningsBottomDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_Earnings.EarningsBottomDialogFragmentSubcomponent.Factory get() {
        return new EarningsBottomDialogFragmentSubcomponentFactory(walletInterestComponent);
      }
    };
    // MapFactory yields a map of resolved values, so reading the map calls get on both entries and
    // builds both subcomponent factories; the raw casts let the typed providers fit under the
    // map's wildcard value type.
    this.mapOfClassOfAndAndroidInjectorFactoryOfProvider = MapFactory.<Class<?>, AndroidInjector.Factory<?>>builder(2).put(IntroductionDialogFragment.class, (Factory) introductionDialogFragmentSubcomponentFactoryProvider).put(EarningsBottomDialogFragment.class, (Factory) earningsBottomDialogFragmentSubcomponentFactoryProvider).build();
    this.introductionViewModelProvider = IntroductionViewModel_Factory.create(observeWalletInterestUseCaseProvider);
    this.earningsViewModelProvider = EarningsViewModel_Factory.create(observeWalletInterestUseCaseProvider);
    // MapProviderFactory yields a map of the providers themselves, so no view model is created
    // when the map is read.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(IntroductionViewModel.class, (Factory) introductionViewModelProvider).put(EarningsViewModel.class, (Factory) earningsViewModelProvider).build();
    // The view model factory is unscoped, so each fragment's lazy handle gets its own instance on
    // first use.
    this.viewModelFactoryProvider = ViewModelFactoryProvider.create((Factory) mapOfClassOfAndProviderOfViewModelProvider);
    // Fetches analytics from the core component on every get; a fragment sees one value per
    // injection through its lazy handle.
    this.analyticsServiceProvider = new CoreAnalyticsServiceProvider(coreComponentParam);
  }

  @Override
  public void inject(LibManager libManager) {
    injectLibManager(libManager);
  }

  private LibManager injectLibManager(LibManager instance) {
    // Each lazy handle defers its provider until the first get and returns the same object
    // afterwards, so the interactor and the injector map are built only if LibManager uses them.
    LibManager_MembersInjector.injectSetInteractor$wallet_interest_release(instance, DoubleCheck.lazy(interactorImplProvider));
    // UIInteractorImpl_Factory.create takes no providers, so the UI interactor depends on nothing
    // in this graph.
    LibManager_MembersInjector.injectSetUiInteractor$wallet_interest_release(instance, DoubleCheck.lazy(UIInteractorImpl_Factory.create()));
    LibManager_MembersInjector.injectSetAndroidInjectors(instance, DoubleCheck.lazy(mapOfClassOfAndAndroidInjectorFactoryOfProvider));
    // Unlike the other members, the logger is fetched eagerly at injection time from the core
    // component's environment; a null result throws here rather than later.
    LibManager_MembersInjector.injectSetLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.getEnvironment()));
    return instance;
  }

  /**
   * Collects the three required inputs; each setter rejects null at once, and calling one twice
   * keeps the last value.
   */
  private static final class Builder implements WalletInterestComponent.Builder {
    private WalletInterestDependencies walletInterestDependencies;

    private NetworkComponent coreComponent;

    private Context applicationContext;

    @Override
    public Builder dependencies(WalletInterestDependencies dependencies) {
      this.walletInterestDependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Builder core(NetworkComponent coreDependencies) {
      this.coreComponent = Preconditions.checkNotNull(coreDependencies);
      return this;
    }

    @Override
    public Builder applicationContext(Context applicationContext) {
      this.applicationContext = Preconditions.checkNotNull(applicationContext);
      return this;
    }

    @Override
    public WalletInterestComponent build() {
      // Any input that was never set makes build throw, naming the missing type, before the
      // component is constructed.
      Preconditions.checkBuilderRequirement(walletInterestDependencies, WalletInterestDependencies.class);
      Preconditions.checkBuilderRequirement(coreComponent, NetworkComponent.class);
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      return new DaggerWalletInterestComponent(walletInterestDependencies, coreComponent, applicationContext);
    }
  }

  /**
   * Makes one subcomponent per introduction dialog; a null fragment is rejected before the
   * subcomponent is built.
   */
  private static final class IntroductionDialogFragmentSubcomponentFactory implements FragmentModule_Intro.IntroductionDialogFragmentSubcomponent.Factory {
    private final DaggerWalletInterestComponent walletInterestComponent;

    private IntroductionDialogFragmentSubcomponentFactory(
        DaggerWalletInterestComponent walletInterestComponentParam) {
      this.walletInterestComponent = walletInterestComponentParam;
    }

    @Override
    public FragmentModule_Intro.IntroductionDialogFragmentSubcomponent create(IntroductionDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new IntroductionDialogFragmentSubcomponentImpl(walletInterestComponent, fragment);
    }
  }

  private static final class IntroductionDialogFragmentSubcomponentImpl implements FragmentModule_Intro.IntroductionDialogFragmentSubcomponent {
    private final IntroductionDialogFragmentSubcomponentImpl introductionDialogFragmentSubcomponentImpl = this;

    private final DaggerWalletInterestComponent walletInterestComponent;

    private IntroductionDialogFragmentSubcomponentImpl(
        DaggerWalletInterestComponent walletInterestComponentParam,
        IntroductionDialogFragment fragmentParam) {
      // The fragment argument is checked by the factory but not stored, because injection only
      // needs the parent component.
      this.walletInterestComponent = walletInterestComponentParam;


    }

    @Override
    public void inject(IntroductionDialogFragment fragment) {
      injectIntroductionDialogFragment(fragment);
    }

    private IntroductionDialogFragment injectIntroductionDialogFragment(
        IntroductionDialogFragment instance) {
      // Both handles read the parent's provider fields, so every introduction dialog shares the
      // parent's scoped data store and remote service beneath its view models.
      DialogMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) walletInterestComponent.viewModelFactoryProvider));
      DialogMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(walletInterestComponent.analyticsServiceProvider));
      return instance;
    }
  }

  /**
   * Same shape as the introduction factory, for the earnings bottom dialog: a null fragment is
   * rejected, then a subcomponent bound to the parent is returned.
   */
  private static final class EarningsBottomDialogFragmentSubcomponentFactory implements FragmentModule_Earnings.EarningsBottomDialogFragmentSubcomponent.Factory {
    private final DaggerWalletInterestComponent walletInterestComponent;

    private EarningsBottomDialogFragmentSubcomponentFactory(
        DaggerWalletInterestComponent walletInterestComponentParam) {
      this.walletInterestComponent = walletInterestComponentParam;
    }

    @Override
    public FragmentModule_Earnings.EarningsBottomDialogFragmentSubcomponent create(EarningsBottomDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EarningsBottomDialogFragmentSubcomponentImpl(walletInterestComponent, fragment);
    }
  }

  private static final class EarningsBottomDialogFragmentSubcomponentImpl implements FragmentModule_Earnings.EarningsBottomDialogFragmentSubcomponent {
    private final EarningsBottomDialogFragmentSubcomponentImpl earningsBottomDialogFragmentSubcomponentImpl = this;

    private final DaggerWalletInterestComponent walletInterestComponent;

    private EarningsBottomDialogFragmentSubcomponentImpl(
        DaggerWalletInterestComponent walletInterestComponentParam,
        EarningsBottomDialogFragment fragmentParam) {
      this.walletInterestComponent = walletInterestComponentParam;


    }

    @Override
    public void inject(EarningsBottomDialogFragment fragment) {
      injectEarningsBottomDialogFragment(fragment);
    }

    private EarningsBottomDialogFragment injectEarningsBottomDialogFragment(
        EarningsBottomDialogFragment instance) {
      // Uses FragmentMembersInjector instead of the DialogMembersInjector used by the introduction
      // subcomponent, while passing the same two parent providers.
      FragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) walletInterestComponent.viewModelFactoryProvider));
      FragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(walletInterestComponent.analyticsServiceProvider));
      return instance;
    }
  }

  /**
   * Adapts a core component getter to a Factory with no caching, so each get calls the core
   * component again and a null result throws.
   */
  private static final class CoreAnalyticsServiceProvider implements Factory<CompositeAnalytics> {
    private final NetworkComponent coreComponent;

    CoreAnalyticsServiceProvider(NetworkComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CompositeAnalytics get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getAnalyticsProvider());
    }
  }

  /**
   * Supplies the core component's tertiary Retrofit; its only consumer here is the scoped remote
   * service, so within one component it is asked at most once.
   */
  private static final class CoreLegacyRetrofitProvider implements Factory<Retrofit> {
    private final NetworkComponent coreComponent;

    CoreLegacyRetrofitProvider(NetworkComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getTertiaryRetrofit());
    }
  }

  /**
   * Same adapter pattern, applied to the feature dependencies rather than to the core component.
   */
  private static final class LegacyBridgeProvider implements Factory<InteractorProvider> {
    private final WalletInterestDependencies walletInterestDependencies;

    LegacyBridgeProvider(WalletInterestDependencies walletInterestDependencies) {
      this.walletInterestDependencies = walletInterestDependencies;
    }

    @Override
    public InteractorProvider get() {
      return Preconditions.checkNotNullFromComponent(walletInterestDependencies.provideLegacyBridge());
    }
  }
}
