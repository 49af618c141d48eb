/*
 * Pairs an optional prefix with an optional provider, and toString labels the pair MNOProvider.
 */
package topup.model

data class MnoProvider(val prefix: String?,
                       val provider: String?){

    override fun toString(): String {
        return "MNOProvider(prefix=$prefix, provider=$provider)"
    }
}
