/*
 * Drives RecipientViewModel with a PhoneRepository stub whose validateCustomer always returns a
 * recipient and records the number it was asked about. The main looper is advanced by hand past
 * the check's delay. A number starting 254 must reach EnableUserToPass without the stub ever being
 * asked. Another number must be checked and its holder's name must show.
 */
package recipient

import android.os.Looper
import app.wallet.mobilemoney.GetSavedPhoneUseCase
import app.wallet.mobilemoney.SavePhoneUseCase
import model.Recipient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.PhoneRepository
import usecase.ValidateCustomerUseCase
import java.time.Duration

/** Kenyan numbers (254...) go on at once without the holder check; others are checked after 2 s. */
@RunWith(RobolectricTestRunner::class)
class RecipientViewModelTest {

    /**
     * Stays empty after the Kenyan number, which proves validateCustomer was skipped for it.
     */
    private val checked = mutableListOf<String>()

    private val phones = object : PhoneRepository {
        override suspend fun savePhone(phone: String?) = Unit
        override suspend fun getSavedPhone(): String? = "+256700000001"
        override suspend fun validateCustomer(phone: String): Recipient? = Recipient("Sarah Nakato", phone, "MTN", "MTN").also { checked += phone }
    }

    @Test
    fun kenyanNumbersSkipTheHolderCheck() {
        // GetSavedPhoneUseCase gets a provider whose members throw, so any use of it fails the
        // test with that message.
        val viewModel = RecipientViewModel(ValidateCustomerUseCase(phones), GetSavedPhoneUseCase(phones, unusedBridge()), SavePhoneUseCase(phones))

        viewModel.loadRecipient("254712345678")
        // idleFor runs the main looper's tasks due within 3 s, which covers the 2 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The name is null, unlike the stub's "Sarah Nakato", so this recipient was not made by
        // validateCustomer.
        assertEquals(RecipientViewModel.RecipientViewState.EnableUserToPass(Recipient(null, "254712345678", "MTN", "MTN")), viewModel.state.value)

        viewModel.loadRecipient("256772000001")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Only the non-Kenyan number reached validateCustomer.
        assertEquals(listOf("256772000001"), checked)
        assertEquals("Sarah Nakato", (viewModel.state.value as RecipientViewModel.RecipientViewState.RecipientLoaded).recipient?.name)
    }

    private fun unusedBridge(): wallet5.InteractorProvider = object : wallet5.InteractorProvider {
        override val interactor get() = throw AssertionError("the saved number is used")
        override val uiInteractor get() = throw AssertionError("no UI here")
    }
}
