// Stands in for Play services' LocationCallback under the obfuscated name
// fusedlocation.LocationUpdateCallback.
package fusedlocation

typealias LocationUpdateCallback = com.google.android.gms.location.LocationCallback
