/*
 * Concrete binding for the ride sheet: a static id table tells mapBindings where to place
 * seventeen id-bearing views in a 19-slot array, and the private constructor passes them to the
 * parent in its parameter order while keeping the two outer layouts, slots 0 and 1, as private
 * fields. No variables exist, so the dirty flag only tracks whether the first rebind after
 * construction or invalidateAll has run.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.res.ViewIds;

public class RideSheetBindingImpl extends RideSheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each entry maps a view id to its slot; slots 2 to 18 come from ids, leaving 0 and 1 to
        // the LinearLayout and RelativeLayout cast in the constructor.
        sparseIntArray.put(ViewIds.idBottomDivider, 2);
        sViewsWithIds.put(ViewIds.idTopDivider, 3);
        sViewsWithIds.put(ViewIds.idBottomLayout, 4);
        sViewsWithIds.put(ViewIds.idStatusText, 5);
        sViewsWithIds.put(ViewIds.idTopLayout, 6);
        sViewsWithIds.put(ViewIds.idPlateText, 7);
        sViewsWithIds.put(ViewIds.idModelText, 8);
        sViewsWithIds.put(ViewIds.idPriceText, 9);
        sViewsWithIds.put(ViewIds.idEtaText, 10);
        sViewsWithIds.put(ViewIds.idRightContainer, 11);
        sViewsWithIds.put(ViewIds.idRouteCard, 12);
        sViewsWithIds.put(ViewIds.idAvatarImage, 13);
        sViewsWithIds.put(ViewIds.idPhoneText, 14);
        sViewsWithIds.put(ViewIds.idNameText, 15);
        sViewsWithIds.put(ViewIds.idCancelButton, 16);
        sViewsWithIds.put(ViewIds.idLeftContainer, 17);
        sViewsWithIds.put(ViewIds.idHistoryList, 18);
    }

    public RideSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 slots, indices 0 through 18, covering the two outer layouts plus the seventeen
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private RideSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by index to fit the parent's parameter order: slot 16, the cancel
        // button, goes first and slot 11, the right container, last. A new id entry above needs a
        // matching slot and cast here, and the array size must grow with it.
        super(bindingComponent, root, 0, (Button) bindings[16], (ImageView) bindings[13], (TextView) bindings[15], (TextView) bindings[14], (TextView) bindings[7], (TextView) bindings[8], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[4], (TextView) bindings[5], (View) bindings[3], (View) bindings[2], (TextView) bindings[9], (TextView) bindings[10], (RecyclerView) bindings[18], (MaterialCardView) bindings[12], (FrameLayout) bindings[17], (FrameLayout) bindings[11]);
        // -1 marks everything dirty; invalidateAll then narrows it to 1, which still counts as
        // pending.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this class uses; any nonzero value keeps hasPendingBindings true
            // until executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, since this binding has no variable fields.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply; clearing the flag is what ends the pending state.
            this.mDirtyFlags = 0;
        }
    }
}
