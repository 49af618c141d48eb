package app.ridestatus2;

import realtime2.RealTimeClient;
import servicelogging.ServiceEventLogger;
import servicelogging.ServiceRepositoryProvider;
import user.repository.UserRepository;
import usecase.LocationUseCase;
import vehicletype.GetSupportedVehicleTypeUseCase;

/**
 * Builds CreateServiceUseCase from six sources; the field names do not follow the types they hold.
 */
public final class RideViewModelFactory implements jq.e_2<CreateServiceUseCase> {

    private final mq.a_2<LocationUseCase> context;

    private final mq.a_2<ServiceRepositoryProvider> session;

    private final mq.a_2<ServiceEventLogger> repository;

    private final mq.a_2<UserRepository> pricing;

    private final mq.a_2<RealTimeClient> location;

    private final mq.a_2<GetSupportedVehicleTypeUseCase> payments;

    public RideViewModelFactory(mq.a_2<LocationUseCase> context, mq.a_2<ServiceRepositoryProvider> session, mq.a_2<ServiceEventLogger> repository, mq.a_2<UserRepository> pricing, mq.a_2<RealTimeClient> location, mq.a_2<GetSupportedVehicleTypeUseCase> payments) {
        this.context = context;
        this.session = session;
        this.repository = repository;
        this.pricing = pricing;
        this.location = location;
        this.payments = payments;
    }

    public static RideViewModelFactory create(mq.a_2<LocationUseCase> context, mq.a_2<ServiceRepositoryProvider> session, mq.a_2<ServiceEventLogger> repository, mq.a_2<UserRepository> pricing, mq.a_2<RealTimeClient> location, mq.a_2<GetSupportedVehicleTypeUseCase> payments) {
        return new RideViewModelFactory(context, session, repository, pricing, location, payments);
    }

    /**
     * Parameter order: location use case, service repository, event logger, user repository,
     * real-time client, vehicle types.
     */
    public static CreateServiceUseCase newInstance(LocationUseCase locationUseCase, ServiceRepositoryProvider serviceRepositoryProvider, ServiceEventLogger serviceEventLogger, UserRepository userRepository, RealTimeClient realTimeClient, GetSupportedVehicleTypeUseCase getSupportedVehicleTypeUseCase) {
        return new CreateServiceUseCase(locationUseCase, serviceRepositoryProvider, serviceEventLogger, userRepository, realTimeClient, getSupportedVehicleTypeUseCase);
    }

    @Override
    public CreateServiceUseCase get() {
        // Each argument must come from the field whose type matches its parameter slot, whatever
        // the field is named.
        return newInstance(context.get(), session.get(), repository.get(), pricing.get(), location.get(), payments.get());
    }
}
