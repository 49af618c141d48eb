package com.gartara.data.entity.earnings

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.wallet.Earnings
import java.util.Date
import java.util.Locale

class EarningsResponse : ResponseObject<Earnings> {

    @SerializedName("currency")
    private val currency: String? = null

    @SerializedName("daily_earnings")
    private val dailyEarnings: List<DailyEarningsResponse> = emptyList()

    override fun toDomainObject(): Earnings {
        return Earnings(
                currency,
                dailyEarnings.map { it.toDomainObject() }
        )
    }

    class DailyEarningsResponse : ResponseObject<Earnings.DailyEarnings> {

        @SerializedName("date")
        private val date: Date? = null

        @SerializedName("earnings")
        private val earnings: List<EarningResponse> = emptyList()

        override fun toDomainObject(): Earnings.DailyEarnings {
            // The date is required, and a missing date throws NullPointerException here.
            return Earnings.DailyEarnings(
                    date!!,
                    earnings.map { it.toDomainObject() }
            )
        }

        class EarningResponse : ResponseObject<Earnings.DailyEarnings.Earning> {

            @SerializedName("amount")
            private val amount: Double = 0.toDouble()

            @SerializedName("type")
            private val type: String = ""

            override fun toDomainObject(): Earnings.DailyEarnings.Earning {
                // The type is looked up by uppercasing the JSON string with Locale.ROOT, so "abc"
                // is matched as ABC whatever the device locale is. A name with no matching
                // constant makes valueOf throw IllegalArgumentException, and that includes the
                // default empty string.
                return Earnings.DailyEarnings.Earning(
                        Earnings.DailyEarnings.Earning.Type.valueOf(type.toUpperCase(Locale.ROOT)),
                        amount
                )
            }

        }

    }

}
