package app.core.utils

/** Callback that ignores the given String. */
object StringLambdaNoOp : (String) -> Unit {
    /**
     * Drops the value. Usable where a String callback is required but nothing should happen.
     */
    override fun invoke(p1: String) {
        /*no op*/
    }
}
