/*
 * Returns the page number exactly as given, with no bounds or offset applied.
 */
package messaging

fun normalizePage(page: Int): Int = page
