package app.ridestatus2;

import ride.api.RideRepository;

/**
 * Builds RideStopsLoader over a RideRepository; a new loader is made on each get().
 */
public final class RideHistoryFactory implements jq.e_2<RideStopsLoader> {

    private final mq.a_2<RideRepository> historySource;

    public RideHistoryFactory(mq.a_2<RideRepository> historySource) {
        this.historySource = historySource;
    }

    public static RideHistoryFactory create(mq.a_2<RideRepository> historySource) {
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
