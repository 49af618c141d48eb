/*
 * Keeps one row's views in step with a LocationRequestData value through a dirty-flag bitmask.
 * setItem and invalidateAll set bits under the binding's lock and request a rebind.
 * executeBindings later takes and clears those bits, then writes the image and three texts, and on
 * full invalidation also attaches the two click listeners. Clicks return through ClickDispatcher
 * to onClick, which picks the item's callback by the dispatcher's index.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.adapters.ImageBindingAdapter;
import app.callback.ClickDispatcher;
import app.permission.LocationRequestData;
import app.res.BindingVariables;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function0;

/**
 * Binds a LocationRequestData item to an image, a title, a subtitle and two buttons: the close
 * button calls onClose and the action button, labelled with subTitle2, calls onRequestPermission.
 */
public class ActionItemBinding extends ItemActionBinding implements ClickDispatcher.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CircularRevealFrameLayout mboundView0;
    private final MaterialButton mboundView1;
    private final ShapeableImageView mboundView2;
    private final MaterialTextView mboundView3;
    private final MaterialTextView mboundView4;
    private final MaterialButton mboundView5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 means the item changed and 0x2 means full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, all located by tag. Slot n is mboundViewn.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        this.mboundView0 = (CircularRevealFrameLayout) bindings[0];
        // mapBindings found this view by its tag; once the view is held in a field, the tag is
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from it.
        setRootTag(root);
        // Each dispatcher carries its index back into onClick, so the values 1 and 2 must match
        // the branches there.
        this.mCallback1 = new ClickDispatcher(this, 1);
        this.mCallback2 = new ClickDispatcher(this, 2);
        // Schedules the first full bind, which is also the pass that attaches both click
        // listeners.
        invalidateAll();
    }

    // 1: close button, 2: action button
    @Override
    public final void onClick(int index, View view) {
        // The item is read at click time; a null item or callback makes the click do nothing.
        LocationRequestData item = this.item;
        if (item == null) {
            return;
        }
        // Any index other than 1 runs onRequestPermission.
        Function0<kotlin.Unit> action = index == 1 ? item.getOnClose() : item.getOnRequestPermission();
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public void setItem(LocationRequestData item) {
        this.item = item;
        synchronized(this) {
            // OR-ing keeps bits from earlier calls that have not been bound yet; the lock keeps
            // this from racing the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BindingVariables.item);
        // Only requests a rebind; the views are written later in executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing in one locked step means a setItem arriving during the view writes
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocationRequestData item0 = this.item;
        String itemTitle = null;
        String itemSubTitle = null;
        String itemSubTitle2 = null;
        Drawable itemImageDrawable = null;
        // Example: after only setItem, dirtyFlags is 0x1; 0x1 & 0x3 is non-zero, so the image and
        // texts refresh while the listeners are left alone. A null item writes null to all four
        // views.
        if ((dirtyFlags & 0x3) != 0) {
            if (item0 != null) {
                itemTitle = item0.getTitle();
                itemSubTitle = item0.getSubTitle();
                itemSubTitle2 = item0.getSubTitle2();
                itemImageDrawable = item0.getImageDrawable();
            }
        }
        // Listeners are attached only on full invalidation.
        if ((dirtyFlags & 0x2) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3) != 0) {
            ImageBindingAdapter.setImageDrawable(this.mboundView2, itemImageDrawable);
            BindingAdapters.setText(this.mboundView3, itemTitle);
            BindingAdapters.setText(this.mboundView4, itemSubTitle);
            BindingAdapters.setText(this.mboundView5, itemSubTitle2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the initial -1L, counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariables.item == variableId) {
            setItem((LocationRequestData) variable);
            return true;
        }
        // Unknown variable ids are refused so the caller can tell this layout has no such
        // variable.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: 0x2 alone already makes both 0x3 checks match, so every
            // view is refreshed.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so no field change ever triggers a rebind.
        return false;
    }
}
