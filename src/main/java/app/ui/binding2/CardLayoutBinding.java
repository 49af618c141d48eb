/*
 * Binds a VehicleListItem to a card, with isActive driving the choice of each value. The card
 * background, the indicator drawable, and whether the button or the status text is shown all
 * follow isActive. A title is formatted from make, model and color, and the registration number is
 * shown as text. setModel stores the item, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then copies and clears the dirty bits under the lock and applies every value.
 * The button, frame and title views live in SimpleCardBindingBase, and the rest are private here.
 * The frame is found through sViewsWithIds by its id, not through a bound slot.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.res.BindingVariables;
import app.res.ColorIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.adapters.CardBindingAdapter;
import app.adapters.BindingAdapters;
import app.adapters.ColorBindingUtils;
import vehicle.VehicleListItem;

public class CardLayoutBinding extends SimpleCardBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CardView mboundView0;
    private final View mboundView1;
    private final TextView mboundView3;
    private final MaterialTextView mboundView5;
    private long mDirtyFlags = -1L;

    public CardLayoutBinding(DataBindingComponent bindingComponent,
                             View root) {
        // There are 7 slots: bound views 0 to 5, plus the frame at 6, which the static block
        // registers by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CardLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the super constructor's order: bindings[4] is the button, [6] is
        // the frame and [2] is the title. The frame is mapped by id, so only the button and title
        // get their tags cleared.
        super(bindingComponent, root, 0, (Button) bindings[4], (FrameLayout) bindings[6], (TextView) bindings[2]);
        this.button.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (MaterialTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(VehicleListItem model) {
        // The model is stored before its dirty bit is set, so the pass that follows reads the new
        // item. A null model is allowed.
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelGetRegistrationNumber2 = null;
        String resourceIdsPrimaryTGetStringPlaceholderModelModel3 = null;
        int cardColor7 = 0;
        int imageTintList8 = 0;
        int cardVisibility9 = 0;
        int cardVisibility10 = 0;
        VehicleListItem model0 = this.model;
        if ((dirtyFlags & 0x3) != 0) {
            boolean modelIsActive0 = false;
            String modelMake1 = null;
            String modelColor11 = null;
            String modelModel12 = null;
            // With a null model, isActive stays false and every string stays null. The card then
            // shows the inactive colors, shows the button, hides mboundView5 and formats the title
            // with null arguments.
            if (model0 != null) {
                modelIsActive0 = model0.isActive();
                modelMake1 = model0.getMake();
                modelGetRegistrationNumber2 = model0.getRegistrationNumber();
                modelModel12 = model0.getModel();
                modelColor11 = model0.getColor();
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (modelIsActive0) {
                    dirtyFlags |= 0x8;
                    dirtyFlags |= 0x20;
                    dirtyFlags |= 0x80;
                    dirtyFlags |= 0x200;
                }
                else {
                    dirtyFlags |= 0x4;
                    dirtyFlags |= 0x10;
                    dirtyFlags |= 0x40;
                    dirtyFlags |= 0x100;
                }
            }
            // getColorFromResource resolves a color resource against the given view. For example,
            // an active item gives the card ColorIds.activeCardBackground and the indicator
            // ColorIds.activeIndicator, while an inactive item gives the two inactive ids.
            cardColor7 = getColorFromResource(this.mboundView0, modelIsActive0 ? ColorIds.activeCardBackground : ColorIds.inactiveCardBackground);
            imageTintList8 = getColorFromResource(this.mboundView1, modelIsActive0 ? ColorIds.activeIndicator : ColorIds.inactiveIndicator);
            // The two visibilities are opposites. An active item shows mboundView5 and hides the
            // button; an inactive item does the reverse. Exactly one of the two is ever visible.
            cardVisibility10 = modelIsActive0 ? View.VISIBLE : View.GONE;
            cardVisibility9 = !modelIsActive0 ? View.VISIBLE : View.GONE;
            // The arguments are passed in the order make, model, color, and that order must match
            // the placeholders in StringIds.vehicleDetails. The string is resolved through the
            // title view's resources.
            resourceIdsPrimaryTGetStringPlaceholderModelModel3 = this.title.getResources().getString(StringIds.vehicleDetails, modelMake1, modelModel12, modelColor11);
        }
        // This binding sets no listeners, so bit 0x2 matters only as part of 0x3. Either bit makes
        // all six views refresh.
        if ((dirtyFlags & 0x3) != 0) {
            this.button.setVisibility(cardVisibility9);
            BindingAdapters.setText(this.title, resourceIdsPrimaryTGetStringPlaceholderModelModel3);
            this.mboundView0.setCardBackgroundColor(cardColor7);
            // The resolved indicator color is turned into a drawable and used as mboundView1's
            // background, not as a tint.
            CardBindingAdapter.setBackground(this.mboundView1, ColorBindingUtils.convertColorToDrawable(imageTintList8));
            BindingAdapters.setText(this.mboundView3, modelGetRegistrationNumber2);
            this.mboundView5.setVisibility(cardVisibility10);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.model == variableId) {
            // The value is cast to VehicleListItem, which throws if it has another type. Ids other
            // than model return false and change nothing.
            setModel((VehicleListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1. However, 0x2 alone passes every 0x3 check, so the
            // current model is still fully rebound.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so no field change can trigger a rebind.
        return false;
    }

    static {
        sIncludes = null;
        // Only the frame is looked up by id, at slot 6. Every other view fills its slot from its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.frame, 6);
    }
}
