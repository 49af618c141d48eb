/*
 * Maps a Boolean to an acceptance state: true becomes accepted.
 */
package acceptance

fun Boolean.toAcceptanceState(): AcceptanceState {
    return if (this) AcceptanceState.ACCEPTED else AcceptanceState.NOT_ACCEPTED
}
