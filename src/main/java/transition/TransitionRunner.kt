package transition

import android.view.ViewGroup
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

/** The default change animation: fade out, move and resize, fade in (androidx AutoTransition). */
typealias DefaultTransition = AutoTransition

/** Animates the next layout change of a view group (androidx TransitionManager). */
object TransitionRunner {
    fun beginDelayed(root: ViewGroup, transition: Transition) =
        TransitionManager.beginDelayedTransition(root, transition)
}
