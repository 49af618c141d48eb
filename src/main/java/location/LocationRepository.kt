package location

/**
 * The core graph's location repository over one LocationProvider.
 */
interface LocationRepository
