/*
 * Binds the savings deposit layout and turns the loading variable into view visibility through a
 * set of dirty bits. setLoading, reached directly or through setVariable, marks bit 0x4 and
 * requests a rebind. onFieldChange marks 0x1 or 0x2 when an included binding changes as a whole.
 * invalidateAll replaces the flags with 0x8 and invalidates both includes. executeBindings takes
 * and clears the flags under the object lock, updates the progress bar and confirm button only
 * when 0x4 or 0x8 was set, then lets both includes run their own pending bindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gartara.android_core_ui.presentation.views.BalanceView;

import app.di6.BR2;
import app.di6.LayoutIds;

/**
 * Binding of the savings deposit screen. It includes the deposit toolbar (headerInclude) and the
 * deposit account info card (buttonsInclude); while loading, the progress bar replaces the
 * confirm button.
 */
public class FragmentSavingsDepositBinding extends BalanceBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds = null;

  static {
    // Nine slots: 0 the root, 1 and 2 the included layouts, 3 to 8 the tagged views.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Both includes sit under the root, slot 0, and land in slots 1 and 2, which is why the
    // private constructor reads the header from bindings[1] and the buttons from bindings[2].
    sIncludes.setIncludes(0,
        new String[] {"item_deposit_toolbar", "item_deposit_account_info"},
        new int[] {1, 2},
        new int[] {LayoutIds.item_deposit_toolbar, LayoutIds.item_deposit_account_info});
  }

  private final LinearLayout mboundView0;
  /**
   * 0x1 header include, 0x2 buttons include, 0x4 loading, 0x8 full invalidation.
   */
  private long mDirtyFlags = -1L;

  public FragmentSavingsDepositBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentSavingsDepositBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing 2 as the local field count gives room for two observed fields; onFieldChange treats
    // id 0 as the header include and any other id as the buttons include.
    super(bindingComponent, root, 2, (ButtonsBinding) bindings[2], (BalanceView) bindings[4],
        (Button) bindings[6], (Button) bindings[7], (ProgressBar) bindings[8],
        (CardContainerBinding) bindings[1], (TextView) bindings[5], (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.balanceLabel.setTag(null);
    this.balanceView.setTag(null);
    this.amountLabel.setTag(null);
    this.confirmButton.setTag(null);
    this.cancelButton.setTag(null);
    this.progressBar.setTag(null);
    // Linking each include to this binding routes its rebind requests through this one, so the
    // includes are executed from executeBindings here.
    setContainedBinding(this.headerInclude);
    setContainedBinding(this.buttonsInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLoading(@Nullable Boolean loading) {
    this.loading = loading;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR2.loading);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR2.loading == variableId) {
      setLoading((Boolean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerInclude.setLifecycleOwner(lifecycleOwner);
    buttonsInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object change of an included binding marks it dirty.
    if (fieldId != BR2._all) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0xc covers 0x4 and 0x8; for example, flags of 0x1 give 0x1 & 0xc = 0, so the views are left
    // alone and only the includes run.
    if ((dirtyFlags & 0xcL) != 0) {
      // A null loading flag counts as not loading.
      boolean isLoading = ViewDataBinding.safeUnbox(this.loading);
      this.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
      this.confirmButton.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }
    executeBindingsOn(headerInclude);
    executeBindingsOn(buttonsInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return headerInclude.hasPendingBindings() || buttonsInclude.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment rather than OR is enough, because 0x8 alone already makes executeBindings
      // reapply the loading state.
      mDirtyFlags = 0x8L;
    }
    headerInclude.invalidateAll();
    buttonsInclude.invalidateAll();
    requestRebind();
  }
}
