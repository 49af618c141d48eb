/*
 * Dagger factory for RideStopsLoader. get() builds a new loader on each call from the
 * RideRepository that the historySource provider returns, and newInstance builds one from an
 * existing repository.
 */
package app.ridestatus2;

import ride.api.RideRepository;

public final class RideHistoryFactory implements dagger.internal.Factory<RideStopsLoader> {

    private final javax.inject.Provider<RideRepository> historySource;

    public RideHistoryFactory(javax.inject.Provider<RideRepository> historySource) {
        this.historySource = historySource;
    }

    public static RideHistoryFactory create(javax.inject.Provider<RideRepository> historySource) {
        return new RideHistoryFactory(historySource);
    }

    public static RideStopsLoader newInstance(RideRepository rideRepository) {
        return new RideStopsLoader(rideRepository);
    }

    @Override
    public RideStopsLoader get() {
        return newInstance(historySource.get());
    }
}
