/*
 * Builds a bottom sheet whose message depends on an AccountType carried in its arguments.
 * newInstance stores the type in a Bundle, and onViewCreated reads it back to choose the text and
 * wire the close button.
 */
package accounttype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bill.AccountType
import app.core.binding.viewBinding
import com.gartara.driver.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import vb.FragmentNoBalanceBinding

/**
 * Top-up prompt shown when the wallet balance does not cover a payment. The text follows the
 * account type; the button only dismisses the sheet.
 */
class AccountTypeDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val ACCOUNT_TYPE = "ACCOUNT_TYPE"

        /**
         * The Bundle argument, not a constructor field, carries the account type into the
         * fragment.
         */
        fun newInstance(accountType: AccountType) = AccountTypeDialogFragment().also { fragment ->
            fragment.arguments = Bundle().also {
                it.putParcelable(ACCOUNT_TYPE, accountType)
            }
        }
    }

    private val binding by viewBinding(FragmentNoBalanceBinding::inflate)

    /**
     * The view handed to the sheet is the root of the FragmentNoBalanceBinding that the delegate
     * inflates.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the argument is missing, accountType is null and falls to the else branch, so the
        // driver text shows.
        val accountType = arguments?.getParcelable<AccountType>(ACCOUNT_TYPE)
        binding.message.setText(
            when (accountType) {
                AccountType.Passenger -> R.string.billsb_no_balance_passenger
                else -> R.string.billsb_no_balance_driver
            }
        )
        binding.closeButton.setOnClickListener { dismiss() }
    }
}
