package datasource

import android.content.Context

/** The mobile-money number the driver chose to save, in the module's preferences. */
class RecipientLocalDataSource(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun setPhone(phone: String?) = preferences.edit().putString(PHONE_KEY, phone).apply()

    fun getPhone(): String? = preferences.getString(PHONE_KEY, null)

    companion object {
        const val PREFERENCES = "WALLET_TO_MOBILE_MONEY_PREF"
        private const val PHONE_KEY = "SAVED_PHONE"
    }
}
