/*
 * Binds a card whose text comes from a single title variable inherited from TitleBinding: setTitle
 * stores it, sets dirty bit 1 and requests a rebind, and executeBindings pushes it into the text
 * view when that bit or the full-refresh bit 2 is set. The card and the text view are kept
 * privately, and only the framed container, found by id, goes to the parent.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.res.BindingVariables;
import app.res.ViewIds;

public class TitleCardBinding extends TitleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CardView cardView;
    private long mDirtyFlags;
    private final TextView titleView;

    public TitleCardBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the card at 0, the title text at 1, and the id-mapped container at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the container needs an id; slots 0 and 1 are filled from binding tags.
        sparseIntArray.put(ViewIds.idContainer, 2);
    }

    private TitleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2]);
        // -1L marks everything dirty before invalidateAll narrows it to 2.
        this.mDirtyFlags = -1L;
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setTitle arriving during this pass sets
            // its bit again and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.title;
        // 3 is the title bit 1 plus the full-refresh bit 2. Example: after invalidateAll the flags
        // are 2, 2 & 3 is 2, so the current title is applied even if setTitle was never called.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setText(this.titleView, str);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-refresh bit, kept apart from the title bit so both paths pass the mask
            // of 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.TITLE);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only TITLE is accepted; other ids return false without touching any state.
        if (BindingVariables.TITLE != variableId) {
            variableSet = false;
        } else {
            setTitle((String) value);
        }
        return variableSet;
    }
}
