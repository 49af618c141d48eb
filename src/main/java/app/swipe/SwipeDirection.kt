/*
 * Lists two horizontal swipe directions, with RIGHT declared first, so it has ordinal 0.
 */
package app.swipe

enum class SwipeDirection {
    RIGHT, LEFT
}
