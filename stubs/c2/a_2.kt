// Stands in for Glide's DataSource under the obfuscated name c2.a_2.
package c2

typealias a_2 = com.bumptech.glide.load.DataSource
