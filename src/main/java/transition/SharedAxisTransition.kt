package transition

import com.google.android.material.transition.MaterialSharedAxis

/** Screen enter and return animation along an axis (Material MaterialSharedAxis; axis 0 is X). */
typealias SharedAxisTransition = MaterialSharedAxis
