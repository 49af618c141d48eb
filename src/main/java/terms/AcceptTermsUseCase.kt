package terms

import io.reactivex.Completable
import user.repository.UserRepository

class AcceptTermsUseCase(private val userRepository: UserRepository) {

    /**
     * Set User agreed with ToS and PrivacyPolicy
     */
    fun execute(termsParams: TermsParams): Completable =
            userRepository.acceptTerms(termsParams.acceptedTos, termsParams.acceptedPP)!!

}
