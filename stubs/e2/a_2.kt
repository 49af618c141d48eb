// Stands in for Glide's DiskCacheStrategy under the obfuscated name e2.a_2.
package e2

import com.bumptech.glide.load.engine.DiskCacheStrategy

object a_2 {
    /** DiskCacheStrategy.ALL. */
    val a: DiskCacheStrategy = DiskCacheStrategy.ALL
}
