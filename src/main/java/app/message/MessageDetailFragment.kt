/*
 * Displays one message handed over through fragment arguments. newInstance stores the MessageUi
 * parcelable in the arguments Bundle, and onViewCreated reads it back under the same key. It then
 * wires the toolbar's back navigation and fills the image, title, formatted date and description
 * views. The fragment must be created through newInstance, or onViewCreated throws.
 */
package app.message

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.navigation.loadPlaceholderImage
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import com.google.android.material.appbar.MaterialToolbar
import java.io.IOException
import message.MessageUi
import ui.base.BaseFragment

/**
 * Shows the details of a message.
 */
class MessageDetailFragment : BaseFragment() {
    override val layoutId: Int
        get() {
            return LayoutIds.O
        }
    override val toolbarId: Int
        get() {
            return ResourceIdsPrimary.c0
        }
    override val screenNameForAnalytics: String
        get() = ""

    companion object {
        /**
         * The key is the name of Int's Java class, and onViewCreated must read with that same key.
         */
        fun newInstance(messageUI: MessageUi): MessageDetailFragment {
            val fragment = MessageDetailFragment()
            // Ensures a Bundle exists, so the safe-call put below is never skipped.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            var args = fragment.arguments

            args?.putParcelable(Int::class.java.name, messageUI)
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws IOException when there are no arguments; a missing entry under the key makes the
        // cast to MessageUi fail.
        val messageUI: MessageUi = (arguments
            ?: throw IOException("${javaClass.simpleName} needs a ${Int::class.java.simpleName} to populate"))
            .getParcelable<Parcelable>(Int::class.java.name) as MessageUi
        view.findViewById<MaterialToolbar>(ViewIds.t6)
            .setNavigationOnClickListener { v -> onNavigationClick(v) }
        view.findViewById<ImageView>(ViewIds.q0)
            .loadPlaceholderImage(messageUI.descriptionImage)
        view.findViewById<TextView>(ViewIds.o6).text = messageUI.title
        view.findViewById<TextView>(ViewIds.z1).text = messageUI.formatDate(this.resources)
        view.findViewById<TextView>(ViewIds.C1).text = messageUI.description
    }

    /**
     * The toolbar navigation icon behaves exactly like the back button.
     */
    private fun onNavigationClick(view: View) {
        onBackPressed()
    }


}
