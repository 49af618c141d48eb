/*
 * Completes when the signature passed in the params equals the package name reported by the app
 * info provider, and fails with AppHasDifferentSignature otherwise. The info lookup is subscribed
 * on the IO scheduler.
 */
package app.user

import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.user.AppInfo
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.schedulers.Schedulers
import appinfo.AppInfoProvider

class CheckAppSignatureUseCase(private val infoRepository: AppInfoProvider)
{
  fun buildUseCaseCompletable(params: SignatureParams): Completable
  {
    return infoRepository.getAppInfo()
      .flatMapCompletable { verifySignature(params, it) }
      .subscribeOn(Schedulers.io())
  }

  private fun verifySignature(params: SignatureParams, info: AppInfo): CompletableSource
  {
    return when
    {
      // This is an exact, case-sensitive String comparison; an error from getAppInfo never reaches
      // this check.
      params.signature == info.packageName -> Completable.complete()

      else                                     -> Completable.error(Failure.AppHasDifferentSignature)
    }
  }
}
