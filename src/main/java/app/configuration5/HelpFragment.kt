/*
 * Help screen with WhatsApp, email and phone contact items. A tap does not act directly: it calls
 * a ConfigurationViewModel update method, and observeViewModel reacts to the matching LiveData by
 * clearing it and then opening WhatsApp, composing an email or starting a call. Calling goes
 * through requestAndRun for CALL_PHONE and dials the configured help number, with a dialog that
 * can restart the request. observeViewModel must run before any click or permission callback
 * because it is what assigns the lateinit viewModel.
 */
package app.configuration5

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import analytics4.CommunicationsAnalyticsEvents
import androidx.lifecycle.ViewModelProvider
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.dialPhone
import app.navigation.handleNormalFailure
import app.navigation.observeNonNull
import app.res.ColorIds
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import com.google.android.material.appbar.MaterialToolbar
import ui.base.BaseFragment
import com.gartara.presentation.ui.customview.ContactSupportItem

class HelpFragment : BaseFragment() {

  override val layoutId: Int = LayoutIds.fragment_help

  override val toolbarId: Int = ResourceIdsPrimary.help_title

  override val screenNameForAnalytics: String get() = SCREEN_NAME

  /**
   * Assigned at the end of observeViewModel; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var viewModel: ConfigurationViewModel

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeViewModel()
    setupClickListeners()
    setStatusBarColor(ColorIds.help_status_bar)
  }

  private fun setupClickListeners() {
    requireView()
      .findViewById<MaterialToolbar>(ViewIds.toolbar)
      .setNavigationOnClickListener { onNavigateUpClicked() }

    requireView()
      .findViewById<ContactSupportItem>(ViewIds.whatsapp_support).setClickListener {
        // The update result arrives through getCityName in observeViewModel, which then opens
        // WhatsApp with that value.
        viewModel.updateCityName()
      }

    requireView()
      .findViewById<ContactSupportItem>(ViewIds.email_support).setClickListener {
        // Handled by the getConfigurationValue observer, which composes the support email.
        viewModel.updateConfigurationValue()
      }

    requireView()
      .findViewById<ContactSupportItem>(ViewIds.call_support).setClickListener {
        // Handled by the getCountryName observer, which logs analytics and starts the call flow.
        viewModel.updateCountryName()
      }
  }

  /**
   * Also used as the entry point for a call, so every call attempt goes through the CALL_PHONE
   * request.
   */
  override fun onReturnedFromSettings() {
    requestAndRun(
      permissions = listOf(Manifest.permission.CALL_PHONE),
      onGranted = {
        context?.let {
          // A missing configuration or number becomes an empty string, which is still passed to
          // dialPhone.
          val phoneNumber = viewModel.getConfiguration()?.helpPhoneNumber.orEmpty()
          it.dialPhone(phoneNumber)
        }
      },
      onResult = { _, _ ->
        showDialog(
          title = getString(ResourceIdsPrimary.call_permission_title),
          message = getString(ResourceIdsPrimary.call_permission_message),
          onPositive = { onReturnedFromSettings() }
        )
      }
    )
  }

  private fun onNavigateUpClicked() {
    activity?.onBackPressed()
  }

  private fun sendEmail(email: String) {
    // Any exception inside, for example from requireContext or startActivity, is caught and
    // dropped, so a failed attempt leaves the screen unchanged without telling the user.
    kotlin.runCatching {
      analyticsService.get()
        .trackEvent(CommunicationsAnalyticsEvents.myAccountHelpSendFeedback())
      val emailIntent = Intent(Intent.ACTION_SENDTO)
      val emailText = buildEmailBody()
      // appendQueryParameter percent-encodes the subject and body, giving a URI such as
      // "mailto:<address>?subject=…&body=…".
      emailIntent.data = Uri.parse("mailto:${Uri.parse(email).buildUpon()
        .appendQueryParameter("subject", requireContext().getString(ResourceIdsPrimary.support_email_subject))
        .appendQueryParameter("body", emailText).build()}")
      emailIntent.putExtra(Intent.EXTRA_EMAIL, email)
      startActivity(Intent.createChooser(emailIntent, getString(ResourceIdsPrimary.send_email_chooser_title)))
    }
  }

  private fun openWhatsApp(phoneNumber: String) {
    kotlin.runCatching {
      // The number goes straight into the wa.me path exactly as the view model supplied it.
      val openWhatsApp = Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$phoneNumber"))
      openWhatsApp.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      startActivity(openWhatsApp)
    }
  }

  private fun startCall() {
    // The event is tracked before the permission flow, so a tap is counted even when calling is
    // later denied.
    analyticsService.get().trackEvent(CommunicationsAnalyticsEvents.helpScreenCall())
    onReturnedFromSettings()
  }

  private fun observeViewModel() {
    val configurationViewModel =
      ViewModelProvider(this, viewModelFactory.get())[ConfigurationViewModel::class.java]
    // Each contact observer clears its value before acting on it.
    configurationViewModel.apply {
      observeNonNull(failure, this@HelpFragment::handleNormalFailure)
      observeNonNull(getConfigurationValue()) {
        clearConfigurationValue()
        sendEmail(it)
      }
      observeNonNull(getCityName()) {
        clearCityName()
        openWhatsApp(it)
      }
      observeNonNull(getCountryName()) {
        clearCountryName()
        startCall()
      }
      observeNonNull(sessionExpired, StartActivityWithToast(this@HelpFragment))
      observeNonNull(suspended, StartActivityFromFragment(this@HelpFragment))
      observeNonNull(houstonProblem, NavigateToStartAction(this@HelpFragment))
    }
    viewModel = configurationViewModel
  }

  private fun buildEmailBody(): String {

    // Falls back to an HTML break only when the system property is absent.
    val newline = System.getProperty("line.separator") ?: "<br/>"

    // Four empty lines come before the "____" separator, leaving space at the top for the user's
    // text. Null city or phone values are passed to the formatter unchanged.
    return newline +
      newline +
      newline +
      newline +
      "____" +
      newline +
      requireContext().getString(ResourceIdsPrimary.email_app_version, "6.3.4") +
      newline +
      requireContext().getString(
        ResourceIdsPrimary.email_android_version,
        Build.VERSION.RELEASE
      ) +
      newline +
      requireContext().getString(
        ResourceIdsPrimary.email_city,
        viewModel.getCity()?.cityName
      ) +
      newline +
      requireContext().getString(
        ResourceIdsPrimary.email_phone_number,
        viewModel.getUser()?.phoneNumber
      )
  }

  companion object {

    private const val SCREEN_NAME = "help_screen"

    /**
     * The fragment has no arguments, so this factory only creates the instance.
     */
    fun create() =
      HelpFragment()
  }
}
