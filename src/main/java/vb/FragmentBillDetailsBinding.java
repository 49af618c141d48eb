/*
 * Gives typed access to the bill details screen's views. The public constructor runs mapBindings
 * over the inflated tree to fill an eleven-slot array. Slot 0 is the root, slots 1 to 9 are the
 * ids in sViewsWithIds, and slot 10 is the included toolbar's own binding. The private constructor
 * then casts each slot into its field. The layout binds no variables, so a binding pass only
 * clears the dirty flag and forwards execution to the toolbar binding.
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

import com.gartara.driver.R;

/**
 * Binding of the fragment_bill_details layout, which the bills_payments mapper lists: the included
 * toolbar, the merchant, customer, reference and description texts, the amount, fee and total,
 * the progress and the pay button.
 */
public class FragmentBillDetailsBinding extends ViewDataBinding {
  /**
   * The size must equal the number of slots mapBindings fills and the count passed in the
   * constructor. The include sits under slot 0 and takes slot 10.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
  static {
    sIncludes.setIncludes(0, new String[] {"item_toolbar"}, new int[] {10}, new int[] {R.layout.item_toolbar});
  }

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is the array slot the constructor reads for that id. Adding a view needs a new
    // slot here, a matching cast in the constructor and a larger count in both size arguments.
    sViewsWithIds.put(R.id.merchantName, 1);
    sViewsWithIds.put(R.id.customerName, 2);
    sViewsWithIds.put(R.id.reference, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.amount, 5);
    sViewsWithIds.put(R.id.fee, 6);
    sViewsWithIds.put(R.id.total, 7);
    sViewsWithIds.put(R.id.progressBar, 8);
    sViewsWithIds.put(R.id.payButton, 9);
  }

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView reference;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView fee;

  @NonNull
  public final TextView total;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button payButton;

  @NonNull
  public final ItemToolbarBinding toolbar;

  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces it with 1, and it
   * stays nonzero until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public FragmentBillDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentBillDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The zero tells the base class that no observable fields are tracked, which is why
    // onFieldChange returns false.
    super(bindingComponent, root, 0);
    this.merchantName = (TextView) bindings[1];
    this.customerName = (TextView) bindings[2];
    this.reference = (TextView) bindings[3];
    this.description = (TextView) bindings[4];
    this.amount = (TextView) bindings[5];
    this.fee = (TextView) bindings[6];
    this.total = (TextView) bindings[7];
    this.progressBar = (ProgressBar) bindings[8];
    this.payButton = (Button) bindings[9];
    this.toolbar = (ItemToolbarBinding) bindings[10];
    // Registering the toolbar as a contained binding routes its rebind requests through this
    // binding.
    setContainedBinding(this.toolbar);
    ((View) bindings[0]).setTag(null);
    // Tagging the root with this binding lets DataBindingUtil.getBinding find it later. The root's
    // layout tag was cleared just before, because mapBindings has already used it.
    setRootTag(root);
    // Marks the first pass as pending and schedules it, so the toolbar gets bound even if the
    // caller never invalidates.
    invalidateAll();
  }

  @NonNull
  public static FragmentBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentBillDetailsBinding) inflateInternal(inflater, R.layout.fragment_bill_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag is cleared without being read, because nothing in this layout depends on which
      // bit was set.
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
    // A pending toolbar pass also counts, so a caller waiting for a settled screen waits for both
    // bindings.
    return toolbar.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating the toolbar as well makes a full refresh reach the included layout.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * No variables exist; ids given here are accepted and ignored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
