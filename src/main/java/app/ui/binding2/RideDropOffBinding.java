/*
 * Binds eight nullable variables of a ride drop-off card to its views. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind; executeBindings later takes and clears
 * those bits so it updates only the views whose inputs changed. The drop-off state decides which
 * status rows and which container are shown. The enabled flag swaps the title, subtitle and footer
 * content and the next button, while count, pickup text and drop-off text feed formatted strings.
 * The constructor maps the inflated views and then calls invalidateAll, so the first pass writes
 * every view.
 */
package app.ui.binding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.res.BindingVariables;
import app.res.ResourceIdsPrimary;
import app.res.ViewIds;
import com.google.android.material.button.MaterialButton;
import com.gartara.domain.entity.ride.DropOffState;
import shared.ToolbarBinding;

public class RideDropOffBinding extends DropOffBinding {

    /**
     * Null means mapBindings resolves no included layouts from this table; slot 13 is bound to a
     * ToolbarBinding by hand in the private constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no bound expressions, mapped to array slots 14 and 15, which the
        // private constructor hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iconView, 14);
        sViewsWithIds.put(ViewIds.backButton, 15);
    }
    // views
    private final LinearLayout actionLayout;
    /**
     * Root of the layout, taken from slot 0 of the mapped array.
     */
    private final CardView cardRoot;
    /**
     * Null when the mapped array has nothing in slot 13.
     */
    private final ToolbarBinding includedBinding;
    private final TextView labelText;
    private final LinearLayout containerLayout;
    private final TextView noteText;
    private final LinearLayout footerLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView valueText;

