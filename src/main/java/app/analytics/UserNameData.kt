/*
 * Holds first and last names, taken from registration parameters when built from them.
 */
package app.analytics

import app.checkout.RegisterParams

class UserNameData(
    val firstName: String,
    val lastName: String
) {

    constructor(registerParams: RegisterParams) : this(
        registerParams.firstName,
        registerParams.lastName
    )

}
