package app.user

/**
 * When true, the driver rating use case fetches a new weight even though a rating is stored.
 */
data class GetDriverRatingUseCaseParams(val forceRefresh: Boolean)
