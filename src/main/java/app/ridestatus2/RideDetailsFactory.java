package app.ridestatus2;

import realtimestatus.UpdateStatusUseCase;
import servicelogging.ServiceEventLogger;
import servicelogging.ServiceRepositoryProvider;
import usecase.LocationUseCase;
import vehicletype.GetSupportedVehicleTypeUseCase;

/**
 * Builds CancelServiceUseCase from five sources, including the status update use case.
 */
public final class RideDetailsFactory implements jq.e_2<CancelServiceUseCase> {

    private final mq.a_2<LocationUseCase> context;

    private final mq.a_2<GetSupportedVehicleTypeUseCase> payments;

    private final mq.a_2<ServiceRepositoryProvider> session;

    private final mq.a_2<UpdateStatusUseCase> vehicle;

    private final mq.a_2<ServiceEventLogger> location;

    public RideDetailsFactory(mq.a_2<LocationUseCase> context, mq.a_2<GetSupportedVehicleTypeUseCase> payments, mq.a_2<ServiceRepositoryProvider> session, mq.a_2<UpdateStatusUseCase> vehicle, mq.a_2<ServiceEventLogger> location) {
        this.context = context;
        this.payments = payments;
        this.session = session;
        this.vehicle = vehicle;
        this.location = location;
    }

    public static RideDetailsFactory create(mq.a_2<LocationUseCase> context, mq.a_2<GetSupportedVehicleTypeUseCase> payments, mq.a_2<ServiceRepositoryProvider> session, mq.a_2<UpdateStatusUseCase> vehicle, mq.a_2<ServiceEventLogger> location) {
        return new RideDetailsFactory(context, payments, session, vehicle, location);
    }

    /**
     * Order: location use case, vehicle types, service repository, status update, event logger;
     * the field named location holds the logger.
     */
    public static CancelServiceUseCase newInstance(LocationUseCase locationUseCase, GetSupportedVehicleTypeUseCase getSupportedVehicleTypeUseCase, ServiceRepositoryProvider serviceRepositoryProvider, UpdateStatusUseCase updateStatusUseCase, ServiceEventLogger serviceEventLogger) {
        return new CancelServiceUseCase(locationUseCase, getSupportedVehicleTypeUseCase, serviceRepositoryProvider, updateStatusUseCase, serviceEventLogger);
    }

    @Override
    public CancelServiceUseCase get() {
        // Arguments are fetched anew on each call, so no CancelServiceUseCase is shared.
        return newInstance(context.get(), payments.get(), session.get(), vehicle.get(), location.get());
    }
}
