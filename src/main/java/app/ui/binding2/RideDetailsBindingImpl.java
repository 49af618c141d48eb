/*
 * Binds a ChatScreenViewModel to a chat panel: the customer's photo and name from the ride, a
 * message input, a send button with a progress indicator, chips that send fixed messages, and a
 * placeholder for an empty conversation. Four LiveData values are observed in slots 0 to 3. Their
 * changes, setViewModel and invalidateAll set bits 0x1 messages, 0x2 ride, 0x4 sending, 0x8
 * message text, 0x10 view model and 0x20 full, and executeBindings refreshes only the matching
 * views. Clicks reach onClick through ClickDispatcher source ids, and typed text flows back
 * through textCallback.
 */
package app.ui.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.domain.entity.messaging.ChatMessage;
import com.gartara.domain.entity.ride.Service;
import com.gartara.domain.entity.user.Customer;

import java.util.List;

import app.adapters.BindingAdapters;
import app.adapters.ColorBindingUtils;
import app.callback.ClickDispatcher;
import app.chat2.ChatScreenViewModel;
import app.chat3.ChatBindingsKt;
import app.res.BindingVariables;
import app.res.ColorIds;
import app.res.ResourceIdsPrimary;
import app.res.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RideDetailsBindingImpl extends SearchBinding  implements ClickDispatcher.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includesInfo = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.tripList, 12);
    }

    /**
     * Each click listener is a ClickDispatcher carrying a fixed source id that onClick switches
     * on.
     */
    @Nullable
    private final View.OnClickListener profileClickListener;
    @Nullable
    private final View.OnClickListener chatClickListener;
    @Nullable
    private final View.OnClickListener cancelClickListener;
    @Nullable
    private final View.OnClickListener supportClickListener;
    @Nullable
    private final View.OnClickListener callClickListener;
    @Nullable
    private final View.OnClickListener confirmClickListener;
    @NonNull
    private final CircularRevealLinearLayout container;
    @NonNull
    private final CircularProgressIndicator progressIndicator;
    @NonNull
    private final MaterialButton confirmButton;
    @NonNull
    private final ShapeableImageView avatarImage;
    @NonNull
    private final MaterialTextView titleText;
    @NonNull
    private final MaterialButton cancelButton;
    @NonNull
    private final CircularRevealLinearLayout chatContainer;
    @NonNull
    private final Chip callChip;
    @NonNull
    private final Chip chatChip;
    @NonNull
    private final Chip supportChip;
    // writes the typed text back into the view model's message text
    private InverseBindingListener textCallback =
            new InverseBindingListener() {
                // Runs from the text watcher that the full pass installs on searchInput. It reads
                // the view model at call time, so typed text is dropped when there is no view
                // model or its message-text LiveData is null.
                @Override public void onChange() {
                    String input = BindingAdapters.getTextString(searchInput);
                    ChatScreenViewModel vm = viewModel;
                    boolean hasViewModel = vm != null;
                    boolean hasMessageText = false;
                    if ((hasViewModel != false)) {
                        MutableLiveData<String> vmTitle = vm.getMessageText();
                        hasMessageText = vmTitle != null;
                        if (hasMessageText) {
                            // The new value notifies slot 3, which sets bit 0x8 and rebinds the
                            // input text and send-button state; setValue is LiveData's main-thread
                            // setter.
                            vmTitle.setValue(input);
                        }
                    }
                }
            };
    /**
     * Starts with all bits set so the binding reports pending work until the constructor's
     * invalidateAll sets it to 0x20.
     */
    private long dirtyFlags = -1L;

    public RideDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13,
                includesInfo, viewsWithIds));
    }

    private RideDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The local field count of 4 matches the four LiveData slots registered in
        // executeBindings.
        super(bindingComponent, root, 4
                , (CircularRevealCardView) bindings[1]
                , (TextInputEditText) bindings[9]
                , (RecyclerView) bindings[12]
        );
        // Clears tags on every view taken from the tag map; tripList was found by id and is not
        // touched.
        cardView.setTag(null);
        searchInput.setTag(null);
        container = (CircularRevealLinearLayout) bindings[0];
        container.setTag(null);
        progressIndicator = (CircularProgressIndicator) bindings[10];
        progressIndicator.setTag(null);
        confirmButton = (MaterialButton) bindings[11];
        confirmButton.setTag(null);
        avatarImage = (ShapeableImageView) bindings[2];
        avatarImage.setTag(null);
        titleText = (MaterialTextView) bindings[3];
        titleText.setTag(null);
        cancelButton = (MaterialButton) bindings[4];
        cancelButton.setTag(null);
        chatContainer = (CircularRevealLinearLayout) bindings[5];
        chatContainer.setTag(null);
        callChip = (Chip) bindings[6];
        callChip.setTag(null);
        chatChip = (Chip) bindings[7];
        chatChip.setTag(null);
        supportChip = (Chip) bindings[8];
        supportChip.setTag(null);
        setRootTag(root);
        // listeners
        profileClickListener = new ClickDispatcher(this, 6);
        chatClickListener = new ClickDispatcher(this, 4);
        cancelClickListener = new ClickDispatcher(this, 2);
        supportClickListener = new ClickDispatcher(this, 5);
        callClickListener = new ClickDispatcher(this, 3);
        confirmClickListener = new ClickDispatcher(this, 1);
        // Must run after the listeners are created: the 0x20 pass it requests is the only place
        // they are attached to views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 messages, 1 ride, 2 sending,
     * 3 message text. Returning true makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onMessagesChanged((LiveData<List<ChatMessage>>) object, fieldId);
        } else if (localFieldId == 1) {
            return onRideChanged((LiveData<Service.Ride>) object, fieldId);
        } else if (localFieldId == 2) {
            return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        } else if (localFieldId == 3) {
            return onTitleChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId BindingVariables._all; any other id returns false and leaves the
     * flags unchanged. The other three handlers follow the same rule with their own bit.
     */
    private boolean onLoadingChanged(LiveData<Boolean> isSending, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onMessagesChanged(LiveData<List<ChatMessage>> messages, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(MutableLiveData<String> vmTitle, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onRideChanged(LiveData<Service.Ride> ride, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so changes arriving during this pass are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatScreenViewModel vm1 = viewModel;
        String ridecustomerImageUrl;
        String hintText;
        String messageText;
        int chatContainerVisibility;
        int confirmButtonIconColor;
        boolean hasMessageText;
        int confirmButtonVisibility;
        int progressIndicatorVisibility;
        String ridecustomerName;
        // Mask 0x3f is any of the six bits. Each nested mask pairs one LiveData bit with 0x10 and
        // 0x20, because a new view model or a full pass must re-read every LiveData.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<List<ChatMessage>> vmDisplayMessages = null;
                if (vm1 != null) {
                    // read vm.getDisplayMessages()
                    vmDisplayMessages = vm1.getDisplayMessages();
                }
                // Points slot 0 at the current LiveData, so switching view models moves the
                // observation; a null LiveData leaves the slot without an observer.
                updateLiveDataRegistration(0, vmDisplayMessages);

                List<ChatMessage> messages = null;
                if (vmDisplayMessages != null) {
                    messages = vmDisplayMessages.getValue();
                }
                // Stays false for a null LiveData or null list. Example: a null list leaves the
                // placeholder GONE, while an empty list makes it VISIBLE.
                boolean messagesEmpty = false;
                if (messages != null) {
                    messagesEmpty = messages.isEmpty();
                }

                if ((dirtyFlags & 0x31L) != 0) {
                    if (messagesEmpty) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // chatContainer is only shown while there are no messages
                chatContainerVisibility = ((messagesEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                // The value is not written anywhere, because the chatContainer update below is
                // guarded by the same 0x31 mask.
                chatContainerVisibility = 0;
            }

            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Service.Ride> vm = null;
                if (vm1 != null) {
                    // read vm.getRide()
                    vm = vm1.getRide();
                }
                // Slot 1 tracks the ride LiveData, held in the local named vm, so a ride change
                // sets bit 0x2.
                updateLiveDataRegistration(1, vm);

                Service.Ride ride = null;
                if (vm != null) {
                    // read ride = vm.getValue()
                    ride = vm.getValue();
                }

                // A null view model, LiveData, ride or customer leaves both photo URL and name
                // null, and both are still passed to loadImage and setText.
                Customer customer = null;
                if (ride != null) {
                    // read ride.getCustomer()
                    customer = ride.getCustomer();
                }

                if (customer != null) {
                    // read ride.customer.name
                    ridecustomerName = customer.getName();
                    // read ride.customer.photoUrl
                    ridecustomerImageUrl = customer.getPhotoUrl();
                }
                else {
                    ridecustomerImageUrl = null;
                    ridecustomerName = null;
                }
            }
            else {
                ridecustomerImageUrl = null;
                ridecustomerName = null;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Boolean> loadingVm = null;
                if (vm1 != null) {
                    // read vmIsSending = vm.isSending()
                    loadingVm = vm1.isSending();
                }
                updateLiveDataRegistration(2, loadingVm);

                // read safeUnbox(vmIsSending.getValue())
                boolean loadingVmIsSendingE0 = ViewDataBinding.safeUnbox(loadingVm != null ? loadingVm.getValue() : null);

                if ((dirtyFlags & 0x34L) != 0) {
                    if (loadingVmIsSendingE0) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    }
                }

                // The progress indicator and send button always take opposite visibilities:
                // sending gives VISIBLE and GONE, not sending the reverse.
                progressIndicatorVisibility = ((loadingVmIsSendingE0) ? (View.VISIBLE) : (View.GONE));
                confirmButtonVisibility = ((loadingVmIsSendingE0) ? (View.GONE) : (View.VISIBLE));

                if ((dirtyFlags & 0x34L) != 0) {
                    if (loadingVmIsSendingE0) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                hintText = ((loadingVmIsSendingE0) ? (searchInput.getResources().getString(ResourceIdsPrimary.sendingHint)) : (searchInput.getResources().getString(ResourceIdsPrimary.messageHint)));
            }
            else {
                hintText = null;
                progressIndicatorVisibility = 0;
                confirmButtonVisibility = 0;
            }

            if ((dirtyFlags & 0x38L) != 0) {
                MutableLiveData<String> messageTextVm = null;
                if (vm1 != null) {
                    // read vm.getMessageText()
                    messageTextVm = vm1.getMessageText();
                }
                // Slot 3 tracks the message text, so edits pushed in by textCallback come back
                // here through bit 0x8.
                updateLiveDataRegistration(3, messageTextVm);

                if (messageTextVm != null) {
                    // read messageText = vm.getValue()
                    messageText = messageTextVm.getValue();
                }
                else {
                    messageText = null;
                }

                // read TextUtils.isEmpty(messageText)
                boolean isEmpty = TextUtils.isEmpty(messageText);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (isEmpty) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // The color resource is resolved against confirmButton's context.
                confirmButtonIconColor = ViewDataBinding.getColorFromResource(confirmButton, ((isEmpty) ? (ColorIds.iconDisabled) : (ColorIds.iconEnabled)));

                // read !TextUtils.isEmpty(messageText)
                hasMessageText = !isEmpty;
            }
            else {
                messageText = null;
                hasMessageText = false;
                confirmButtonIconColor = 0;
            }
        }
        else {
            // Reached only when no bit in 0x3f is set, and then every write below is skipped too,
            // since each is guarded by a subset of those bits.
            messageText = null;
            ridecustomerImageUrl = null;
            hintText = null;
            ridecustomerName = null;
            confirmButtonVisibility = 0;
            hasMessageText = false;
            chatContainerVisibility = 0;
            progressIndicatorVisibility = 0;
            confirmButtonIconColor = 0;
        }

        // Runs only on the full bit, so listeners and the text watcher are installed on the first
        // pass and again only after invalidateAll. cardView dispatches id 1 and confirmButton id
        // 6.
        if ((dirtyFlags & 0x20L) != 0) {
            this.cardView.setOnClickListener(this.confirmClickListener);
            BindingAdapters.setTextWatcher(this.searchInput, null, null, null, this.textCallback);
            this.confirmButton.setOnClickListener(this.profileClickListener);
            this.cancelButton.setOnClickListener(this.cancelClickListener);
            this.callChip.setOnClickListener(this.callClickListener);
            this.chatChip.setOnClickListener(this.chatClickListener);
            this.supportChip.setOnClickListener(this.supportClickListener);
        }
        // Hint, progress indicator and send-button visibility change together whenever the sending
        // state, the view model or the full bit is set.
        if ((dirtyFlags & 0x34L) != 0) {
            this.searchInput.setHint(hintText);
            this.progressIndicator.setVisibility(progressIndicatorVisibility);
            this.confirmButton.setVisibility(confirmButtonVisibility);
        }
        // Text, enabled state and icon tint follow one message-text value, so the button is
        // enabled only while the input has text.
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapters.setText(this.searchInput, messageText);
            this.confirmButton.setEnabled(hasMessageText);
            this.confirmButton.setIconTint(ColorBindingUtils.convertColorToColorStateList(confirmButtonIconColor));
        }
        // Photo and name are redrawn together when the ride, the view model or the full bit is
        // set.
        if ((dirtyFlags & 0x32L) != 0) {
            ChatBindingsKt.loadImage(this.avatarImage, ridecustomerImageUrl);
            BindingAdapters.setText(this.titleText, ridecustomerName);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.chatContainer.setVisibility(chatContainerVisibility);
        }
    }
    /**
     * Dispatches by source id: 1 calls onChatInitiated, 2 calls requestScroll, 3 to 5 send a fixed string
     * from resources, and 6 sends consumeDraftMessage. When the view model or its sendMessage
     * function is null, the click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The view model is read once at click time, so after setViewModel(null) every click does
        // nothing.
        ChatScreenViewModel vm = viewModel;
        switch(sourceId) {
            case 1: {
                // call vm.onChatInitiated()
                if (vm != null) {
                    vm.onChatInitiated();
                }
                break;
            }
            case 2: {
                // call vm.requestScroll()
                if (vm != null) {
                    vm.requestScroll();
                }
                break;
            }
            // Cases 3 to 5 differ only in which chip's resources supply the string and which
            // string id they use.
            case 3: {
                if (vm != null) {
                    Function1<String, Unit> vmSendMessage = vm.getSendMessage();
                    if (vmSendMessage != null) {
                        vmSendMessage.invoke(
                            this.callChip.getResources().getString(ResourceIdsPrimary.callChipMessage));
                    }
                }
                break;
            }
            case 4: {
                if (vm != null) {
                    Function1<String, Unit> vmSendMessage = vm.getSendMessage();
                    if (vmSendMessage != null) {
                        vmSendMessage.invoke(
                            this.chatChip.getResources().getString(ResourceIdsPrimary.chatChipMessage));
                    }
                }
                break;
            }
            case 5: {
                if (vm != null) {
                    Function1<String, Unit> vmSendMessage = vm.getSendMessage();
                    if (vmSendMessage != null) {
                        vmSendMessage.invoke(
                            this.supportChip.getResources().getString(ResourceIdsPrimary.supportChipMessage));
                    }
                }
                break;
            }
            // consumeDraftMessage is not called at all when sendMessage is null.
            case 6: {
                if (vm != null) {
                    Function1<String, Unit> vmSendMessage = vm.getSendMessage();
                    if (vmSendMessage != null) {
                        vmSendMessage.invoke(vm.consumeDraftMessage());
                    }
                }
                break;
            }
            default:
                break;
        }
    }
    @Override
    public void setViewModel(@Nullable ChatScreenViewModel Variable) {
        // Bit 0x10 is in every LiveData mask, so a new view model re-reads and re-registers all
        // four LiveData values on the next pass.
        this.viewModel = Variable;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted; any other id returns false.
        boolean variableSet = false;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((ChatScreenViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }
}
