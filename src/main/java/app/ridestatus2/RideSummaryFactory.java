/*
 * Dagger factory for DispatchServiceUseCase, combining location, vehicle-type support, the service
 * repository provider, the event logger and a RealTimeClient. get() pulls one value from each of
 * the five providers per call and passes them to newInstance, which builds a new use case.
 * newInstance also serves callers who hold the dependencies directly.
 */
package app.ridestatus2;

import realtime2.RealTimeClient;
import servicelogging.ServiceEventLogger;
import servicelogging.ServiceRepositoryProvider;
import usecase.LocationUseCase;
import vehicletype.GetSupportedVehicleTypeUseCase;

public final class RideSummaryFactory implements dagger.internal.Factory<DispatchServiceUseCase> {

    /**
     * Names differ from the payloads: repository holds the ServiceEventLogger and location holds
     * the RealTimeClient, while context and payments carry the location and vehicle-type use
     * cases.
     */
    private final javax.inject.Provider<LocationUseCase> context;

    private final javax.inject.Provider<GetSupportedVehicleTypeUseCase> payments;

    private final javax.inject.Provider<ServiceRepositoryProvider> session;

    private final javax.inject.Provider<ServiceEventLogger> repository;

    private final javax.inject.Provider<RealTimeClient> location;

    public RideSummaryFactory(javax.inject.Provider<LocationUseCase> context, javax.inject.Provider<GetSupportedVehicleTypeUseCase> payments, javax.inject.Provider<ServiceRepositoryProvider> session, javax.inject.Provider<ServiceEventLogger> repository, javax.inject.Provider<RealTimeClient> location) {
        this.context = context;
        this.payments = payments;
        this.session = session;
        this.repository = repository;
        this.location = location;
    }

    public static RideSummaryFactory create(javax.inject.Provider<LocationUseCase> context, javax.inject.Provider<GetSupportedVehicleTypeUseCase> payments, javax.inject.Provider<ServiceRepositoryProvider> session, javax.inject.Provider<ServiceEventLogger> repository, javax.inject.Provider<RealTimeClient> location) {
        return new RideSummaryFactory(context, payments, session, repository, location);
    }

    public static DispatchServiceUseCase newInstance(LocationUseCase locationUseCase, GetSupportedVehicleTypeUseCase getSupportedVehicleTypeUseCase, ServiceRepositoryProvider serviceRepositoryProvider, ServiceEventLogger serviceEventLogger, RealTimeClient realTimeClient) {
        return new DispatchServiceUseCase(locationUseCase, getSupportedVehicleTypeUseCase, serviceRepositoryProvider, serviceEventLogger, realTimeClient);
    }

    @Override
    public DispatchServiceUseCase get() {
        // The order follows the DispatchServiceUseCase constructor, which takes the logger before
        // the RealTimeClient.
        return newInstance(context.get(), payments.get(), session.get(), repository.get(), location.get());
    }
}
