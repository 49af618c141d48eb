// Stands in for Glide's RequestListener under the obfuscated name s2.f_2: callers implement a and b,
// which the listener's onLoadFailed and onResourceReady hand on to.
package s2

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import t2.h_2

interface f_2<R> : RequestListener<R> {

    /** RequestListener.onLoadFailed. */
    fun a(e: GlideException?, model: Any?, target: h_2<R>?, isFirstResource: Boolean): Boolean

    /** RequestListener.onResourceReady. */
    fun b(resource: R?, model: Any?, target: h_2<R>?, dataSource: c2.a_2, isFirstResource: Boolean): Boolean

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>?, isFirstResource: Boolean): Boolean =
        a(e, model, target, isFirstResource)

    override fun onResourceReady(resource: R, model: Any?, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean): Boolean =
        b(resource, model, target, dataSource, isFirstResource)
}
