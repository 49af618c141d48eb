/*
 * Contract for a source that emits one boolean flag as a Single.
 */
package app.order.contract

import io.reactivex.Single

interface OrderFlagSource {
    fun getFlag(): Single<Boolean>
}
