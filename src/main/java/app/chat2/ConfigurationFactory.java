/*
 * Builds ChatViewModel instances for injection. get() pulls an Application, a
 * RealTimeRideRepository and a ServiceEventLogger from the three providers fixed at construction,
 * then hands them to newConfiguration, which calls the ChatViewModel constructor in that argument
 * order. createFactory only forwards to the constructor. newConfiguration can be called directly
 * when the three values are already at hand. Nothing is cached here, so each get() constructs a
 * new view model.
 */
package app.chat2;

import android.app.Application;

import dagger.internal.Factory;

import ride.realtime.RealTimeRideRepository;

import servicelogging.ServiceEventLogger;

public final class ConfigurationFactory implements Factory<ChatViewModel> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<RealTimeRideRepository> realTimeRideRepositoryProvider;

  private final javax.inject.Provider<ServiceEventLogger> serviceEventLoggerProvider;

  public ConfigurationFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<RealTimeRideRepository> realTimeRideRepositoryProvider,
      javax.inject.Provider<ServiceEventLogger> serviceEventLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.realTimeRideRepositoryProvider = realTimeRideRepositoryProvider;
    this.serviceEventLoggerProvider = serviceEventLoggerProvider;
  }

  public static ConfigurationFactory createFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<RealTimeRideRepository> realTimeRideRepositoryProvider,
      javax.inject.Provider<ServiceEventLogger> serviceEventLoggerProvider) {
    return new ConfigurationFactory(applicationProvider, realTimeRideRepositoryProvider, serviceEventLoggerProvider);
  }

  public static ChatViewModel newConfiguration(Application application,
      RealTimeRideRepository realTimeRideRepository, ServiceEventLogger serviceEventLogger) {
    return new ChatViewModel(application, realTimeRideRepository, serviceEventLogger);
  }

  @Override
  public ChatViewModel get() {
    // The providers are asked in argument order on every call, and a provider that throws stops
    // the build before the constructor runs.
    return newConfiguration(applicationProvider.get(), realTimeRideRepositoryProvider.get(), serviceEventLoggerProvider.get());
  }
}
