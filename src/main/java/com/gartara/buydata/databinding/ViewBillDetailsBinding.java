/*
 * Declares the bill details card binding: public final fields for every view in view_bill_details,
 * including two Guidelines and a CardView, and four bindable variables whose setters a subclass
 * must supply. Unlike the other bindings in this package, it has no getters for its variables and
 * offers only the three-argument inflate, with no bind. Callers therefore cannot read values back
 * and must always give a parent and an attach flag. The cashback values travel apart from the
 * BillDetails source: the amount as a Double, the percentage as a String and the flag as a
 * Boolean.
 */
package com.gartara.buydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.gartara.buydata.R;
import com.gartara.buydata.presentation.views.BillDetailsView;

/**
 * Base for the bill details card: its views, in alphabetical order, and four variables: the bill
 * details and the three cashback values.
 */
public abstract class ViewBillDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView bundleDescriptionTextView;

  @NonNull
  public final TextView bundleNameTextView;

  @NonNull
  public final CardView cvDetails;

  /**
   * end and start are Guidelines, which draw nothing and only serve as anchors for other views'
   * constraints.
   */
  @NonNull
  public final Guideline end;

  @NonNull
  public final ShapeableImageView ivProviderLogo;

  @NonNull
  public final Guideline start;

  @NonNull
  public final MaterialTextView tvBiller;

  @NonNull
  public final MaterialTextView tvCashbackAmount;

  @NonNull
  public final MaterialTextView tvCustomerReference;

  @NonNull
  public final MaterialTextView tvFreeCharges;

  @NonNull
  public final MaterialTextView tvNetAmount;

  @NonNull
  public final MaterialTextView tvPaymentDate;

  @NonNull
  public final MaterialTextView tvRecipientName;

  @NonNull
  public final MaterialTextView tvSBCharges;

  @NonNull
  public final MaterialTextView tvTotalAmount;

  @NonNull
  public final MaterialTextView tvTransaction;

  @NonNull
  public final LinearLayout vgBiller;

  @NonNull
  public final LinearLayout vgCashback;

  @NonNull
  public final LinearLayout vgCustomerReference;

  @NonNull
  public final LinearLayout vgNetAmount;

  @NonNull
  public final LinearLayout vgPaymentDate;

  @NonNull
  public final LinearLayout vgRecipientName;

  @NonNull
  public final LinearLayout vgSBCharges;

  @NonNull
  public final LinearLayout vgTotalAmount;

  @NonNull
  public final LinearLayout vgTransactionReference;

  /**
   * This is a boxed Double, so null is possible, and turning it into text is left to the subclass.
   */
  @Bindable
  protected Double mCashbackAmount;

  /**
   * The percentage arrives as a String, unlike the numeric amount, so any formatting happens
   * before it is set.
   */
  @Bindable
  protected String mCashbackPercentage;

  /**
   * This is a boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mHasCashback;

  /**
   * The type is nested in BillDetailsView, so this binding depends on that view class.
   */
  @Bindable
  protected BillDetailsView.BillDetails mSource;

  /**
   * Every view is stored in parameter order, which is alphabetical by field name, so a subclass
   * must pass them in exactly this order. A swap still compiles when the two views share a type;
   * for example, tvNetAmount and tvTotalAmount are both MaterialTextView and would silently trade
   * places.
   */
  protected ViewBillDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bundleDescriptionTextView, TextView bundleNameTextView, CardView cvDetails, Guideline
      end, ShapeableImageView ivProviderLogo, Guideline start, MaterialTextView tvBiller,
      MaterialTextView tvCashbackAmount, MaterialTextView tvCustomerReference, MaterialTextView
      tvFreeCharges, MaterialTextView tvNetAmount, MaterialTextView tvPaymentDate, MaterialTextView
      tvRecipientName, MaterialTextView tvSBCharges, MaterialTextView tvTotalAmount,
      MaterialTextView tvTransaction, LinearLayout vgBiller, LinearLayout vgCashback, LinearLayout
      vgCustomerReference, LinearLayout vgNetAmount, LinearLayout vgPaymentDate, LinearLayout
      vgRecipientName, LinearLayout vgSBCharges, LinearLayout vgTotalAmount, LinearLayout
      vgTransactionReference) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundleDescriptionTextView = bundleDescriptionTextView;
    this.bundleNameTextView = bundleNameTextView;
    this.cvDetails = cvDetails;
    this.end = end;
    this.ivProviderLogo = ivProviderLogo;
    this.start = start;
    this.tvBiller = tvBiller;
    this.tvCashbackAmount = tvCashbackAmount;
    this.tvCustomerReference = tvCustomerReference;
    this.tvFreeCharges = tvFreeCharges;
    this.tvNetAmount = tvNetAmount;
    this.tvPaymentDate = tvPaymentDate;
    this.tvRecipientName = tvRecipientName;
    this.tvSBCharges = tvSBCharges;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTransaction = tvTransaction;
    this.vgBiller = vgBiller;
    this.vgCashback = vgCashback;
    this.vgCustomerReference = vgCustomerReference;
    this.vgNetAmount = vgNetAmount;
    this.vgPaymentDate = vgPaymentDate;
    this.vgRecipientName = vgRecipientName;
    this.vgSBCharges = vgSBCharges;
    this.vgTotalAmount = vgTotalAmount;
    this.vgTransactionReference = vgTransactionReference;
  }

  /**
   * All four setters are abstract and the fields are protected with no getters, so callers needing
   * these values later must keep them elsewhere.
   */
  public abstract void setCashbackAmount(@Nullable Double cashbackAmount);

  public abstract void setCashbackPercentage(@Nullable String cashbackPercentage);

  public abstract void setHasCashback(@Nullable Boolean hasCashback);

  public abstract void setSource(@Nullable BillDetailsView.BillDetails source);

  @NonNull
  public static ViewBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. The cast holds only if the view_bill_details
    // layout's binding extends this type.
    return (ViewBillDetailsBinding) inflateInternal(inflater, R.layout.view_bill_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
