package app.transitions

import com.google.android.material.transition.MaterialSharedAxis

/** Screen enter and return animation along an axis (Material MaterialSharedAxis; axis 0 is X). */
typealias ScreenTransition = MaterialSharedAxis
