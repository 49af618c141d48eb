/*
 * Static setters for a DispatchViewModel. Five assign a field directly, while injectMapStyle and
 * injectRoutePresenter pass the value to an attach method instead. The empty injectMembers sets
 * nothing, so callers must invoke these static methods.
 */
package app.dispatch;

import app.ridestatus2.CreateServiceUseCase;
import app.ridestatus2.DispatchServiceUseCase;
import app.ridestatus2.ServiceRequestUseCase;
import app.startup.GetConfigurationUseCase;
import app.startup.PerformanceBonusFeatureUseCase;

import dagger.MembersInjector;

import realtimestatus.ObserveRealTimeStatusUseCase;

import vehicletype.GetSupportedVehicleTypeUseCase;

public final class RideMapInjector implements MembersInjector<DispatchViewModel> {

    public static void injectMapHelper(DispatchViewModel target, CreateServiceUseCase ride) {
        // Direct field writes like this need rideUseCase and the other target fields to stay
        // visible to this package.
        target.rideUseCase = ride;
    }

    public static void injectRideRepository(DispatchViewModel target, GetConfigurationUseCase rideRepository) {
        target.configurationRepository = rideRepository;
    }

    public static void injectLocationProvider(DispatchViewModel target, ServiceRequestUseCase location) {
        target.screenRepository = location;
    }

    public static void injectMapStyle(DispatchViewModel target, ObserveRealTimeStatusUseCase mapStyle) {
        // Calls attachRealTimeStatus rather than assigning, so that method's work happens during
        // injection.
        target.attachRealTimeStatus(mapStyle);
    }

    public static void injectRoutePresenter(DispatchViewModel target, GetSupportedVehicleTypeUseCase routePresenter) {
        // The GetSupportedVehicleTypeUseCase goes to attachRideRepository; where it ends up is set
        // by the method called, not by the parameter name.
        target.attachRideRepository(routePresenter);
    }

    public static void injectMarkerFactory(DispatchViewModel target, PerformanceBonusFeatureUseCase markerFactory) {
        target.pointsRepository = markerFactory;
    }

    public static void injectCameraController(DispatchViewModel target, DispatchServiceUseCase cameraController) {
        target.dispatchRepository = cameraController;
    }

    @Override
    public void injectMembers(DispatchViewModel instance) {
    }
}
