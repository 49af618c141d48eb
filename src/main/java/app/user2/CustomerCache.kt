package app.user2

import com.gartara.domain.entity.user.Customer
import io.reactivex.Observable

/**
 * In-memory list of [Customer] entries.
 *
 * Note: Despite the name, this is never cleared and grows indefinitely within
 * the process lifetime. There is no TTL or eviction policy. The [addCustomer]
 * method is append-only.
 */
class CustomerCache {

    private val customers = mutableListOf<Customer>()

    /**
     * Emits the cached customer with the given id, if any, and then completes.
     */
    fun observeCustomerById(id: Int): Observable<Customer> {
        return Observable.create<Customer> { emitter ->
            if (!emitter.isDisposed) {
                customers.find { customer -> customer.id == id }?.let { emitter.onNext(it) }
                emitter.onComplete()
            }
        }
    }

    fun addCustomer(customer: Customer) {
        // Duplicate ids are ignored, so the first entry for an id is kept and never replaced.
        if (customers.any { it.id == customer.id })
            return
        customers.add(customer)
    }
}
