/*
 * Concrete details panel binding that turns the enabled flag into button, input and progress
 * state, and the text value into the input field's text. The constructor maps twelve slots, with
 * the included toolbar binding in slot 7, and schedules a full rebind. The two setters and the
 * toolbar change callback each set one bit in mDirtyFlags. executeBindings reads the bits under
 * the lock and updates only the views those bits cover. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also pass through to the nested toolbar binding.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class DetailsPanelFullBinding extends DetailsPanelBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray idsToViews;

    static {
        includes = new IncludedLayouts(12);
        // The include sits inside slot 0, the root layout, and its binding object is stored in
        // slot 7. Slots 8 to 11 come from the id map below.
        includes.setIncludes(0, 
            new String[] {"item_customize_toolbar"},
            new int[] {7},
            new int[] {app.di6.LayoutIds.item_customize_toolbar});
        idsToViews = new SparseIntArray();
        idsToViews.put(app.di6.ResourceIds.details_title, 8);
        idsToViews.put(app.di6.ResourceIds.details_subtitle, 9);
        idsToViews.put(app.di6.ResourceIds.details_card, 10);
        idsToViews.put(app.di6.ResourceIds.details_icon, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DetailsPanelFullBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, idsToViews));
    }
    private DetailsPanelFullBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included toolbar, and onFieldChange routes
        // that field to onCustomizeToolbarChanged.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[5]
            , (ItemSavingsBinding) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.addButton.setTag(null);
        this.removeButton.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.inputField.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progress.setTag(null);
        // Makes this binding the container of the toolbar binding, so rebind requests from the
        // toolbar are handled through this binding.
        setContainedBinding(this.customizeToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone marks a full rebind. Both masks 0xa and 0xc include it, so every
                // bound view is written on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too. Without this, executeBindingsOn would find
        // nothing dirty there and the toolbar views would not be rewritten.
        customizeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so the answer covers the whole tree.
        if (customizeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.di6.BR2.enabled == variableId) {
            setButtonsEnabled((java.lang.Boolean) variable);
        }
        else if (app.di6.BR2.inputText == variableId) {
            setInputText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonsEnabled(@Nullable java.lang.Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.di6.BR2.enabled);
        super.requestRebind();
    }
    @Override
    public void setInputText(@Nullable java.lang.String inputText) {
        this.inputText = inputText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.di6.BR2.inputText);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        customizeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
        Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCustomizeToolbarChanged((ItemSavingsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onCustomizeToolbarChanged(ItemSavingsBinding customizeToolbar, int fieldId) {
        // Only the all-properties notification sets bit 0. Bit 0 is in neither mask below, so it
        // causes no view writes here, only the executeBindingsOn pass on the toolbar.
        if (fieldId == app.di6.BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A setter that runs during this pass
        // sets its bit again, so the newer value is bound on the following pass.
        java.lang.Boolean enabled = this.enabled;
        java.lang.String inputText = this.inputText;
        boolean enabledBooleanValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxEnabledViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxEnabledViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;

        if ((dirtyFlags & 0xaL) != 0) {
                // safeUnbox turns null into false. Example: setButtonsEnabled(true) sets bit 1,
                // and 0x2 & 0xa is nonzero, so the add, remove and cancel buttons and the input
                // become disabled, save goes GONE and progress goes VISIBLE. With false or null,
                // the reverse happens.
                androidxDatabindingViewDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // The buttons and the input only accept interaction while the flag is off
                enabledBooleanValue = !androidxDatabindingViewDataBindingSafeUnboxEnabled;
                androidxDatabindingViewDataBindingSafeUnboxEnabledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                androidxDatabindingViewDataBindingSafeUnboxEnabledViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.addButton.setEnabled(enabledBooleanValue);
            this.removeButton.setEnabled(enabledBooleanValue);
            this.saveButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabledViewGONEViewVISIBLE);
            this.cancelButton.setEnabled(enabledBooleanValue);
            this.inputField.setEnabled(enabledBooleanValue);
            this.progress.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabledViewVISIBLEViewGONE);
        }
        // Mask 0xc is bit 2 or bit 3, so the text is written after setInputText or a full rebind.
        // When only the flag changes, the field's current text is not touched.
        if ((dirtyFlags & 0xcL) != 0) {
            app.adapters.BindingAdapters.setText(this.inputField, inputText);
        }
        // Runs on every pass, after this binding's own writes, and applies any dirty state in the
        // nested toolbar binding.
        executeBindingsOn(customizeToolbar);
    }
    // Bit 0: included toolbar changed, bit 1: enabled changed, bit 2: inputText changed, bit 3: full rebind pending.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
