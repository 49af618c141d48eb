/*
 * Stores and reads a saved phone through the local data source and validates a customer against
 * the remote service. A successful response is mapped to a Recipient for that phone. Client and
 * server errors both end in reportValidationError, so a failed validation always throws instead of
 * returning.
 */
package repository

import app.mobilemoney.ValidateCustomerRequest
import com.gartara.wallet_to_mobile_money.data.datasource.remote.CustomerService
import datasource.RecipientLocalDataSource
import model.Recipient
import network.ApiCallHelper
import validation.ValidationErrorParser
import validation.ValidationException

class RecipientRepositoryImpl(
    private val customerService: CustomerService,
    private val recipientLocalDataSource: RecipientLocalDataSource
) :
    PhoneRepository {

    override suspend fun savePhone(phone: String?) {
        recipientLocalDataSource.setPhone(phone)
    }

    override suspend fun getSavedPhone(): String? {
        return recipientLocalDataSource.getPhone()
    }

    override suspend fun validateCustomer(phone: String): Recipient? {
        return ApiCallHelper.call(block = {
            customerService.validateCustomer(ValidateCustomerRequest(phone))
                .data.toRecipient(phone)
        }, onClientError = { _, _, message, _ ->
            reportValidationError(message)
        }, onServerError = { _, _, message, _ ->
            reportValidationError(message)
        })
    }

    /**
     * Throws a ValidationException carrying the parsed error reason. If the message is null,
     * parsing fails, or no error is present, the !! or the parser throws, and the catch replaces
     * the result with a generic user-facing Exception.
     */
    private fun reportValidationError(message: String?): Nothing {
        throw try {
            ValidationException(
                message?.let { ValidationErrorParser.parse(it) }
                    ?.error!!.reason
            )
        } catch (ex: Exception) {
            Exception("We're experiencing some problems, please try again later")
        }
    }
}
