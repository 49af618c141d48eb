/*
 * Assembles the network-layer graph from one NetworkModule and the host's CoreDependencies,
 * following the shape of Dagger's generated components. Callers go through builder(),
 * setCoreDependencies and build(). The constructor only wires providers, so no module method and
 * no CoreDependencies call runs until a getter first needs it. All four Retrofit getters go
 * through the single cached BaseRetrofit. Creating that BaseRetrofit first pulls the cached
 * environment manager and Gson. The environment and analytics getters read straight from
 * CoreDependencies on each call.
 */
package app.di4;

import analytics.CompositeAnalytics;
import app.datastore.DataStore;
import app.injection2.LogSink;
import app.provision.injection.CoreManager;
import app.provision.injection.EnvironmentManager;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.BaseRetrofit;
import retrofit2.Retrofit;

/**
 * The core graph, built by hand from NetworkModule and the host's CoreDependencies. Gson, the
 * environment manager, the BaseRetrofit and the DataStore are made once per component; the four
 * Retrofits are BaseRetrofit's retrofitOne to retrofitFour.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
  private final NetworkModule networkModule;

  private final CoreDependencies coreDependencies;

  private final Provider<Gson> provideGsonProvider;

  private final Provider<BaseRetrofit> provideEnvironmentRetrofitClientProvider;

  private final Provider<DataStore> provideDataStoreProvider;

  private DaggerNetworkComponent(NetworkModule networkModule, CoreDependencies coreDependencies) {
    this.networkModule = networkModule;
    this.coreDependencies = coreDependencies;
    // DoubleCheck.provider runs the wrapped module method on the first get() and returns that same
    // instance on later calls, with thread-safe initialisation.
    this.provideGsonProvider = DoubleCheck.provider(networkModule::provideGson);
    // This provider is kept as a local because only the BaseRetrofit lambda below uses it, and
    // that lambda captures it.
    Provider<EnvironmentManager> provideEnvironmentManagerProvider = DoubleCheck.provider(
        () -> networkModule.provideEnvironmentManager(coreDependencies.getContext()));
    // The host's HTTP client is read from CoreDependencies when BaseRetrofit is first built, not
    // at construction.
    this.provideEnvironmentRetrofitClientProvider = DoubleCheck.provider(
        () -> networkModule.provideEnvironmentRetrofitClient(provideEnvironmentManagerProvider.get(),
            provideGsonProvider.get(), coreDependencies.getHttpClient()));
    this.provideDataStoreProvider = DoubleCheck.provider(
        () -> networkModule.provideDataStore(coreDependencies.getContext()));
  }

  public static NetworkComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public Retrofit getPrimaryRetrofit() {
    // Not memoized here: each call asks the module for a Retrofit again from the shared
    // BaseRetrofit. checkNotNullFromProvides throws NullPointerException if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(
        networkModule.provideRetrofitOne(provideEnvironmentRetrofitClientProvider.get()));
  }

  @Override
  public Retrofit getSecondaryRetrofit() {
    return Preconditions.checkNotNullFromProvides(
        networkModule.provideRetrofitTwo(provideEnvironmentRetrofitClientProvider.get()));
  }

  @Override
  public Retrofit getTertiaryRetrofit() {
    return Preconditions.checkNotNullFromProvides(
        networkModule.provideRetrofitThree(provideEnvironmentRetrofitClientProvider.get()));
  }

  @Override
  public Retrofit getQuaternaryRetrofit() {
    return Preconditions.checkNotNullFromProvides(
        networkModule.provideRetrofitFour(provideEnvironmentRetrofitClientProvider.get()));
  }

  /**
   * CoreManager has no injected members.
   */
  @Override
  public void inject(CoreManager coreManager) {
  }

  @Override
  public Gson getGson() {
    return provideGsonProvider.get();
  }

  @Override
  public LogSink getEnvironment() {
    // checkNotNullFromComponent throws NullPointerException when the host's CoreDependencies
    // return null.
    return Preconditions.checkNotNullFromComponent(coreDependencies.getEnvironmentManager());
  }

  @Override
  public DataStore getDataStore() {
    return provideDataStoreProvider.get();
  }

  @Override
  public CompositeAnalytics getAnalyticsProvider() {
    return Preconditions.checkNotNullFromComponent(coreDependencies.getAnalyticsTracker());
  }

  private static final class Builder implements NetworkComponent.Builder {
    private CoreDependencies coreDependencies;

    @Override
    public Builder setCoreDependencies(CoreDependencies coreDependencies) {
      // Rejects null straight away, so build() only has to check that the setter was called at
      // all.
      this.coreDependencies = Preconditions.checkNotNull(coreDependencies);
      return this;
    }

    @Override
    public NetworkComponent build() {
      // Throws IllegalStateException when setCoreDependencies was never called.
      Preconditions.checkBuilderRequirement(coreDependencies, CoreDependencies.class);
      // A fresh NetworkModule per component means every memoized instance above belongs to that
      // component alone.
      return new DaggerNetworkComponent(new NetworkModule(), coreDependencies);
    }
  }
}
