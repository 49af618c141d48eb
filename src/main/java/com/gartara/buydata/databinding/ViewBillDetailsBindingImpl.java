/*
 * Binds a bill-details layout to four variables: a BillDetails source and three cashback values
 * (amount, percentage text, and whether cashback applies). Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits,
 * clears them under the object's lock, and updates only the views whose mask overlaps the
 * snapshot. The views are located once in the constructor through mapBindings and handed to the
 * superclass, which holds them as fields. invalidateAll sets the extra bit 0x10, which every mask
 * in executeBindings includes, so it forces every view to refresh.
 */
package com.gartara.buydata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.buydata.BR;
import com.gartara.buydata.R;
import com.gartara.buydata.core.util.BindingAdaptersKt;
import com.gartara.buydata.presentation.views.BillDetailsView;

import bindingadapters.AmountBindings;
import bindingadapters.ViewVisibility;

/**
 * The superclass declares the view fields and the m-prefixed variable fields that this class
 * writes; only mboundView0 and mboundView16 are kept here, because the superclass constructor
 * takes no parameter for them.
 */
public class ViewBillDetailsBindingImpl extends ViewBillDetailsBinding  {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to its slot in the bindings array, slots 19 to 26. Slots 0 to
        // 18 are the bound views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start, 19);
        sViewsWithIds.put(R.id.end, 20);
        sViewsWithIds.put(R.id.cvDetails, 21);
        sViewsWithIds.put(R.id.vgTransactionReference, 22);
        sViewsWithIds.put(R.id.vgBiller, 23);
        sViewsWithIds.put(R.id.vgCustomerReference, 24);
        sViewsWithIds.put(R.id.vgNetAmount, 25);
        sViewsWithIds.put(R.id.vgSBCharges, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Holds the cashback percentage text, bound in the 0x12 branch of executeBindings.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView16;

    public ViewBillDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the bindings array, slots 0 through 26, one more than the highest slot
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ViewBillDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // has nothing to handle. The array elements follow the order of the superclass
        // constructor's parameters, so each index here must match the view that parameter expects.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            );
        // Clears the tags on the bound views once mapBindings has used them to locate each view.
        this.bundleDescriptionTextView.setTag(null);
        this.bundleNameTextView.setTag(null);
        this.ivProviderLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (com.google.android.material.textview.MaterialTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.tvBiller.setTag(null);
        this.tvCashbackAmount.setTag(null);
        this.tvCustomerReference.setTag(null);
        this.tvFreeCharges.setTag(null);
        this.tvNetAmount.setTag(null);
        this.tvPaymentDate.setTag(null);
        this.tvRecipientName.setTag(null);
        this.tvSBCharges.setTag(null);
        this.tvTotalAmount.setTag(null);
        this.tvTransaction.setTag(null);
        this.vgCashback.setTag(null);
        this.vgPaymentDate.setTag(null);
        this.vgRecipientName.setTag(null);
        this.vgTotalAmount.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first bind so the views show the current variables, which are all still
        // null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.cashbackAmount == variableId) {
            setCashbackAmount((Double) variable);
        }
        else if (BR.cashbackPercentage == variableId) {
            setCashbackPercentage((String) variable);
        }
        else if (BR.hasCashback == variableId) {
            setHasCashback((Boolean) variable);
        }
        else if (BR.source == variableId) {
            setSource((BillDetailsView.BillDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCashbackAmount(@Nullable Double CashbackAmount) {
        this.mCashbackAmount = CashbackAmount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cashbackAmount);
        super.requestRebind();
    }
    @Override
    public void setCashbackPercentage(@Nullable String CashbackPercentage) {
        this.mCashbackPercentage = CashbackPercentage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cashbackPercentage);
        super.requestRebind();
    }
    @Override
    public void setHasCashback(@Nullable Boolean HasCashback) {
        this.mHasCashback = HasCashback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasCashback);
        super.requestRebind();
    }
    @Override
    public void setSource(@Nullable BillDetailsView.BillDetails Source) {
        // A null source is accepted; executeBindings then binds null texts, zero amounts and false
        // flags for every source-derived view.
        this.mSource = Source;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.source);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits inside one lock means a setter that runs during the bind
        // sets fresh bits for a later pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so every view below is bound from the same set of values.
        java.lang.Double cashbackAmount = mCashbackAmount;
        java.lang.String cashbackPercentage = mCashbackPercentage;
        java.lang.Boolean hasCashbackValue = mHasCashback;
        BillDetailsView.BillDetails source = mSource;
        // These locals keep their defaults (null, 0.0, false) when source is null or its branch is
        // skipped, and those defaults are what the views then receive.
        java.lang.String sourcePaymentDateDisplay = null;
        double sourceGrossAmount = 0.0;
        java.lang.String sourceBundleDescription = null;
        java.lang.String sourceBillerName = null;
        java.lang.String sourceRecipientReference = null;
        java.lang.String sourceTransactionId = null;
        boolean sourceShowTotalAmount = false;
        java.lang.String sourceRecipientName = null;
        java.lang.String sourceBillerLogoUrl = null;
        boolean sourceIsReceipt = false;
        boolean sourceHasBundleDescription = false;
        boolean sourceHasRecipientName = false;
        java.lang.String sourceBundleName = null;
        double sourceTax = 0.0;
        double sourceNetPrice = 0.0;
        boolean isTaxFree = false;
        boolean sourceHasTax = false;
        java.lang.String sourceCurrency = null;
        java.lang.String cashbackPercentageText = null;
        boolean hasCashback = false;

        // 0x19 covers cashbackAmount, source and invalidate, because currency is needed both for
        // the source amounts and for the cashback amount. For example, setCashbackAmount alone
        // sets 0x1, so currency is read again but the inner 0x18 block is skipped.
        if ((dirtyFlags & 0x19L) != 0) {
            // Tax flags are derived even when source is null. A tax of 0.0 gives isTaxFree true
            // and sourceHasTax false, 1.5 gives the reverse, and a negative tax makes both false.
            if ((dirtyFlags & 0x18L) != 0) {
                if (source != null) {
                    // read source.paymentDateDisplay
                    sourcePaymentDateDisplay = source.getPaymentDateDisplay();
                    // read source.grossAmount
                    sourceGrossAmount = source.getGrossAmount();
                    // read source.bundleDescription
                    sourceBundleDescription = source.getBundleDescription();
                    // read source.billerName
                    sourceBillerName = source.getBillerName();
                    // read source.recipientReference
                    sourceRecipientReference = source.getRecipientReference();
                    // read source.transactionId
                    sourceTransactionId = source.getTransactionId();
                    // read source.showTotalAmount
                    sourceShowTotalAmount = source.getShowTotalAmount();
                    // read source.recipientName
                    sourceRecipientName = source.getRecipientName();
                    // read source.billerLogoUrl
                    sourceBillerLogoUrl = source.getBillerLogoUrl();
                    // read source.isReceipt
                    sourceIsReceipt = source.isReceipt();
                    // read source.hasBundleDescription
                    sourceHasBundleDescription = source.getHasBundleDescription();
                    // read source.hasRecipientName
                    sourceHasRecipientName = source.getHasRecipientName();
                    // read source.bundleName
                    sourceBundleName = source.getBundleName();
                    // read source.tax
                    sourceTax = source.getTax();
                    // read source.netPrice
                    sourceNetPrice = source.getNetPrice();
                }
                // read source.tax > 0.0
                sourceHasTax = sourceTax > 0.0;
                // read source.tax == 0.0
                isTaxFree = sourceTax == 0.0;
            }

            // Kept outside the 0x18 block so that a cashbackAmount-only change still has the
            // currency to pass to tvCashbackAmount.
            if (source != null) {
                // read source.getCurrency()
                sourceCurrency = source.getCurrency();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Formats the percentage into a string resource mask using mboundView16's resources;
            // the value is passed to getString as it is, including when it is null.
            cashbackPercentageText = mboundView16.getResources().getString(R.string.buy_data_bill_details_cashback_percentage_mask, cashbackPercentage);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox turns a null Boolean into false, so vgCashback is given
            // ViewVisibility.of(false) until hasCashback is set.
            hasCashback = ViewDataBinding.safeUnbox(hasCashbackValue);
        }
        // All source-derived views rebind together. tvSBCharges receives both a visibility
        // computed from tax > 0 and its formatted tax amount.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bundleDescriptionTextView, sourceBundleDescription);
            this.bundleDescriptionTextView.setVisibility(ViewVisibility.of(sourceHasBundleDescription));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bundleNameTextView, sourceBundleName);
            BindingAdaptersKt.imageUrlCircular(this.ivProviderLogo, sourceBillerLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBiller, sourceBillerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerReference, sourceRecipientReference);
            this.tvFreeCharges.setVisibility(ViewVisibility.of(isTaxFree));
            // The net, tax and total amounts are all formatted with the same sourceCurrency read
            // from source.
            AmountBindings.setAmount(this.tvNetAmount, sourceNetPrice, sourceCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentDate, sourcePaymentDateDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecipientName, sourceRecipientName);
            this.tvSBCharges.setVisibility(ViewVisibility.of(sourceHasTax));
            AmountBindings.setAmount(this.tvSBCharges, sourceTax, sourceCurrency);
            AmountBindings.setAmount(this.tvTotalAmount, sourceGrossAmount, sourceCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransaction, sourceTransactionId);
            this.vgPaymentDate.setVisibility(ViewVisibility.of(sourceIsReceipt));
            this.vgRecipientName.setVisibility(ViewVisibility.of(sourceHasRecipientName));
            this.vgTotalAmount.setVisibility(ViewVisibility.of(sourceShowTotalAmount));
        }
        // Depends only on the percentage bit, so a source change leaves this text untouched.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, cashbackPercentageText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs when either the amount or the source changes. For example, setSource alone sets
            // 0x8, so tvCashbackAmount is rebound with the existing cashbackAmount and the new
            // source's currency.
            AmountBindings.setAmount(this.tvCashbackAmount, cashbackAmount, sourceCurrency);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14 means only hasCashback or invalidate toggles the whole cashback row.
            this.vgCashback.setVisibility(ViewVisibility.of(hasCashback));
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cashbackAmount
        flag 1 (0x2L): cashbackPercentage
        flag 2 (0x4L): hasCashback
        flag 3 (0x8L): source
        flag 4 (0x10L): null
    flag mapping end*/
}
