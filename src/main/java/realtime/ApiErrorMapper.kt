/*
 * Turns each ApiError subtype into a domain Failure: a forbidden error becomes an access-token
 * failure, and every other subtype becomes Failure.Error with an HTTP-like code and the error's
 * message.
 */
package realtime

import android.content.res.Resources
import com.gartara.domain.entity.base.Failure

fun ApiError.toFailure(resources: Resources): Failure = when (this) {
    is ApiError.ForbiddenError -> Failure.AccessTokenUnauthorized
    is ApiError.InternalServerError -> Failure.Error(500, this.message.orEmpty(), "")
    is ApiError.NotFoundError, is ApiError.UnhandledEventError -> Failure.Error(404, this.message.orEmpty(), "")
    is ApiError.UnprocessableEntityError -> Failure.Error(422, this.message.orEmpty(), "")
}
