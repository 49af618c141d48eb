/*
 * Makes sure a vehicle type is selected. It reads the stored selection on the io scheduler and
 * completes if one is found, discarding the value. If the read fails, it loads the current user
 * and saves BIKE as the selected type.
 */
package vehicletype

import app.user.GetCurrentUserUseCase
import com.gartara.domain.entity.user.User
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class InitSupportedVehicleTypeUseCase (
    private val getLocalUserUseCase: GetCurrentUserUseCase,
    private val getSupportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase,
    private val setSupportedVehicleTypeUseCase: SetSupportedVehicleTypeUseCase
) {

    fun execute(params: Unit): Completable {
        return getSupportedVehicleTypeUseCase.execute(Unit).subscribeOn(
            Schedulers.io()
        ).ignoreElement().onErrorResumeNext { fallbackSetVehicleType(it) }
    }


    /**
     * onErrorComplete swallows failures of the user lookup or the save, so execute completes even
     * when no type can be read or set.
     */
    private fun fallbackSetVehicleType(throwable: Throwable) = getLocalUserUseCase
        .getCurrentUser(Unit)
        .flatMapCompletable { user ->
            setBikeVehicleType(user)
        }
        .onErrorComplete()

    private fun setBikeVehicleType(user: User) =
        setSupportedVehicleTypeUseCase.execute(
            SetSupportedVehicleTypeUseCase.Parameters(
                VehicleType.BIKE
            )
        )


}
