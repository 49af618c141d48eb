/*
 * Keeps the text variable and the input field in step in both directions. setText, reached
 * directly or through setVariable, stores the text, sets bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and writes the text into the
 * field when either bit is set. On full invalidation it also installs the inverse listener. When
 * that listener is called, it reads the field back through BindingAdapters.getTextString and
 * assigns the result straight to the text field, setting no dirty bit, so typing by itself
 * requests no rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.adapters.BindingAdapters;
import app.res.BindingVariables;

/**
 * Binding of the editable cancellation reason: the text variable is bound both ways to the input
 * field, so what the driver types is read back through getText.
 */
public class RideEditableCancelationReasonsScreenBinding extends RecyclerButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    /**
     * 0x1 text, 0x2 full invalidation.
     */
    private long mDirtyFlags = -1L;

    // Writes the typed text back into the text variable.
    private final InverseBindingListener inputFieldTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This assigns the field directly instead of calling setText, so no dirty bit is set
            // and no property notification or rebind follows.
            String typed = BindingAdapters.getTextString(inputField);
            text = typed;
        }
    };

    public RideEditableCancelationReasonsScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, all located by tag: the root, the image, the button, the input and the
        // progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RideEditableCancelationReasonsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 go to RecyclerButtonBinding in slot order: image, button, input field,
        // progress bar.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (MaterialButton) bindings[2],
                (TextInputEditText) bindings[3], (ProgressBar) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each mapped view's tag is cleared now that the view is held in a field.
        this.imageView.setTag(null);
        this.button.setTag(null);
        this.inputField.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // This sets the flags to 0x2, so the first executeBindings both writes the text and
        // attaches the watcher.
        invalidateAll();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            // The bit is set under the lock because executeBindings reads and clears the flags
            // under that same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.TEXT);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariables.TEXT == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text0 = this.text;
        // For example, after setText alone the flags are 0x1: the text is written, but 0x1 & 0x2
        // is zero, so the watcher is not attached again.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.inputField, text0);
        }
        // The watcher is attached once, on full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setTextWatcher(this.inputField, null, null, null, inputFieldTextAttrChanged);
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
            // This assigns rather than ORs, so a pending 0x1 is replaced. 0x2 also passes the 0x3
            // mask, so the text is still written.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
