/*
 * Static member setters that factories such as RideFactory and UserFactory call on a new
 * BaseViewModel. Seven of them write a field directly, and injectRide calls attachSessionMonitor
 * instead. injectMembers is empty, so only these static calls set anything.
 */
package app.dispatch;

import android.content.res.Resources;

import app.checkout.PasswordRefreshUseCase;
import app.checkout.LogoutUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.user.GetSessionStateUseCase;

import dagger.Lazy;
import dagger.MembersInjector;

import wallet5.InteractorProvider;

public final class RideFragmentInjector implements MembersInjector<BaseViewModel> {

    /**
     * Writing fields directly requires the BaseViewModel fields to stay accessible from this
     * package; making one private breaks the setter that writes it.
     */
    public static void injectNavigator(BaseViewModel target, RefreshTokenUseCase navigator) {
        target.config = navigator;
    }

    /**
     * Stores the Lazy itself, not a value taken from it. The session and resources methods below do
     * the same.
     */
    public static void injectAnalytics(BaseViewModel target, Lazy<com.chuckerteam.chucker.api.ChuckerCollector> analytics) {
        target.analyticsProvider = analytics;
    }

    public static void injectWallet(BaseViewModel target, PasswordRefreshUseCase wallet) {
        target.requestRepository = wallet;
    }

    public static void injectPreferences(BaseViewModel target, ObservePerformanceUseCase preferences) {
        target.topUpUpdateSource = preferences;
    }

    public static void injectRide(BaseViewModel target, GetSessionStateUseCase ride) {
        // Unlike the other setters, this one hands the value to a method, so whatever
        // attachSessionMonitor does runs at injection time.
        target.attachSessionMonitor(ride);
    }

    public static void injectImageLoader(BaseViewModel target, InteractorProvider imageLoader) {
        target.interactor = imageLoader;
    }

    public static void injectSession(BaseViewModel target, Lazy<LogoutUseCase> session) {
        target.logoutUseCaseProvider = session;
    }

    public static void injectResources(BaseViewModel target, Lazy<Resources> resources) {
        target.resourcesProvider = resources;
    }

    @Override
    public void injectMembers(BaseViewModel instance) {
    }
}
