/*
 * Runs the "more" screen, which shows the user's profile, the app version, policy links and entry
 * points to messages and help. onViewCreated fills the static texts and registers click handlers,
 * then obtains HomeViewModel, subscribes to its streams and calls loadUser. From then on, user,
 * badge, rating, dialog and navigation updates drive the views. The userFlag stream picks between
 * a balance notice and a logout confirmation whose positive button logs the user out.
 */
package com.gartara.presentation.ui.more

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import analytics4.CommunicationsAnalyticsEvents
import app.checkout.LogoutReason
import app.dialog.AppDialogListener as GartaRaDialogListener
import app.dialog.AppDialogUI as GartaRaDialogUI
import app.home.HomeViewModel
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.handleNormalFailure
import app.navigation.hide
import app.navigation.loadCircleImage
import app.navigation.observeNonNull
import app.navigation.show
import app.navigation.throttleClicks
import app.res.R
import app.date.lowercaseWords as formatForDisplay
import com.gartara.domain.entity.user.User
import com.gartara.domain.entity.vehicletype.VehicleType
import com.gartara.presentation.ui.help.HelpActivity
import com.gartara.presentation.ui.messages.MessagesActivity
import kotlinx.android.synthetic.main.fragment_more.*
import ui.base.BaseFragment

class MoreFragment : BaseFragment() {
  /**
   * Assigned in setupViewModel. onStart can read it because a fragment's onViewCreated runs before
   * its onStart.
   */
  private lateinit var viewModel: HomeViewModel
  override val trackOnScreenFirstOpen: Boolean = false

  override val layoutId: Int = R.layout.fragment_more

