/*
 * Generic Dagger factory for RideStateServiceUseCase, parameterised by a ServiceType bounded by
 * Service. The type parameter appears only in the result type, so one factory class serves every
 * Service subtype while the five dependencies stay the same. get() resolves all five providers on
 * every call and passes them to newInstance, producing a new use case each time.
 */
package app.ridestatus2;

import com.gartara.domain.entity.ride.Service;

import realtimestatus.UpdateStatusUseCase;
import servicelogging.ServiceEventLogger;
import servicelogging.ServiceRepositoryProvider;
import usecase.LocationUseCase;
import vehicletype.GetSupportedVehicleTypeUseCase;

public final class ServiceRideFactory<ServiceType extends Service> implements dagger.internal.Factory<RideStateServiceUseCase<ServiceType>> {

    /**
     * Field names do not match their payloads: context carries LocationUseCase, payments the
     * vehicle-type use case, vehicle the UpdateStatusUseCase and location the ServiceEventLogger.
     */
    private final javax.inject.Provider<LocationUseCase> context;

    private final javax.inject.Provider<GetSupportedVehicleTypeUseCase> payments;

    private final javax.inject.Provider<ServiceRepositoryProvider> session;

    private final javax.inject.Provider<UpdateStatusUseCase> vehicle;

    private final javax.inject.Provider<ServiceEventLogger> location;

    public ServiceRideFactory(javax.inject.Provider<LocationUseCase> context, javax.inject.Provider<GetSupportedVehicleTypeUseCase> payments, javax.inject.Provider<ServiceRepositoryProvider> session, javax.inject.Provider<UpdateStatusUseCase> vehicle, javax.inject.Provider<ServiceEventLogger> location) {
        this.context = context;
        this.payments = payments;
        this.session = session;
        this.vehicle = vehicle;
        this.location = location;
    }

    public static <ServiceType extends Service> ServiceRideFactory<ServiceType> create(javax.inject.Provider<LocationUseCase> context, javax.inject.Provider<GetSupportedVehicleTypeUseCase> payments, javax.inject.Provider<ServiceRepositoryProvider> session, javax.inject.Provider<UpdateStatusUseCase> vehicle, javax.inject.Provider<ServiceEventLogger> location) {
        // The diamond lets the compiler infer ServiceType from the caller's target type, since no
        // argument mentions it.
        return new ServiceRideFactory<>(context, payments, session, vehicle, location);
    }

    public static <ServiceType extends Service> RideStateServiceUseCase<ServiceType> newInstance(LocationUseCase locationUseCase, GetSupportedVehicleTypeUseCase getSupportedVehicleTypeUseCase, ServiceRepositoryProvider serviceRepositoryProvider, UpdateStatusUseCase updateStatusUseCase, ServiceEventLogger serviceEventLogger) {
        return new RideStateServiceUseCase<>(locationUseCase, getSupportedVehicleTypeUseCase, serviceRepositoryProvider, updateStatusUseCase, serviceEventLogger);
    }

    @Override
    public RideStateServiceUseCase<ServiceType> get() {
        return newInstance(context.get(), payments.get(), session.get(), vehicle.get(), location.get());
    }
}
