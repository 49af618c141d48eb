/*
 * Passes the integer id straight to the user repository and subscribes the lookup on the IO
 * scheduler; its errors reach the subscriber unchanged.
 */
package app.user

import com.gartara.domain.entity.user.Customer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import user.repository.UserRepository

/**
 * Gets the customer with the given id
 */
class GetCustomerByIdUseCase(private val userRepository: UserRepository)
{
  fun getSingle(params: Int): Single<Customer>
  {
    return userRepository.getCustomerById(params)
                         .subscribeOn(Schedulers.io())
  }
}
