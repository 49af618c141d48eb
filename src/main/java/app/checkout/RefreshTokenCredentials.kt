/*
 * Password input for PasswordRefreshUseCase, which overwrites refreshToken with the stored token.
 */
package app.checkout

class RefreshTokenCredentials(
    var refreshToken: String = "",
    val password: String
)
