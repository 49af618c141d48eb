/*
 * Drives a ride screen's action area from a RideStateHolder. Three LiveData values from the holder
 * (progress, stopping and ride) decide which controls are visible, and five clickable views
 * forward to the holder. Setting the view model, or any change in an observed LiveData, sets a bit
 * in dirtyFlags and requests a rebind. executeBindings takes the bits, re-reads and re-registers
 * only the LiveData whose inputs changed, and reapplies only the views that depend on them. Clicks
 * arrive in onClick with the id each listener was built with; every case reads the current holder
 * and does nothing when it is null.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.domain.entity.ride.Service;
import com.gartara.domain.entity.ride.State;
import com.gartara.presentation.ui.customview.service.RideOriginDestinationItem;
import com.gartara.presentation.ui.customview.sliderbutton.BodaSlideButton;

import app.callback.ClickDispatcher;
import app.chat3.ChatBindingsKt;
import app.ride3.RideStateHolder;
import app.res.BindingVariables;
import app.res.ResourceIdsPrimary;
import app.res.ViewIds;

public class RideActionsBindingImpl extends MainScreenBinding implements ClickDispatcher.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Holds slots 11 to 17 for views that have ids. Slots 0 to 10 are located by mapBindings
     * without ids.
     */
    private static final SparseIntArray viewsWithIds;
    // Bits 0-2 track the observed LiveData, bit 3 the view model, bit 4 a full rebind.
    private long dirtyFlags = -1L;

    private final CircularRevealLinearLayout rootLayout;
    private final LinearProgressIndicator progressBar;
    private final CircularRevealCardView cardOne;
    private final CircularRevealLinearLayout layoutSecond;
    private final Chip chipOne;
    private final Chip chipTwo;
    private final Chip chipThree;
    private final CircularRevealCardView cardTwo;
    /**
     * The five listeners are built once and reused. executeBindings attaches them only during a
     * full rebind.
     */
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.appBarLayout, 11);
        viewsWithIds.put(ViewIds.toolbar, 12);
        viewsWithIds.put(ViewIds.toolbarTitle, 13);
        viewsWithIds.put(ViewIds.primaryButton, 14);
        viewsWithIds.put(ViewIds.avatarImage, 15);
        viewsWithIds.put(ViewIds.detailsText, 16);
        viewsWithIds.put(ViewIds.secondaryButton, 17);
    }

    public RideActionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots: eleven views located without ids plus the seven id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    private RideActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of observed slots, matching localFieldIds 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange. The casts follow the superclass
        // constructor's parameter order, not slot order.
        super(
            bindingComponent,
            root,
            3,
            (BodaSlideButton) bindings[9],
            (Button) bindings[14],
            (MaterialButton) bindings[17],
            (ShapeableImageView) bindings[15],
            (RideOriginDestinationItem) bindings[2],
            (CircularProgressIndicator) bindings[1],
            (MaterialTextView) bindings[16],
            (TextView) bindings[13],
            (Toolbar) bindings[12],
            (AppBarLayout) bindings[11]
        );
        // Tags are cleared after the views have been located; only the root keeps one, through
        // setRootTag.
        this.slideButton.setTag(null);
        this.rootLayout = (CircularRevealLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (LinearProgressIndicator) bindings[10];
        this.progressBar.setTag(null);
        this.cardOne = (CircularRevealCardView) bindings[3];
        this.cardOne.setTag(null);
        this.layoutSecond = (CircularRevealLinearLayout) bindings[4];
        this.layoutSecond.setTag(null);
        this.chipOne = (Chip) bindings[5];
        this.chipOne.setTag(null);
        this.chipTwo = (Chip) bindings[6];
        this.chipTwo.setTag(null);
        this.chipThree = (Chip) bindings[7];
        this.chipThree.setTag(null);
        this.cardTwo = (CircularRevealCardView) bindings[8];
        this.cardTwo.setTag(null);
        this.originDestination.setTag(null);
        this.progressIndicator.setTag(null);
        setRootTag(root);
        // ClickDispatcher ids are the case labels in onClick. The number decides the
        // action, not the field name: id 4 goes to chipThree and id 5 to cardTwo.
        this.clickListener4 = new ClickDispatcher(this, 4);
        this.clickListener5 = new ClickDispatcher(this, 5);
        this.clickListener1 = new ClickDispatcher(this, 1);
        this.clickListener2 = new ClickDispatcher(this, 2);
        this.clickListener3 = new ClickDispatcher(this, 3);
        // The initial full rebind makes the first pass register all three LiveData and attach
        // every click listener.
        invalidateAll();
    }

    /**
     * Bit 4 is part of every group mask used below (0x19, 0x1a, 0x1c, 0x1d), so a full rebind
     * recomputes every view.
     */
    private static final long REBUILD_INVALIDATE_ALL_MASK = 0x10L;

    /**
     * Each bit matches the observed slot number handled in onFieldChange: slot 0 sets bit 0, slot
     * 1 sets bit 1, slot 2 sets bit 2.
     */
    private static final long LIVE_DATA_IS_BUSY_MASK = 1L << 0;
    private static final long LIVE_DATA_CAN_CANCEL_MASK = 1L << 1;
    private static final long LIVE_DATA_RIDE_MASK = 1L << 2;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = REBUILD_INVALIDATE_ALL_MASK;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((RideStateHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RideStateHolder viewModel) {
        // The holder is stored before bit 3 (0x8) is set. That bit is in every group mask, so a
        // new holder causes all three LiveData to be re-read and re-registered.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean result = false;
        // localFieldId is the registration slot: 0 is getProgress, 1 is getStopping, 2 is getRide.
        // An unknown slot returns false, which leaves dirtyFlags untouched.
        switch (localFieldId) {
            case 0:
                result = onChangeIsBusy((LiveData<Boolean>) observable, fieldId);
                break;
            case 1:
                result = onChangeCanCancel((LiveData<Boolean>) observable, fieldId);
                break;
            case 2:
                result = onChangeRide((LiveData<Service.Ride>) observable, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeIsBusy(LiveData<Boolean> viewModelIsBusy, int bindingFieldId) {
        // Only a whole-value change (_all) marks the bit and returns true. Any other field id
        // returns false and triggers nothing.
        if (bindingFieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | LIVE_DATA_IS_BUSY_MASK;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanCancel(LiveData<Boolean> viewModelCanCancel, int bindingFieldId) {
        if (bindingFieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | LIVE_DATA_CAN_CANCEL_MASK;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRide(LiveData<Service.Ride> viewModelRide, int bindingFieldId) {
        if (bindingFieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | LIVE_DATA_RIDE_MASK;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // Id 1 comes from cardOne's listener. The holder is read into a local once, so a
                // null check and its use see the same instance.
                RideStateHolder viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.postTrigger();
                }
                break;
            }
            case 2: {
                RideStateHolder viewModel = this.viewModel;
                if (viewModel != null) {
                    // The reply text is loaded from the chip's resources. Chips one to three send
                    // different quick-reply strings to requestStopWithMsg, while id 5 calls
                    // requestStop without a message.
                    viewModel.requestStopWithMsg(chipOne.getResources().getString(ResourceIdsPrimary.quickReplyOne));
                }
                break;
            }
            case 3: {
                RideStateHolder viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.requestStopWithMsg(chipTwo.getResources().getString(ResourceIdsPrimary.quickReplyTwo));
                }
                break;
            }
            case 4: {
                RideStateHolder viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.requestStopWithMsg(chipThree.getResources().getString(ResourceIdsPrimary.quickReplyThree));
                }
                break;
            }
            case 5: {
                RideStateHolder viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.requestStop();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // Copying and clearing under the lock means a change reported during this pass sets a bit
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        RideStateHolder viewModel = this.viewModel;
        LiveData<Service.Ride> viewModelRide = null;
        boolean viewModelIsBusy1;
        int originDestinationVisibility;
        int progressIndicatorVisibility;
        int progressBarVisibility;
        int slideButtonVisibility;
        Service.Ride viewModelRideGet;
        State viewModelRideStatus;
        boolean isArrived;
        boolean isAccepted;
        // 0x1f covers all five input bits. When none is set, every value keeps its default and
        // none of the view updates below run.
        if ((dirtyFlagsLocal & 0x1fL) != 0L) {
            // 0x1d covers progress, ride, view model and full rebind. Busy is re-read even when
            // only the ride changed, because cardOne's visibility depends on both values.
            long busyDirty = dirtyFlagsLocal & 0x1dL;
            if (busyDirty != 0L) {
                LiveData<Boolean> viewModelIsBusy = viewModel != null ? viewModel.getProgress() : null;
                updateLiveDataRegistration(0, viewModelIsBusy);
                // safeUnbox turns a null (no holder, no LiveData, or no value yet) into false, so
                // the screen starts out as not busy.
                viewModelIsBusy1 = ViewDataBinding.safeUnbox(viewModelIsBusy != null ? viewModelIsBusy.getValue() : null);
                if (busyDirty != 0L) {
                    if (viewModelIsBusy1) {
                        // 0x8000 marks "not busy" and is read further down to decide whether
                        // cardOne depends on the ride status. 0x10000 marks busy.
                        dirtyFlagsLocal |= 0x10000L;
                    } else {
                        dirtyFlagsLocal |= 0x8000L;
                    }
                }
                // 0x19 leaves out the ride bit, so a ride-only change recomputes busy but does not
                // reapply originDestination and progressIndicator.
                if ((dirtyFlagsLocal & 0x19L) != 0L) {
                    if (viewModelIsBusy1) {
                        dirtyFlagsLocal |= 0x40000L | 0x400000L;
                    } else {
                        dirtyFlagsLocal |= 0x20000L | 0x200000L;
                    }
                }
                if ((dirtyFlagsLocal & 0x19L) != 0L) {
                    // Example: busy true gives originDestination 8 (GONE) and progressIndicator 0
                    // (VISIBLE); busy false gives the reverse.
                    originDestinationVisibility = viewModelIsBusy1 ? 8 : 0;
                    progressIndicatorVisibility = viewModelIsBusy1 ? 0 : 8;
                } else {
                    originDestinationVisibility = 0;
                    progressIndicatorVisibility = 0;
                }
            } else {
                originDestinationVisibility = 0;
                viewModelIsBusy1 = false;
                progressIndicatorVisibility = 0;
            }
            // 0x1a covers stopping, view model and full rebind; these are the only inputs of
            // slideButton and progressBar.
            long canCancelDirty = dirtyFlagsLocal & 0x1aL;
            if (canCancelDirty != 0L) {
                LiveData<Boolean> viewModelCanCancel = viewModel != null ? viewModel.getStopping() : null;
                updateLiveDataRegistration(1, viewModelCanCancel);
                boolean viewModelCanCancel1 = ViewDataBinding.safeUnbox(viewModelCanCancel != null ? viewModelCanCancel.getValue() : null);
                if (canCancelDirty != 0L) {
                    if (viewModelCanCancel1) {
                        dirtyFlagsLocal |= 0x100L | 0x400L;
                    } else {
                        dirtyFlagsLocal |= 0x80L | 0x200L;
                    }
                }
                // Stopping true hides slideButton with 4 (INVISIBLE, which keeps its space) and
                // shows progressBar; false does the reverse.
                slideButtonVisibility = viewModelCanCancel1 ? 4 : 0;
                progressBarVisibility = viewModelCanCancel1 ? 0 : 4;
            } else {
                progressBarVisibility = 0;
                slideButtonVisibility = 0;
            }
            // 0x1c covers ride, view model and full rebind.
            long rideDirty = dirtyFlagsLocal & 0x1cL;
            if (rideDirty != 0L) {
                viewModelRide = viewModel != null ? viewModel.getRide() : null;
                updateLiveDataRegistration(2, viewModelRide);
                viewModelRideGet = viewModelRide != null ? viewModelRide.getValue() : null;
                // A missing holder, LiveData, ride or state leaves the status null, so isArrived
                // and isAccepted are both false.
                viewModelRideStatus = viewModelRideGet != null ? viewModelRideGet.getState() : null;
                isArrived = viewModelRideStatus == State.ARRIVED;
                isAccepted = viewModelRideStatus == State.ACCEPTED;
                if (rideDirty != 0L) {
                    dirtyFlagsLocal |= isAccepted ? 0x4000L : 0x2000L;
                }
            } else {
                viewModelRideGet = null;
                viewModelRideStatus = null;
                isArrived = false;
                isAccepted = false;
            }
        } else {
            viewModelRideGet = null;
            viewModelRideStatus = null;
            originDestinationVisibility = 0;
            slideButtonVisibility = 0;
            progressBarVisibility = 0;
            isArrived = false;
            isAccepted = false;
            viewModelIsBusy1 = false;
            progressIndicatorVisibility = 0;
        }
        long secondLayoutDirty = dirtyFlagsLocal & 0x1cL;
        int layoutSecondVisibility;
        if (secondLayoutDirty != 0L) {
            // ACCEPTED or ARRIVED makes layoutSecond VISIBLE (0). Any other status, null included,
            // makes it GONE (8).
            boolean acceptedOrArrived = isAccepted ? true : isArrived;
            if (secondLayoutDirty != 0L) {
                dirtyFlagsLocal |= acceptedOrArrived ? 0x40L : 0x20L;
            }
            layoutSecondVisibility = acceptedOrArrived ? 0 : 8;
        } else {
            layoutSecondVisibility = 0;
        }
        // Bit 0x8000 is set when the view model is not busy.
        long notBusyDirty = dirtyFlagsLocal & 0x8000L;
        boolean notAccepted;
        // When only progress changed, the ride block above did not run and viewModelRideStatus is
        // still null. The ride is therefore fetched and slot 2 re-registered here before the
        // status is tested.
        if (notBusyDirty != 0L) {
            if (viewModel != null) {
                viewModelRide = viewModel.getRide();
            }
            updateLiveDataRegistration(2, viewModelRide);
            if (viewModelRide != null) {
                viewModelRideGet = viewModelRide.getValue();
            }
            if (viewModelRideGet != null) {
                viewModelRideStatus = viewModelRideGet.getState();
            }
            // A null status counts as not accepted.
            notAccepted = viewModelRideStatus != State.ACCEPTED;
            if (notBusyDirty != 0L) {
                if (notAccepted) {
                    dirtyFlagsLocal |= 0x100000L;
                } else {
                    dirtyFlagsLocal |= 0x80000L;
                }
            }
        } else {
            notAccepted = false;
        }
        // Stays true only when the holder is not busy and the status is neither ACCEPTED nor
        // PICKEDUP. Examples: not busy with ARRIVED hides cardOne; not busy with ACCEPTED or
        // PICKEDUP shows it.
        boolean hideCardOne = (dirtyFlagsLocal & 0x100000L) != 0L && viewModelRideStatus != State.PICKEDUP;
        // Clears the flag when the not-busy bit is absent or the ride is accepted, so a leftover
        // status value cannot hide the card.
        if ((dirtyFlagsLocal & 0x8000L) == 0L || !notAccepted) {
            hideCardOne = false;
        }
        long cardOneDirty = dirtyFlagsLocal & 0x1dL;
        int cardOneVisibility;
        if (cardOneDirty != 0L) {
            if (viewModelIsBusy1) {
                // Busy hides cardOne whatever the ride status is.
                hideCardOne = true;
            }
            if (cardOneDirty != 0L) {
                dirtyFlagsLocal |= hideCardOne ? 0x1000L : 0x800L;
            }
            cardOneVisibility = hideCardOne ? 8 : 0;
        } else {
            cardOneVisibility = 0;
        }
        // Each group of views is written only when one of its own inputs is dirty, so an unrelated
        // LiveData change leaves these views as they are.
        if ((dirtyFlagsLocal & 0x1aL) != 0L) {
            this.slideButton.setVisibility(slideButtonVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlagsLocal & 0x1cL) != 0L) {
            // The progress bar colours are reapplied with isArrived whenever the ride, the view
            // model or the full-rebind bit is dirty.
            ChatBindingsKt.setProgressColors(this.progressBar, isArrived);
            this.layoutSecond.setVisibility(layoutSecondVisibility);
        }
        // Listeners are attached only on a full rebind. A new holder does not need them
        // reattached, because onClick reads this.viewModel at click time.
        if ((dirtyFlagsLocal & 0x10L) != 0L) {
            this.cardOne.setOnClickListener(this.clickListener1);
            this.chipOne.setOnClickListener(this.clickListener2);
            this.chipTwo.setOnClickListener(this.clickListener3);
            this.chipThree.setOnClickListener(this.clickListener4);
            this.cardTwo.setOnClickListener(this.clickListener5);
        }
        if ((dirtyFlagsLocal & 0x1dL) != 0L) {
            // 0x1d is the same mask that decided whether cardOneVisibility was computed, so a
            // stale default is never applied.
            this.cardOne.setVisibility(cardOneVisibility);
        }
        if ((dirtyFlagsLocal & 0x19L) != 0L) {
            this.originDestination.setVisibility(originDestinationVisibility);
            this.progressIndicator.setVisibility(progressIndicatorVisibility);
        }
    }
}
