/*
 * Builds a DenariusRepositoryImpl for Dagger from a PerformanceInteractorSource and a
 * DenariusDatasource. create and the constructor store the two providers. Each get() reads each
 * provider once and passes the values by position to newInstance, so every call yields a new
 * repository and the factory keeps no instance.
 */
package app.payment2;

import app.legacy.PerformanceInteractorSource;

import com.gartara.mobile_money_deposit.data.datasources.remotes.DenariusDatasource;

public final class DenariusRepositoryFactory implements dagger.internal.Factory<DenariusRepositoryImpl> {
    private final javax.inject.Provider<PerformanceInteractorSource> performanceInteractorSourceProvider;

    private final javax.inject.Provider<DenariusDatasource> datasourceProvider;
  

    public DenariusRepositoryFactory(javax.inject.Provider<PerformanceInteractorSource> performanceInteractorSourceProvider, javax.inject.Provider<DenariusDatasource> datasourceProvider) {
        this.performanceInteractorSourceProvider = performanceInteractorSourceProvider;
        this.datasourceProvider = datasourceProvider;
    }

    public static DenariusRepositoryFactory create(javax.inject.Provider<PerformanceInteractorSource> performanceInteractorSourceProvider, javax.inject.Provider<DenariusDatasource> datasourceProvider) {
        return new DenariusRepositoryFactory(performanceInteractorSourceProvider, datasourceProvider);
    }

    /**
     * Usable without providers when both dependencies are already built; get() delegates here.
     */
    public static DenariusRepositoryImpl newInstance(PerformanceInteractorSource performanceInteractorSource, DenariusDatasource datasource) {
        return new DenariusRepositoryImpl(performanceInteractorSource, datasource);
    }

    @Override
    public DenariusRepositoryImpl get() {
        // The interactor source is fetched before the datasource, matching constructor order.
        return newInstance(performanceInteractorSourceProvider.get(), datasourceProvider.get());
    }   
}
