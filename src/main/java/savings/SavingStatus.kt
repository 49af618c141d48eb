package savings

/**
 * The state of a daily-savings notice; NOT_ENOUGH marks a deduction paused for lack of balance.
 */
enum class SavingStatus {
    NOT_ENOUGH
}
