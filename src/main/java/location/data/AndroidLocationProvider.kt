/*
 * Implements LocationProvider, holding only the Context passed at construction.
 */
package location.data

import android.content.Context
import location.LocationProvider

class AndroidLocationProvider(private val context: Context) : LocationProvider
