/*
 * Parcelable result of a version check: a status of FORCE, SUGGEST or DO_NOTHING, plus a store URL
 * and display fields that default to empty strings or an empty list. equals, hashCode and toString
 * are written by hand over all eight constructor fields, including the private minVersion, so two
 * instances are equal only when every field matches.
 */
package com.gartara.domain.entity.configuration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CheckVersion(val status: CheckVersionStatus,
                   val storeUrl: String,
                   val newVersion: String = "",
                   private val minVersion: String = "",
                   val version: List<String> = listOf(),
                   val text: String = "",
                   val subtitle: String = "",
                   val imageUrl: String = ""): Parcelable {

    /**
     * Parcelize makes the enum itself Parcelable, so it can be written inside the parent's parcel.
     */
    @Parcelize
    enum class CheckVersionStatus : Parcelable {
        FORCE,
        SUGGEST,
        DO_NOTHING
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckVersion) return false

        if (status != other.status) return false
        if (storeUrl != other.storeUrl) return false
        if (newVersion != other.newVersion) return false
        if (minVersion != other.minVersion) return false
        if (version != other.version) return false
        if (text != other.text) return false
        if (subtitle != other.subtitle) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    /**
     * Folds the same fields that equals compares with the usual 31 multiplier, so equal instances
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + storeUrl.hashCode()
        result = 31 * result + newVersion.hashCode()
        result = 31 * result + minVersion.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckVersion(status=$status, storeUrl=$storeUrl, newVersion=$newVersion, minVersion=$minVersion, version=$version, text=$text, subtitle=$subtitle, imageUrl=$imageUrl)"
    }
}
