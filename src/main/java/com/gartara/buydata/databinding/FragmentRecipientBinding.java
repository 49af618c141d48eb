/*
 * Declares the typed handle for the recipient screen layout: one final field per view with an id,
 * plus four bindable variables (bundle, provider, loading flag and number validity) that a
 * subclass must turn into view state. Callers get an instance through inflate or bind. Both pass
 * the fragment_recipient layout and the default binding component to the ViewDataBinding base and
 * cast the result to this type. The getters only echo the protected fields, so each returns null
 * until something assigns that field.
 */
package com.gartara.buydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.buydata.R;

/**
 * Base binding of the fragment_recipient layout. The recipient screen: the chosen bundle, the phone number field and the continue button.
 */
public abstract class FragmentRecipientBinding extends ViewDataBinding {
  @NonNull
  public final LayoutDataToolbarBinding layoutToolbar;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvProviderName;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvBundleName;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView changeTextView;

  @NonNull
  public final com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem recipientNumberEditText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView errorTextView;

  @NonNull
  public final android.widget.CheckBox saveAsNewMobileCheckBox;

  @NonNull
  public final com.google.android.material.button.MaterialButton continueButton;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * The backing fields for the bindable variables are protected so the implementing subclass can
   * store what its setters receive.
   */
  @Bindable
  protected com.gartara.buydata_api.domain.DataBundle mBundle;

  @Bindable
  protected com.gartara.buydata_api.domain.DataProvider mProvider;

  /**
   * These are boxed Booleans, so null is a third state besides true and false, and whatever shows
   * them has to decide what null means.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mIsValidNumber;

  /**
   * Views are stored in the order they are passed, so a subclass must supply them in exactly this
   * parameter order; _localFieldCount is handed to the base unchanged.
   */
  protected FragmentRecipientBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutDataToolbarBinding layoutToolbar, com.google.android.material.textview.MaterialTextView tvProviderName, com.google.android.material.textview.MaterialTextView tvBundleName, com.google.android.material.textview.MaterialTextView changeTextView, com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem recipientNumberEditText, com.google.android.material.textview.MaterialTextView errorTextView, android.widget.CheckBox saveAsNewMobileCheckBox, com.google.android.material.button.MaterialButton continueButton, android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.tvProviderName = tvProviderName;
    this.tvBundleName = tvBundleName;
    this.changeTextView = changeTextView;
    this.recipientNumberEditText = recipientNumberEditText;
    this.errorTextView = errorTextView;
    this.saveAsNewMobileCheckBox = saveAsNewMobileCheckBox;
    this.continueButton = continueButton;
    this.progressBar = progressBar;
  }

  @Nullable
  public com.gartara.buydata_api.domain.DataBundle getBundle() {
    return mBundle;
  }

  /**
   * The setter is abstract, so how the bundle reaches the views is left to the subclass; the
   * provider, loading and validity setters below work the same way.
   */
  public abstract void setBundle(@Nullable com.gartara.buydata_api.domain.DataBundle bundle);

  @Nullable
  public com.gartara.buydata_api.domain.DataProvider getProvider() {
    return mProvider;
  }

  public abstract void setProvider(@Nullable com.gartara.buydata_api.domain.DataProvider provider);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsValidNumber() {
    return mIsValidNumber;
  }

  public abstract void setIsValidNumber(@Nullable Boolean isValidNumber);

  /**
   * Inflates fragment_recipient against root. With attachToRoot false the parent only supplies
   * layout params, which is the usual choice when a fragment returns the view itself.
   */
  @NonNull
  public static FragmentRecipientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (FragmentRecipientBinding) inflateInternal(inflater, R.layout.fragment_recipient, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return (FragmentRecipientBinding) inflateInternal(inflater, R.layout.fragment_recipient, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view, which is expected to be the root of a fragment_recipient
   * layout.
   */
  public static FragmentRecipientBinding bind(@NonNull View view) {
    return (FragmentRecipientBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_recipient);
  }
}
