/*
 * Binds a PermissionDialogData value, held in the inherited field section, to a card that has a
 * close button, an image, three text views and an action button. setSection stores the value, sets
 * dirty bit 0x1 and asks for a rebind. executeBindings later copies and clears the dirty bits
 * under the lock, then pushes the section's drawable, titles, subtitle and button text into the
 * views, hiding each title whose value is null. Both buttons share this binding as their click
 * callback, and onClick reads the current section when the click happens. invalidateAll, called
 * from the constructor, sets bit 0x2, which makes the first pass attach the listeners.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.permission.PermissionDialogData;
import app.res.BindingVariables;
import app.adapters.BindingAdapters;
import app.adapters.ImageBindingAdapter;
import app.callback.ClickDispatcher;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActionCardBinding extends SectionItemBinding implements ClickDispatcher.ClickCallback {
    
    /**
     * Both lookups are set to null in the static block, so mapBindings has no included layouts and
     * no views to find by id. Every one of the seven views comes from a bound slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each view field takes the bindings slot that matches its suffix, 0 to 6. The constructor
     * clears every view's tag after taking the view.
     */
    private final CircularRevealFrameLayout mboundView0;
    private final MaterialButton mboundView1;
    private final MaterialButton mboundView6;
    private final ShapeableImageView mboundView2;
    private final MaterialTextView mboundView3;
    private final MaterialTextView mboundView4;
    private final MaterialTextView mboundView5;
    /**
     * Each listener is a ClickDispatcher built with this binding and an index, 2 for the action
     * button and 1 for the close button. onClick switches on that index.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    /**
     * Bit 0x1 means the section changed and bit 0x2 means a full invalidate. executeBindings tests
     * 0x3 for view content and 0x2 alone for listeners. The constructor's call to invalidateAll
     * replaces the starting value of -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActionCardBinding(DataBindingComponent bindingComponent,
                             View root) {
        // The count 7 is the number of binding slots, root at 0 through the action button at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (CircularRevealFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root view to this binding; the per-view tags were cleared just above.
        setRootTag(root);
        // listeners
        this.mCallback2 = new ClickDispatcher(this, 2);
        this.mCallback1 = new ClickDispatcher(this, 1);
        // invalidate target instances
        invalidateAll();
    }

    // 1: close button, 2: action button
    @Override
    public final void onClick(int index, View view_0) {
        int callbackArg_0 = index;
        switch(callbackArg_0) {
            case 1: {
                boolean view_iEmpty0 = false;
                // The section is read when the click happens, not when the listener was attached.
                // A null section or a null onClose callback makes the click do nothing.
                PermissionDialogData view_handler = this.section;
                view_iEmpty0 = (null!= view_handler);
                if (view_iEmpty0) {
                    Function0<Unit> view_handlerOnClose1 = null;
                    view_handlerOnClose1 = view_handler.getOnClose();
                    boolean view_iEmpty2 = false;
                    view_iEmpty2 = (null!= view_handlerOnClose1);
                    if (view_iEmpty2) {
                        Unit view_handlerOnCloseInvoke3 = null;
                        view_handlerOnCloseInvoke3 = view_handlerOnClose1.invoke();
                    }
                }
                break;
            }
            case 2: {
                boolean view_iEmpty4 = false;
                // Same guard as the close case, but it calls getOnClickButton. With no section, or
                // no callback, the action button does nothing.
                PermissionDialogData view_handler = this.section;
                view_iEmpty4 = (null!= view_handler);
                if (view_iEmpty4) {
                    Function0<Unit> view_handlerOnClickButton5 = null;
                    view_handlerOnClickButton5 = view_handler.getOnClickButton();
                    boolean view_iEmpty6 = false;
                    view_iEmpty6 = (null!= view_handlerOnClickButton5);
                    if (view_iEmpty6) {
                        Unit view_iInvoke7 = null;
                        view_iInvoke7 = view_handlerOnClickButton5.invoke();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setSection(PermissionDialogData section) {
        // The field is assigned before the dirty bit is set, so the pass that the bit triggers
        // sees the new value. Null is accepted: the next pass then sets every text and the
        // drawable to null and hides both titles.
        this.section = section;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BindingVariables.section);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed in one locked step. If setSection runs during the
            // pass, it sets a fresh bit and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewEmpty0 = false;
        PermissionDialogData section0 = this.section;
        int sectionWarningTitleViewVisibilityWarningTitleViewVisibilityGoneViewVisibilityVisible1 = 0;
        String sectionWarningTitle2 = null;
        int sectionErrorTitleViewVisibilityErrorTitleViewVisibilityGoneViewVisibilityVisible3 = 0;
        String sectionSubTitle4 = null;
        Drawable sectionImageDrawable5 = null;
        String sectionButtonText6 = null;
        String sectionErrorTitle7 = null;
        viewEmpty0 = (section0 != null);
        // Content is recomputed when the section changed (0x1) or after invalidateAll (0x2).
        // Because of this, a full invalidate also refreshes every view.
        if ((dirtyFlags & 0x3) != 0) {
            // When the section is null, all five values stay null. Each text view is then cleared
            // and both title views become GONE.
            if (viewEmpty0) {
                sectionWarningTitle2 = section0.getWarningTitle();
                sectionSubTitle4 = section0.getSubTitle();
                sectionImageDrawable5 = section0.getImageDrawable();
                sectionButtonText6 = section0.getButtonText();
                sectionErrorTitle7 = section0.getErrorTitle();
            }
            boolean viewEmptySectionWarningTitle1 = false;
            boolean viewEmptySectionErrorTitle2 = false;
            // Only null hides a title. For example, a non-null warning title with a null error
            // title leaves mboundView4 VISIBLE and mboundView3 GONE.
            viewEmptySectionWarningTitle1 = (null!= sectionWarningTitle2);
            viewEmptySectionErrorTitle2 = (null!= sectionErrorTitle7);
            if ((dirtyFlags & 0x3) != 0) {
                if (viewEmptySectionWarningTitle1) {
                    dirtyFlags |= 0x20;
                }
                else {
                    dirtyFlags |= 0x10;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (viewEmptySectionErrorTitle2) {
                    dirtyFlags |= 0x8;
                }
                else {
                    dirtyFlags |= 0x4;
                }
            }
            sectionWarningTitleViewVisibilityWarningTitleViewVisibilityGoneViewVisibilityVisible1 = viewEmptySectionWarningTitle1
                    ? View.VISIBLE
                     : View.GONE;
            sectionErrorTitleViewVisibilityErrorTitleViewVisibilityGoneViewVisibilityVisible3 = viewEmptySectionErrorTitle2
                    ? View.VISIBLE
                     : View.GONE;
        }
        // Listeners are attached only on bit 0x2, meaning after invalidateAll, and not on every
        // setSection. The dispatchers read the section themselves, so attaching them once is
        // enough.
        if ((dirtyFlags & 0x2) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3) != 0) {
            // The targets are mboundView2 for the image, mboundView3 for the error title,
            // mboundView4 for the warning title, mboundView5 for the subtitle and mboundView6 for
            // the action button's label. Each title's visibility is applied right after its text.
            ImageBindingAdapter.setImageDrawable(this.mboundView2, sectionImageDrawable5);
            BindingAdapters.setText(this.mboundView3, sectionErrorTitle7);
            this.mboundView3.setVisibility(sectionErrorTitleViewVisibilityErrorTitleViewVisibilityGoneViewVisibilityVisible3);
            BindingAdapters.setText(this.mboundView4, sectionWarningTitle2);
            this.mboundView4.setVisibility(sectionWarningTitleViewVisibilityWarningTitleViewVisibilityGoneViewVisibilityVisible1);
            BindingAdapters.setText(this.mboundView5, sectionSubTitle4);
            BindingAdapters.setText(this.mboundView6, sectionButtonText6);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set dirty bit, whether from setSection or invalidateAll, counts as a pending
            // binding until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the section id is accepted, and its value is cast to PermissionDialogData, which
        // throws if it has another type. Any other id returns false and changes nothing.
        if (BindingVariables.section == variableId) {
            setSection((PermissionDialogData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. Bit 0x2 still passes the
            // 0x3 checks, so the content is rebound from the current section anyway.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed local fields to the superclass, so there is no field
        // change to react to.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
