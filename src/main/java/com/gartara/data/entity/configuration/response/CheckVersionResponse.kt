package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.CheckVersion
import logging.AppLogger

class CheckVersionResponse(
    @SerializedName("force_update")
    private val forceUpdate: CheckVersionResponse? = null,

    @SerializedName("suggested_update")
    private val suggestedUpdate: CheckVersionResponse? = null
) : ResponseObject<CheckVersion> {

    override fun toDomainObject(): CheckVersion {
        return resolveVersion()
    }

    /**
     * Status DO_NOTHING with an empty store URL; every other CheckVersion field keeps its default.
     */
    private fun noUpdate() = CheckVersion(
        status = CheckVersion.CheckVersionStatus.DO_NOTHING,
        storeUrl = ""
    )

    /**
     * The force flag picks FORCE or SUGGEST. Null strings become empty, and a null versions list
     * becomes an empty list.
     */
    private fun toCheckVersion(update: CheckVersionResponse, force: Boolean) = CheckVersion(
        status = if (force) CheckVersion.CheckVersionStatus.FORCE else CheckVersion.CheckVersionStatus.SUGGEST,
        storeUrl = update.storeUrl.orEmpty(),
        newVersion = update.newVersion.orEmpty(),
        minVersion = update.minVersion.orEmpty(),
        version = update.version.orEmpty(),
        text = update.text.orEmpty(),
        subtitle = update.subtitle.orEmpty(),
        imageUrl = update.imageUrl.orEmpty()
    )

    /**
     * Compares dotted versions part by part, padding the shorter one with "0". For example, "6.10"
     * vs "6.3.4" gives 10 > 3, so the result is positive, while "6.3" vs "6.3.0" gives 0. Callers
     * only test whether the result is above zero.
     */
    private fun compareVersion(version: String, other: String): Int {
        val a = version.split(".")
        val b = other.split(".")
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { "0" }
            val y = b.getOrElse(i) { "0" }
            val xi = x.toIntOrNull()
            val yi = y.toIntOrNull()
            // Parts that do not both parse as Int compare as text. So "10a" vs "4" compares "1"
            // against "4" and comes out negative.
            val c = if (xi != null && yi != null) xi.compareTo(yi) else x.compareTo(y)
            if (c != 0) return c
        }
        return 0
    }

    // A forced update wins over a suggested one; an update applies when the running
    // version is listed or lower than the minimum version.
    private fun resolveVersion(): CheckVersion {
        // The running version is the literal "6.3.4", repeated in every check below, so all
        // occurrences must change together.
        AppLogger.log("Version: 6.3.4")
        AppLogger.log("forced updates: $forceUpdate")
        AppLogger.log("suggested updates: $suggestedUpdate")
        // When a forced entry exists, this block returns on every path. The trailing suggested
        // check therefore runs only when forceUpdate is null.
        forceUpdate?.let { force ->
            if (force.version?.firstOrNull { it == "6.3.4" } != null) {
                return toCheckVersion(force, true)
            }
            // Component-wise numeric comparison: min_version "6.4.0" ranks above "6.3.4" and applies; a
            // missing min_version counts as 0, meaning no forced update.
            return if ((force.minVersion?.let { compareVersion(it, "6.3.4") } ?: 0) > 0) {
                toCheckVersion(force, true)
            } else {
                // The forced entry exists but does not apply, so the suggested entry is judged by
                // the same two rules as at the end.
                suggestedUpdate?.let { suggested ->
                    if (suggested.version?.firstOrNull { it == "6.3.4" } != null) {
                        return toCheckVersion(suggested, false)
                    }
                    if ((suggested.minVersion?.let { compareVersion(it, "6.3.4") } ?: 0) > 0) toCheckVersion(suggested, false)
                    else noUpdate()
                } ?: noUpdate()
            }
        }

        // For example, with no forced entry, versions null and min_version "6.3.4", the comparison
        // gives 0 and the result is noUpdate.
        return suggestedUpdate?.let { suggested ->
            if (suggested.version?.firstOrNull { it == "6.3.4" } != null) {
                return toCheckVersion(suggested, false)
            }
            if ((suggested.minVersion?.let { compareVersion(it, "6.3.4") } ?: 0) > 0) toCheckVersion(suggested, false)
            else noUpdate()
        } ?: noUpdate()
    }

    /**
     * Shape of each update entry; the outer constructor's properties resolve to this nested type,
     * as the reads in toCheckVersion show.
     */
    data class CheckVersionResponse(
        @SerializedName("url")
        val storeUrl: String? = null,
        @SerializedName("new_version")
        val newVersion: String? = null,
        @SerializedName("min_version")
        val minVersion: String? = null,
        @SerializedName("versions")
        val version: List<String>? = null,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("subtext")
        val subtitle: String? = null,
        @SerializedName("imageUrl")
        val imageUrl: String? = null
    )
}
