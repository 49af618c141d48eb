/*
 * Describes the client device and app build, including OS, versions, device name, app type, push
 * token and free-form extras, with value equality over all seven fields.
 */
package com.gartara.domain.entity.configuration

class MetaData(
    val os: String,
    val osVersion: String,
    val appVersion: String,
    val deviceName: String,
    val appType: String,
    val firebaseToken: String,
    val extras: Map<String, String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetaData) return false

        if (os != other.os) return false
        if (osVersion != other.osVersion) return false
        if (appVersion != other.appVersion) return false
        if (deviceName != other.deviceName) return false
        if (appType != other.appType) return false
        if (firebaseToken != other.firebaseToken) return false
        // Map equality compares entries, not instances, so two maps with the same key-value pairs
        // are equal regardless of insertion order.
        if (extras != other.extras) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same field order as equals, multiplying the running hash by 31 at each step;
        // extras uses the Map hash, which sums entry hashes.
        var result = os.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + deviceName.hashCode()
        result = 31 * result + appType.hashCode()
        result = 31 * result + firebaseToken.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "MetaData(os=$os, osVersion=$osVersion, appVersion=$appVersion, deviceName=$deviceName, appType=$appType, firebaseToken=$firebaseToken, extras=$extras)"
    }
}
