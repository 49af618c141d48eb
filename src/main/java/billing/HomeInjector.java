/*
 * Assigns a RideRepository to TripFareFragment's fareCalculator field through the static method.
 * injectMembers leaves the fragment untouched.
 */
package billing;

import ride.api.RideRepository;

import dagger.MembersInjector;

public final class HomeInjector implements MembersInjector<TripFareFragment> {

  public static void injectFareCalculator(TripFareFragment instance, RideRepository fareCalculator) {
    instance.fareCalculator = fareCalculator;
  }

  @Override
  public void injectMembers(TripFareFragment instance) {
  }
}
