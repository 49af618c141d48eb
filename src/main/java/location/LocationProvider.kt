package location

/**
 * A source of device locations, as the core graph builds and combines them.
 */
interface LocationProvider
