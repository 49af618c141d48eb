package app.dialog

/**
 * The callbacks default to no-ops, so implementers override only what they need.
 */
interface AppDialogListener {
    fun onPositive() {}
    fun onNegative() {}
    fun onInfo() {}
}
