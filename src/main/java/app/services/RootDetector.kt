/*
 * Wraps the root checker's result in a Single; isRooted runs when isAvailable is called, not on
 * subscribe.
 */
package app.services

import domain.api.GooglePlayCheck
import io.reactivex.Single
import rootcheck.RootChecker

class RootDetector(private val rootBeer: RootChecker) : GooglePlayCheck {
    override fun isAvailable(): Single<Boolean> {
        return Single.just(rootBeer.isRooted())
    }
}
