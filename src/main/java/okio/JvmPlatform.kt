/*
 * JVM helpers for UTF-8 conversion between strings and bytes, and for monitor locking.
 */
@file:JvmName("_JvmPlatformKt")

package okio

internal fun String.asUtf8ToByteArray(): ByteArray = toByteArray(Charsets.UTF_8)

internal inline fun <R> synchronized(lock: Any, block: () -> R): R = kotlin.synchronized(lock, block)

internal fun ByteArray.toUtf8String(): String = String(this, Charsets.UTF_8)
