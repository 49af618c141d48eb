/*
 * Binds a CancellationReasonUI to a card layout with one title TextView. setModel stores the
 * model, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings
 * later takes and clears the bits under the object lock, then writes the model's reason text into
 * the title whenever either bit is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cancellation.CancellationReasonUI;
import app.res.BindingVariables;
import app.adapters.BindingAdapters;

public class CardBindingImpl extends CardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits of pending change: 0x1 for the model and 0x2 for a full refresh. The field starts at
     * -1, with every bit set, until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    private final CardView cardView;

    private final TextView titleText;

    public CardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views. The private constructor reads index 0 as the card and
        // index 1 as the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(CancellationReasonUI model) {
        this.model = model;
        // The update is locked because executeBindings reads and resets the same field under the
        // same lock.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancellationReasonUI model = this.model;

        String modelReasonText = null;

        // Mask 0x3 covers both the model bit and the refresh bit, so the text is recomputed after
        // setModel or invalidateAll. A null model leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (model != null) {
                // read model.reasonText
                modelReasonText = model.getReasonText();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.titleText, modelReasonText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.model == variableId) {
            // Any other variable id returns false, so the caller knows this binding does not take
            // it.
            setModel((CancellationReasonUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Clears the tag that mapBindings used to locate the view.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass fills the title from whatever model is
        // set by then.
        invalidateAll();
    }

}
