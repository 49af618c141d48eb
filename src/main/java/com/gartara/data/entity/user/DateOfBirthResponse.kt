/*
 * Date of birth JSON, with day, month and year kept as strings.
 */
package com.gartara.data.entity.user

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.DateOfBirth
import com.google.gson.annotations.SerializedName

class DateOfBirthResponse : ResponseObject<DateOfBirth> {

    @SerializedName("day")
    private lateinit var day: String

    @SerializedName("month")
    private lateinit var month: String

    @SerializedName("year")
    private lateinit var year: String

    /**
     * The values are passed to DateOfBirth in the order year, month, day. Since all three are
     * strings, a wrong order would still compile.
     */
    override fun toDomainObject(): DateOfBirth {
        return DateOfBirth(
                year,
                month,
                day
        )
    }
}
