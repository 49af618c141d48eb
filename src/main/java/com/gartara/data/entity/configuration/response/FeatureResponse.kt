/*
 * Turns one feature entry of the configuration payload into a domain Feature, or into null when
 * the name is not recognised. The name string decides which Feature subtype is built, and each
 * subtype reads only the fields it needs. The two nested response classes convert the show_in
 * entries and the points map. Whether a missing field gets a default or causes a throw depends on
 * the branch.
 */
package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName
import failure.exhaustive
import app.model4.RequestStatus

/**
 * Gson fills these fields. Only name, status, showIn and pointsPaymentMethod are declared
 * non-null; the rest may be absent from the payload.
 */
class FeatureResponse(
    @SerializedName("enabled")
    private val enabled: Boolean?,
    @SerializedName("max_amount")
    private val maxAmount: Double?,
    @SerializedName("min_amount")
    private val minAmount: Double?,
    @SerializedName("name")
    private val name: String,
    @SerializedName("pay_bill_cashback_percent")
    private val payBillCashbackPercentage: Double?,
    @SerializedName("pay_data_cashback_percent")
    private val payDataCashbackPercentage: Double?,
    @SerializedName("points")
    private val points: Int?,
    @SerializedName("points_by_payment_method")
    private val pointsPaymentMethod: PointsByPaymentMethodResponse,
    @SerializedName("show_in")
    private val showIn: List<ShowInResponse>,
    @SerializedName("status")
    private val status: String,
    @SerializedName("suggestions")
    private val suggestions: List<Double>?
) : ResponseObject<Feature?> {

    /**
     * Null comes back only for an unrecognised name; every other branch either builds a Feature or
     * throws.
     */
    override fun toDomainObject(): Feature? {
        // The name is uppercased before lookup, so "pay_bill" becomes PAY_BILL and matches. A
        // string with no matching constant makes valueOf throw, and that case is mapped to
        // UNKNOWN.
        val featureName = try {
            FeatureName.valueOf(name.uppercase())
        } catch (e: Exception) {
            FeatureName.UNKNOWN
        }
        return when (featureName) {
            // Ride, Food and Send carry only the points-per-payment-method map; showIn and the
            // amounts are ignored for them.
            FeatureName.RIDE -> Feature.Ride(pointsPaymentMethod.toDomainObject())
            FeatureName.FOOD -> Feature.Food(pointsPaymentMethod.toDomainObject())
            FeatureName.SEND -> Feature.Send(pointsPaymentMethod.toDomainObject())
            // Here and in the Withdraw, TopUp, WalletToMobileMoney and CashToGartaRa branches, the
            // !! on minAmount and maxAmount throws NullPointerException if either limit is absent,
            // which aborts the whole conversion. Missing suggestions become an empty list.
            FeatureName.AIRTIME -> Feature.Airtime(
                showIn.map { it.toDomainObject() },
                minAmount!!,
                maxAmount!!,
                suggestions ?: emptyList()
            )
            // PayBills and BuyData each read their own cashback field, and each falls back to 0.0
            // when that field is absent.
            FeatureName.PAY_BILL -> Feature.PayBills(
                showIn.map { it.toDomainObject() },
                cashbackPercentage = payBillCashbackPercentage ?: 0.0
            )
            FeatureName.MANAGE_PIN -> Feature.ManagePin(
                showIn.map { it.toDomainObject() }
            )
            FeatureName.WITHDRAW -> Feature.Withdraw(
                showIn.map { it.toDomainObject() },
                minAmount!!,
                maxAmount!!
            )
            // Unlike the other branches that read amounts, bike loans accept missing limits and
            // use 0.0 for them.
            FeatureName.BIKE_LOAN -> Feature.BikeLoans(
                showIn.map { it.toDomainObject() },
                minAmount ?: 0.0,
                maxAmount ?: 0.0
            )
            FeatureName.PAY_DATA -> Feature.BuyData(
                showIn.map { it.toDomainObject() },
                cashbackPercentage = payDataCashbackPercentage ?: 0.0
            )
            FeatureName.WALLET_INTEREST ->
                Feature.WalletInterest(showIn.map { it.toDomainObject() })
            FeatureName.PERFORMANCE_AND_BONUS ->
                Feature.PerformanceAndBonusPoints(enabled ?: false)
            // The status string is uppercased and passed to RequestStatus.valueOf with no
            // fallback, so an unrecognised status throws IllegalArgumentException here, unlike the
            // name and screen lookups.
            FeatureName.TOP_UP ->
                Feature.TopUp(
                    showIn.map { it.toDomainObject() },
                    minAmount!!,
                    maxAmount!!,
                    RequestStatus.valueOf(status.uppercase())
                )
            FeatureName.WALLET_TO_MOBILE_MONEY -> {
                Feature.WalletToMobileMoney(
                    showIn.map { it.toDomainObject() },
                    minAmount!!,
                    maxAmount!!,
                    suggestions ?: emptyList()
                )
            }
            // This branch also forces enabled with !!, whereas PerformanceAndBonus and MyCars
            // treat a missing enabled as false.
            FeatureName.CASH_TO_SB ->
                Feature.CashToGartaRa(
                    showIn.map { it.toDomainObject() },
                    minAmount!!,
                    maxAmount!!,
                    enabled!!
                )
            FeatureName.MY_CARS -> Feature.MyCars(
                showIn.map { it.toDomainObject() },
                suggestions ?: emptyList(),
                enabled ?: false
            )
            FeatureName.UNKNOWN -> null
        }.exhaustive
    }

    /**
     * Converts one show_in entry into a screen plus its priority.
     */
    class ShowInResponse(
        private val priority: Int,
        private val screen: String
    ) : ResponseObject<Feature.ShowIn> {

        override fun toDomainObject(): Feature.ShowIn {
            // The same uppercase-then-valueOf lookup is used here, so an unknown screen name
            // becomes UNKNOWN instead of throwing.
            val showInScreen = try {
                Feature.ShowIn.Screen.valueOf(screen.uppercase())
            } catch (e: Exception) {
                Feature.ShowIn.Screen.UNKNOWN
            }
            return Feature.ShowIn(showInScreen, priority)
        }
    }

    class PointsByPaymentMethodResponse(
        @SerializedName("business")
        private val business: Int?,
        @SerializedName("cash")
        private val cash: Int?,
        @SerializedName("credit")
        private val credit: Int?,
        @SerializedName("mobile_money")
        private val mobileMoney: Int?
    ) : ResponseObject<Feature.PointsByPaymentMethod> {
        /**
         * All four point values stay nullable and pass through unchanged; no default is applied to
         * them.
         */
        override fun toDomainObject(): Feature.PointsByPaymentMethod =
            Feature.PointsByPaymentMethod(
                business,
                cash,
                credit,
                mobileMoney,
            )
    }
}
