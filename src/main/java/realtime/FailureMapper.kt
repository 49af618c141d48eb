/*
 * An Rx error-resume function that turns an ApiError into its domain Failure, using the owner's
 * resources, and passes any other throwable through unchanged as a failed Single.
 */
package realtime

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class FailureMapper<T>(
    private val owner: BaseRemoteDataSource
) : Function<Throwable, SingleSource<T>> {

    override fun apply(e: Throwable): SingleSource<T> {
        return if (e is ApiError)
            Single.error(
                e.toFailure(
                    owner.resources.get()
                )
            )
        else
            Single.error(e)
    }
}
