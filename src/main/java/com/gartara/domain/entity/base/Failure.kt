/*
 * Defines a sealed hierarchy of Throwable failures, each holding a replaceable retryAction lambda
 * that every subtype here starts as a no-op. Subtypes fall into message-carrying ones under
 * FailureWithMessage, reason-carrying ones under FailureDenariusWithMessage, parameterless
 * singleton objects for fixed conditions, and FeatureFailure subtypes. Because the roots are
 * sealed, a `when` over Failure can be checked for exhaustiveness against these subtypes.
 */
package com.gartara.domain.entity.base

import com.gartara.domain.entity.configuration.CheckVersion
import com.gartara.domain.entity.vehicletype.VehicleType

/**
 * retryAction is a var, so a caller can attach real retry behaviour after construction.
 */
sealed class Failure(var retryAction: () -> Unit) : Throwable() {


    /**
     * msg is nullable here; DriverAccountNotActivatedYet is the only subtype shown that keeps it
     * nullable.
     */
    sealed class FailureWithMessage(open val msg: String?): Failure({})
    /**
     * reason is private, so callers read it only through DenariusError's own reason property.
     */
    sealed class FailureDenariusWithMessage(private val reason: String): Failure({})

    class Error(val code: Int,override val msg: String, val reason: String) :
        FailureWithMessage(msg) {
        // Error("x") yields code -1, msg "x", reason "UNKNOWN REASON".
        constructor(message: String) : this(-1, message, "UNKNOWN REASON")
    }


    class DenariusError(val code: Int,val reason: String,val status : String): FailureDenariusWithMessage(reason) {
        /**
         * The message fills reason and the placeholder fills status, so DenariusError("x") yields
         * code -1, reason "x", status "UNKNOWN REASON".
         */
        constructor(message: String) : this(-1, message, "UNKNOWN REASON")
    }

    class Timeout(override val msg: String) : FailureWithMessage(msg)
    class NoInternet(override val msg: String) : FailureWithMessage(msg)
    object AccessTokenUnauthorized : Failure({})
    object TripNotFound : Failure({})
    object DriverIsInDebt : Failure({})
    object AppHasDifferentSignature : Failure({})
    object RefreshTokenUnauthorized : Failure({})
    class UserAccountIsSuspended(val reason: String) : Failure({})
    class InvalidVehicleType(val vehicleType: VehicleType) : Failure({})
    object NotInDatabase : Failure({})
    object NoLogin : Failure({})
    object BlockedUser : Failure({})
    object VehicleIsTaken : Failure({})
    object PinNotMatch : Failure({})
    object NotSupportedCountry : Failure({})
    object NotSupportedDriver : Failure({})
    object RideError : Failure({})
    object AddStopError : Failure({})
    object NotSupportedState : Failure({})
    object BillingNotFound : Failure({})
    object InvalidRideState : Failure({})

    object RidePassengerCancelled : Failure({})

    object InvalidCountryCode : Failure({})

    /**
     * checkVersion is lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException. Its retryAction does nothing.
     */
    class ForceUpdate : Failure({}) {
        lateinit var checkVersion: CheckVersion
    }

    object Jailbroken : Failure({})
    class FakeLocation(override val msg: String) : FailureWithMessage(msg)

    class GpsDetectError : Failure({})

    /** * Extend this class for feature specific failures.*/
    sealed class FeatureFailure : Failure({})

    class ResolvableGooglePlayServicesError(val resultCode: Int) : FeatureFailure()
    object NoResolvableGooglePlayServicesError : FeatureFailure()
    object NotUserFound : FeatureFailure()
    object SelfTransferError : FeatureFailure()
    /**
     * msg defaults to null, so this can be built with no arguments.
     */
    class DriverAccountNotActivatedYet(override val msg: String?=null) : FailureWithMessage(msg) {

    }
    class SmsVerificationCodeIsInvalid(override val msg: String) : FailureWithMessage(msg) {

    }
    object MaximumWithdrawVolumeExceeded : Failure({})
    object HoustonWeHaveAProblem : Failure({})

}
