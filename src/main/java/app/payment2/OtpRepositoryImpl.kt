/*
 * Requests and verifies one-time passwords through the remote datasource, running each call on the
 * IO dispatcher through ApiCallHelper and turning failures into ApiException. Each method throws
 * HttpException on a non-success response. The two handler lambdas passed to ApiCallHelper.call
 * are identical, so either one gives the same error message.
 */
package app.payment2

import app.data.api.OtpApi
import com.google.gson.Gson
import com.gartara.mobile_money_deposit.data.datasources.remotes.DenariusDatasource
import kotlinx.coroutines.Dispatchers
import models.ErrorResponse
import models.OtpRequest
import models.VerifyOtpRequest
import network.ApiCallHelper
import network.error.ApiException
import network.result.FailedNetworkResponse
import retrofit2.HttpException

class OtpRepositoryImpl(private val denariusDatasource: DenariusDatasource) : OtpApi {
  override suspend fun requestOtp(countryCode: String, phoneNumber: String) {
    // Server errors give a generic message; other failures carry the parsed error body with its status code.
    ApiCallHelper.call(Dispatchers.IO, {
      val response = denariusDatasource.requestOTP(OtpRequest(OtpRequest.Params(phoneNumber, countryCode)))
      // Without this throw, a non-success response would return normally, because the response is
      // otherwise discarded.
      if (!response.isSuccessful) throw HttpException(response)
    }, { _: HttpException, statusCode: Int, body: String?, _: FailedNetworkResponse ->
      if (statusCode >= 500) throw ApiException("Unknown Error")

      // A null body skips parsing, so errorResponse stays null and the message falls back to the
      // fixed text.
      val errorResponse = body?.let {
        Gson().fromJson(body, ErrorResponse::class.java)
      }
      // The status code is written into the parsed error so that it is serialized back into the
      // exception message. A body with no error field keeps its JSON but gains no code.
      errorResponse?.error?.setStatusCode(statusCode)
      throw ApiException(errorResponse?.let { Gson().toJson(it) }
          ?: "UNKNOWN ERROR")
    }, { _: HttpException, statusCode: Int, body: String?, _: FailedNetworkResponse ->
      if (statusCode >= 500) throw ApiException("Unknown Error")

      val errorResponse = body?.let {
        Gson().fromJson(body, ErrorResponse::class.java)
      }
      errorResponse?.error?.setStatusCode(statusCode)
      throw ApiException(errorResponse?.let { Gson().toJson(it) }
          ?: "UNKNOWN ERROR")
    })
  }

  override suspend fun verifyOtp(countryCode: String, phoneNumber: String, otp: String) {
    // Server errors give a generic message; other failures carry the parsed error body with its status code.
    ApiCallHelper.call(Dispatchers.IO, {
      // Same flow as requestOtp, with the entered code added to the request params.
      val response = denariusDatasource.verifyOTP(VerifyOtpRequest(VerifyOtpRequest.Params(phoneNumber, countryCode, otp)))
      if (!response.isSuccessful) throw HttpException(response)
    }, { _: HttpException, statusCode: Int, body: String?, _: FailedNetworkResponse ->
      if (statusCode >= 500) throw ApiException("Unknown Error")

      val errorResponse = body?.let {
        Gson().fromJson(body, ErrorResponse::class.java)
      }
      errorResponse?.error?.setStatusCode(statusCode)
      throw ApiException(errorResponse?.let { Gson().toJson(it) }
          ?: "UNKNOWN ERROR")
    }, { _: HttpException, statusCode: Int, body: String?, _: FailedNetworkResponse ->
      if (statusCode >= 500) throw ApiException("Unknown Error")

      val errorResponse = body?.let {
        Gson().fromJson(body, ErrorResponse::class.java)
      }
      errorResponse?.error?.setStatusCode(statusCode)
      throw ApiException(errorResponse?.let { Gson().toJson(it) }
          ?: "UNKNOWN ERROR")
    })
  }
}
