/*
 * Shows a bottom sheet that counts down while a top-up is waiting for its outcome. newInstance
 * stores the args in a Bundle keyed by the args class name, and onViewCreated reads them back,
 * builds the ViewModel and observes its error, status and timer streams. For each final status it
 * stops the timer, opens a matching result sheet and resets the ViewModel state. Closing this
 * sheet or any result sheet finishes the host activity. Injection in onAttach must succeed before
 * anything later uses viewModelFactory.
 */
package ui.deposit.confirmation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.inject.CoreApplication
import app.model4.RequestStatus
import app.model4.TopUpNotification
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import dagger.android.AndroidInjector
import databinding.MobileMoneyDepositExpiredDialogBinding
import databinding.MobileMoneyDepositFailedDialogBinding
import databinding.FragmentConfirmationDialogBinding
import databinding.MobileMoneyDepositPendingDialogBinding
import databinding.MobileMoneyDepositSuccessDialogBinding
import java.io.IOException
import ui.isPlateNumber
import app.configuration4.observeLiveData
import ui.withLocalizedMessage
import viewbinding.viewBinding

class ConfirmingTopUpDialogFragment : BaseBottomSheet() {

    /**
     * The delegate inflates the layout lazily, and onCreateView only returns its root.
     */
    private val binding: FragmentConfirmationDialogBinding by viewBinding(FragmentConfirmationDialogBinding::inflate)

    override var screenNameForAnalytics: String = ""

    private lateinit var args: ConfirmingTopUpDialogArgs

    private lateinit var viewModel: ConfirmingTopUpViewModel

    companion object {
        fun newInstance(args: ConfirmingTopUpDialogArgs): ConfirmingTopUpDialogFragment {
            val fragment = ConfirmingTopUpDialogFragment()
            if (fragment.arguments == null) fragment.arguments = Bundle()
            // The key is the fully qualified args class name, and it must match the key read in
            // onViewCreated.
            fragment.arguments?.putParcelable("${ConfirmingTopUpDialogArgs::class.java.name}", args)
            return fragment
        }
    }

