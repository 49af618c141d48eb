/*
 * Holds the flag passed to refreshAccessToken; RefreshTokenUseCase writes the fetched refresh
 * token into refreshToken.
 */
package app.checkout

class AuthTokenState(
    val isAccessTokenUnAuthorized: Boolean,
    var refreshToken: String = ""
)
