/*
 * Shows one of two sections of a period selection layout based on the type of the PeriodSelector
 * view model. A CustomSelector makes headerLayout visible and hides footerLayout; any other value,
 * null included, does the reverse. setViewModel and invalidateAll set bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and applies
 * both visibilities. Nothing is observed, so the screen changes only when a new view model is set
 * or the whole binding is invalidated.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.res.BindingVariables;
import app.res.ViewIds;
import widget.datepicker.PeriodSelector;

public class ItemSelectionBindingImpl extends ProfileHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slots 3 through 13 of the bindings array. Slots 0 to 2 (the root frame,
     * headerLayout and footerLayout) have no entry here and are located by mapBindings without an
     * id.
     */
    private static final SparseIntArray viewsWithIds;
    // Bit 0 the view model, bit 1 a full rebind.
    private long dirtyFlags = -1L;

    private final FrameLayout rootFrame;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.selectorTitle, 3);
        viewsWithIds.put(ViewIds.selectorSubtitle, 4);
        viewsWithIds.put(ViewIds.selectorRow, 5);
        viewsWithIds.put(ViewIds.selectorLabel, 6);
        viewsWithIds.put(ViewIds.customRow, 7);
        viewsWithIds.put(ViewIds.customLabel, 8);
        viewsWithIds.put(ViewIds.selectorCard, 9);
        viewsWithIds.put(ViewIds.selectorIcon, 10);
        viewsWithIds.put(ViewIds.customTitle, 11);
        viewsWithIds.put(ViewIds.customCard, 12);
        viewsWithIds.put(ViewIds.customIcon, 13);
    }

    public ItemSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count: three views located without ids plus the eleven id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    /**
     * The casts follow the superclass constructor's parameter order, not slot order; for example
     * slot 10 comes first and slot 8 comes last. Reordering them would pass views into the wrong
     * fields.
     */
    private ItemSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (ShapeableImageView) bindings[10],
            (CircularRevealCardView) bindings[9],
            (LinearLayout) bindings[5],
            (TextView) bindings[4],
            (TextView) bindings[3],
            (LinearLayout) bindings[7],
            (ConstraintLayout) bindings[1],
            (TextView) bindings[6],
            (ShapeableImageView) bindings[13],
            (CircularRevealCardView) bindings[12],
            (ConstraintLayout) bindings[2],
            (TextView) bindings[11],
            (TextView) bindings[8]
        );
        // The tags are cleared once the views have been located, so only the root keeps a binding
        // tag (set by setRootTag).
        this.headerLayout.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Starting with a full rebind makes the first executeBindings apply both visibilities even
        // if no view model is ever set.
        invalidateAll();
    }

    /**
     * Bit 1 is part of the 0x3 mask in executeBindings, so this bit alone is enough for a pass to
     * recompute and apply both visibilities.
     */
    private static final long REBUILD_INVALIDATE_ALL_MASK = 0x2L;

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

    /**
     * Returns false because the local field count passed to the superclass is 0, so no observed
     * field can report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit for the next pass instead of having it wiped.
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        PeriodSelector viewModel = this.viewModel;
        long viewModelDirty = dirtyFlagsLocal & 0x3L;
        int headerVisibility = 0;
        int footerVisibility;
        if (viewModelDirty != 0L) {
            boolean isCustom = viewModel instanceof PeriodSelector.CustomSelector;
            if (viewModelDirty != 0L) {
                if (isCustom) {
                    // These higher bits only record which branch was taken. The visibilities below
                    // are computed from isCustom itself.
                    dirtyFlagsLocal |= 0x8L | 0x20L;
                } else {
                    dirtyFlagsLocal |= 0x4L | 0x10L;
                }
            }
            // Example: a CustomSelector gives footerVisibility 8 (GONE) and headerVisibility 0
            // (VISIBLE); any other selector gives the header 8 and the footer 0.
            footerVisibility = isCustom ? 8 : 0;
            if (!isCustom) {
                headerVisibility = 8;
            }
        } else {
            footerVisibility = 0;
        }
        if ((dirtyFlagsLocal & 0x3L) != 0L) {
            this.headerLayout.setVisibility(headerVisibility);
            this.footerLayout.setVisibility(footerVisibility);
        }
    }

    @Override
    public void setViewModel(PeriodSelector ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new selector.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.periodSelector);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the periodSelector id is accepted. Any other id returns false so the caller can
        // tell the variable does not belong to this layout.
        if (BindingVariables.periodSelector == variableId) {
            setViewModel((PeriodSelector) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
