/*
 * Gives typed access to the amount selection screen's views: the balance header, the option grid,
 * two texts, and the continue button with its progress. The class only assigns these views and
 * never writes to them. mapBindings fills an eight-slot array, and the private constructor casts
 * each slot into its field. The included toolbar is held in a field named toolbarView, not toolbar
 * as in the sibling bindings. Each binding pass only clears the flag and runs that toolbar's pass.
 */
package vb;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gartara.android_core_ui.presentation.views.BalanceView;
import com.gartara.driver.R;

/**
 * Binding of the fragment_domestic_select_amount layout, which the bills_payments mapper lists: the toolbar, balance header, amount grid, limits and picked amount texts, and the continue button with its progress.
 */
public class FragmentDomesticSelectAmountBinding extends ViewDataBinding {
  /**
   * Eight slots: the root at 0, six ids at 1 to 6, and the toolbar include at 7.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
  static {
    sIncludes.setIncludes(0, new String[] {"item_toolbar"}, new int[] {7}, new int[] {R.layout.item_toolbar});
  }

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The values are the slots the constructor casts. The custom BalanceView and the ProgressBar
    // must sit at 1 and 6, or their casts fail.
    sViewsWithIds.put(R.id.balanceView, 1);
    sViewsWithIds.put(R.id.optionsList, 2);
    sViewsWithIds.put(R.id.totalsText, 3);
    sViewsWithIds.put(R.id.amountText, 4);
    sViewsWithIds.put(R.id.continueButton, 5);
    sViewsWithIds.put(R.id.loadingView, 6);
  }

  /**
   * A custom view type from the shared UI module, so the layout must declare this exact class at
   * balanceView.
   */
  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final TextView totalsText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Named toolbarView here, so callers used to the toolbar field of the other bindings must use
   * this name.
   */
  @NonNull
  public final ItemToolbarBinding toolbarView;

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 1.
   */
  private long mDirtyFlags = -1;

  public FragmentDomesticSelectAmountBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentDomesticSelectAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.balanceView = (BalanceView) bindings[1];
    this.optionsList = (RecyclerView) bindings[2];
    this.totalsText = (TextView) bindings[3];
    this.amountText = (TextView) bindings[4];
    this.continueButton = (Button) bindings[5];
    this.loadingView = (ProgressBar) bindings[6];
    this.toolbarView = (ItemToolbarBinding) bindings[7];
    // Registering the toolbar as contained routes its rebind requests through this binding.
    setContainedBinding(this.toolbarView);
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so DataBindingUtil.getBinding can return it later.
    setRootTag(root);
    // Schedules the first pass so toolbarView gets bound even if no caller invalidates.
    invalidateAll();
  }

  @NonNull
  public static FragmentDomesticSelectAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDomesticSelectAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentDomesticSelectAmountBinding) inflateInternal(inflater, R.layout.fragment_domestic_select_amount, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock makes hasPendingBindings report nothing pending for this binding
      // once the pass starts.
      mDirtyFlags = 0;
    }
    // This is the only work in the pass, because the layout binds no variables of its own.
    executeBindingsOn(toolbarView);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The toolbar's pending work counts, so this stays true until both passes have run.
    if (toolbarView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 1 exists, and nothing reads it beyond the pending check.
      mDirtyFlags = 0x1L;
    }
    // Invalidating toolbarView as well makes a full refresh reach the included layout.
    toolbarView.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, since the constructor passed zero to the base class.
    return false;
  }

  /**
   * Variables are set through their setters; ids given here are accepted and ignored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning true reports every id as consumed, although no variable changes.
    return true;
  }
}
