// Stands in for AppCompat's AppCompatResources under the obfuscated name e.a_2.
package e

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

object a_2 {
    /** AppCompatResources.getDrawable(context, resId). */
    fun b(context: Context, @DrawableRes resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
