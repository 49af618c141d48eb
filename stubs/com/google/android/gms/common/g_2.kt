// Stands in for Play services' GoogleApiAvailability under the obfuscated name
// com.google.android.gms.common.g_2.
package com.google.android.gms.common

object g_2 {
    /** GoogleApiAvailability.getInstance(). */
    fun m(): GoogleApiAvailability = GoogleApiAvailability.getInstance()
}