    // one bit per variable, 0x100 forces a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 16-slot array, which the private constructor
     * unpacks by index.
     */
    public RideDropOffBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Sets bit 0x2; only labelText reads subtitle, through mask 0x102.
     */
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        // executeBindings reads and clears the flags under the same lock, so a bit set during a
        // pass lands either before the snapshot or after the clear and is not lost.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.subtitle);
        super.requestRebind();
    }

    /**
     * Sets bit 0x40, which together with 0x100 forms mask 0x140 and drives only the confirm
     * button's visibility.
     */
    @Override
    public void setShowArrow(@Nullable Boolean showArrow) {
        this.showArrow = showArrow;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.showArrow);
        super.requestRebind();
    }

    /**
     * Sets bit 0x1; pickupText reaches titleView either raw or through the pickup format string.
     */
    @Override
    public void setPickupText(@Nullable String pickupText) {
        this.pickupText = pickupText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.pickupText);
        super.requestRebind();
    }

    /**
     * Sets bit 0x8, which feeds every visibility that depends on the state.
     */
    @Override
    public void setDropOffState(@Nullable DropOffState dropOffState) {
        this.dropOffState = dropOffState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.dropOffState);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and resets them, so setters called during this pass
        // schedule another pass instead of being merged into this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the fields into locals, so one pass works on a single consistent set of values.
        String pickupText = this.pickupText;
        String subtitle = this.subtitle;
        String dropOffText = this.dropOffText;
        DropOffState dropOffState = this.dropOffState;
        Integer count = this.count;
        Boolean enabled = this.enabled;
        Boolean showArrow = this.showArrow;
        String title = this.title;
        boolean stateUndelivered;
        boolean notUndelivered;
        boolean hasState;
        int failedVisibility;
        int deliveredVisibility;
        // Mask 0x128 covers state, enabled and a full rebind; enabled is included because the
        // action row's visibility needs notUndelivered and hasState.
        if ((dirtyFlags & 0x128L) != 0L) {
            long stateFlags = dirtyFlags & 0x108L;
            if (stateFlags != 0L) {
                // The enum is compared by identity, so a null state makes all three checks false.
                stateUndelivered = dropOffState == DropOffState.UNDELIVERED;
                boolean stateDelivered = dropOffState == DropOffState.DELIVERED;
                boolean stateFailed = dropOffState == DropOffState.FAILED;
                if (stateFlags != 0L) {
                    if (stateUndelivered) {
                        // Bits above 0x100 live only in this local copy and record which branch
                        // was taken; 0x800000, meaning not UNDELIVERED, later allows noState to be
                        // evaluated.
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x108L) != 0L) {
                    dirtyFlags |= stateDelivered ? 0x400000000L : 0x200000000L;
                }
                if ((dirtyFlags & 0x108L) != 0L) {
                    dirtyFlags |= stateFailed ? 0x400000L : 0x200000L;
                }
                // For DELIVERED, titleText becomes VISIBLE and subtitleText GONE; for FAILED the
                // reverse; for any other state or null, both are GONE.
                deliveredVisibility = stateDelivered ? View.VISIBLE : View.GONE;
                failedVisibility = stateFailed ? View.VISIBLE : View.GONE;
            } else {
                failedVisibility = 0;
                deliveredVisibility = 0;
                stateUndelivered = false;
            }
            notUndelivered = dropOffState != DropOffState.UNDELIVERED;
            hasState = dropOffState != null;
        } else {
            failedVisibility = 0;
            deliveredVisibility = 0;
            notUndelivered = false;
            stateUndelivered = false;
            hasState = false;
        }
        String countTitle;
        String countSubtitle;
        if ((dirtyFlags & 0x110L) != 0L) {
            // Both count strings come from titleText's and subtitleText's resources and are
            // written only when count or a full rebind is dirty.
            countTitle = titleText.getResources().getString(ResourceIdsPrimary.titleFormat, count);
            countSubtitle = subtitleText.getResources().getString(ResourceIdsPrimary.subtitleFormat, count);
        } else {
            countSubtitle = null;
            countTitle = null;
        }
        boolean enabledValue;
        int actionVisibility;
        int enabledVisibleVisibility;
        int enabledGoneVisibility;
        // Mask 0x13D combines every input read alongside enabled: pickup text, drop-off text,
        // state, count, enabled and a full rebind.
        if ((dirtyFlags & 0x13DL) != 0L) {
            // safeUnbox turns a null Boolean into false, so a null enabled behaves as disabled.
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x120L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x1000L | 0x10000000L;
                } else {
                    dirtyFlags |= 0x800L | 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x130L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x124L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // Bit 0x2000000, set when disabled, is what later allows the formatted pickup string
            // to be built.
            if ((dirtyFlags & 0x121L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x120L) != 0L) {
                // Disabled shows noteText and footerLayout and hides nextButton; enabled does the
                // opposite.
                enabledGoneVisibility = enabledValue ? View.GONE : View.VISIBLE;
                enabledVisibleVisibility = !enabledValue ? View.GONE : View.VISIBLE;
            } else {
                enabledGoneVisibility = 0;
                enabledVisibleVisibility = 0;
            }
            long actionFlags = dirtyFlags & 0x128L;
            if (actionFlags != 0L) {
                // Example: state DELIVERED with enabled false gives VISIBLE; the same state with
                // enabled true, or a null or UNDELIVERED state, gives GONE.
                boolean showAction = ViewDataBinding.safeUnbox(Boolean.valueOf(notUndelivered & (!enabledValue & hasState)));
                if (actionFlags != 0L) {
                    dirtyFlags |= showAction ? 0x100000000L : 0x80000000L;
                }
                actionVisibility = !showAction ? View.GONE : View.VISIBLE;
            } else {
                actionVisibility = 0;
            }
        } else {
            enabledValue = false;
            enabledGoneVisibility = 0;
            enabledVisibleVisibility = 0;
            actionVisibility = 0;
        }
        long showArrowFlags = dirtyFlags & 0x140L;
        int confirmVisibility;
        if (showArrowFlags != 0L) {
            // A null showArrow unboxes to false, which hides the confirm button.
            boolean showArrowValue = ViewDataBinding.safeUnbox(showArrow);
            if (showArrowFlags != 0L) {
                dirtyFlags |= showArrowValue ? 0x400L : 0x200L;
            }
            confirmVisibility = !showArrowValue ? View.GONE : View.VISIBLE;
        } else {
            confirmVisibility = 0;
        }
        String pickupFormatted;
        // The formatted pickup string is built only when disabled; when enabled, titleView gets
        // pickupText unchanged.
        if ((dirtyFlags & 0x6000000L) != 0L && (dirtyFlags & 0x2000000L) != 0L) {
            pickupFormatted = titleView.getResources().getString(ResourceIdsPrimary.pickupFormat, pickupText);
        } else {
            pickupFormatted = null;
        }
        // The first part of the container rule is true only for a null state; UNDELIVERED is added
        // further down, so the container is shown for null or UNDELIVERED and hidden for DELIVERED
        // or FAILED.
        boolean noState = (dirtyFlags & 0x800000L) != 0L && dropOffState == null;
        // A null dropOffText counts as length 0 here, the same as an empty one.
        boolean emptyOrEnabled = (dirtyFlags & 0x80000L) != 0L && (dropOffText != null ? dropOffText.length() : 0) == 0;
        boolean hideValue;
        String subtitleValue;
        if ((dirtyFlags & 0x8000L) != 0L) {
            Resources resources = subtitleView.getResources();
            // hideValue starts true in both branches; only the drop-off text block below can clear
            // it.
            hideValue = true;
            subtitleValue = resources.getString(ResourceIdsPrimary.countFormat, count);
        } else {
            hideValue = true;
            subtitleValue = null;
        }
        if ((dirtyFlags & 0x130L) != 0L) {
            // When enabled, the fallback string replaces the count-based subtitle; when neither
            // count, enabled nor a full rebind is dirty, the value stays null and setText is
            // skipped.
            if (enabledValue) {
                subtitleValue = subtitleView.getResources().getString(ResourceIdsPrimary.subtitleFallback);
            }
        } else {
            subtitleValue = null;
        }
        long emptyFlags = dirtyFlags & 0x124L;
        if (emptyFlags != 0L) {
            // After this step emptyOrEnabled means enabled, or a drop-off text that is null or
            // empty.
            if (enabledValue) {
                emptyOrEnabled = true;
            }
            if (emptyFlags != 0L) {
                if (emptyOrEnabled) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            emptyOrEnabled = false;
        }
        long containerFlags = dirtyFlags & 0x108L;
        int containerVisibility;
        if (containerFlags != 0L) {
            if (stateUndelivered) {
                noState = true;
            }
            if (containerFlags != 0L) {
                dirtyFlags |= noState ? 0x40000L : 0x20000L;
            }
            containerVisibility = !noState ? View.GONE : View.VISIBLE;
        } else {
            containerVisibility = 0;
        }
        // Enabled shows the raw pickupText, disabled shows the formatted one; null when the mask
        // is not dirty, and then no write happens.
        String titleValue = (dirtyFlags & 0x121L) != 0L ? !enabledValue ? pickupFormatted : pickupText : null;
        boolean dropOffMissing = (dirtyFlags & 0x2000L) != 0L && dropOffText == null;
        long valueFlags = dirtyFlags & 0x124L;
        int valueVisibility;
        if (valueFlags != 0L) {
            // If emptyOrEnabled is false, the text is non-empty and therefore non-null, so
            // dropOffMissing is false and the value shows. Example: disabled with "Gate 3" gives
            // VISIBLE; enabled, or disabled with "", gives GONE.
            if (!emptyOrEnabled) {
                hideValue = dropOffMissing;
            }
            if (valueFlags != 0L) {
                dirtyFlags |= hideValue ? 0x40000000L : 0x20000000L;
            }
            valueVisibility = !hideValue ? View.VISIBLE : View.GONE;
        } else {
            valueVisibility = 0;
        }
        // Apply stage: each write is guarded by the same mask that computed its value, so the zero
        // and null defaults from skipped branches never reach a view.
        if ((dirtyFlags & 0x121L) != 0L) {
            TextViewBindingAdapter.setText(titleView, titleValue);
        }
        if ((dirtyFlags & 0x130L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, subtitleValue);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            confirmButton.setVisibility(confirmVisibility);
        }
        // The container and both status rows share the state mask, because all three depend only
        // on dropOffState.
        if ((dirtyFlags & 0x108L) != 0L) {
            containerLayout.setVisibility(containerVisibility);
            titleText.setVisibility(deliveredVisibility);
            subtitleText.setVisibility(failedVisibility);
        }
        if ((dirtyFlags & 0x128L) != 0L) {
            actionLayout.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0L) {
            TextViewBindingAdapter.setText(titleText, countTitle);
            TextViewBindingAdapter.setText(subtitleText, countSubtitle);
        }
        if ((dirtyFlags & 0x102L) != 0L) {
            // labelText shows subtitle unformatted, and noteText below shows title unformatted.
            TextViewBindingAdapter.setText(labelText, subtitle);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            TextViewBindingAdapter.setText(noteText, title);
        }
        if ((dirtyFlags & 0x120L) != 0L) {
            noteText.setVisibility(enabledGoneVisibility);
            footerLayout.setVisibility(enabledGoneVisibility);
            nextButton.setVisibility(enabledVisibleVisibility);
        }
        // The text and the visibility of valueText use different masks: the text depends only on
        // dropOffText, but the visibility also depends on enabled.
        if ((dirtyFlags & 0x104L) != 0L) {
            TextViewBindingAdapter.setText(valueText, dropOffText);
        }
        if ((dirtyFlags & 0x124L) != 0L) {
            valueText.setVisibility(valueVisibility);
        }
    }

    @Override
    public void setDropOffText(@Nullable String dropOffText) {
        this.dropOffText = dropOffText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.dropOffText);
        super.requestRebind();
    }

    /**
     * Sets bit 0x20, the input that fans out to the most views in executeBindings.
     */
    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.enabled);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll until the next executeBindings clears the
     * flags.
     */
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
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.count);
        super.requestRebind();
    }

    /**
     * Assigns rather than ORs, which is enough because 0x100 is part of every mask executeBindings
     * tests.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns false on every path, so a field change never triggers a rebind from here; values
     * arrive only through the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter, and returns false for an id this binding does not
     * hold. A value of the wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.pickupText == variableId) {
            setPickupText((String) variable);
        } else if (BindingVariables.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BindingVariables.dropOffText == variableId) {
            setDropOffText((String) variable);
        } else if (BindingVariables.dropOffState == variableId) {
            setDropOffState((DropOffState) variable);
        } else if (BindingVariables.count == variableId) {
            setCount((Integer) variable);
        } else if (BindingVariables.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (BindingVariables.showArrow == variableId) {
            setShowArrow((Boolean) variable);
        } else if (BindingVariables.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private RideDropOffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the superclass the views at slots 3, 2, 9, 14, 15 and 4, which it exposes as
        // titleView, subtitleView, confirmButton and nextButton, among others.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (MaterialButton) bindings[9]
                , (ImageView) bindings[14]
                , (MaterialButton) bindings[15]
                , (MaterialButton) bindings[4]
        );
        // Clearing each view's tag removes the marker that identified it while mapBindings was
        // scanning the layout.
        titleView.setTag(null);
        subtitleView.setTag(null);
        confirmButton.setTag(null);
        cardRoot = (CardView) bindings[0];
        cardRoot.setTag(null);
        containerLayout = (LinearLayout) bindings[1];
        containerLayout.setTag(null);
        actionLayout = (LinearLayout) bindings[10];
        actionLayout.setTag(null);
        titleText = (TextView) bindings[11];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[12];
        subtitleText.setTag(null);
        Object includedBindingRaw = bindings[13];
        // The toolbar's own binding is created on the included view, so that layout's bindings are
        // managed separately from this class.
        this.includedBinding = includedBindingRaw != null ? ToolbarBinding.bind((View) includedBindingRaw) : null;
        labelText = (TextView) bindings[5];
        labelText.setTag(null);
        noteText = (TextView) bindings[6];
        noteText.setTag(null);
        valueText = (TextView) bindings[7];
        valueText.setTag(null);
        footerLayout = (LinearLayout) bindings[8];
        footerLayout.setTag(null);
        nextButton.setTag(null);
        // Tags the root with this binding and then schedules a full first pass, so every view
        // starts out showing the current variable values.
        setRootTag(root);
        invalidateAll();
    }
}
