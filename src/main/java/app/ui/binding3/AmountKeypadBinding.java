/*
 * Binds two variables of a keypad form layout to its views: a Boolean that switches two groups of
 * views between VISIBLE and GONE, and an Integer page index that marks one of eight buttons as
 * selected. The constructor resolves the layout's 25 view slots through mapBindings, hands them to
 * the FormBinding constructor, and then calls invalidateAll so that the first executeBindings pass
 * covers everything. setEnabled and setPageIndex each store their value, set a dirty bit and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the view groups whose bits were set.
 */
package app.ui.binding3;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.CardBindingAdapter;
import app.di6.BR2;
import app.di6.Colors;
import app.di6.Drawables;
import app.di6.ResourceIds;
import resources.ContextDrawables;

public class AmountKeypadBinding extends FormBinding {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view resource IDs to their slots in the bindings array that mapBindings fills. Slots 15
     * to 24 are found by these IDs. Slot 0 is the root, and slots 1 to 14 are the views the layout
     * marks with binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.keypadCard, 15);
        sViewsWithIds.put(ResourceIds.backButton, 16);
        sViewsWithIds.put(ResourceIds.iconImage, 17);
        sViewsWithIds.put(ResourceIds.titleText, 18);
        sViewsWithIds.put(ResourceIds.amountEdit, 19);
        sViewsWithIds.put(ResourceIds.messageText, 20);
        sViewsWithIds.put(ResourceIds.amountGrid, 21);
        sViewsWithIds.put(ResourceIds.primaryButton, 22);
        sViewsWithIds.put(ResourceIds.secondaryButton, 23);
        sViewsWithIds.put(ResourceIds.progressBar, 24);
    }
    /**
     * Root view from slot 0 of the bindings array; the shown code only clears its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AmountKeypadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count: slot 0 for the root plus slots 1 to 24, which matches the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private AmountKeypadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; this binding registers none, which is
        // why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.GridLayout) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the views, for every view this class
        // updates and for the root.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.confirmButton.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        this.sixthButton.setTag(null);
        this.seventhButton.setTag(null);
        this.thirdActionButton.setTag(null);
        this.buttonsLayout.setTag(null);
        this.headingView.setTag(null);
        this.bodyView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.hintView.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from the view
        // later. invalidateAll comes last so the rebind it schedules runs against a fully built
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, not 0x1 or 0x2. executeBindings tests the masks 0x5 and 0x6,
                // and both include 0x4, so this one bit forces both the visibility block and the
                // page-button block to run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, whether it came from invalidateAll or a setter, until
        // executeBindings zeroes the field.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR2.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (BR2.pageIndex == variableId) {
            setPageIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageIndex(@Nullable java.lang.Integer PageIndex) {
        // Stores the value before marking bit 0x2, so the next executeBindings reads the new
        // value. The bit is set under the same lock that executeBindings uses to take and clear
        // the bits.
        this.pageIndex = PageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.pageIndex);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        // Same steps as setPageIndex, using bit 0x1; null is accepted and later treated as false.
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.enabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the dirty bits and zeroes the field under the lock. A setter call that lands
        // during this pass therefore sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the snapshot, so a pass may already see a value whose bit
        // is still set for the next pass; that later pass simply applies the same value again.
        java.lang.Boolean enabled = this.enabled;
        java.lang.Integer pageIndex = this.pageIndex;

        // These defaults never reach a view, because each apply block below uses the same mask as
        // the block that computes its values.
        int enabledViewVisibleDisabledViewGone = 0;
        int enabledViewGoneDisabledViewVisible = 0;
        Drawable firstButtonBackground = null;
        int firstButtonTextColor = 0;
        Drawable secondButtonBackground = null;
        int secondButtonTextColor = 0;
        Drawable thirdButtonBackground = null;
        int thirdButtonTextColor = 0;
        Drawable confirmButtonBackground = null;
        int confirmButtonTextColor = 0;
        Drawable fourthButtonBackground = null;
        int fourthButtonTextColor = 0;
        Drawable fifthButtonBackground = null;
        int fifthButtonTextColor = 0;
        Drawable sixthButtonBackground = null;
        int sixthButtonTextColor = 0;
        Drawable seventhButtonBackground = null;
        int seventhButtonTextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns null into false, so an unset Boolean behaves exactly like false.
                boolean isEnabled = ViewDataBinding.safeUnbox(enabled);

                if ((dirtyFlags & 0x5L) != 0) {
                    if (isEnabled) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }

                // Worked example: enabled true makes buttonsLayout, headingView and labelView GONE
                // and thirdActionButton, bodyView and hintView VISIBLE. False or null swaps the
                // two groups.
                enabledViewGoneDisabledViewVisible = isEnabled ? View.GONE : View.VISIBLE;
                enabledViewVisibleDisabledViewGone = isEnabled ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns null into 0. Zero, and any value outside 1 to 8, matches no
                // button, so all eight get the unselected look.
                int page = ViewDataBinding.safeUnbox(pageIndex);
                boolean isPage1 = page == 1;
                boolean isPage5 = page == 5;
                boolean isPage2 = page == 2;
                boolean isPage6 = page == 6;
                boolean isPage7 = page == 7;
                boolean isPage3 = page == 3;
                boolean isPage8 = page == 8;
                boolean isPage4 = page == 4;

                if ((dirtyFlags & 0x6L) != 0) {
                    if(isPage1) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(isPage5) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(isPage2) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(isPage6) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(isPage7) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(isPage3) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(isPage8) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(isPage4) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800000000L;
                    }
                }

                // The button of the current page gets the selected text colour and background
                sixthButtonTextColor = isPage1 ? ViewDataBinding.getColorFromResource(sixthButton, Colors.selectedButtonText) : Color.parseColor("#0B3A49");
                // Page numbers do not follow field order: 1 selects sixthButton, 2 firstButton, 3
                // thirdButton, 4 fourthButton, 5 seventhButton, 6 secondButton, 7 confirmButton
                // and 8 fifthButton. For example, pageIndex 3 gives thirdButton
                // selectedButtonBackground and the selectedButtonText colour resource. The other
                // seven get buttonBackground and the fixed colour parsed from the literal.
                sixthButtonBackground = ContextDrawables.getDrawable(sixthButton.getContext(), isPage1 ? Drawables.selectedButtonBackground : Drawables.buttonBackground);
                seventhButtonTextColor = isPage5 ? ViewDataBinding.getColorFromResource(seventhButton, Colors.selectedButtonText) : Color.parseColor("#0B3A49");
                seventhButtonBackground = ContextDrawables.getDrawable(seventhButton.getContext(), isPage5 ? Drawables.selectedButtonBackground : Drawables.buttonBackground);
                firstButtonBackground = ContextDrawables.getDrawable(firstButton.getContext(), isPage2 ? Drawables.selectedButtonBackground : Drawables.buttonBackground);
                firstButtonTextColor = isPage2 ? ViewDataBinding.getColorFromResource(firstButton, Colors.selectedButtonText) : Color.parseColor("#0B3A49");
                secondButtonTextColor = isPage6 ? ViewDataBinding.getColorFromResource(secondButton, Colors.selectedButtonText) : Color.parseColor("#0B3A49");
                secondButtonBackground = ContextDrawables.getDrawable(secondButton.getContext(), isPage6 ? Drawables.selectedButtonBackground : Drawables.buttonBackground);
                confirmButtonTextColor = isPage7 ? ViewDataBinding.getColorFromResource(confirmButton, Colors.selectedButtonText) : Color.parseColor("#0B3A49");
                confirmButtonBackground = ContextDrawables.getDrawable(confirmButton.getContext(), isPage7 ? Drawables.selectedButtonBackground : Drawables.buttonBackground);
                thirdButtonTextColor = isPage3 ? ViewDataBinding.getColorFromResource(thirdButton, Colors.selectedButtonText) : Color.parseColor("#0B3A49");
                thirdButtonBackground = ContextDrawables.getDrawable(thirdButton.getContext(), isPage3 ? Drawables.selectedButtonBackground : Drawables.buttonBackground);
                fifthButtonBackground = ContextDrawables.getDrawable(fifthButton.getContext(), isPage8 ? Drawables.selectedButtonBackground : Drawables.buttonBackground);
                fifthButtonTextColor = isPage8 ? ViewDataBinding.getColorFromResource(fifthButton, Colors.selectedButtonText) : Color.parseColor("#0B3A49");
                fourthButtonBackground = ContextDrawables.getDrawable(fourthButton.getContext(), isPage4 ? Drawables.selectedButtonBackground : Drawables.buttonBackground);
                fourthButtonTextColor = isPage4 ? ViewDataBinding.getColorFromResource(fourthButton, Colors.selectedButtonText) : Color.parseColor("#0B3A49");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Skipped when only the enabled bit changed, so toggling visibility leaves the button
            // styling as it was.
            CardBindingAdapter.setBackground(this.firstButton, firstButtonBackground);
            this.firstButton.setTextColor(firstButtonTextColor);
            CardBindingAdapter.setBackground(this.secondButton, secondButtonBackground);
            this.secondButton.setTextColor(secondButtonTextColor);
            CardBindingAdapter.setBackground(this.thirdButton, thirdButtonBackground);
            this.thirdButton.setTextColor(thirdButtonTextColor);
            CardBindingAdapter.setBackground(this.confirmButton, confirmButtonBackground);
            this.confirmButton.setTextColor(confirmButtonTextColor);
            CardBindingAdapter.setBackground(this.fourthButton, fourthButtonBackground);
            this.fourthButton.setTextColor(fourthButtonTextColor);
            CardBindingAdapter.setBackground(this.fifthButton, fifthButtonBackground);
            this.fifthButton.setTextColor(fifthButtonTextColor);
            CardBindingAdapter.setBackground(this.sixthButton, sixthButtonBackground);
            this.sixthButton.setTextColor(sixthButtonTextColor);
            CardBindingAdapter.setBackground(this.seventhButton, seventhButtonBackground);
            this.seventhButton.setTextColor(seventhButtonTextColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on bit 0x1 or 0x4, so a page change alone never touches visibility.
            this.thirdActionButton.setVisibility(enabledViewVisibleDisabledViewGone);
            this.buttonsLayout.setVisibility(enabledViewGoneDisabledViewVisible);
            this.headingView.setVisibility(enabledViewGoneDisabledViewVisible);
            this.bodyView.setVisibility(enabledViewVisibleDisabledViewGone);
            this.labelView.setVisibility(enabledViewGoneDisabledViewVisible);
            this.hintView.setVisibility(enabledViewVisibleDisabledViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
