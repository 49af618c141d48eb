package airtime.analytics

/**
 * [AirtimeInfo] is the super class of [AirtimeCompleteInfo]
 *
 * Objects of [AirtimeInfo] type have all nullable properties
 */

open class AirtimeInfo(
    open val airtimeNumber: String?,
    open val balance: Double?
)
