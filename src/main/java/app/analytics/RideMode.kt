/*
 * Declares the two ride modes, NORMAL and PAIR, for the analytics package.
 */
package app.analytics

enum class RideMode {
	NORMAL,
	PAIR,
}
