/*
 * Fills a settings row's three text views from three bound values. title goes to titleView,
 * subtitle to subtitleView, and the Integer value is formatted through a string resource into
 * countView. Each setter stores its value, sets its own bit in dirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then writes only the views whose bit,
 * or the full-rebind bit 0x8, is set. Nothing is observed, so the text changes only through the
 * setters or setVariable.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingVariables;
import app.res.ResourceIdsPrimary;

public class RideHeaderBindingImpl extends SettingsItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    // Bit 0 subtitle, bit 1 title, bit 2 value, bit 3 a full rebind.
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView countView;

    static {
        // No view has an id entry; all four views are located by mapBindings without ids.
        viewsWithIds = null;
    }

    public RideHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root layout and the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private RideHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.countView = (TextView) bindings[3];
        this.countView.setTag(null);
        setRootTag(root);
        // The initial full rebind writes all three views even if no setter is called. In that case
        // the values are still null.
        invalidateAll();
    }

    private static final long REBUILD_INVALIDATE_ALL_MASK = 0x8L;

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
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        String mSubtitle = this.mSubtitle;
        String mTitle = this.mTitle;
        Integer mValue = this.mValue;
        // Each mask pairs one variable bit with the full-rebind bit 0x8: 0x9 for subtitle, 0xa for
        // title, 0xc for value. Example: after only setTitle the flags are 0x2, and 0x2 & 0x9 and
        // 0x2 & 0xc are both 0, so only titleView is written.
        long subtitleDirty = 0x9L & dirtyFlagsLocal;
        long titleDirty = 0xaL & dirtyFlagsLocal;
        long valueDirty = dirtyFlagsLocal & 0xcL;
        // The formatted value is built only when it will be applied. It goes into countView, while
        // mTitle goes into titleView.
        String valueText = valueDirty != 0L
            ? titleView.getResources().getString(ResourceIdsPrimary.valueFormat, mValue)
            : null;
        if (valueDirty != 0L) {
            app.adapters.BindingAdapters.setText(
                this.countView,
                valueText
            );
        }
        if (subtitleDirty != 0L) {
            app.adapters.BindingAdapters.setText(
                this.subtitleView,
                mSubtitle
            );
        }
        if (titleDirty != 0L) {
            app.adapters.BindingAdapters.setText(
                this.titleView,
                mTitle
            );
        }
    }

    @Override
    public void setSubtitle(String Subtitle) {
        // The value is stored before the bit is set, so the pass that follows reads it.
        this.mSubtitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.subtitle);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }

    @Override
    public void setValue(Integer Value) {
        // mValue may be null. It is passed to getString as the format argument without a check.
        this.mValue = Value;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.value);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the three known ids to their setters, which also mark the matching bit. Any other
        // id returns false. A value of the wrong type fails its cast with a ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BindingVariables.title == variableId) {
            setTitle((String) variable);
        }
        else if (BindingVariables.value == variableId) {
            setValue((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
