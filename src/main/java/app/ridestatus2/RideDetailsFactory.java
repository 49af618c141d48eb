/*
 * Dagger factory for CancelServiceUseCase, built from five dependencies. The static create() wraps
 * five providers in a factory. get() resolves each provider and forwards the results to
 * newInstance, which calls the use case constructor, so each get() yields a new use case.
 */
package app.ridestatus2;

import realtimestatus.UpdateStatusUseCase;
import servicelogging.ServiceEventLogger;
import servicelogging.ServiceRepositoryProvider;
import usecase.LocationUseCase;
import vehicletype.GetSupportedVehicleTypeUseCase;

public final class RideDetailsFactory implements dagger.internal.Factory<CancelServiceUseCase> {

    /**
     * Field names do not follow the types they supply: context holds the LocationUseCase, payments
     * the vehicle-type use case, vehicle the UpdateStatusUseCase and location the
     * ServiceEventLogger.
     */
    private final javax.inject.Provider<LocationUseCase> context;

    private final javax.inject.Provider<GetSupportedVehicleTypeUseCase> payments;

    private final javax.inject.Provider<ServiceRepositoryProvider> session;

    private final javax.inject.Provider<UpdateStatusUseCase> vehicle;

    private final javax.inject.Provider<ServiceEventLogger> location;

    public RideDetailsFactory(javax.inject.Provider<LocationUseCase> context, javax.inject.Provider<GetSupportedVehicleTypeUseCase> payments, javax.inject.Provider<ServiceRepositoryProvider> session, javax.inject.Provider<UpdateStatusUseCase> vehicle, javax.inject.Provider<ServiceEventLogger> location) {
        this.context = context;
        this.payments = payments;
        this.session = session;
        this.vehicle = vehicle;
        this.location = location;
    }

    public static RideDetailsFactory create(javax.inject.Provider<LocationUseCase> context, javax.inject.Provider<GetSupportedVehicleTypeUseCase> payments, javax.inject.Provider<ServiceRepositoryProvider> session, javax.inject.Provider<UpdateStatusUseCase> vehicle, javax.inject.Provider<ServiceEventLogger> location) {
        return new RideDetailsFactory(context, payments, session, vehicle, location);
    }

    public static CancelServiceUseCase newInstance(LocationUseCase locationUseCase, GetSupportedVehicleTypeUseCase getSupportedVehicleTypeUseCase, ServiceRepositoryProvider serviceRepositoryProvider, UpdateStatusUseCase updateStatusUseCase, ServiceEventLogger serviceEventLogger) {
        return new CancelServiceUseCase(locationUseCase, getSupportedVehicleTypeUseCase, serviceRepositoryProvider, updateStatusUseCase, serviceEventLogger);
    }

    @Override
    public CancelServiceUseCase get() {
        // Arguments are resolved in constructor order. Since all five types differ, a reordering
        // would fail to compile rather than mix up dependencies.
        return newInstance(context.get(), payments.get(), session.get(), vehicle.get(), location.get());
    }
}