  override val screenNameForAnalytics: String = "more_screen"

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    // Asks for the badge count on every start, so coming back from MessagesActivity can update the
    // badge through the badgeCount observer.
    viewModel.refreshBadge()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupTexts()
    setupListeners()
    // Runs last and assigns viewModel, which the rating click handler reads when tapped.
    setupViewModel()
  }

  /**
   * Resolves the resource to a URL and opens it with ACTION_VIEW. If no installed app can handle
   * it, the exception is caught and an error dialog is shown instead.
   */
  private fun openLink(@StringRes link: Int) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(link)))
    try {
      startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      showActivityNotFoundError()
    }
  }

  private fun openMessages() {
    // context is null when the fragment is detached, and then nothing is launched.
    context?.let {
      val intent = MessagesActivity.newIntent(it)
      startActivityWithAnimation(intent)
    }
  }

  private fun openHelp() {
    context?.let {
      val intent = HelpActivity.createIntent(it)
      startActivityWithAnimation(intent)
    }
  }

  private fun setUpUserData(user: User) {
    rider_image.loadCircleImage(user.photoUrl, R.drawable.ic_person_w, true, {}, {})

    // Joins the name text and the vehicle number label with " • ". For example, "Ana Lee" and
    // "Bike 12" give "Ana Lee • Bike 12".
    listOf(
      getString(R.string.birth_month_and_name, user.firstName, user.lastName),
      when (user.vehicleType) {
        VehicleType.BIKE -> getString(R.string.bike_number, user.sbNumber.toString())
        VehicleType.CAR -> getString(R.string.car_number, user.sbNumber.toString())
      }
    ).joinToString(" • ").also { bikeAndNumber ->
      user_info_two.text = bikeAndNumber
    }
    // With a vehicle, line three is manufacturer and model joined by a space, and line four is
    // plate and color joined by " • ".
    user.vehicle
      ?.let { vehicleDto ->
        listOf(
          vehicleDto.manufacturer.formatForDisplay(),
          vehicleDto.model.formatForDisplay())
          .also {
            listOf(vehicleDto.registrationNumber, vehicleDto.color.formatForDisplay())
              .also { plateColor ->
                user_info_three.show()
                user_info_four.show()
                user_info_three.text = it.joinToString(" ")
                user_info_four.text = plateColor.joinToString(" • ")
              }
          }
      }.also {
        // This is null only when user.vehicle is null, because the let block yields the non-null
        // model list; both lines are then hidden.
        if (it == null) {
          user_info_three.hide()
          user_info_four.hide()
        }
      }

    user.id?.let {
      user_id.setSubTextValue(it)
    }
    // Attached even without an id; copyUserId returns early when the id is null.
    user_id.setOnClickListener {
      copyUserId(user, this, it)
    }
  }

  private fun setupTexts() {
    version_number.text = getString(R.string.app_version, "6.3.4")

    // Policy texts and their handlers are set only while a context is available.
    context?.let {
      privacy_policy.text = resources.getString(R.string.privacy_policy)

      privacy_policy.throttleClicks {
        openLink(R.string.privacy_policy_link)
        val analyticsEvent = CommunicationsAnalyticsEvents.privacyPolicy()
        analyticsService.get().trackEvent(analyticsEvent)
      }

      privacy_policy_text.throttleClicks {
        openLink(R.string.privacy_policy_text_link)
        val event = CommunicationsAnalyticsEvents.termsAndConditions()
        analyticsService.get().trackEvent(event)
      }
    }
  }

  private fun showDialog(showBalance: Boolean) {
    // The balance notice has no listener, so it only informs the user; logout is offered only when
    // showBalance is false.
    if (showBalance) {
      val dialogData = GartaRaDialogUI.Prompt(
        title = R.string.please_note,
        negativeButton = null,
        message = getString(R.string.please_clear_your_balance)
      )
      showGartaRaDialog(dialogData)
    } else {
      val dialogData = GartaRaDialogUI.Prompt(
        title = R.string.title_log_out,
        positiveButton = R.string.log_out,
        negativeButton = null,
        message = getString(R.string.confirm_logout_message)
      )
      // showGartaRaDialog may return null; then no listener is attached and confirming cannot log
      // out.
      showGartaRaDialog(dialogData)?.setListener(
        object : GartaRaDialogListener {
          override fun onPositive() {
            viewModel.logout(reason = LogoutReason.UserAction(javaClass.simpleName))
            val analyticsEvent = CommunicationsAnalyticsEvents.logoutClick()
            analyticsService.get().trackEvent(analyticsEvent)
          }
        }
      )
    }
  }

  /**
   * Reached from openLink when no app can handle the link.
   */
  private fun showActivityNotFoundError() {
    showGartaRaDialog(
      GartaRaDialogUI.Prompt(
        title = R.string.failed_to_launch_external_app_title,
        negativeButton = null,
        positiveButton = R.string.okay,
        message = getString(R.string.failed_to_launch_external_app_description)
      )
    )
  }

  private fun setupListeners() {
    messages.throttleClicks { openMessages() }
    help.throttleClicks { openHelp() }
    // Tapping the rating reloads the local user, and the results arrive through the observers in
    // setupViewModel.
    rating.throttleClicks { viewModel.loadLocalUser() }
  }

  private fun setupViewModel() {
    // ViewModelProvider scoped to this fragment returns the same HomeViewModel across
    // configuration changes, and every observer is in place before loadUser is called.
    val homeViewModel = viewModelFactory.get().let {
      ViewModelProvider(this, it).get(HomeViewModel::class.java)
    }.also {
      observeNonNull(it.userFlag, this::showDialog)
      observeNonNull(it.user, this::setUpUserData)
      observeNonNull(it.badgeCount) { notifications ->
        messages.setBadgeCount(notifications)
        val event = CommunicationsAnalyticsEvents.moreScreen(notifications)
        analyticsService.get().trackEvent(event)
      }
      observeNonNull(it.rating) { rating ->
        label_rating.text = rating.toString()
      }
      observeNonNull(it.failure, this::handleNormalFailure)
      // Session expiry, suspension and houstonProblem each hand off to a navigation action bound
      // to this fragment.
      observeNonNull(it.sessionExpired, StartActivityWithToast(this))
      observeNonNull(it.suspended, StartActivityFromFragment(this))
      observeNonNull(it.houstonProblem, NavigateToStartAction(this))
    }
    viewModel = homeViewModel
    homeViewModel.loadUser()
  }

  companion object {
    /**
     * Copies the id as plain text labelled "User Id". It reaches the context and strings through
     * the fragment parameter and leaves the view argument unused.
     */
    private fun copyUserId(
      user: User,
      fragment: MoreFragment,
      @Suppress("UNUSED_PARAMETER") v: View
    ) {
      val uid = user.id ?: return
      val clipboard =
        fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
      val clip = ClipData.newPlainText("User Id", uid)
      // The service is cast as nullable. If it is absent, neither the copy nor the toast happens.
      clipboard?.setPrimaryClip(clip)

      clipboard?.let {
        Toast.makeText(
          fragment.requireContext(),
          fragment.getString(R.string.id_copied),
          Toast.LENGTH_SHORT
        ).show()
      }
    }
  }
}
