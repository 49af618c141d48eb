/*
 * Backs withdrawal features with three collaborators. A remote source handles withdrawals, fees
 * and limits. A local store holds one pending status and a tutorial flag. A stream broadcasts
 * status updates. updateStatus saves a status built from a plain string; clearWithdrawStatus later
 * reads it back, publishes it on the stream and deletes it. setWithdrawStatus publishes directly
 * without touching the store, and isWithdrawEnabled answers from the tutorial flag.
 */
package withdraw

import app.di.injection.WithdrawPreferences
import app.di.injection.WithdrawStatusStream
import app.di.injection.WithdrawTransactionRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gartara.data.entity.withdraw.request.toRequestValue
import com.gartara.data.entity.withdraw.response.WithdrawStatusResponse
import com.gartara.domain.entity.withdraw.PaymentType
import com.gartara.domain.entity.withdraw.WithdrawStatus
import com.gartara.domain.entity.withdraw.WithdrawTransactionFee
import com.gartara.domain.entity.withdraw.WithdrawTransactionLimits
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import domain.api.WithdrawRepository as WithdrawRepositoryContract
import withdrawal.TransferPayload

class WithdrawRepository constructor(
  private val withdrawRemoteDataSource: WithdrawTransactionRepository,
  private val quaveLorDataSource: WithdrawPreferences,
  private val withdrawUpdatesNotificator: WithdrawStatusStream,
  private val gson: Gson
) : WithdrawRepositoryContract {

    override fun requestWithdraw(params: TransferPayload): Completable {
        // andThen subscribes clearCachedStatus only after the remote withdraw completes. If the
        // withdraw fails, the stored status stays.
        return withdrawRemoteDataSource.withdraw(params).andThen(clearCachedStatus())
    }

  /**
   * Does nothing when no status is stored. The status is emitted before it is cleared, so if
   * parsing or emitting throws, the Completable errors and the stored status is kept.
   */
  override fun clearWithdrawStatus(): Completable = Completable.fromAction {
      val status = quaveLorDataSource.getStatus()
      if (status != null) {
          withdrawUpdatesNotificator.emit(
              gson.fromJson(
                  status,
                  WithdrawStatusResponse::class.java
              ).toDomainObject()
          )
          quaveLorDataSource.clearStatus()
      }
  }

  override fun updateStatus(status: String): Completable {
      // Wraps the raw string in a one-field object so Gson can map it onto WithdrawStatusResponse.
      // The object is built eagerly; parsing and saving run only on subscribe.
      val json = JsonObject()
      json.addProperty("status", status)
      return Completable.fromAction {
          val response = gson.fromJson(json, WithdrawStatusResponse::class.java)
          response?.toDomainObject()?.let { quaveLorDataSource.saveStatus(it) }
      }
  }

  override fun setWithdrawStatus(withdrawStatus: WithdrawStatus) = Completable.fromAction {
      withdrawUpdatesNotificator.emit(withdrawStatus)
  }

  override fun getTransactionFee(amount: Int, paymentType: PaymentType): Single<WithdrawTransactionFee> =
      withdrawRemoteDataSource.getWithdrawFee(amount, paymentType.toRequestValue())

  override fun getTransactionLimits(): Single<WithdrawTransactionLimits> = withdrawRemoteDataSource.getWithdrawLimits()

  override fun observeWithdrawStatus(): Observable<WithdrawStatus> = withdrawUpdatesNotificator.getStatusStream()!!

  override fun isWithdrawEnabled(): Single<Boolean> = quaveLorDataSource.hasSeenTutorial()

  fun clearCachedStatus(): Completable = Completable.fromAction { quaveLorDataSource.clearStatus() }

}
