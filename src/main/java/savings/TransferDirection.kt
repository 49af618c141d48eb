/*
 * Lists two transfer directions, WITHDRAW and DEPOSIT, with no server strings attached.
 */
package savings

enum class TransferDirection{
    WITHDRAW,
    DEPOSIT
}
