/*
 * Makes an OtpRepositoryImpl from a single DenariusDatasource provider. get() reads the provider
 * once per call and passes the value to newInstance, so each call creates a separate repository;
 * repositories share a datasource whenever the provider returns the same one.
 */
package app.payment2;

import com.gartara.mobile_money_deposit.data.datasources.remotes.DenariusDatasource;

public final class DenariusSourceFactory implements dagger.internal.Factory<OtpRepositoryImpl> {
    private final javax.inject.Provider<DenariusDatasource> datasourceProvider;
  

    public DenariusSourceFactory(javax.inject.Provider<DenariusDatasource> datasourceProvider) {
        this.datasourceProvider = datasourceProvider;
    }

    public static DenariusSourceFactory create(javax.inject.Provider<DenariusDatasource> datasourceProvider) {
        return new DenariusSourceFactory(datasourceProvider);
    }

    public static OtpRepositoryImpl newInstance(DenariusDatasource datasource) {
        return new OtpRepositoryImpl(datasource);
    }

    @Override
    public OtpRepositoryImpl get() {
        return newInstance(datasourceProvider.get());
    }   
}
