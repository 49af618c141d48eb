/*
 * Static setters that write two fields of a RideTrackingFragment directly; injectMembers is empty,
 * so nothing is set unless these static methods are called.
 */
package app.ride3;

import app.chat2.ChatViewModel;

import dagger.MembersInjector;

import ride.api.RideRepository;

public final class MapFragmentInjector implements MembersInjector<RideTrackingFragment> {

    public static void injectLocationService(RideTrackingFragment target, ChatViewModel locationService) {
        target.chatIntentFactory = locationService;
    }

    public static void injectPermissionChecker(RideTrackingFragment target, RideRepository permissionChecker) {
        target.analyticsTracker = permissionChecker;
    }

    @Override
    public void injectMembers(RideTrackingFragment instance) {
    }
}
