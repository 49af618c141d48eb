/*
 * Binds one chat message row: the message text goes to the inherited messageText view, and a tap
 * on the root hands the message to a MessageClickHandler. setStatus and setMessage store their
 * values, mark a dirty bit and request a rebind. executeBindings then writes only what its flags
 * call for. The handler and message are read again at click time, so the listener attached on full
 * invalidation stays valid across later changes.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.gartara.domain.entity.messaging.ChatMessage;

import app.adapters.BindingAdapters;
import app.callback.ClickDispatcher;
import app.chat3.MessageClickHandler;
import app.res.BindingVariables;

/**
 * Binds one of the driver's own chat messages: the text goes to messageText, and a tap on the
 * bubble hands the message to the click handler.
 */
public class ChatBubbleActionBinding extends ChatMessageItemBinding implements ClickDispatcher.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    /**
     * 0x1 status, 0x2 message, 0x4 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ChatBubbleActionBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the tagged message text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChatBubbleActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tagged text view from slot 1 goes to the parent, which keeps it as messageText.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that mapBindings used to locate this view now that it is held in a field.
        this.messageText.setTag(null);
        setRootTag(root);
        // Index 1 is passed back to onClick as sourceId; onClick ignores it because there is only
        // one clickable view.
        this.mCallback1 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The handler and message are read at click time; a null one makes the click do nothing.
        MessageClickHandler handler = this.status;
        ChatMessage message = this.message;
        if (handler != null && message != null) {
            // The handler's getOnClickMessage callback receives the message object itself.
            handler.getOnClickMessage().invoke(message);
        }
    }

    @Override
    public void setStatus(MessageClickHandler status) {
        this.status = status;
        synchronized (this) {
            // Status is read only in onClick, so bit 0x1 is in neither mask of executeBindings and
            // a status change alone rewrites no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.status);
        super.requestRebind();
    }

    @Override
    public void setMessage(ChatMessage message) {
        this.message = message;
        synchronized (this) {
            // OR-ing keeps bits set by earlier calls that are still unbound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.message);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariables.status == variableId) {
            setStatus((MessageClickHandler) variable);
        } else if (BindingVariables.message == variableId) {
            setMessage((ChatMessage) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and zeroed together under the lock, so a setter racing this pass
            // marks fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessage message0 = this.message;
        String messageText0 = null;
        // Example: after setMessage, flags are 0x2; 0x2 & 0x6 is non-zero, so the text becomes the
        // message's getMessage value, while 0x4 is clear and the listener is left as set. A null
        // message writes null text.
        if ((dirtyFlags & 0x6L) != 0 && message0 != null) {
            messageText0 = message0.getMessage();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full invalidation; mCallback1 is final and reads the current fields
            // on each click, so it never needs replacing.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.messageText, messageText0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, which matches both masks in executeBindings, so the listener and the
            // text are both refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this binding, so there is nothing to react to
        // here.
        return false;
    }
}
