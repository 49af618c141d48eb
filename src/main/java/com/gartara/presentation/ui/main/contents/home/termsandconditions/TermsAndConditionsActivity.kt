/*
 * Shows the terms and conditions agreement screen and returns RESULT_OK to its caller once
 * acceptance succeeds. The launch intent carries whether the privacy policy was already accepted.
 * On continue, that flag picks between acceptAgreements and markAccepted on the view model.
 * Checkbox, label and button streams keep the button enabled only while the box is checked. The
 * view model's LiveData drives finishing and the navigation for expired sessions, suspension and
 * errors.
 */
package com.gartara.presentation.ui.main.contents.home.termsandconditions

import app.agreements.AcceptAgreementsViewModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import com.jakewharton.rxbinding3.view.clicks
import app.navigation.StartActivityOnResult
import app.navigation.StartQuietAction
import app.navigation.StartWithToastAction
import common.observeNonNull
import common.setThrottledClick
import common.showToast
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.activity_terms_and_conditions.*
import res.R
import app.acceptance.AcceptanceStatus

class TermsAndConditionsActivity : BaseActivity() {

    companion object {

        fun createIntent(context: Context, isPPAccepted: Boolean): Intent {
            return Intent(context, TermsAndConditionsActivity::class.java).apply {
                // The same literal key is read by isPpAccepted, so both strings must stay
                // identical.
                putExtra("EXTRA_KEY_IS_PP_ACCEPTED", isPPAccepted)
            }
        }
    }

    override val activityLayout = R.layout.activity_terms_and_conditions
    /**
     * The flag is read on first use, and an intent without the extra counts as not accepted.
     */
    private val isPpAccepted: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_KEY_IS_PP_ACCEPTED", false)
    }

    private lateinit var viewModel: AcceptAgreementsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before the observers and click bindings below use this
        // lateinit field.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(AcceptAgreementsViewModel::class.java)

        observeNonNull(viewModel.accepted) {
            // Other statuses leave the screen open, and back presses are ignored, so only ACCEPTED
            // closes it.
            if (it == AcceptanceStatus.ACCEPTED) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        observeNonNull(viewModel.sessionExpired, StartWithToastAction(this))
        observeNonNull(viewModel.suspended, StartQuietAction(this))
        observeNonNull(viewModel.houstonProblem, StartActivityOnResult(this))

        bindEvents()
    }

    private fun bindEvents() {
        termsCheckbox.clicks().subscribe { btnTermsContinue.isEnabled = termsCheckbox.isChecked }.addTo(disposables)
        btnTermsContinue.clicks()
            .filter { termsCheckbox.isChecked }
            .subscribe {
                // For example, a screen launched with true calls acceptAgreements, while one
                // launched with false or without the extra calls markAccepted.
                if (isPpAccepted) {
                    viewModel.acceptAgreements()
                } else {
                    viewModel.markAccepted()
                }
            }
            .addTo(disposables)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        tvTermsAndConditions.setThrottledClick {
            showToast(this@TermsAndConditionsActivity, getString(R.string.terms_and_conditions_tapped))
        }
        // Tapping the label toggles the checkbox as well
        tvTermsAgreementLabel.clicks().subscribe {
            // Setting isChecked in code fires no checkbox click, so the continue button is
            // re-enabled or disabled here directly.
            termsCheckbox.isChecked = !termsCheckbox.isChecked
            btnTermsContinue.isEnabled = termsCheckbox.isChecked
        }
            .addTo(disposables)
    }

    // Back presses are ignored on this screen
    override fun onBackPressed() {}
}
