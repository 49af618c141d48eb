// Stands in for Glide's Target under the obfuscated name t2.h_2.
package t2

typealias h_2<R> = com.bumptech.glide.request.target.Target<R>
