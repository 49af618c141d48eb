/*
 * Fills a card with a formatted message line and a last-name line from three string variables.
 * Each setter stores its value, sets one dirty bit (0x1 first name, 0x2 last name, 0x4 amount) and
 * requests a rebind. invalidateAll sets 0x8. executeBindings takes and clears the bits under the
 * lock, formats the message from the amount and the first name, and rewrites only the text views
 * whose inputs changed.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingVariables;
import app.res.ResourceIdsPrimary;
import app.res.ViewIds;
import app.adapters.BindingAdapters;

public class DetailCardBindingImpl extends GreenTotalEarningBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The icon, label and caption have ids and land at indices 3 to 5. Indices 0 to 2 hold the
        // card and the two bound text views.
        sViewsWithIds.put(ViewIds.total_icon, 3);
        sViewsWithIds.put(ViewIds.total_label, 4);
        sViewsWithIds.put(ViewIds.total_caption, 5);
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1;

    private final CardView cardView;

    public DetailCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.firstName);
        super.requestRebind();
    }

    @Override
    public void setLastName(String lastName) {
        this.lastName = lastName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.lastName);
        super.requestRebind();
    }

    @Override
    public void setAmount(String amount) {
        this.amount = amount;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.amount);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String firstName = this.firstName;
        String lastName = this.lastName;
        String amount = this.amount;

        String messageTextAmount = null;

        // Mask 0xd is 0x1 | 0x4 | 0x8, because the message depends on the first name and the
        // amount. Example: after only setLastName (bit 0x2), this block is skipped and only the
        // last-name text changes.
        if ((dirtyFlags & 0xdL) != 0) {

            // The format arguments go in the order amount, then first name.
            messageTextAmount = this.messageText.getResources().getString(ResourceIdsPrimary.prefixed_value, amount, firstName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setText(this.messageText, messageTextAmount);
        }
        // Mask 0xa is 0x2 | 0x8, so the last name is rewritten after its own setter or a full
        // refresh.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setText(this.lastNameText, lastName);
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
            mDirtyFlags = 0x8L;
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
        if (BindingVariables.firstName == variableId) {
            setFirstName((String) variable);
        } else if (BindingVariables.lastName == variableId) {
            setLastName((String) variable);
        } else if (BindingVariables.amount == variableId) {
            setAmount((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private DetailCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 3 to 5 come from the id table (icon, label, caption). Indices 1 and 2 are the
        // two bound texts, and index 0 is the card kept in this class.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.messageText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.lastNameText.setTag(null);
        setRootTag(root);
        // A full refresh at the end of construction makes the first pass fill both texts.
        invalidateAll();
    }

}
