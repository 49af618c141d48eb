/*
 * Concrete amount form binding that shows the wallet's currency in the hint label. The constructor
 * collects the layout's views into a seven-slot array, passes them to the base class and schedules
 * a first full rebind. setAmountModel marks the model dirty, and executeBindings later reads and
 * clears the dirty bits and writes the currency. mDirtyFlags is shared by the setter and
 * executeBindings and is only touched while holding this object's lock.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AmountInputFormBinding extends AmountInputBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray idsToViews;

    static {
        includes = null;
        idsToViews = new SparseIntArray();
        // Maps view ids to slots of the bindings array. Slot 0 is the root, and slot 1, the hint
        // label, is not listed here. It is the one view besides the root whose tag the constructor
        // clears, because it is found by its binding tag.
        idsToViews.put(app.di6.ResourceIds.amount_label, 2);
        idsToViews.put(app.di6.ResourceIds.amount_layout, 3);
        idsToViews.put(app.di6.ResourceIds.amount_input, 4);
        idsToViews.put(app.di6.ResourceIds.amount_divider, 5);
        idsToViews.put(app.di6.ResourceIds.amount_error, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AmountInputFormBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, idsToViews));
    }
    private AmountInputFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means the form observes no observable objects, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (com.gartara.android_core_ui.presentation.views.BodaAmountInputEditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings matched on, so the root and hint views keep no marker
        // tag.
        this.rootLayout.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        // Starts with only the full-rebind bit set, so the first executeBindings writes the hint
        // even before any wallet is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, and bit 1 alone is enough because the mask 0x3
                // in executeBindings includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object user)  {
        boolean variableSet = true;
        if (app.di6.BR2.amountModel == variableId) {
            // Passing a value that is not a UserWallet for the amountModel id throws
            // ClassCastException here. Any other id returns false.
            setAmountModel((app.model4.UserWallet) user);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmountModel(@Nullable app.model4.UserWallet amountModel) {
        this.amountModel = amountModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.di6.BR2.amountModel);
        // The field is stored before bit 0 is set, so the scheduled rebind sees the new value. The
        // rebind runs later, not inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
        Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter called during the pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model4.UserWallet amountModel = this.amountModel;
        java.lang.String amountModelGetCurrency = null;

        // Mask 0x3 is bit 0 or bit 1. For example, after setAmountModel alone, dirtyFlags is 0x1,
        // and 0x1 & 0x3 is nonzero, so the hint gets the wallet's currency. With a null wallet the
        // hint gets null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (amountModel != null) {
                    amountModelGetCurrency = amountModel.getCurrency();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.adapters.BindingAdapters.setText(this.hintView, amountModelGetCurrency);
        }
    }
    // Bit 0: amountModel changed, bit 1: full rebind pending.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
