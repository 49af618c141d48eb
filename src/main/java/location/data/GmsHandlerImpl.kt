/*
 * Implements GmsHandler, holding only the Context passed at construction.
 */
package location.data

import android.content.Context
import location.GmsHandler

class GmsHandlerImpl(private val context: Context) : GmsHandler
