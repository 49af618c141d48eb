/*
 * Binds the checkable card: setText and setChecked store their value, set a dirty bit and request
 * a rebind, and executeBindings later applies only the parts whose bits are set. A checked state
 * picks colors for the label, the card background and the inner container and updates the check
 * box; text goes to the label through a shared adapter. Dirty bits are 1 for text, 2 for checked
 * and 4 for a full invalidation, so a full pass refreshes both.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.adapters.CardBindingAdapter;
import app.adapters.CheckedBindingAdapters;
import app.adapters.ColorBindingUtils;
import app.res.BindingVariables;
import app.res.ColorIds;

public class CheckableCardBindingImpl extends CheckableCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout container;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // No id table is given, so mapBindings fills the four slots from the layout's binding tags
        // alone.
        sViewsWithIds = null;
    }

    public CheckableCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CheckableCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the inner ConstraintLayout, is kept below as a private field because the parent
        // has no field for it; slots 2 and 3 are the check box and the label.
        super(bindingComponent, root, 0, (CardView) bindings[0], (CheckBox) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.card.setTag(null);
        this.checkBox.setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.label.setTag(null);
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
            // 4 is the full-refresh bit; both masks used in executeBindings, 6 and 5, contain it,
            // so every view is re-applied.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // TEXT and CHECKED are the only ids accepted; any other id returns false, telling the
        // caller the variable does not belong to this binding.
        if (BindingVariables.TEXT == variableId) {
            setText((String) variable);
        } else if (BindingVariables.CHECKED != variableId) {
            return false;
        } else {
            setChecked((Boolean) variable);
        }
        return true;
    }

    @Override
    public void setChecked(Boolean checked) {
        // The field is written before the flag is set, so the next executeBindings, which clears
        // the flags and then reads the fields, sees the new value.
        this.mChecked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.CHECKED);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and reset inside the lock, so a setter called during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String mText = this.mText;
        Boolean mChecked = this.mChecked;
        // 6 is the checked bit 2 plus the full-refresh bit 4. Example: after only setText, flags
        // are 1, 1 & 6 is 0, and all color work is skipped.
        long checkedDirtyFlags = dirtyFlags & 6;
        boolean safeUnbox;
        int textColor;
        int cardColor;
        int containerColor;
        if (checkedDirtyFlags != 0) {
            // safeUnbox turns a null Boolean into false, so an unset checked state shows the
            // unchecked colors.
            safeUnbox = ViewDataBinding.safeUnbox(mChecked);
            if (checkedDirtyFlags != 0) {
                long dirtyFlags3;
                long dirtyFlags2;
                if (safeUnbox) {
                    dirtyFlags3 = dirtyFlags | 16 | 64;
                    dirtyFlags2 = 256;
                } else {
                    dirtyFlags3 = dirtyFlags | 8 | 32;
                    dirtyFlags2 = 128;
                }
                dirtyFlags = dirtyFlags3 | dirtyFlags2;
            }
            // When checked, label and card share colorChecked and the container uses
            // colorContainerChecked; when unchecked, the label takes colorTextUnchecked and card
            // and container both take colorBackgroundUnchecked.
            textColor = getColorFromResource(this.label, safeUnbox ? ColorIds.colorChecked : ColorIds.colorTextUnchecked);
            cardColor = getColorFromResource(this.card, safeUnbox ? ColorIds.colorChecked : ColorIds.colorBackgroundUnchecked);
            containerColor = getColorFromResource(this.container, safeUnbox ? ColorIds.colorContainerChecked : ColorIds.colorBackgroundUnchecked);
        } else {
            // Placeholders only; they are never applied, because the same mask guards the view
            // updates below.
            safeUnbox = false;
            textColor = 0;
            cardColor = 0;
            containerColor = 0;
        }
        if ((dirtyFlags & 6) != 0) {
            this.card.setCardBackgroundColor(cardColor);
            CheckedBindingAdapters.setChecked(this.checkBox, safeUnbox);
            // The container color is wrapped in a drawable before it is set as the background.
            CardBindingAdapter.setBackground(this.container, ColorBindingUtils.convertColorToDrawable(containerColor));
            this.label.setTextColor(textColor);
        }
        // 5 is the text bit 1 plus the full-refresh bit 4; a lone setChecked, flags 2, leaves the
        // label's text untouched.
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.setText(this.label, mText);
        }
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.TEXT);
        super.requestRebind();
    }
}
