/*
 * Supplies VehicleTypeRemoteRepository objects that wrap a VehicleTypeRepository. Each get() reads
 * the stored provider and passes its value to newInstance, so every call returns a new wrapper
 * around whatever that provider yields.
 */
package app.provision.remote;

import app.user2.VehicleTypeRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteFactory implements Factory<VehicleTypeRemoteRepository> {
  private final Provider<VehicleTypeRepository> source;

  public RemoteFactory(Provider<VehicleTypeRepository> source) {
    this.source = source;
  }

  @Override
  public VehicleTypeRemoteRepository get() {
    return newInstance(source.get());
  }

  public static RemoteFactory create(Provider<VehicleTypeRepository> source) {
    return new RemoteFactory(source);
  }

  public static VehicleTypeRemoteRepository newInstance(VehicleTypeRepository source) {
    return new VehicleTypeRemoteRepository(source);
  }
}
