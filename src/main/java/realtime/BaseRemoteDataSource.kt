package realtime

import android.content.res.Resources
import com.gartara.data.entity.base.ApiCodes
import com.gartara.domain.entity.base.DomainObjectWithCode
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.driver.R
import com.google.gson.Gson
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result

/**
 * Base of the remote data sources. It turns the Retrofit Result of a call into the response body
 * (or the body's domain object), or into a Failure:
 * - a call that got no response fails with Failure.Timeout or Failure.NoInternet, any other
 *   error of the call as it is;
 * - an error status fails with Failure.AccessTokenUnauthorized when errors are handled globally
 *   and the status says the access token expired (401, or 406 from the legacy servers);
 *   otherwise with what the caller's resolver makes of the status code (and error body), or by
 *   default with the error body: Failure.DenariusError(code, reason, status) for
 *   {"error": {"reason", "status"}}, else Failure.Error(code, message, reason);
 * - the caller's failure mapper then gets the failure of an error status.
 * The members below are the forms the data sources call; most are the same call under another
 * name.
 */
abstract class BaseRemoteDataSource {

    /**
     * Read through get() only while a Failure is being built; reading it before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var resources: Lazy<Resources>

    lateinit var gson: Lazy<Gson>

    /**
     * mapFailure is applied only to error-status failures. Network failures and a Result's own
     * error reach the subscriber as built.
     */
    private fun <T> Single<Result<T>>.toResponse(
        handleGlobally: Boolean = true,
        resolveError: ((Int, JSONObject) -> Failure)? = null,
        mapFailure: (Failure) -> Failure = { it },
    ): Single<Response<T>> = flatMap { result ->
        val response = result.response()
        when {
            result.isError || response == null -> Single.error<Response<T>>(toNetworkFailure(result.error()))
            response.isSuccessful -> Single.just(response)
            else -> Single.error<Response<T>>(mapFailure(toErrorFailure(response, handleGlobally, resolveError)))
        }
    }

    /**
     * A success with a null body ends the Single with a NullPointerException from the assertion,
     * not with a Failure.
     */
    private fun <T> Single<Result<T>>.toBody(
        handleGlobally: Boolean = true,
        resolveError: ((Int, JSONObject) -> Failure)? = null,
        mapFailure: (Failure) -> Failure = { it },
    ): Single<T> = toResponse(handleGlobally, resolveError, mapFailure).map { it.body()!! }

    /**
     * R pairs the wire object with its domain type T. This last step adds no error handling of its
     * own.
     */
    private fun <T, R : ResponseObject<out T>> Single<Result<R>>.toDomain(
        handleGlobally: Boolean = true,
        resolveError: ((Int, JSONObject) -> Failure)? = null,
        mapFailure: (Failure) -> Failure = { it },
    ): Single<T> = toBody(handleGlobally, resolveError, mapFailure).map { it.toDomainObject() }

    /**
     * A null resolver stays null, so toErrorFailure falls back to the body parsing. Otherwise the
     * parsed body is dropped: an error status 409 just calls resolve(409).
     */
    private fun ((Int) -> Failure)?.onCode(): ((Int, JSONObject) -> Failure)? =
        this?.let { resolve -> { code, _ -> resolve(code) } }

    /**
     * SocketTimeoutException is tested before IOException because it is a subclass of it. In the
     * other order every timeout would surface as NoInternet.
     */
    private fun toNetworkFailure(error: Throwable?): Throwable = when (error) {
        is SocketTimeoutException -> Failure.Timeout(resources.get().getString(R.string.error_timeout))
        is IOException -> Failure.NoInternet(resources.get().getString(R.string.error_no_internet))
        null -> buildGenericError()
        else -> error
    }

