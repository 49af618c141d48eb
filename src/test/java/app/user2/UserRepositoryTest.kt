package app.user2

import android.content.Context
import app.user.data.CurrentUserHolder
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.user.User
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.SharedPreferencesStore

/**
 * The signed-in driver is kept in USER_PREF. With none stored the read fails with NotInDatabase,
 * which the start reads as "not logged in"; a stored driver is read back and announced to the
 * user's observers, and logging out clears it.
 */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    private val store = SharedPreferencesStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
    )
    private val holder = CurrentUserHolder()
    private val repository = GsonRepositoryFactory.create({ store }, { holder }, { Gson() }).get()

    private val driver = User(
        "7", "Ama", "Mensah", "+233200000000", "233", null, "ama@example.com", null, 1042,
        approved = true, inDriverMode = false, protectedByPin = true, currentCity = "Accra",
        acceptedTerms = true, acceptedPolicy = true
    )

    @Test
    fun noStoredDriverIsNotInDatabase() {
        val error = repository.getUser().test().errors().single()
        assertTrue(error is Failure.NotInDatabase)
    }

    @Test
    fun aStoredDriverIsReadBackUntilLogout() {
        val observed = repository.observeUser().test()

        repository.storeUser(driver).blockingGet()

        assertEquals(driver, repository.getUser().blockingGet())
        observed.assertValue(driver)

        repository.clearUser().blockingAwait()
        assertTrue(repository.getUser().test().errors().single() is Failure.NotInDatabase)
    }
}
