/*
 * Defines the two acceptance outcomes, ACCEPTED and NOT_ACCEPTED.
 */
package app.acceptance

enum class AcceptanceStatus {
    ACCEPTED, NOT_ACCEPTED
}
