/*
 * Binds vehicle choice titles into list rows and, on a tap, briefly animates the row's background
 * between two colours before passing the tapped item to onItemClick. The base adapter chooses
 * between item, placeholder and empty layouts, and this class supplies those layout ids and the
 * binder for each row.
 */
package ui.vehicle

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import androidx.databinding.DataBindingUtil
import app.adapter.StateListAdapter
import app.navigation.safeLet
import app.res.ColorIds
import app.res.LayoutIds
import app.ui.binding2.TitleBinding
import vehicle.CarDetailsItem

class VehicleItemAdapter(val onItemClick: (CarDetailsItem) -> Unit) : StateListAdapter<CarDetailsItem>() {
    override val itemLayoutId: Int
        get() = LayoutIds.item_car_details

    override val placeholderLayoutId: Int
        get() = LayoutIds.item_car_details_placeholder

    override val emptyLayoutId: Int
        get() = LayoutIds.item_car_details_empty

    /**
     * The getter builds a fresh lambda on each read. When DataBindingUtil.bind returns null for a
     * view, the row is left unbound and gets no click listener.
     */
    override val itemBinder: (View, CarDetailsItem) -> Unit
        get() = { view, item ->
            DataBindingUtil.bind<TitleBinding>(view)?.run {
                setTitle(item.title)
                root.setOnClickListener {

                    val from = resources?.getColor(ColorIds.colorFrom, null)
                    // Flash the tapped item before reporting it; report right away when a colour is missing
                    safeLet(from, resources?.getColor(ColorIds.colorTo, null)) { start, end ->

                        ValueAnimator.ofObject(ArgbEvaluator(), start, end).apply {
                            // ArgbEvaluator blends each colour channel separately, so over 100 ms
                            // the container moves from colorFrom to colorTo.
                            duration = 100L
                            addUpdateListener { animator ->
                                container.setBackgroundColor(animator.animatedValue as Int)
                            }
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator?) = Unit
                                override fun onAnimationEnd(animation: Animator?) {
                                    // The item is reported only after the flash finishes. The
                                    // background is then set back to the start colour so the row
                                    // does not stay highlighted.
                                    onItemClick(item)
                                    from?.let { container.setBackgroundColor(it) }
                                }
                                override fun onAnimationCancel(animation: Animator?) = Unit
                                override fun onAnimationStart(animation: Animator?) = Unit
                            })
                            start()
                        }
                    } ?: onItemClick(item)
                }
            }
        }

}
