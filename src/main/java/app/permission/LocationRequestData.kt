/*
 * Holds the texts, optional image, and close and permission-request callbacks for a location
 * prompt.
 */
package app.permission

import android.graphics.drawable.Drawable

data class LocationRequestData(
    val title: String,
    val subTitle: String,
    val subTitle2: String,
    val imageDrawable: Drawable?,
    val onClose: () -> Unit,
    val onRequestPermission: () -> Unit
)
