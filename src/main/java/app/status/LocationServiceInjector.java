/*
 * Static setters that place each of a LocationService's thirteen dependencies into its own field,
 * one method per field. Method names and field names differ, so match the method by parameter
 * type: injectEnabledStream fills mockLocationStream and injectClock fills notificationCleanup,
 * for example. Every setter overwrites its field without any check, null included. LocationService
 * sits in another package, so these direct assignments compile only because the fields are public.
 */
package app.status;

import android.content.Context;

import domain.vehicle.VehicleTypeAgentRegistry;

import app.user.GetCurrentUserUseCase;
import app.user.GetSessionStateUseCase;

import vehicletype.GetSupportedVehicleTypeUseCase;

import com.gartara.presentation.service.location.LocationService;

import app.startup.ServerTimeUseCase;

import dagger.MembersInjector;

import io.reactivex.Observable;

import usecase.RealTimeStatusUpdater;
import usecase.UserUseCase;

import app.gps.GpsProviderReceiver;

import realtimestatus.ObserveRealTimeStatusUseCase;

import app.ridestatus2.ServiceRequestUseCase;

import servicelogging.ServiceEventLogger;

public final class LocationServiceInjector implements MembersInjector<LocationService> {
    @Override
    public void injectMembers(LocationService instance) {
    }

    /**
     * Stores the stream object itself. Nothing is subscribed here, so no values flow until the
     * service subscribes to it.
     */
    public static void injectEnabledStream(LocationService instance, Observable<Boolean> mockLocationStream) {
        instance.mockLocationStream = mockLocationStream;
    }

    public static void injectSettings(LocationService instance, GetCurrentUserUseCase userSessionStore) {
        instance.userSessionStore = userSessionStore;
    }

    public static void injectHelper(LocationService instance, ObserveRealTimeStatusUseCase realTimeStatusRepository) {
        instance.realTimeStatusRepository = realTimeStatusRepository;
    }

    public static void injectTracker(LocationService instance, ServerTimeUseCase serverTimeRepository) {
        instance.serverTimeRepository = serverTimeRepository;
    }

    public static void injectRepository(LocationService instance, GetSessionStateUseCase sessionStateRepository) {
        instance.sessionStateRepository = sessionStateRepository;
    }

    public static void injectStore(LocationService instance, GetSupportedVehicleTypeUseCase vehicleTypeRepository) {
        instance.vehicleTypeRepository = vehicleTypeRepository;
    }

    public static void injectPreferences(LocationService instance, GpsProviderReceiver foregroundManager) {
        instance.foregroundManager = foregroundManager;
    }

    public static void injectBroadcaster(LocationService instance, ServiceRequestUseCase dismissUseCase) {
        instance.dismissUseCase = dismissUseCase;
    }

    public static void injectClock(LocationService instance, RealTimeStatusUpdater notificationCleanup) {
        instance.notificationCleanup = notificationCleanup;
    }

    /**
     * Stores exactly the Context passed in, with no conversion to an application context.
     */
    public static void injectContext(LocationService instance, Context context) {
        instance.context = context;
    }

    public static void injectListener(LocationService instance, UserUseCase userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectScheduler(LocationService instance, ServiceEventLogger connectionStateStore) {
        instance.connectionStateStore = connectionStateStore;
    }

    /**
     * The field takes a registry parameterised with StatusContract, so only a registry with that
     * type argument can be assigned.
     */
    public static void injectLazyRef(LocationService instance, VehicleTypeAgentRegistry<StatusContract> serviceFactory) {
        instance.serviceFactory = serviceFactory;
    }
}
