/*
 * Drives a phone-number field with a country-code picker, a container and a status text. Each
 * setter stores a value, sets its own dirty bit, notifies listeners and requests a rebind.
 * executeBindings then snapshots and clears the bits under the object lock and updates only the
 * views whose mask matches. Bit 0x40 is the full-refresh bit set by invalidateAll and is part of
 * every mask, so a refresh rewrites all bound views.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import app.res.BindingVariables;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.ViewIds;
import app.widgets.BackgroundTint;
import app.adapters.BindingAdapters;
import app.adapters.CardBindingAdapter;
import app.content.ContextDrawables;

public class CountryCodeInputBinding extends CountryPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The picker has a view id, so mapBindings puts it at index 3. Indices 0 to 2 are the
        // container, the input and the status text, as the private constructor reads them.
        sViewsWithIds.put(ViewIds.country_code_picker, 3);
    }

    /**
     * Pending-change bits: 0x1, 0x4, 0x8 and 0x20 come from setters and 0x40 from invalidateAll.
     * The field holds -1 until the constructor's invalidateAll resets it to 0x40.
     */
    private long mDirtyFlags = -1;

    private final FrameLayout container;

    private final TextView statusText;

    public CountryCodeInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setHint(String hint) {
        this.errorText = hint;
        synchronized (this) {
            // Bit 0x8 is matched only by mask 0x48, which rewrites just the status text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.hint);
        super.requestRebind();
    }

    @Override
    public void setEnabledFlag(Boolean enabledFlag) {
        this.visibleFlag = enabledFlag;
        synchronized (this) {
            // Bit 0x20 falls in mask 0x60, which redraws the container background, its tint and
            // the status visibility together.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.enabledFlag);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Boolean focusedFlag = this.focusedFlag;
        String countryCodeText = this.countryCodeText;
        String errorText = this.errorText;
        Boolean visibleFlag = this.visibleFlag;

        boolean focusedFlag1 = false;
        int statusTextVisibility = 0;
        Drawable containerBackground = null;
        int containerBackgroundTint = 0;

        // Mask 0x41 is the setVisibleFlag bit plus the refresh bit. safeUnbox maps a null Boolean
        // to false, so with no value set the input ends up disabled.
        if ((dirtyFlags & 0x41L) != 0) {
            // read focusedFlag
            focusedFlag1 = safeUnbox(focusedFlag);
        }

        boolean dynamicTint = false;
        // Example: a true value gives the valid drawable, the base_green tint and a GONE status
        // text. False or null gives the error drawable, the base_grey_light tint and visibility 0,
        // which is View.VISIBLE.
        if ((dirtyFlags & 0x60L) != 0) {
            // read visibleFlag
            dynamicTint = safeUnbox(visibleFlag);
            if ((dirtyFlags & 0x60L) != 0) {
                if (dynamicTint) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }

            // the status text is hidden while the flag is set
            if (dynamicTint) {
                statusTextVisibility = View.GONE;
            }

            // Both the drawable and the tint color are resolved from the container's context.
            containerBackground = ContextDrawables.getDrawable(container.getContext(), dynamicTint ? DrawableIds.bg_field_valid : DrawableIds.bg_field_error);
            containerBackgroundTint = getColorFromResource(container, dynamicTint ? ColorIds.base_green : ColorIds.base_grey_light);
        }

        // The three writes share one mask, so the background, the tint and the status visibility
        // always reflect the same flag value.
        if ((0x60L & dirtyFlags) != 0) {
            CardBindingAdapter.setBackground(container, containerBackground);
            BackgroundTint.tintBackground(container, containerBackgroundTint);
            this.statusText.setVisibility(statusTextVisibility);
        }

        if ((0x48L & dirtyFlags) != 0) {
            BindingAdapters.setText(this.statusText, errorText);
        }
        if ((0x44L & dirtyFlags) != 0) {
            // Mask 0x44 is the setErrorText bit plus the refresh bit.
            BindingAdapters.setText(this.phoneInput, countryCodeText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.phoneInput.setEnabled(focusedFlag1);
        }
    }

    @Override
    public void setVisibleFlag(Boolean visibleFlag) {
        this.focusedFlag = visibleFlag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.visibleFlag);
        super.requestRebind();
    }

    @Override
    public void setErrorText(String errorText) {
        this.countryCodeText = errorText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.errorText);
        super.requestRebind();
    }

    public void setActive(Boolean active) {
        this.enabledFlag = active;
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

    public void setHint2(String hint2) {
        this.hintText = hint2;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits pending from setters are replaced. Nothing is lost,
            // because 0x40 is part of every mask in executeBindings.
            mDirtyFlags = 0x40L;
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
        // Variable ids are matched one by one, and an unlisted id returns false with nothing
        // stored. A value of the wrong type fails with a ClassCastException at the cast.
        if (BindingVariables.visibleFlag == variableId) {
            setVisibleFlag((Boolean) variable);
        } else if (BindingVariables.active == variableId) {
            setActive((Boolean) variable);
        } else if (BindingVariables.errorText == variableId) {
            setErrorText((String) variable);
        } else if (BindingVariables.hint == variableId) {
            setHint((String) variable);
        } else if (BindingVariables.hint2 == variableId) {
            setHint2((String) variable);
        } else if (BindingVariables.enabledFlag == variableId) {
            setEnabledFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private CountryCodeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The picker (index 3) and the input (index 1) go to the base class, which holds those
        // fields. The container and the status text stay private here.
        super(bindingComponent, root, 0
                , (CountryCodePicker) bindings[3]
                , (EditText) bindings[1]
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        // Clears the tag that mapBindings used to find the input.
        this.phoneInput.setTag(null);
        setRootTag(root);
        // Construction ends with a full refresh, so every bound view gets its first values on the
        // next pass.
        invalidateAll();
    }

}
