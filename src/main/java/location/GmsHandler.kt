package location

/**
 * Access to Google Mobile Services for the fused location provider. The graph only builds and
 * hands it on.
 */
interface GmsHandler
