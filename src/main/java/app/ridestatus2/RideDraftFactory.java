/*
 * Dagger factory for ServiceRequestUseCase, which needs location, vehicle-type support, a
 * RealTimeClient, the service repository provider and the event logger. get() resolves all five
 * providers on every call and hands them to newInstance, so each call returns a new use case.
 * newInstance can also be called directly with ready instances.
 */
package app.ridestatus2;

import realtime2.RealTimeClient;
import servicelogging.ServiceEventLogger;
import servicelogging.ServiceRepositoryProvider;
import usecase.LocationUseCase;
import vehicletype.GetSupportedVehicleTypeUseCase;

public final class RideDraftFactory implements dagger.internal.Factory<ServiceRequestUseCase> {

    /**
     * Fields are named differently from what they carry: context supplies LocationUseCase,
     * payments the GetSupportedVehicleTypeUseCase, pricing the RealTimeClient and location the
     * ServiceEventLogger.
     */
    private final javax.inject.Provider<LocationUseCase> context;

    private final javax.inject.Provider<GetSupportedVehicleTypeUseCase> payments;

    private final javax.inject.Provider<RealTimeClient> pricing;

    private final javax.inject.Provider<ServiceRepositoryProvider> session;

    private final javax.inject.Provider<ServiceEventLogger> location;

    public RideDraftFactory(javax.inject.Provider<LocationUseCase> context, javax.inject.Provider<GetSupportedVehicleTypeUseCase> payments, javax.inject.Provider<RealTimeClient> pricing, javax.inject.Provider<ServiceRepositoryProvider> session, javax.inject.Provider<ServiceEventLogger> location) {
        this.context = context;
        this.payments = payments;
        this.pricing = pricing;
        this.session = session;
        this.location = location;
    }

    public static RideDraftFactory create(javax.inject.Provider<LocationUseCase> context, javax.inject.Provider<GetSupportedVehicleTypeUseCase> payments, javax.inject.Provider<RealTimeClient> pricing, javax.inject.Provider<ServiceRepositoryProvider> session, javax.inject.Provider<ServiceEventLogger> location) {
        return new RideDraftFactory(context, payments, pricing, session, location);
    }

    public static ServiceRequestUseCase newInstance(LocationUseCase locationUseCase, GetSupportedVehicleTypeUseCase getSupportedVehicleTypeUseCase, RealTimeClient realTimeClient, ServiceRepositoryProvider serviceRepositoryProvider, ServiceEventLogger serviceEventLogger) {
        return new ServiceRequestUseCase(locationUseCase, getSupportedVehicleTypeUseCase, realTimeClient, serviceRepositoryProvider, serviceEventLogger);
    }

    @Override
    public ServiceRequestUseCase get() {
        // The resolution order matches the ServiceRequestUseCase constructor, where the
        // RealTimeClient sits third, before the repository provider.
        return newInstance(context.get(), payments.get(), pricing.get(), session.get(), location.get());
    }
}