    private fun toErrorFailure(
        response: Response<*>,
        handleGlobally: Boolean,
        resolveError: ((Int, JSONObject) -> Failure)?,
    ): Failure {
        val code = response.code()
        // An empty or non-JSON error body makes the JSONObject constructor throw. The empty object
        // used instead still reaches the resolver or the body parsing, so an HTML error page
        // without a resolver ends as the UNKNOWN REASON failure.
        val body = try {
            JSONObject(response.errorBody()?.string().orEmpty())
        } catch (e: JSONException) {
            JSONObject()
        }
        return when {
            // The token check runs before the resolver, so with handleGlobally set a caller's
            // resolver never sees the expired-token codes. handleResponseErrors passes false to
            // reach them.
            handleGlobally && (code == ApiCodes.ACCESS_TOKEN_EXPIRED_CODE ||
                code == ApiCodes.LEGACY_SERVER_ACCESS_TOKEN_EXPIRED_CODE) -> Failure.AccessTokenUnauthorized
            resolveError != null -> resolveError(code, body)
            else -> toBodyFailure(code, body)
        }
    }

    /**
     * With status 400, {"error":{"reason":"LIMIT"}} gives DenariusError(400, "LIMIT", ...). An
     * "error" object without a reason falls through to the top-level checks, where {"reason":"R"}
     * with no message gives Error(400, generic message, "R").
     */
    private fun toBodyFailure(code: Int, body: JSONObject): Failure {
        val denariusError = body.optJSONObject("error")
        return when {
            denariusError != null && denariusError.has("reason") ->
                Failure.DenariusError(code, denariusError.getString("reason"), denariusError.optString("status"))
            body.has("reason") ->
                Failure.Error(code, body.optString("message", genericMessage()), body.getString("reason"))
            else -> Failure.Error(code, genericMessage(), "UNKNOWN REASON")
        }
    }

    private fun genericMessage(): String = resources.get().getString(R.string.genericErrorRes)

    protected fun buildGenericError(): Failure = Failure.Error(genericMessage())

    protected fun toGenericFailure(): Failure = buildGenericError()

    protected fun getGenericFailure(): Failure = buildGenericError()

    /**
     * retryTimes re-sends the request that many more times when it fails.
     */
    protected fun <T, R : ResponseObject<out T>> modifySingle(
        single: Single<Result<R>>,
        codeToError: ((Int) -> Failure)? = null,
        retryTimes: Int = 0,
        errorHandler: (Failure) -> Failure = { it },
    ): Single<T> = single.toDomain(resolveError = codeToError.onCode(), mapFailure = errorHandler)
        .retry(retryTimes.toLong())

    /**
     * The receiver form with every default: no code resolver, no retries, global token handling on
     * and failures unmapped. styledSingle and toSingle below make the same call.
     */
    protected fun <T, R : ResponseObject<out T>> Single<Result<R>>.modifySingle(): Single<T> = modifySingle(this)

    protected fun <T, R : ResponseObject<out T>> styledSingle(single: Single<Result<R>>): Single<T> = modifySingle(single)

    protected fun <T, R : ResponseObject<out T>> toSingle(single: Single<Result<R>>): Single<T> = modifySingle(single)

    protected fun <T> modifySingleWithDefaults(single: Single<Result<T>>): Single<T> = single.toBody()

    /**
     * For websocket messages: the reply is dropped, and an ApiError becomes its Failure.
     */
    protected fun modifyCompletable(single: Single<*>): Completable =
        single.ignoreElement().onErrorResumeNext { error ->
            Completable.error(if (error is ApiError) error.toFailure(resources.get()) else error)
        }

    /**
     * The JVM name keeps this extension from clashing with the member above, since both would
     * otherwise compile to modifyCompletable(Single).
     */
    @JvmName("modifyCompletableOf")
    protected fun Single<*>.modifyCompletable(): Completable = modifyCompletable(this)

    protected fun <T, R : ResponseObject<out T>> executeRequest(
        single: Single<Result<R>>,
        mapError: ((Int) -> Failure)? = null,
    ): Single<T> = single.toDomain(resolveError = mapError.onCode())

    /**
     * After erasure this overload and the generic one have the same JVM signature, so this one
     * needs its own name.
     */
    @JvmName("executeRequestBody")
    protected fun executeRequest(
        single: Single<Result<ResponseBody>>,
        mapError: ((Int) -> Failure)? = null,
    ): Single<ResponseBody> = single.toBody(resolveError = mapError.onCode())

