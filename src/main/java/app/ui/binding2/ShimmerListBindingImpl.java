/*
 * Supplies the concrete binding for the list layout. It locates the nine views once and hands them
 * to ShimmerListBinding. There are no variables or observed fields, so executeBindings has nothing
 * to apply and only clears the pending flag. As a result hasPendingBindings reports false after
 * the first pass and true again only after invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.res.ViewIds;

public class ShimmerListBindingImpl extends ShimmerListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slots 1 to 8. Slot 0, the root container, has no entry and is located
     * without an id, which is why the constructor asks for 9 slots.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.searchCard, 1);
        viewsWithIds.put(ViewIds.searchIcon, 2);
        viewsWithIds.put(ViewIds.listTitle, 3);
        viewsWithIds.put(ViewIds.listCount, 4);
        viewsWithIds.put(ViewIds.searchInput, 5);
        viewsWithIds.put(ViewIds.shimmerLayout, 6);
        viewsWithIds.put(ViewIds.listSubtitle, 7);
        viewsWithIds.put(ViewIds.recyclerView, 8);
    }

    public ShimmerListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private ShimmerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order; for
        // example slot 8, the RecyclerView, is passed second.
        super(
            bindingComponent,
            root,
            0,
            (LinearLayout) bindings[0],
            (RecyclerView) bindings[8],
            (ImageView) bindings[2],
            (TextView) bindings[7],
            (TextView) bindings[4],
            (AppCompatEditText) bindings[5],
            (ShimmerFrameLayout) bindings[6],
            (TextView) bindings[3],
            (CardView) bindings[1]
        );
        // Only the root container's tag is cleared here, and setRootTag then gives the root the
        // binding's tag.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0 is the only bit this binding uses.
     */
    private static final long REBUILD_INVALIDATE_ALL_MASK = 0x1L;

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

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views. Clearing the flags is what lets
        // hasPendingBindings return false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, so setVariable never tells the caller that
        // a variable is unknown.
        return true;
    }
}
