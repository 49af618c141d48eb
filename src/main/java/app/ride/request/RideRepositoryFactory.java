/*
 * Builds a RideActionRepository in two steps. First, get() resolves the general ride API, the
 * reject-ride API and the error handler and passes them to the constructor through newInstance.
 * Then it hands the repository lazy wrappers for Resources and Gson through
 * RepositoryMembersInjector. The constructor and create only store the five providers, so nothing
 * is resolved until get() runs. Each get() builds a new repository, because newInstance always
 * calls new.
 */
package app.ride.request;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.entity.ride.RideErrorHandler;
import com.gartara.data.repository.generalride.data.GeneralRideApi;
import com.gartara.data.repository.ride.data.RejectRideApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import realtime.RepositoryMembersInjector;

public final class RideRepositoryFactory implements Factory<RideActionRepository> {
    private final Provider<GeneralRideApi> apiProvider;

    private final Provider<RejectRideApi> rejectRideApiProvider;

    private final Provider<RideErrorHandler> rideErrorHandlerProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<Gson> gsonProvider;

    public RideRepositoryFactory(Provider<GeneralRideApi> apiProvider,
            Provider<RejectRideApi> rejectRideApiProvider,
            Provider<RideErrorHandler> rideErrorHandlerProvider, Provider<Resources> resourcesProvider,
            Provider<Gson> gsonProvider) {
        this.apiProvider = apiProvider;
        this.rejectRideApiProvider = rejectRideApiProvider;
        this.rideErrorHandlerProvider = rideErrorHandlerProvider;
        this.resourcesProvider = resourcesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public RideActionRepository get() {
        // The three constructor arguments are resolved eagerly and left to right, so a provider
        // that throws here stops get() before any member injection happens.
        RideActionRepository instance = newInstance(apiProvider.get(), rejectRideApiProvider.get(), rideErrorHandlerProvider.get());
        // These two providers are handed to DoubleCheck.lazy instead of being resolved with get() here.
        RepositoryMembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
        // Injection runs after construction, so the repository's constructor cannot use Resources
        // or Gson. Each Lazy resolves its provider at most once, on its first get().
        RepositoryMembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
        return instance;
    }

    public static RideRepositoryFactory create(Provider<GeneralRideApi> apiProvider,
            Provider<RejectRideApi> rejectRideApiProvider,
            Provider<RideErrorHandler> rideErrorHandlerProvider, Provider<Resources> resourcesProvider,
            Provider<Gson> gsonProvider) {
        return new RideRepositoryFactory(apiProvider, rejectRideApiProvider, rideErrorHandlerProvider, resourcesProvider, gsonProvider);
    }

    /**
     * Takes only the constructor arguments. A repository built directly through this method gets
     * no Resources or Gson injected.
     */
    public static RideActionRepository newInstance(GeneralRideApi api,
            RejectRideApi rejectRideApi, RideErrorHandler rideErrorHandler) {
        return new RideActionRepository(api, rejectRideApi, rideErrorHandler);
    }
}
