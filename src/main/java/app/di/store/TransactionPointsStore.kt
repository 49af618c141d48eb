/*
 * Stores TransactionPoints as one JSON string under a single preferences key, using the Gson
 * instance from the inherited gsonProvider. Reading waits for the stored string and then wraps
 * either the parsed object or a failure in a Single.
 */
package app.di.store

import com.google.gson.Gson
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.transaction.TransactionPoints
import io.reactivex.Single
import prefs.SettingsProvider
import prefs.SharedPreferencesStore
import java.io.EOFException
import java.io.IOException

class TransactionPointsStore(private val assistant: SharedPreferencesStore) : SettingsProvider() {

    companion object {
        private const val TRANSACTION_POINTS_KEY = "TRANSACTION_POINTS_KEY"
    }

    fun getTransactionPoints(): Single<TransactionPoints> {
        val stringSingle = assistant.getStringSingle(TRANSACTION_POINTS_KEY)
        return try {
            // blockingGet reads on the calling thread when this method is called, not when the
            // returned Single is subscribed.
            val json = stringSingle.blockingGet()
            Single.just((gsonProvider.get() as Gson).fromJson(json, TransactionPoints::class.java))
        } catch (error: Exception) {
            // Several errors become Failure.NotInDatabase: I/O errors, a RuntimeException caused
            // by an IOException, or a message containing "NotInDatabase" in any case. Any other
            // error is passed through unchanged.
            if (error is EOFException || error is IOException || (error is RuntimeException && error.cause is IOException) || error.message?.contains("NotInDatabase", true) == true) {
                Single.error<TransactionPoints>(Failure.NotInDatabase)
            } else {
                Single.error<TransactionPoints>(error)
            }
        }
    }

    fun saveTransactionPoints(points: TransactionPoints) {
        val gsonData = (gsonProvider.get() as Gson).toJson(points)
        assistant.putString(TRANSACTION_POINTS_KEY, gsonData)
    }


}
