/*
 * Returns an already completed Single holding Success(200), without making any network request.
 */
package app.auth

import com.gartara.domain.entity.base.Success
import io.reactivex.Single
import realtime.BaseRemoteDataSource

class PingRepository : BaseRemoteDataSource() {
    fun getSuccess(): Single<Success> = Single.just(Success(200))
}
