/*
 * Lists the two acceptance outcomes: accepted or not accepted.
 */
package acceptance

enum class AcceptanceState {
    ACCEPTED, NOT_ACCEPTED
}
