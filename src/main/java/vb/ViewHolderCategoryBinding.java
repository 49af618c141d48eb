/*
 * Shows one nullable title in categoryTitle, while the recyclerView is only exposed as a field and
 * no variable feeds it. setTitle stores the value, sets bit 0x1 and asks for a rebind.
 * executeBindings takes and clears the bits under the lock and writes the title only when that bit
 * was set.
 */
package vb;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.driver.R;

/**
 * Binding of the view_holder_category layout, which the bills_payments mapper lists: a category title over the row of its merchants.
 */
public class ViewHolderCategoryBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots for mapBindings: slot 0 is the root, then the title at 1 and the list at 2, hence the
   * size 3 below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.categoryTitle, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  private String mTitle;

  /**
   * Bit 0x1 marks the title as changed. -1 keeps it dirty until invalidateAll sets exactly 0x1 in
   * the constructor.
   */
  private long mDirtyFlags = -1;

  public ViewHolderCategoryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewHolderCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.categoryTitle = (TextView) bindings[1];
    this.recyclerView = (RecyclerView) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the title dirty so the first pass writes it, even while it is still null.
    invalidateAll();
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @NonNull
  public static ViewHolderCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ViewHolderCategoryBinding) inflateInternal(inflater, R.layout.view_holder_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the same lock the setter uses means a title set during the pass sets the
      // bit again and is written on the next pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // A null title leaves the view empty, since TextView treats null text as empty.
      categoryTitle.setText(mTitle);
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
      mDirtyFlags = 0x1L;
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
