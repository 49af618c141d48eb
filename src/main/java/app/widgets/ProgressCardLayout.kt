/*
 * Shows progress toward a target amount as a percentage bar plus a formatted text of both amounts.
 */
package app.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds

class ProgressCardLayout(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    init {
        inflate(context, LayoutIds.progressCard, this)

    }

    fun showProgress(currentAmount: Int, targetAmount: Int) {

        findViewById<ProgressBar>(ViewIds.progressBar).apply {

            // The percentage is computed in floating point and then truncated, so 3 of 8 gives
            // 37.5, shown as 37.
            progress = ((currentAmount.toFloat() / targetAmount) * 100).toInt()

        }


        findViewById<TextView>(ViewIds.progressText).apply {
            // The format string receives the current amount first and the target second.
            text = context.getString(ResourceIdsPrimary.progressFormat, currentAmount, targetAmount)
        }

    }


}
