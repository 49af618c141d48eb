/*
 * Shows an app-update screen for a CheckVersion passed in through the fragment arguments.
 * newInstance stores it under a fixed key, and onCreateView reads it back and binds it.
 * onViewCreated then sets the analytics screen name from its status, wires the image and buttons,
 * and attaches failure and navigation observers from LocalUserViewModel. The update button tracks
 * an event, opens the store link and finishes the activity. The later button tracks an event and
 * starts MainActivity.
 */
package app.update

import analytics4.AppUpdateAnalyticsEvents
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.listenNonNull
import app.navigation.throttleClicks
import app.res.ColorIds
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import app.ui.binding2.VersionBinding
import com.google.android.material.button.MaterialButton
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.CheckVersion
import com.gartara.presentation.ui.main.MainActivity
import ui.binding.ViewBinder
import java.io.IOException
import ui.base.BaseFragment

class UpdateFragment : BaseFragment() {
	//<editor-fold desc="vars">
	private var binding: VersionBinding? = null
	override val layoutId: Int = LayoutIds.fragmentUpdate
	private var checkVersion: CheckVersion? = null
	private var viewModel: LocalUserViewModel? = null
	override var screenNameForAnalytics: String = ""

	//</editor-fold>

	//<editor-fold desc="Constructor/Initialiser">
	companion object {
		// the CheckVersion argument is stored under the name of the Int class
		fun newInstance(checkVersion: CheckVersion) = UpdateFragment().apply {
			// A fragment built with its constructor has no arguments Bundle, so one is created
			// before the parcelable is put.
			if(arguments == null){
				arguments = Bundle().apply {  }
			}
			// This key must stay equal to next.name, which onCreateView reads; if they differ, the
			// lookup returns null and onCreateView fails.
			arguments?.putParcelable(Int::class.java.name.toString(),checkVersion)
		}
	}

	//</editor-fold>

	//<editor-fold desc="Flow Control">
	private fun setupViewModel() {
		viewModel = ViewModelProvider(this, viewModelFactory.get()).get(LocalUserViewModel::class.java).apply {
			// Only Failure.Error is handled here: it shows a snackbar whose retry button reruns
			// the action carried by the failure, and other failure types are ignored.
			listenNonNull(failure) {
				if (it is Failure.Error) {
					showSnackbar(
						it.msg,
						getString(ResourceIdsPrimary.retry)
					) {
						it.retryAction.invoke()
					}
				}
			}
			listenNonNull(sessionExpired, StartActivityWithToast(this@UpdateFragment))
			listenNonNull(suspended, StartActivityFromFragment(this@UpdateFragment))
			listenNonNull(houstonProblem, NavigateToStartAction(this@UpdateFragment))
		}
	}

	//</editor-fold>

	//<editor-fold desc="Helpers">
	private fun setupUI() {
		binding!!.apply {

			// An empty imageUrl falls back to the bundled default update image; any other value is
			// loaded through ViewBinder.
			if(checkVersion!!.imageUrl.isEmpty()){
                    iconView.setImageResource(DrawableIds.defaultUpdateImage)
			}else {
				ViewBinder.loadImage(iconView, checkVersion!!.imageUrl)
			}
			primaryButton.throttleClicks {
				analyticsService.get()
					.trackEvent(AppUpdateAnalyticsEvents.updateNow(checkVersion!!.status))
				// An empty storeUrl falls back to a fixed store listing link.
				val link = checkVersion!!.storeUrl.ifEmpty {
					"https://play.google.com/store/apps/details?id=com.gartara.driver"
				}
				launchUrl(link)
				// The activity finishes right after the viewer is launched, so returning from the
				// store does not land back on this screen.
				activity?.finish()
			}
			setStatusBarColor(ColorIds.statusBar)
			secondaryButton.throttleClicks {
				analyticsService.get()
					.trackEvent(AppUpdateAnalyticsEvents.suggestedUpdateLater())
				context?.let {
					startActivity(MainActivity.createIntent(it))
				}
			}
		}
	}

	private fun launchUrl(url: String) {
		val intent2 = Intent(Intent.ACTION_VIEW, Uri.parse(url))
		startActivity(intent2)
	}
	//</editor-fold>

	//<editor-fold desc="Override">
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = VersionBinding.inflate(inflater, container, false)
		val next = Int::class.java
		val message = this.javaClass.simpleName + " needs a " + next.simpleName + " to populate"
		// Missing arguments throw an IOException naming this fragment, and a Bundle without the
		// CheckVersion yields null, which the non-null cast below rejects.
		if (arguments == null) {
			throw IOException(message)
		}
		checkVersion = arguments?.run {
			getParcelable<CheckVersion>(next.name)
		} as CheckVersion
		binding?.setCheckVersion(checkVersion)
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Assigned before super.onViewCreated, so the status-based screen name is already set when
		// the base class runs.
		screenNameForAnalytics = AppUpdateAnalyticsEvents.updateScreen(checkVersion!!.status)
		super.onViewCreated(view, savedInstanceState)
		setupUI()
		setupViewModel()
	}

	//</editor-fold>
}
