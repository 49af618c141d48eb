package result

/** The outcome an airtime purchase shows: success with its message, or a failure. */
sealed class TransferResult {
    class Success(val message: String) : TransferResult()
    object Error : TransferResult()
}
