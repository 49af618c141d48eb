/*
 * Returns the given version string unchanged.
 */
package app.startup

fun normalizeVersion(currentVersion: String): String =
	currentVersion
