/*
 * SwipeTouchListener reports each touch action here, then dismissal after its exit animation.
 */
package app.ui.swipe

interface SwipeCallbacks {

    fun onSwipeAction(motionEventAction: Int)

    fun onSwipeDismiss()
}
