package bills.payments.bridge;

import java.util.Collections;
import java.util.Map;
import dagger.internal.Factory;

/**
 * Feature flags of the bill-payments feature, by name.
 */
public final class FeatureFlagsModule {
  private FeatureFlagsModule() {
  }

  /**
   * The feature sets no flags of its own: each get() gives an empty map.
   */
  public static Factory<Map<String, Boolean>> provideFeatureFlags() {
    return Collections::emptyMap;
  }
}
