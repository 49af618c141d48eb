/*
 * Reads the stored rating first, and treats a stored value of exactly 0.0f as missing. When a
 * fetch is needed, the current user's id goes to the rating service and the weight it returns is
 * saved. The rating is then read back from the repository, so the caller gets the stored value
 * rather than the raw weight. No scheduler is set here.
 */
package app.user

import io.reactivex.Single
import app.rating2.RatingWeightSource
import user.repository.UserRepository

/**
 * If no rating is stored or a refresh is forced, replaces the stored rating with one from
 * the rating service
 */
class GetDriverRatingUseCase(private val userRepository: UserRepository,
                             private val ratingServiceRepository: RatingWeightSource)
{
  fun getSingle(params: GetDriverRatingUseCaseParams): Single<Float>
  {
    val usingFreshData = params.isFresh()

    return userRepository.getRating()
      .map { usingFreshData.combineWithForceRefresh(it) }
      .flatMap(::resolveRating)
  }

  private fun resolveRating(isFresh: Boolean): Single<Float>
  {
    return when (isFresh)
    {
      true ->
        userRepository.getUser()
          .flatMap { ratingServiceRepository.getRatingWeight(it.id) }
          .flatMap(::saveAndFetchRating)

      // The stored rating is read a second time here rather than reusing the value from the first
      // read.
      false -> userRepository.getRating()
    }
  }

  private fun saveAndFetchRating(weight: Float): Single<Float>
  {
    userRepository.setRating(weight)

    return userRepository.getRating()
  }

  private fun GetDriverRatingUseCaseParams.isFresh() =
    forceRefresh

  /**
   * Example: forceRefresh false with a stored 4.5f gives false, so the stored rating is kept;
   * false with 0.0f gives true.
   */
  private fun Boolean.combineWithForceRefresh(currentRating: Float) =
    this || currentRating == 0.0f
}
