/*
 * Binds an earnings breakdown and a title into the earnings layout and keeps an included total
 * section in step. setStatus sets dirty bit 0x2, setSummary sets 0x4, invalidateAll sets 0x8, and
 * a change on the included binding sets 0x1. executeBindings snapshots and clears these bits under
 * the lock. It formats the acceptance and completion ratios as percentages and the cash, cashless
 * and bonus values through one shared string resource, then runs the included binding's pending
 * work.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.earnings.EarningsBreakDownUi;
import app.res.BindingVariables;
import app.res.LayoutIds;
import app.res.ResourceIdsPrimary;
import app.res.ViewIds;
import app.adapters.BindingAdapters;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gartara.presentation.ui.customview.earnings_date_picker.CustomDatePickerView;

public class EarningsBindingImpl extends EarningsBinding {

    /**
     * Slot 1 of the 20 (the total container) includes green_total_earning_amount, whose binding
     * sits at index 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1
                , new String[]{"green_total_earning_amount"}
                , new int[]{7}
                , new int[]{LayoutIds.green_total_earning_amount});

        // Views with ids fill indices 8 to 19. Indices 0 to 6 are the views bound in
        // executeBindings or cleared in the constructor.
        sViewsWithIds.put(ViewIds.date_picker, 8);
        sViewsWithIds.put(ViewIds.root_layout, 9);
        sViewsWithIds.put(ViewIds.earnings_icon, 10);
        sViewsWithIds.put(ViewIds.amount_text, 11);
        sViewsWithIds.put(ViewIds.divider, 12);
        sViewsWithIds.put(ViewIds.value_text, 13);
        sViewsWithIds.put(ViewIds.total_layout, 14);
        sViewsWithIds.put(ViewIds.date_text, 15);
        sViewsWithIds.put(ViewIds.date_title_text, 16);
        sViewsWithIds.put(ViewIds.footer_text, 17);
        sViewsWithIds.put(ViewIds.info_layout, 18);
        sViewsWithIds.put(ViewIds.shimmer_view, 19);
    }

    /**
     * Bits: 0x1 included total changed, 0x2 title, 0x4 summary, 0x8 full refresh. The field holds
     * -1 until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout totalContainer;

    public EarningsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Only a whole-binding change (_all) on the included total is accepted. Other field ids return
     * false and leave the flags untouched.
     */
    private boolean onTotalChanged(GreenTotalEarningBinding total, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStatus(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The title is published under the amount variable id, the same id that setVariable routes
        // to setStatus.
        notifyPropertyChanged(BindingVariables.amount);
        super.requestRebind();
    }

    @Override
    public void setSummary(EarningsBreakDownUi summary) {
        this.summary = summary;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.summary);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        EarningsBreakDownUi summary = this.summary;

        int summaryAcceptanceRatio = 0;
        int summaryCompletionRatio = 0;
        String summaryAcceptanceRatioString = null;
        String summaryCompletionRatioString = null;
        String summaryAcceptanceRatioPercent = null;
        String summaryCompletionRatioPercent = null;
        String summaryCashOrder = null;
        String summaryCashlessOrder = null;
        String summaryBonusEarned = null;
        String headerTextCashOrder = null;
        String labelTextCashlessOrder = null;
        String currencyTextBonusEarned = null;
        // Mask 0xc covers the summary bit and the refresh bit. Example: acceptance 85 and
        // completion 92 give "85%" and "92%". A null summary leaves both at 0 and shows "0%".
        if ((dirtyFlags & 0xcL) != 0) {
            if (summary != null) {
                summaryAcceptanceRatio = summary.getAcceptanceRation();
                summaryCompletionRatio = summary.getCompletionRation();
            }
            summaryAcceptanceRatioString = String.valueOf(summaryAcceptanceRatio);
            summaryCompletionRatioString = String.valueOf(summaryCompletionRatio);
            summaryAcceptanceRatioPercent = summaryAcceptanceRatioString + "%";
            summaryCompletionRatioPercent = summaryCompletionRatioString + "%";
        }
        // Mask 0xe adds the title bit, because each formatted line takes the title first and the
        // summary value second. A null summary passes null values.
        if ((dirtyFlags & 0xeL) != 0) {
            if (summary != null) {
                summaryCashOrder = summary.getCashOrder();
                summaryCashlessOrder = summary.getCashlessOrder();
                summaryBonusEarned = summary.getBonusEarned();
            }
            headerTextCashOrder = this.headerText.getResources().getString(ResourceIdsPrimary.prefixed_value, title, summaryCashOrder);
            labelTextCashlessOrder = this.labelText.getResources().getString(ResourceIdsPrimary.prefixed_value, title, summaryCashlessOrder);
            currencyTextBonusEarned = this.currencyText.getResources().getString(ResourceIdsPrimary.prefixed_value, title, summaryBonusEarned);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setText(this.percentText, summaryAcceptanceRatioPercent);
            BindingAdapters.setText(this.subtitleText, summaryCompletionRatioPercent);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setText(this.labelText, labelTextCashlessOrder);
            BindingAdapters.setText(this.currencyText, currencyTextBonusEarned);
            BindingAdapters.setText(this.headerText, headerTextCashOrder);
        }
        // Runs after this binding's own updates on every pass, so pending changes in the included
        // total are applied in the same pass.
        ViewDataBinding.executeBindingsOn(includedTotal);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, so a caller waiting for no pending
        // bindings covers both.
        if (includedTotal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included binding is refreshed too, so a full refresh rewrites both layouts.
        includedTotal.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included total, and its change notifications are routed
                // here.
                return onTotalChanged((GreenTotalEarningBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner as this one.
        includedTotal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.amount == variableId) {
            setStatus((String) variable);
        } else if (BindingVariables.summary == variableId) {
            setSummary((EarningsBreakDownUi) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private EarningsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot used for the included binding.
        super(bindingComponent, root, 1
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[14]
                , (ShimmerFrameLayout) bindings[19]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[16]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[0]
                , (CustomDatePickerView) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (View) bindings[12]
                , (GreenTotalEarningBinding) bindings[7]
                , (TextView) bindings[17]
                , (TextView) bindings[4]
        );
        this.percentText.setTag(null);
        this.labelText.setTag(null);
        this.subtitleText.setTag(null);
        this.totalContainer = (LinearLayout) bindings[1];
        this.totalContainer.setTag(null);
        this.currencyText.setTag(null);
        this.chartLayout.setTag(null);
        // setContainedBinding links the included binding to this one as its container.
        setContainedBinding(this.includedTotal);
        this.headerText.setTag(null);
        setRootTag(root);
        // Construction ends with a full refresh of this binding and the included one.
        invalidateAll();
    }

}
