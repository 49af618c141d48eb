/*
 * Shows the chat for a ride. It reads a ride and an optional message from the intent extras and
 * calls startChat on the ChatPresenter only when the task holds more than one activity; otherwise
 * it finishes and opens RideActivity with goToChat set. The presenter's chatView is bound to the
 * layout, and its displayMessages feed the adapter. Its customerName value starts a CALL_PHONE
 * permission flow that runs through runWhenPermissionGranted, permissionSubject and
 * checkPermissions, and ends in a dialog that confirms the call. onStart and onStop call closeChat
 * and pauseChat on the presenter.
 */
package com.gartara.presentation.ui.chat

import app.chat3.ChatMessageAdapter
import app.chat3.MessageClickHandler
import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.ride.RideActivity
import app.navigation.StartActivityOnResult
import app.navigation.StartQuietAction
import app.navigation.StartWithToastAction
import common.callPhoneNumber
import common.observeNonNull
import app.ui.binding2.SearchBinding
import app.dialog.AppDialogListener
import app.dialog.AppDialogUI
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import res.R
import app.chat2.ChatPresenter

class ChatActivity : BaseActivity() {

    private lateinit var viewModel: ChatPresenter
    private var subscription: Disposable? = null

    @LayoutRes override var activityLayout: Int = R.layout.activity_chat

    /**
     * Lazy, because it reads viewModel, which is lateinit. It is first read when it is assigned to
     * resultsList, after viewModel is set. An earlier read would throw
     * UninitializedPropertyAccessException.
     */
    private val adapter: ChatMessageAdapter by lazy {
        ChatMessageAdapter(
            messageClickListener = MessageClickHandler(
                onClickMessage = viewModel.chatView.reSendMessage
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<SearchBinding>(this, R.layout.activity_chat)
        binding.lifecycleOwner = this

        val factory = viewModelFactory.get()
        val presenter = ViewModelProvider(this, factory).get(ChatPresenter::class.java)
        val ride = intent.getParcelableExtra<Service.Ride>("RIDE")
        val message = intent.getStringExtra("MESSAGE_TO_SEND")

        // The chat is only kept when another activity of the app lies below it in the task.
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val tasks = activityManager?.appTasks
        // Uses the activity count of the first app task. It falls back to 1 when the service, the
        // task list or the task info is missing, so missing data leads to the redirect. For
        // example, a chat opened as the only activity gives 1 and is redirected.
        val tasksSize = tasks?.firstOrNull()?.taskInfo?.numActivities ?: 1
        if (ride != null && tasksSize > 1) {
            presenter.startChat(ride, message)
        } else {
            val restartChat = RideActivity.newIntent(applicationContext, goToChat = true)
            // finish only marks the activity as finishing, so onCreate goes on and still registers
            // the observers below.
            finish()
            startActivity(restartChat)
        }


        // These presenter events are routed to the navigation actions, which start the matching
        // screens.
        observeNonNull(presenter.sessionExpired, StartWithToastAction(this))
        observeNonNull(presenter.suspended, StartQuietAction(this))
        observeNonNull(presenter.houstonProblem, StartActivityOnResult(this))


        // Must be assigned before the adapter is first read, because the adapter's click handler
        // takes viewModel.chatView.reSendMessage.
        viewModel = presenter
        val chatView = presenter.chatView
        binding.setViewModel(chatView)
        binding.resultsList.adapter = adapter

        chatView.displayMessages.observe(this) { messages ->
            messages?.let {
                adapter.submitList(it)
                // The 500 ms delay runs after submitList has been handed the new list. The timer
                // is added to disposables so it belongs to the activity.
                Completable.timer(500, TimeUnit.MILLISECONDS).subscribe {
                    runOnUiThread { binding.resultsList.scrollToPosition(0) }
                }.addTo(disposables)
            }
        }

        // The event is cleared before finish so that the same stored value does not trigger
        // another finish.
        chatView.scrollEvent.observe(this) { noMessage ->
            noMessage?.let {
                chatView.clearScrollEvent()
                finish()
            }
        }

        // The non-null value is used as the phone number for the dialog. clearReSendMessage runs
        // first, and the dialog appears only after the permission subject emits true.
        chatView.customerName.observe(this) { errorMessage ->
            errorMessage?.let {
                chatView.clearReSendMessage()
                runWhenPermissionGranted { showMessage(errorMessage) }
            }
        }


    }

    /**
     * The dialog dials only when the positive button is pressed and the activity is not finishing.
     */
    private fun showMessage(phoneNumber: String) {
        showAppDialog(AppDialogUI.Confirm(
            message = getString(R.string.cant_make_phone_call, phoneNumber),
        )).setListener(object : AppDialogListener {
            override fun onPositive() {
                if (!isFinishing) {
                    this@ChatActivity.callPhoneNumber(phoneNumber)
                }
            }
        })
    }

    /**
     * viewModel is set in onCreate, which runs before onStart, so the lateinit read here is
     * initialised.
     */
    override fun onStart() {
        super.onStart()
        viewModel.closeChat()
    }

    override fun onStop() {
        super.onStop()
        viewModel.pauseChat()
    }

    /**
     * PublishSubject does not replay, so only subscribers that exist when permissionAccepted emits
     * true receive it.
     */
    private val permissionSubject = PublishSubject.create<Boolean>()

    /**
     * The previous subscription is disposed, so only the latest action can run. The subscription
     * is made before the permission check starts, so a grant that is reported at once is not
     * missed.
     */
    private fun runWhenPermissionGranted(action: () -> Unit) {
        subscription?.dispose()
        subscription = permissionSubject
            .defaultIfEmpty(false)
            .subscribe { state ->
                if (state) {
                    action()
                }
            }
        onPermissionGranted()
    }

    private fun openAppSettings() {
        val uri = Uri.fromParts("package", packageName, null)
        val settingsIntent = Intent()
        settingsIntent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        settingsIntent.data = uri
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(settingsIntent)
    }

    private fun permissionAccepted() {
        permissionSubject.onNext(true)
    }

    /**
     * Neither parameter is used. When Android advises a rationale, the dialog retries the check;
     * otherwise the dialog sends the user to the app's settings page.
     */
    private fun permissionDenied(permissionList: List<String>, isPermanentlyDenied: Boolean) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
            showRequestPermissionRationalDialog(
                getString(R.string.call_permission_title),
                getString(R.string.call_permission_message)
            ) {
                onPermissionGranted()
            }
        } else {
            showRequestPermissionRationalDialog(
                getString(R.string.call_permission_denied_title),
                getString(R.string.call_permission_denied_message)
            ) {
                openAppSettings()
            }
        }
    }

    /**
     * Requests only CALL_PHONE and routes the result to permissionAccepted or permissionDenied.
     */
    override fun onPermissionGranted() {
        checkPermissions(listOf(Manifest.permission.CALL_PHONE), ::permissionAccepted, ::permissionDenied)
    }

    companion object IntentFactory {
        /**
         * The extra keys match the ones read in onCreate. With SINGLE_TOP, an instance already at
         * the top of the task is reused instead of a new one being created.
         */
        fun createIntent(ride: Service.Ride?, messageToSend: String?, context: Context): Intent =
            Intent(context, ChatActivity::class.java).apply {
                putExtra("RIDE", ride)
                putExtra("MESSAGE_TO_SEND", messageToSend)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
    }
}
