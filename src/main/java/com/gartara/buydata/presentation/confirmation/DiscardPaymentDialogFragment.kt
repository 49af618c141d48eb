/*
 * Bottom sheet with two buttons: discard dismisses the sheet and finishes the hosting activity,
 * ending the flow, while keep only dismisses. On attach it looks itself up in LibManager's
 * injector map and injects itself.
 */
package com.gartara.buydata.presentation.confirmation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import com.gartara.buydata.LibManager
import com.gartara.buydata.R
import dagger.android.AndroidInjector

/**
 * Asks whether to drop the payment under review: discarding closes the buy-data flow.
 */
class DiscardPaymentDialogFragment : BaseBottomSheet() {

    override var screenNameForAnalytics: String = ""

    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        // The fragment class is the lookup key, and a missing entry throws at attach time instead
        // of leaving the fragment uninjected.
        val injectorFactory = LibManager.get().androidInjectors.get()[DiscardPaymentDialogFragment::class.java]
            as AndroidInjector.Factory<DiscardPaymentDialogFragment>?
            ?: throw Exception("${DiscardPaymentDialogFragment::class.simpleName} not bound in the graph")
        injectorFactory.create(this).inject(this)
        // Injection comes before super.onAttach, so members are in place by the time the base
        // sheet attaches.
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_discard_payment_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnDiscard).setOnClickListener {
            dismiss()
            // With no activity attached, only the dismiss takes effect.
            activity?.finish()
        }
        view.findViewById<Button>(R.id.btnKeep).setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance() = DiscardPaymentDialogFragment()
    }
}
