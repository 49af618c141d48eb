/*
 * Implements LocationProvider, holding the Context and GmsHandler passed at construction.
 */
package location.data

import android.content.Context
import location.GmsHandler
import location.LocationProvider

class FusedLocationProvider(
    private val context: Context,
    private val gmsHandler: GmsHandler,
) : LocationProvider
