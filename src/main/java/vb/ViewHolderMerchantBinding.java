/*
 * Shows a merchant's display name and logo in the card's views. Each setter stores its value, sets
 * its own bit and asks for a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the views whose bits were set. The logo address is handed to ViewBinder.loadImage
 * for merchantLogo, and, unlike in the toolbar binding, it is passed even when null.
 */
package vb;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.driver.R;

/**
 * Binding of the view_holder_merchant layout, which the bills_payments mapper lists: a merchant card with its logo and display name.
 */
public class ViewHolderMerchantBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * mapBindings slots: the root at 0, then the card, logo and name at 1 to 3, so the array size is
   * 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.card, 1);
    sViewsWithIds.put(R.id.merchantLogo, 2);
    sViewsWithIds.put(R.id.merchantName, 3);
  }

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView merchantLogo;

  @NonNull
  public final TextView merchantName;

  @Nullable
  private String mDisplayName;

  @Nullable
  private String mLogo;

  /**
   * 0x1 is the display name and 0x2 the logo. -1 stays all dirty until invalidateAll sets 0x3 in
   * the constructor.
   */
  private long mDirtyFlags = -1;

  public ViewHolderMerchantBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewHolderMerchantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.card = (CardView) bindings[1];
    this.merchantLogo = (ImageView) bindings[2];
    this.merchantName = (TextView) bindings[3];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Both bits are set, so the first pass writes the name and calls loadImage even if neither
    // variable was set.
    invalidateAll();
  }

  @Nullable
  public String getDisplayName() {
    return mDisplayName;
  }

  public void setDisplayName(@Nullable String displayName) {
    this.mDisplayName = displayName;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Nullable
  public String getLogo() {
    return mLogo;
  }

  public void setLogo(@Nullable String logo) {
    this.mLogo = logo;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @NonNull
  public static ViewHolderMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ViewHolderMerchantBinding) inflateInternal(inflater, R.layout.view_holder_merchant, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      merchantName.setText(mDisplayName);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Called whenever the logo bit is set, with a null address too. What a null address shows is
      // left to ViewBinder.
      ui.binding.ViewBinder.loadImage(merchantLogo, mLogo);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x3 is both bits, 0x1 and 0x2, so the next pass rewrites the name and reloads the logo.
      mDirtyFlags = 0x3L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Variables are set through their setters; ids given here are accepted and ignored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
