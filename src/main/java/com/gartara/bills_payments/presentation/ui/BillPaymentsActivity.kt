/*
 * Hosts the bill-payments flow in one activity. After dependency injection it reads the
 * BILL_PAYMENTS_SCREEN extra and pushes the matching fragment onto the child stack. The launching
 * intent must carry that extra, plus BILL_ID for bill details or LOAN_DETAILS for loan details.
 * The merchants and loans screens need no arguments.
 */
package com.gartara.bills_payments.presentation.ui

import android.os.Bundle
import app.bill.BillPaymentsScreen
import app.model.LoanDetailsDataHolder
import billdetails.BillDetailsFragment
import billpayments.merchants.MerchantsFragment
import bills.loans.providers.LoansProvidersListFragment
import loandetails.LoanDetailsFragment
import com.gartara.android_core_ui.presentation.BaseActivity2
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.binding.ViewBindingPropertyDelegate
import com.gartara.bills_payments.databinding.ActivityBillPaymentsBinding
import dagger.android.AndroidInjector
import java.security.InvalidParameterException
import session.AppInjector

class BillPaymentsActivity : BaseActivity2() {

    private val _binding by ViewBindingPropertyDelegate(this, ActivityBillPaymentsBinding::inflate)

    override var childFragment: BaseFragment? = null

    private fun openBillDetails() {
        // A missing BILL_ID is passed to the fragment factory as null rather than failing here.
        pushChildStack(BillDetailsFragment.newInstance(intent.getStringExtra("BILL_ID")))
    }

    private fun openMerchants() {
        pushChildStack(MerchantsFragment.newInstance())
    }

    private fun openLoanDetails() {
        // Unlike BILL_ID, a missing parcelable stops the launch with InvalidParameterException
        // before any fragment is pushed.
        pushChildStack(LoanDetailsFragment.newInstance(intent.getParcelableExtra<LoanDetailsDataHolder?>("LOAN_DETAILS") ?: throw InvalidParameterException("Loan Details Data Holder Couldn't Be Null")))

    }

    private fun openLoans() {
        pushChildStack(LoansProvidersListFragment.newInstance())
    }

    /**
     * The injector factory is looked up by this activity's class in the app-wide map. A missing
     * entry gives null and ends in the not-bound Exception, while a value of the wrong type fails
     * the cast instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject this activity from the app graph before the base setup runs
        (((AppInjector.instance.androidInjectors.get() as Map<*, *>)[BillPaymentsActivity::class.java] as AndroidInjector.Factory<BillPaymentsActivity>?)
                ?.create(this)?.inject(this)
                ?: throw Exception(String.format("%s not bound in the graph", BillPaymentsActivity::class.simpleName)))

        super.onCreate(savedInstanceState)

        // A missing extra throws NullPointerException and a value of another type throws
        // ClassCastException. Any other screen value falls to the else branch and pushes no
        // fragment.
        when ((intent.getSerializableExtra("BILL_PAYMENTS_SCREEN")
            ?: throw NullPointerException("null cannot be cast to non-null type com.gartara.bills_payments.presentation.entity.BillPaymentsScreen")) as BillPaymentsScreen) {
            BillPaymentsScreen.MERCHANTS -> openMerchants()
            BillPaymentsScreen.BILL_DETAILS -> openBillDetails()
            BillPaymentsScreen.LOANS -> openLoans()
            BillPaymentsScreen.LOAN_DETAILS -> openLoanDetails()
            else -> Unit
        }
    }
}