    protected fun <T, R : ResponseObject<out T>> execute(
        single: Single<Result<R>>,
        mapError: ((Int) -> Failure)? = null,
        mapErrorBody: ((Int, JSONObject) -> Failure)? = null,
    ): Single<T> = single.toDomain(resolveError = mapErrorBody ?: mapError.onCode())

    protected fun <T, R : ResponseObject<out T>> Single<Result<R>>.execute(): Single<T> = execute(this)

    /**
     * Returns the raw body, and failureMapper sees only error-status failures. requestWithMapping
     * below runs the same chain.
     */
    protected fun <T> Single<Result<T>>.executeWithFailureMapper(failureMapper: (Failure) -> Failure): Single<T> =
        toBody(mapFailure = failureMapper)

    protected fun <T, R : ResponseObject<out T>> Single<Result<R>>.call(): Single<T> = toDomain()

    protected fun <T> Single<Result<T>>.callPaginated(): Single<T> = toBody()

    protected fun <T> Single<Result<T>>.modify(): Single<T> = toBody()

    protected fun <T, R : ResponseObject<out T>> Single<Result<R>>.apiCall(): Single<T> = toDomain()

    protected fun <T, R : ResponseObject<out T>> Single<Result<R>>.withDefaults(): Single<T> = toDomain()

    protected fun <T, R : ResponseObject<out T>> Single<Result<R>>.request(): Single<T> = toDomain()

    protected fun <T> Single<Result<T>>.requestWithMapping(failureMapper: (Failure) -> Failure): Single<T> =
        toBody(mapFailure = failureMapper)

    /**
     * Re-sends the request once when it fails for want of a connection or by timing out.
     */
    protected fun <T, R : ResponseObject<out T>> retryRequest(
        single: Single<Result<R>>,
        mapErrorCode: ((Int) -> Failure)? = null,
        mapFailure: (Failure) -> Failure = { it },
    ): Single<T> = single.toDomain(resolveError = mapErrorCode.onCode(), mapFailure = mapFailure)
        .retry(1) { it is Failure.NoInternet || it is Failure.Timeout }

    protected fun <T, R : ResponseObject<out T>> Single<Result<R>>.handleGlobalErrors(
        responseErrorCodeResolver: ((Int, JSONObject) -> Failure)? = null,
    ): Single<T> = toDomain(resolveError = responseErrorCodeResolver)

    /**
     * With handleGlobally off, an expired-token status goes to the resolver, or to the body
     * parsing, like any other error status. handleGlobalErrors above differs only in keeping the
     * token check.
     */
    protected fun <T, R : ResponseObject<out T>> Single<Result<R>>.handleResponseErrors(
        responseErrorCodeResolver: ((Int, JSONObject) -> Failure)? = null,
    ): Single<T> = toDomain(handleGlobally = false, resolveError = responseErrorCodeResolver)

    /**
     * A network failure bypasses resFailureResolver, which sees only failures of error statuses.
     */
    protected fun <T, R : ResponseObject<out T>> Single<Result<R>>.handleErrors(
        resFailureResolver: (Failure) -> Failure = { it },
        handleGlobally: Boolean = true,
    ): Single<T> = toDomain(handleGlobally, mapFailure = resFailureResolver)

    protected fun <T> Single<Result<T>>.handleErrorCodes(
        errorCodeResolver: ((Int) -> Failure)? = null,
        handleGlobally: Boolean = true,
    ): Single<T> = toBody(handleGlobally, errorCodeResolver.onCode())

    protected fun <T, R : ResponseObject<out T>> Single<Result<R>>.handleErrorCodesWithCode(
        errorCodeResolver: ((Int) -> Failure)? = null,
        handleGlobally: Boolean = true,
    ): Single<DomainObjectWithCode<T>> = toResponse(handleGlobally, errorCodeResolver.onCode())
        .map { DomainObjectWithCode(it.body()!!.toDomainObject(), it.code()) }
}
