package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import bills.MerchantCategory
import com.gartara.driver.R

/**
 * Asks the payer to top up the wallet of the given currency before paying a bill (of the given
 * category, when known).
 */
class WalletFragment : Fragment() {

    companion object {
        fun newInstance(currency: String?, type: MerchantCategory? = null) = WalletFragment().apply {
            arguments = Bundle().also {
                it.putString("CURRENCY", currency)
                it.putSerializable("TYPE", type)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = getString(R.string.bills_top_up_wallet, arguments?.getString("CURRENCY").orEmpty())
        }
}