    /**
     * Looks up this fragment's factory in the application's injector map and injects before
     * super.onAttach. If no factory is bound, it throws, so the fragment never continues
     * uninjected.
     */
    override fun onAttach(context: Context) {
        (CoreApplication.getInstance().androidInjectors.get()[ConfirmingTopUpDialogFragment::class.java]
                as AndroidInjector.Factory<ConfirmingTopUpDialogFragment>?)
                ?.create(this)
                ?.inject(this)
                ?: run { throw Exception("${ConfirmingTopUpDialogFragment::class.simpleName} not bound in the graph") }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val error =
            "${ConfirmingTopUpDialogFragment::class.java.simpleName} needs a ${ConfirmingTopUpDialogArgs::class.java.simpleName} to populate"
        // An empty Bundle passes this check, and then the cast on the next line throws because
        // getParcelable returns null.
        if (arguments == null) throw IOException(error)
        args = arguments?.getParcelable<Parcelable>("${ConfirmingTopUpDialogArgs::class.java.name}") as ConfirmingTopUpDialogArgs
        // Order matters here: setupViewModel reads args.id, and observeViewModel needs viewModel
        // to be assigned.
        setupViewModel()
        setupCloseButton()
        observeViewModel()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this, viewModelFactory.get()
        ).get(ConfirmingTopUpViewModel::class.java).also {
            // args.id, not args.phone, is what gets passed to setPhoneNumber. Nothing is passed
            // when id is null.
            args.id?.let { id -> it.setPhoneNumber(id) }
        }
    }

    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener {
            activity?.finish()
        }
    }

    private fun observeViewModel() {
        viewModel.errorStream.observeLiveData(this) {
            handleFailure(it)
        }
        viewModel.status.observeLiveData(this) {
            handleTopUpResult(it)
        }
        viewModel.message.observeLiveData(this) {
            // Each value from message is shown as a number of seconds, for example 30 becomes "30
            // Sec".
            binding.timerText.text = "$it Sec"
        }
    }

    /**
     * Only SUCCESS, FAILED, PENDING and EXPIRED open a result sheet. Any other status, including
     * null, is ignored and the timer keeps running. For example, a FAILED update whose message is
     * "FAILED" matches the status name, so the localized text is shown instead.
     */
    private fun handleTopUpResult(received: TopUpNotification) {
        // Missing or raw messages are replaced by a localized one
        val enriched = if (
            received.message.isNullOrEmpty()
            || received.status?.name == received.message
            || received.message?.isPlateNumber() == true
        ) received.withLocalizedMessage(requireContext())
        else received

        when (enriched.status) {
            RequestStatus.SUCCESS -> {

                // The countdown stops before the sheet appears, and resetState runs after it. Each
                // of the four final statuses repeats these same three steps.
                viewModel.stopTimer()
                requireContext().showSuccessSheet(
                    enriched.message.orEmpty()
                )
                viewModel.resetState()
            }

            RequestStatus.FAILED -> {
                viewModel.stopTimer()

                requireContext().showFailedSheet(
                    enriched.message.orEmpty()
                )
                viewModel.resetState()
            }

            RequestStatus.PENDING -> {
                viewModel.stopTimer()

                requireContext().showPendingSheet(
                    enriched.message.orEmpty()
                )
                viewModel.resetState()
            }

            RequestStatus.EXPIRED -> {
                viewModel.stopTimer()

                requireContext().showExpiredSheet(
                    enriched.message.orEmpty()
                )
                viewModel.resetState()
            }

            else -> {}
        }
    }

    /**
     * Dismissing this sheet in any way, not only with the close button, ends the host activity.
     */
    override fun onDismiss(di: DialogInterface) {
        activity?.finish()
        super.onDismiss(di)
    }

    /**
     * Both buttons only dismiss the sheet, and the dismiss listener finishes the activity.
     * requireActivity throws if this fragment is no longer attached when the sheet closes.
     */
    private fun Context.showSuccessSheet(msg: String) {
        val dialog = BottomSheetDialog(this)
        val sheetBinding =
            MobileMoneyDepositSuccessDialogBinding.inflate(LayoutInflater.from(this@showSuccessSheet), null, false)
        sheetBinding.messageText.text = msg
        sheetBinding.primaryButton.setOnClickListener {
            dialog.dismiss()
        }
        sheetBinding.secondaryButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            requireActivity().finish()
        }
        dialog.setContentView(sheetBinding.root)
        dialog.show()
    }

    /**
     * Same flow as the success sheet, using the failed layout.
     */
    private fun Context.showFailedSheet(msg: String) {
        val dialog = BottomSheetDialog(this)
        val sheetBinding =
            MobileMoneyDepositFailedDialogBinding.inflate(LayoutInflater.from(this@showFailedSheet), null, false)
        sheetBinding.messageText.text = msg
        sheetBinding.primaryButton.setOnClickListener {
            dialog.dismiss()
        }
        sheetBinding.secondaryButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            requireActivity().finish()
        }
        dialog.setContentView(sheetBinding.root)
        dialog.show()
    }

    /**
     * Same flow as the success sheet, using the pending layout.
     */
    private fun Context.showPendingSheet(msg: String) {
        val dialog = BottomSheetDialog(this)
        val sheetBinding =
            MobileMoneyDepositPendingDialogBinding.inflate(LayoutInflater.from(this@showPendingSheet), null, false)
        sheetBinding.messageText.text = msg
        sheetBinding.primaryButton.setOnClickListener {
            dialog.dismiss()
        }
        sheetBinding.secondaryButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            requireActivity().finish()
        }
        dialog.setContentView(sheetBinding.root)
        dialog.show()
    }

    /**
     * Same flow as the success sheet, using the expired layout.
     */
    private fun Context.showExpiredSheet(msg: String) {
        val dialog = BottomSheetDialog(this)
        val sheetBinding =
            MobileMoneyDepositExpiredDialogBinding.inflate(LayoutInflater.from(this@showExpiredSheet), null, false)
        sheetBinding.messageText.text = msg
        sheetBinding.primaryButton.setOnClickListener {
            dialog.dismiss()
        }
        sheetBinding.secondaryButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            requireActivity().finish()
        }
        dialog.setContentView(sheetBinding.root)
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // viewModel is assigned only in onViewCreated, so this call relies on that method having
        // run. It stops the countdown when the fragment goes away.
        viewModel.stopTimer()
        super.onDestroy()
    }
}
