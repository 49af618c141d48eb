package billing;

import ride.api.RideRepository;

import gq.b_2;

public final class HomeInjector implements b_2<TripFareFragment> {

  /**
   * Plain field assignment with no checks, so the value is stored as given, null included.
   */
  public static void injectFareCalculator(TripFareFragment instance, RideRepository fareCalculator) {
    instance.fareCalculator = fareCalculator;
  }
}
