/*
 * Shows the privacy policy agreement screen and returns RESULT_OK to its caller once acceptance
 * succeeds. Rx click streams on the checkbox, its label and the continue button keep the button
 * enabled only while the box is checked, and the button calls acceptAgreements on the view model.
 * The view model's LiveData drives finishing and the navigation actions for expired sessions,
 * suspension and errors. Back presses do nothing, so the screen closes only through acceptance or
 * those actions.
 */
package com.gartara.presentation.ui.main.contents.home.privacypolicy

import acceptance.AcceptanceState
import app.ui.agreement.AgreementsViewModel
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
import kotlinx.android.synthetic.main.activity_privacy_policy.*
import res.R

class PrivacyPolicyActivity : BaseActivity() {

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, PrivacyPolicyActivity::class.java)
        }
    }

    override val activityLayout: Int = R.layout.activity_privacy_policy

    private lateinit var viewModel: AgreementsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is assigned before any observer or click binding touches this lateinit
        // field.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(AgreementsViewModel::class.java)

        observeNonNull(viewModel.accepted) {
            // Other acceptance states are ignored, so the screen stays open until ACCEPTED
            // arrives.
            if (it == AcceptanceState.ACCEPTED) {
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
        checkbox.clicks().subscribe { btnContinue.isEnabled = checkbox.isChecked }.addTo(disposables)
        btnContinue.clicks()
            .filter { checkbox.isChecked }
            .subscribe {
                viewModel.acceptAgreements()
            }
            .addTo(disposables)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        tvTerms.setThrottledClick {
            showToast(this@PrivacyPolicyActivity, getString(R.string.privacy_policy_terms_tapped))
        }
        // Tapping the label toggles the checkbox as well
        tvAgreementLabel.clicks().subscribe {
            // Setting isChecked in code raises no click on the checkbox, so the button state is
            // updated here by hand.
            checkbox.isChecked = !checkbox.isChecked
            btnContinue.isEnabled = checkbox.isChecked
        }
            .addTo(disposables)
    }

    // Back presses are ignored on this screen
    override fun onBackPressed() {}
}
