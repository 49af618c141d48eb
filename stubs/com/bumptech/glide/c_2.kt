// Stands in for Glide's Glide class under the obfuscated name com.bumptech.glide.c_2.
package com.bumptech.glide

import android.content.Context

object c_2 {
    /** Glide.with(context). */
    fun t(context: Context): RequestManager = Glide.with(context)
}
