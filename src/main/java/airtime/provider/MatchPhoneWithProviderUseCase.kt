/*
 * Finds the network of a phone number by the longest provider prefix the number starts with,
 * fetching the provider list from the repository on each call.
 */
package airtime.provider

import airtime.repository.AirtimeRepository
import com.gartara.android_core.usecases.UseCase
import java.security.InvalidParameterException

/** The mobile network of a number, by the longest prefix that it starts with. */
class MatchPhoneWithProviderUseCase(private val repository: AirtimeRepository) :
    UseCase<MatchPhoneWithProviderUseCase.Params, String>() {

    data class Params(val phone: String)

    override suspend fun doWork(parameters: Params): String {
        val phone = parameters.phone.removePrefix("+")
        /**
         * Example: with prefixes "256" and "25677", "+256771234567" becomes "256771234567" and
         * matches both, so "25677" wins. Entries lacking a provider or prefix are skipped, and no
         * match throws.
         */
        return repository.getProviders()
            .filter { provider -> provider.provider != null && provider.prefix?.let { phone.startsWith(it) } == true }
            .maxByOrNull { it.prefix!!.length }?.provider
            ?: throw InvalidParameterException("provider_not_matched")
    }
}
