/*
 * Keeps withdraw flags in a shared-preferences store: whether the tutorial has been seen, and the
 * last withdraw status serialized to JSON. getStatus hands back the raw JSON text, not a
 * WithdrawStatus.
 */
package app.di.injection

import com.gartara.domain.entity.withdraw.WithdrawStatus
import io.reactivex.Single
import prefs.SettingsProvider
import prefs.SharedPreferencesStore

class WithdrawPreferences(private val assistant: SharedPreferencesStore) : SettingsProvider() {

    private companion object {
        private const val KEY_TUTORIAL = "WITHDRAW_TUTORIAL_KEY"
        private const val KEY_STATUS = "WITHDRAW_STATUS"
    }

    fun hasSeenTutorial(): Single<Boolean> = assistant.getBoolean(KEY_TUTORIAL)

    fun markTutorialSeen() {
        assistant.putBoolean(KEY_TUTORIAL, true)
    }

    fun saveStatus(status: WithdrawStatus) {
        val statusString = gsonProvider.get().toJson(status)
        // Stores the status as JSON from the shared Gson, committed at once for an immediate write.
        assistant.putString(KEY_STATUS, statusString, commit = true)
    }

    /**
     * A missing key yields the default "", which takeUnless turns into null. Callers therefore see
     * null both when nothing was saved and after clearStatus.
     */
    fun getStatus(): String? = assistant.getString(KEY_STATUS, "").takeUnless { it.isNullOrEmpty() }

    fun clearStatus() {
        assistant.remove(KEY_STATUS)
    }
}
