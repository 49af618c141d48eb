/*
 * Gives typed access to the merchant list screen's views. mapBindings fills a three-slot array
 * from the inflated tree: slot 0 is the root, slot 1 the recycler view, and slot 2 the included
 * toolbar binding. The class assigns the recycler view once and never touches it again. Each
 * binding pass only clears the dirty flags and runs the toolbar's pass.
 */
package vb;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.driver.R;

/**
 * Binding of the fragment_bill_payments_merchants layout, which the bills_payments mapper lists: the included toolbar and the list of merchant groups.
 */
public class FragmentBillPaymentsMerchantsBinding extends ViewDataBinding {
  /**
   * Three must equal the highest slot plus one and match the count given to mapBindings in the
   * constructor.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  static {
    sIncludes.setIncludes(0, new String[] {"item_toolbar"}, new int[] {2}, new int[] {R.layout.item_toolbar});
  }

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The value 1 is the slot the constructor casts to RecyclerView, so the two must change
    // together.
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ItemToolbarBinding toolbar;

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 1.
   */
  private long mDirtyFlags = -1;

  public FragmentBillPaymentsMerchantsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentBillPaymentsMerchantsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.recyclerView = (RecyclerView) bindings[1];
    this.toolbar = (ItemToolbarBinding) bindings[2];
    // Makes the toolbar a child of this binding, so its rebind requests go through this one.
    setContainedBinding(this.toolbar);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules the first pass so the toolbar is bound before the screen settles.
    invalidateAll();
  }

  @NonNull
  public static FragmentBillPaymentsMerchantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillPaymentsMerchantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentBillPaymentsMerchantsBinding) inflateInternal(inflater, R.layout.fragment_bill_payments_merchants, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work still pending in the toolbar keeps this returning true.
    return toolbar.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The toolbar is invalidated too, so a full refresh also reaches the included layout.
    toolbar.invalidateAll();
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
