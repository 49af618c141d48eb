/*
 * Concrete binding for the savings detail layout, which nests a toolbar binding and an
 * amount-input binding inside its own views. The constructor maps 15 view slots, with the nested
 * bindings filled into slots 3 and 4, passes them to BalanceCardBinding and registers both nested
 * bindings as contained. invalidateAll, hasPendingBindings and setLifecycleOwner each act on this
 * binding and then on both nested ones. On a full refresh, executeBindings sets the toolbar's
 * navigation flag before running the nested bindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.di6.BR2;
import app.di6.LayoutIds;
import app.di6.ResourceIds;

public class SavingsDetailBinding extends BalanceCardBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each setIncludes call gives the slot of the parent view, the included layout's tag, the
        // slot its binding goes to, and its layout ID. The toolbar sits inside slot 1 and goes to
        // slot 3; the amount input sits inside slot 2 and goes to slot 4.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"item_savings_toolbar"}, new int[]{3}, new int[]{LayoutIds.item_savings_toolbar});
        sIncludes.setIncludes(2, new String[]{"item_savings_amount_input"}, new int[]{4}, new int[]{LayoutIds.item_savings_amount_input});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.balanceCard, 5);
        sViewsWithIds.put(ResourceIds.valueText, 6);
        sViewsWithIds.put(ResourceIds.hintText, 7);
        sViewsWithIds.put(ResourceIds.labelText, 8);
        sViewsWithIds.put(ResourceIds.divider, 9);
        sViewsWithIds.put(ResourceIds.contentLayout, 10);
        sViewsWithIds.put(ResourceIds.balanceTitleText, 11);
        sViewsWithIds.put(ResourceIds.balanceSubtitleText, 12);
        sViewsWithIds.put(ResourceIds.balanceView, 13);
        sViewsWithIds.put(ResourceIds.actionButton, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout secondaryLayout;

    public SavingsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SavingsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observable local fields: field 0 is amountInput and field 1 is
        // savingsToolbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (app.ui.binding3.AmountInputBinding) bindings[4]
            , (com.gartara.android_core_ui.presentation.views.BalanceView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (app.ui.binding3.ToolbarBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            );
        // setContainedBinding links each nested binding to this one as its container.
        setContainedBinding(this.amountInput);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.secondaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.secondaryLayout.setTag(null);
        setContainedBinding(this.savingsToolbar);
        // container is slot 1, the parent view of the toolbar include, and its tag is cleared like
        // the other parent layouts.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh and is the only bit executeBindings acts on.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the nested bindings as well makes a full refresh reach every view of the
        // layout.
        this.savingsToolbar.invalidateAll();
        this.amountInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's bits first, then the toolbar, then the amount input; any one of
        // them being pending makes the whole layout pending.
        if (savingsToolbar.hasPendingBindings()) {
            return true;
        }
        if (amountInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Declares no variables, so every ID is accepted and the value ignored.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so both nested bindings observe the same lifecycle owner as this one.
        this.savingsToolbar.setLifecycleOwner(lifecycleOwner);
        this.amountInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAmountInput((app.ui.binding3.AmountInputBinding) object, fieldId);
            case 1 :
                return onChangeSavingsToolbar((app.ui.binding3.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAmountInput(app.ui.binding3.AmountInputBinding AmountInput, int fieldId) {
        // Only a change of the whole nested binding, reported as BR2._all, counts. For the amount
        // input it sets bit 0x1, and onChangeSavingsToolbar does the same for the toolbar with bit
        // 0x2.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSavingsToolbar(app.ui.binding3.ToolbarBinding SavingsToolbar, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh, such as the first pass after construction, and always
            // passes TRUE.
            savingsToolbar.setNavigationVisible(Boolean.TRUE);
        }
        // Nested bindings are executed on every pass, after the navigation flag has been set, so
        // the flag is already in place when the toolbar's pending bindings run.
        executeBindingsOn(savingsToolbar);
        executeBindingsOn(amountInput);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
