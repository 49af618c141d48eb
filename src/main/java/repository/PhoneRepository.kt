package repository

import model.Recipient

/** The saved mobile-money number and the check of a number's holder. */
interface PhoneRepository {
    suspend fun savePhone(phone: String?)
    suspend fun getSavedPhone(): String?
    suspend fun validateCustomer(phone: String): Recipient?
}
