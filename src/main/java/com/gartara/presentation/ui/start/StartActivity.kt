/*
 * Decides the first screen after launch or logout. onCreate reads two Boolean extras, gets the
 * SessionViewModel, and then either restores the login state or logs out. After that, the screen
 * follows whichever LiveData fires. A loaded user leads to the splash or GPS permission screen,
 * and a NoLogin failure leads to the blocked-user or welcome screen. createLogoutIntent writes its
 * extras under the same keys that setupViewModel reads, so the two must change together.
 */
package com.gartara.presentation.ui.start

import app.ui.base.ScreenActivity
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import blocked.BlockedUserFragment
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.user.User
import ui.base.BaseFragment
import app.gps.GpsProviderReceiver
import java.io.IOException
import java.io.Serializable
import javax.inject.Inject
import app.onboarding.location.GpsPermissionFragment
import app.navigation.StartActivityOnResult
import app.navigation.StartWithToastAction
import navigation.getCountryFromPhone
import navigation.hasPermission
import navigation.isAppIgnoringBatteryOptimizations
import navigation.isLocationEnabled
import navigation.observeNonNull
import app.session.SessionViewModel
import app.splash2.SplashFragment
import welcome.WelcomeFragment

class StartActivity : ScreenActivity() {
    @Inject lateinit var navigator: GpsProviderReceiver
    private lateinit var viewModel: SessionViewModel
    /**
     * The welcome screen is the initial UI state, and later screens replace it through navigateTo
     * calls made by the observers below.
     */
    private var screenState: BaseFragment = WelcomeFragment.newInstance()
    override val uiState: BaseFragment get() = screenState
    override val autoPushFragment = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
        // Runs after setupViewModel because viewModel is lateinit, so calling it first would throw
        // UninitializedPropertyAccessException.
        handleMessageName()
    }

    private fun handleMessageName() {
        when (intent.getStringExtra("message_name")) {
            "mobile-money-withdrawal-succeeded" -> {
                handleWithdrawalResult(true)
            }
            "mobile-money-withdrawal-failed" -> {
                handleWithdrawalResult(false)
            }
        }
    }

    private fun handleWithdrawalResult(statusResult: Boolean) {
        viewModel.handleWithdrawStatus(statusResult)
    }

    private fun setupViewModel() {
        // These defaults apply to a launch from createIntent, which sets no extras: the stored
        // session is kept and no suspension notice is shown.
        var keepAuthenticated = true
        var showInfoMessage = false
        // Extras are keyed by the value type's class name plus the key; missing or mistyped extras keep the defaults.
        try {
            // If this first extra is absent, the throw ends the try before the second read, so
            // showInfoMessage stays false even when its own extra is present.
            keepAuthenticated = intent.extras?.getSerializable(Int::class.java.name) as Boolean?
                ?: throw IOException("")
            showInfoMessage = intent.extras
                ?.getSerializable(Int::class.java.name + "StartActivity.NOTIFY_ACCOUNT_SUSPENSION") as Boolean?
                ?: throw IOException("")
        } catch (e: Exception) {
        }

        val sessionViewModel: SessionViewModel =
            ViewModelProvider(this, viewModelFactory.get()).get(SessionViewModel::class.java)
        viewModel = sessionViewModel.apply {
            // Example: createLogoutIntent(context, false) stores false, so this calls logout(),
            // while true or a missing extra calls loadLoginState().
            if (keepAuthenticated) loadLoginState() else logout()

            observeNonNull(user) { user: User ->
                user.countryCode?.let {
                    setAppLocale(it.getCountryFromPhone())
                }
                if (user.inDriverMode) {
                    navigator.register(this@StartActivity.applicationContext)
                }
                // The splash screen is reached only when fine location is granted, location
                // services are on and the app ignores battery optimizations; if any one fails, the
                // user goes to the GPS permission screen.
                if (hasPermission(this@StartActivity, Manifest.permission.ACCESS_FINE_LOCATION) && isLocationEnabled(
                        this@StartActivity
                    ) && isAppIgnoringBatteryOptimizations(this@StartActivity)
                ) {
                    navigateTo(SplashFragment.newInstance())
                } else {
                    navigateTo(GpsPermissionFragment.newInstance())
                }
            }

            observeNonNull(failure) {
                // Only NoLogin changes the screen and other failures are ignored here;
                // showInfoMessage comes from createLogoutIntent's notifySuspension argument.
                when (it) {
                    is Failure.NoLogin -> {
                        if (showInfoMessage) {
                            navigateTo(BlockedUserFragment.newInstance())
                        } else {
                            navigateTo(WelcomeFragment.newInstance())
                        }
                    }
                    else -> {
                    }
                }
            }
            observeNonNull(sessionExpired, StartWithToastAction(this@StartActivity))
            observeNonNull(houstonProblem, StartActivityOnResult(this@StartActivity))
        }
    }


    companion object {
        /**
         * NEW_TASK plus CLEAR_TASK discards the existing task, and because there are no extras,
         * setupViewModel uses its defaults.
         */
        fun createIntent(context: Context) = Intent(context, StartActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        fun createLogoutIntent(
            context: Context,
            logoutAlreadyMade : Boolean,
            notifySuspension : Boolean = false
        ) =
            Intent(context, StartActivity::class.java).apply {
                putExtra(Int::class.java.name, logoutAlreadyMade as Serializable)
                putExtra(
                    Int::class.java.name + "StartActivity.NOTIFY_ACCOUNT_SUSPENSION",
                    notifySuspension as Serializable
                )
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

    }

}
