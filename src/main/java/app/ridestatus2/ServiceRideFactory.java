package app.ridestatus2;

import com.gartara.domain.entity.ride.Service;

import realtimestatus.UpdateStatusUseCase;
import servicelogging.ServiceEventLogger;
import servicelogging.ServiceRepositoryProvider;
import usecase.LocationUseCase;
import vehicletype.GetSupportedVehicleTypeUseCase;

/**
 * ServiceType is fixed only by the caller; the same five sources serve every Service subtype.
 */
public final class ServiceRideFactory<ServiceType extends Service> implements jq.e_2<RideStateServiceUseCase<ServiceType>> {

    private final mq.a_2<LocationUseCase> context;

    private final mq.a_2<GetSupportedVehicleTypeUseCase> payments;

    private final mq.a_2<ServiceRepositoryProvider> session;

    private final mq.a_2<UpdateStatusUseCase> vehicle;

    private final mq.a_2<ServiceEventLogger> location;

    public ServiceRideFactory(mq.a_2<LocationUseCase> context, mq.a_2<GetSupportedVehicleTypeUseCase> payments, mq.a_2<ServiceRepositoryProvider> session, mq.a_2<UpdateStatusUseCase> vehicle, mq.a_2<ServiceEventLogger> location) {
        this.context = context;
        this.payments = payments;
        this.session = session;
        this.vehicle = vehicle;
        this.location = location;
    }

    /**
     * The type parameter is inferred at the call site; nothing checks it at runtime.
     */
    public static <ServiceType extends Service> ServiceRideFactory<ServiceType> create(mq.a_2<LocationUseCase> context, mq.a_2<GetSupportedVehicleTypeUseCase> payments, mq.a_2<ServiceRepositoryProvider> session, mq.a_2<UpdateStatusUseCase> vehicle, mq.a_2<ServiceEventLogger> location) {
        return new ServiceRideFactory<>(context, payments, session, vehicle, location);
    }

    /**
     * Order: location use case, vehicle types, service repository, status update, event logger,
     * the same as CancelServiceUseCase.
     */
    public static <ServiceType extends Service> RideStateServiceUseCase<ServiceType> newInstance(LocationUseCase locationUseCase, GetSupportedVehicleTypeUseCase getSupportedVehicleTypeUseCase, ServiceRepositoryProvider serviceRepositoryProvider, UpdateStatusUseCase updateStatusUseCase, ServiceEventLogger serviceEventLogger) {
        return new RideStateServiceUseCase<>(locationUseCase, getSupportedVehicleTypeUseCase, serviceRepositoryProvider, updateStatusUseCase, serviceEventLogger);
    }

    @Override
    public RideStateServiceUseCase<ServiceType> get() {
        return newInstance(context.get(), payments.get(), session.get(), vehicle.get(), location.get());
    }
}
