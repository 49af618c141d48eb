package app.user

/**
 * The package name that CheckAppSignatureUseCase compares with the server's app id.
 */
data class SignatureParams(val signature: String)
