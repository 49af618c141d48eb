/*
 * Result of VerifyOtpUseCase.resolveUserStatus, derived from the verified account's status and
 * first name.
 */
package app.checkout

enum class UserStatus {
    NEW_USER,
    OLD_USER,
    UNAPPROVED_USER
}
