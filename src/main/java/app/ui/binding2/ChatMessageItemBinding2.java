/*
 * Shows a chat message's text in a single text view inside a linear layout root. The constructor
 * takes the two views found by mapBindings, clears their tags and calls invalidateAll, so the
 * first rebind writes the text. setMessage, reached directly or through setVariable, stores the
 * message, marks bit 0x1 dirty and requests a rebind. executeBindings then takes and clears the
 * flags under the lock and passes the message text to BindingAdapters.setText.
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
import app.res.BindingVariables;

/**
 * Binds a chat message of the other party: its text goes to the tagged text view.
 */
public class ChatMessageItemBinding2 extends ChatMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final MaterialTextView mboundView1;
    /**
     * 0x1 message, 0x2 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ChatMessageItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: index 0 is the root layout and index 1 is the text view, matching
        // the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChatMessageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This replaces the initial all-ones flags with 0x2, so the first executeBindings writes
        // the text even if no message has been set yet.
        invalidateAll();
    }

    @Override
    public void setMessage(ChatMessage message) {
        this.message = message;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a rebind is never lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.message);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariables.message == variableId) {
            setMessage((ChatMessage) variable);
            return true;
        }
        // Any other variable id is rejected with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessage message0 = this.message;
        String messageText = null;
        // The 0x3 mask covers both the message bit and full invalidation. For example, after
        // setMessage the flags are 0x1, 0x1 & 0x3 is nonzero, and the text is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            if (message0 != null) {
                messageText = message0.getMessage();
            }
            // A null message passes null text to the adapter.
            BindingAdapters.setText(this.mboundView1, messageText);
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
            // This assigns the flags rather than ORing them, so a pending 0x1 is replaced. 0x2
            // still passes the 0x3 mask, so the text is written anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
