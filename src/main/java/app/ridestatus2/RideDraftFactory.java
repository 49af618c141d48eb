package app.ridestatus2;

import realtime2.RealTimeClient;
import servicelogging.ServiceEventLogger;
import servicelogging.ServiceRepositoryProvider;
import usecase.LocationUseCase;
import vehicletype.GetSupportedVehicleTypeUseCase;

/**
 * Builds ServiceRequestUseCase; the field named pricing holds the real-time client.
 */
public final class RideDraftFactory implements jq.e_2<ServiceRequestUseCase> {

    private final mq.a_2<LocationUseCase> context;

    private final mq.a_2<GetSupportedVehicleTypeUseCase> payments;

    private final mq.a_2<RealTimeClient> pricing;

    private final mq.a_2<ServiceRepositoryProvider> session;

    private final mq.a_2<ServiceEventLogger> location;

    public RideDraftFactory(mq.a_2<LocationUseCase> context, mq.a_2<GetSupportedVehicleTypeUseCase> payments, mq.a_2<RealTimeClient> pricing, mq.a_2<ServiceRepositoryProvider> session, mq.a_2<ServiceEventLogger> location) {
        this.context = context;
        this.payments = payments;
        this.pricing = pricing;
        this.session = session;
        this.location = location;
    }

    public static RideDraftFactory create(mq.a_2<LocationUseCase> context, mq.a_2<GetSupportedVehicleTypeUseCase> payments, mq.a_2<RealTimeClient> pricing, mq.a_2<ServiceRepositoryProvider> session, mq.a_2<ServiceEventLogger> location) {
        return new RideDraftFactory(context, payments, pricing, session, location);
    }

    /**
     * Order: location use case, vehicle types, real-time client, service repository, event logger;
     * the client comes before the repository here.
     */
    public static ServiceRequestUseCase newInstance(LocationUseCase locationUseCase, GetSupportedVehicleTypeUseCase getSupportedVehicleTypeUseCase, RealTimeClient realTimeClient, ServiceRepositoryProvider serviceRepositoryProvider, ServiceEventLogger serviceEventLogger) {
        return new ServiceRequestUseCase(locationUseCase, getSupportedVehicleTypeUseCase, realTimeClient, serviceRepositoryProvider, serviceEventLogger);
    }

    @Override
    public ServiceRequestUseCase get() {
        // Each dependency is fetched on every call, so each request use case gets its own
        // instances.
        return newInstance(context.get(), payments.get(), pricing.get(), session.get(), location.get());
    }
}
