/*
 * Concrete binding for the card, image and label layout: it maps the layout's views into a
 * three-slot array, hands them to the parent, and then binds nothing, because it holds no
 * variables. The dirty flag only serves the binding framework's scheduling: construction marks it
 * dirty, a rebind clears it, and hasPendingBindings reports whether that has happened yet.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.res.ViewIds;

public class CardImageTextBindingImpl extends CardImageTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // These views are found by id rather than by tag: the image goes to slot 1 and the label
        // to slot 2, while slot 0 is cast to the card in the private constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.idImage, 1);
        sViewsWithIds.put(ViewIds.idLabel, 2);
    }

    public CardImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the slot array mapBindings fills, matching the indices 0 to 2 read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (ShapeableImageView) bindings[1], (MaterialTextView) bindings[2]);
        // -1 sets every bit, so the binding counts as pending until its first executeBindings.
        this.mDirtyFlags = -1;
        this.card.setTag(null);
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
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view content depends on data here.
            this.mDirtyFlags = 0;
        }
    }
}
