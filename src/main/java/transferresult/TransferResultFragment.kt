/*
 * Shows the outcome of a transfer from an AlertDialogData passed in the fragment arguments: an
 * icon, a title, a message, two button labels and, for points results, a plural points line.
 * Create the fragment with newInstance so that onCreate finds the data. onCreate stores it before
 * onViewCreated binds the views and wires the buttons, and what each button does depends on
 * whether the data is a PointsDialogData or a MessageDialogData.
 */
package transferresult

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import ui.base.BaseFragment
import extensions.setOnClick
import extensions.show
import app.buydata.di.WalletBalanceFragment
import res.R
import app.common.AlertDialogData
import app.common.AlertDialogData.MessageDialogData
import app.common.AlertDialogData.PointsDialogData
import java.io.IOException

class TransferResultFragment : BaseFragment() {
    override val screenNameForAnalytics: String get() {
        return ""
    }

    companion object {
        fun newInstance(transferResultUI: AlertDialogData): TransferResultFragment {
            val fragment = TransferResultFragment()
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // The result is stored under the name of the Int class
            fragment.arguments?.putParcelable("${Int::class.java.name}", transferResultUI)
            return fragment
        }
    }

    /**
     * This is set in onCreate, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var transferResult: AlertDialogData

    override val layoutId: Int
        get() = R.layout.fragment_transfer_result


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the fragment has nothing to show, so creation fails with an
        // IOException that names the fragment.
        if (this.arguments == null) {
            throw IOException(
                "${this::class.java.simpleName}" +
                        " needs a ${Int::class.java.simpleName}" + " to populate"
            )
        }

        // A missing entry yields null, and the cast to the non-null type then throws.
        transferResult = arguments?.getParcelable(
            "${Int::class.java.name}"
        ) as AlertDialogData
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindResult()
        setupButtons()
    }

    private fun finishWithResult() {
        activity?.let {
            // Finishes the host activity with result code 10; nothing happens if the fragment is
            // detached.
            it.setResult(10)
            it.finish()
        }
    }

    private fun navigateToHome() {
        clearStackAndPush(WalletBalanceFragment.newInstance())
    }

    private fun showQuantity() {
        if (transferResult is PointsDialogData) {
            val points = (transferResult as PointsDialogData).points
            // Null or zero points leave the points text as the layout defines it. Otherwise
            // getQuantityString chooses the plural form for the count and formats the number into
            // it, so 1 and 5 can get different wording.
            if (points != null && points != 0) {
                val quantity = resources.getQuantityString(R.plurals.transfer_points, points, points)

                requireView().findViewById<TextView>(R.id.points_text).run {
                    show()
                    text = quantity
                }
            }
        }
    }

    private fun setupButtons() {
        requireView().findViewById<Button>(R.id.positive_button).setOnClick {
            // Both known result types close the activity, and any other subtype makes the click do
            // nothing.
            when (transferResult) {
                is PointsDialogData,
                is MessageDialogData -> activity?.finish()
            }
        }
        requireView().findViewById<Button>(R.id.negative_button).setOnClick {
            // Points results return code 10 to the caller, while message results open the wallet
            // balance screen.
            when (transferResult) {
                is PointsDialogData -> finishWithResult()
                is MessageDialogData -> navigateToHome()
            }
        }
    }

    private fun bindResult() {
        requireView().findViewById<ImageView>(R.id.result_icon).setImageResource(transferResult.icon)

        // A null title or message keeps whatever text the layout already has.
        transferResult.title?.let {
            requireView().findViewById<TextView>(R.id.result_title).text = it
        }

        transferResult.message?.let {
            requireView().findViewById<TextView>(R.id.result_message).text = it
        }

        // The button labels are string resource ids that getText resolves.
        requireView().findViewById<Button>(R.id.positive_button).text = getText(transferResult.positiveButton)
        requireView().findViewById<Button>(R.id.negative_button).text = getText(transferResult.negativeButton)
        showQuantity()
    }
}
