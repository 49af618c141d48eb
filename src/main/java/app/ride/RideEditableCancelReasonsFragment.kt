/*
 * Lets the user type a custom cancellation reason in a bottom sheet and cancels the ride with that
 * text. newInstance stores the ride in the arguments. setupViewModel passes the ride to
 * EditableCancelReasonsViewModel and wires its LiveData outputs, and setupUI attaches a text
 * listener that enables the submit button only for non-blank input. Submitting sends the bound
 * text as the reason. When the view model emits on closeEvents, the hosting activity is finished.
 */
package app.ride

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.dispatch.BaseViewModel
import app.navigation.LiveDataUtils
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.ViewUtils
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import app.core.utils.EditTextUtils
import app.ui.binding2.RecyclerButtonBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartara.domain.entity.ride.Service
import java.io.IOException
import ui.base.BaseBottomSheetFragment

class RideEditableCancelReasonsFragment : BaseBottomSheetFragment() {

    private var binding: RecyclerButtonBinding? = null
    private var viewModel: EditableCancelReasonsViewModel? = null

    override fun getLayoutResId(): Int {
        return LayoutIds.rideEditableCancelationReasons
    }

    override val screenNameForAnalytics: String get() {
        return "RideEditableCancelationReasonsFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerButtonBinding.inflate(inflater, container, false)
        // binding is assigned first because setupViewModel's observers touch its progress bar and
        // button.
        setupViewModel()
        setupUI()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupListeners()
        // Looks up the dialog's sheet view after the first global layout pass. The listener
        // removes itself, so the state and a zero peek height are applied once. The !! below
        // throws if the dialog or the view is missing.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val dialog: BottomSheetDialog? =
                        getDialog() as BottomSheetDialog?
                    val behavior =
                        BottomSheetBehavior.from<FrameLayout?>(dialog?.findViewById(ViewIds.bottomSheet)!!)

                    behavior.state = 3
                    behavior.peekHeight = 0
                }
            })
    }

    private fun setupListeners() {
        // Submit cancels with the typed text; the image only closes the sheet.
        binding!!.button.setOnClickListener { view: View -> this.onSubmitClick(view) }
        binding!!.imageView.setOnClickListener { dismiss() }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupUI() {
        // Starts the bound text empty before the text listener below is attached.
        binding!!.setText("")
        EditTextUtils.addTextChangedListener(
            binding!!.inputField,
            { text ->
                binding!!.button.setEnabled(!text.isBlank())
            })

        // Every touch on the field goes through onTouchIntercept, which only changes how the
        // parent intercepts touches.
        binding!!.inputField.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            this.onTouchIntercept(
                view,
                motionEvent
            )
        }
    }

    private fun onSubmitClick(view: View) {
        // The text is sent exactly as typed, without trimming; when the text is null, nothing is
        // sent.
        binding!!.text?.let { viewModel!!.cancelService(it) }
    }

    // Keeps the parent from intercepting touches on the input field until the gesture ends
    private fun onTouchIntercept(view: View, motionEvent: MotionEvent): Boolean {
        view.getParent().requestDisallowInterceptTouchEvent(true)
        // Masking keeps only the action code and drops the pointer index bits before the
        // comparison with ACTION_UP.
        if ((motionEvent.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false)
        }
        // Returning false leaves the event unconsumed, so the input field still gets its normal
        // handling.
        return false
    }

    private fun setupViewModel() {
        // The key is the name of Java's primitive int type, the same key newInstance writes, so
        // the two must change together.
        val paramTypeName = Int::class.javaPrimitiveType!!.name
        val paramDescriptor = Int::class.javaPrimitiveType!!.simpleName
        val invalidArgsErrMsg = (
                javaClass.simpleName + " needs a " +
                        paramDescriptor + " to populate"
                )

        // Arguments that exist but lack the ride still fail, at the cast below, because null
        // cannot be cast to the non-null Service.Ride.
        if (arguments == null) throw IOException(invalidArgsErrMsg)

        val ride: Service.Ride = arguments?.getParcelable<Parcelable>(paramTypeName) as Service.Ride
        val factory: ViewModelProvider.Factory = viewModelFactory.get()
        // No fetch is started here; the view model needs the ride only for cancelService.
        val vm: BaseViewModel = ViewModelProvider(this, factory).get<EditableCancelReasonsViewModel>(
            EditableCancelReasonsViewModel::class.java)
        (vm as EditableCancelReasonsViewModel).setRide(ride)
        // A completed cancel finishes the whole hosting activity, not only this sheet.
        LiveDataUtils.observeNonNull(this, vm.closeEvents, { cancelled -> requireActivity().finish() })

        // Swaps the visibility of the progress bar and the submit button with the loading flag.
        LiveDataUtils.observeNonNull(this, vm.loading, { show ->
            ViewUtils.setVisible(binding!!.progressBar, show)
            ViewUtils.setVisible(binding!!.button, !show)
        })
        // Shows the failure message, or the default text when the message is null, with the retry
        // action carried by the failure.
        LiveDataUtils.observeNonNull(this, vm.failure, {failure ->
            showSnackbar(
                failure.message ?: getString(ResourceIdsPrimary.defaultErrorMessage),
                getString(ResourceIdsPrimary.retry), retryAction = failure.retryAction
            )
        })

        // Observe session expiration
        LiveDataUtils.observeNonNull(this, vm.sessionExpired, StartActivityWithToast(this))

        // Observe suspended user
        LiveDataUtils.observeNonNull(this, vm.suspended, StartActivityFromFragment(this))

        // Observe Houston server problems
        LiveDataUtils.observeNonNull(this, vm.houstonProblem, app.navigation.NavigateToStartAction(this))

        // Assigned last; onSubmitClick dereferences this field with !!.
        viewModel = vm as EditableCancelReasonsViewModel
    }

    companion object {

        fun newInstance(ride: Service.Ride): RideEditableCancelReasonsFragment {
            val fragment = RideEditableCancelReasonsFragment()
            // A newly constructed fragment has no arguments, so a Bundle is created before the
            // ride is stored.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // Must use the same key that setupViewModel reads.
            fragment.arguments?.putParcelable(Int::class.javaPrimitiveType!!.name, ride)

            return fragment
        }
    }
}
