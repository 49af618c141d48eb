/*
 * Dagger factory for CreateServiceUseCase, which takes six dependencies: a UserRepository
 * alongside location, service repository, event logging, real-time and vehicle-type support. Each
 * get() resolves all six providers in constructor order and calls newInstance, so it returns a new
 * use case per call. create() and the constructor only store the providers and resolve nothing.
 */
package app.ridestatus2;

import realtime2.RealTimeClient;
import servicelogging.ServiceEventLogger;
import servicelogging.ServiceRepositoryProvider;
import user.repository.UserRepository;
import usecase.LocationUseCase;
import vehicletype.GetSupportedVehicleTypeUseCase;

public final class RideViewModelFactory implements dagger.internal.Factory<CreateServiceUseCase> {

    /**
     * The field names do not describe their types: context gives LocationUseCase, session the
     * ServiceRepositoryProvider, repository the ServiceEventLogger, pricing the UserRepository,
     * location the RealTimeClient and payments the GetSupportedVehicleTypeUseCase.
     */
    private final javax.inject.Provider<LocationUseCase> context;

    private final javax.inject.Provider<ServiceRepositoryProvider> session;

    private final javax.inject.Provider<ServiceEventLogger> repository;

    private final javax.inject.Provider<UserRepository> pricing;

    private final javax.inject.Provider<RealTimeClient> location;

    private final javax.inject.Provider<GetSupportedVehicleTypeUseCase> payments;

    public RideViewModelFactory(javax.inject.Provider<LocationUseCase> context, javax.inject.Provider<ServiceRepositoryProvider> session, javax.inject.Provider<ServiceEventLogger> repository, javax.inject.Provider<UserRepository> pricing, javax.inject.Provider<RealTimeClient> location, javax.inject.Provider<GetSupportedVehicleTypeUseCase> payments) {
        this.context = context;
        this.session = session;
        this.repository = repository;
        this.pricing = pricing;
        this.location = location;
        this.payments = payments;
    }

    public static RideViewModelFactory create(javax.inject.Provider<LocationUseCase> context, javax.inject.Provider<ServiceRepositoryProvider> session, javax.inject.Provider<ServiceEventLogger> repository, javax.inject.Provider<UserRepository> pricing, javax.inject.Provider<RealTimeClient> location, javax.inject.Provider<GetSupportedVehicleTypeUseCase> payments) {
        return new RideViewModelFactory(context, session, repository, pricing, location, payments);
    }

    public static CreateServiceUseCase newInstance(LocationUseCase locationUseCase, ServiceRepositoryProvider serviceRepositoryProvider, ServiceEventLogger serviceEventLogger, UserRepository userRepository, RealTimeClient realTimeClient, GetSupportedVehicleTypeUseCase getSupportedVehicleTypeUseCase) {
        return new CreateServiceUseCase(locationUseCase, serviceRepositoryProvider, serviceEventLogger, userRepository, realTimeClient, getSupportedVehicleTypeUseCase);
    }

    @Override
    public CreateServiceUseCase get() {
        // Here GetSupportedVehicleTypeUseCase comes last, an order fixed by the
        // CreateServiceUseCase constructor.
        return newInstance(context.get(), session.get(), repository.get(), pricing.get(), location.get(), payments.get());
    }
}
