package validation

import app.mobilemoney.ValidateCustomerFailedResponse
import com.google.gson.Gson

/** Reads a failed customer check's body: {"error": {reason, status, network}}. */
object ValidationErrorParser {
    fun parse(body: String): ValidateCustomerFailedResponse? =
        Gson().fromJson(body, ValidateCustomerFailedResponse::class.java)
}

/** A customer check refused by the server, with its reason. */
class ValidationException(reason: String?) : Exception(reason)
