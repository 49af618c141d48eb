/*
 * Data-binding class for one row of a recently-used-number list. It puts the item's phone number
 * into numberText. It shows selectedIcon and marks the row selected when the item is selected.
 * setItem and invalidateAll set a dirty bit and request a rebind. executeBindings then clears the
 * bit and copies the item's values into the views. All reads and writes of mDirtyFlags are
 * synchronized on the binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import app.model3.RecentlyUsedNumberDataHolder;

import resources.LayoutIds;

/**
 * Binding of the recently_used_number_list_item layout, which the mobile_money_deposit mapper lists. One recently used number; the selected one shows its mark.
 */
public class RecentlyUsedNumberListItemBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id in the layout to its slot in the bindings array: slot 1 is numberText and
   * slot 2 is selectedIcon, which leaves slot 0 for the root view.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.gartara.driver.R.id.numberText, 1);
    sViewsWithIds.put(com.gartara.driver.R.id.selectedIcon, 2);
  }

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ImageView selectedIcon;

  @Nullable
  protected RecentlyUsedNumberDataHolder mItem;

  /**
   * Starts at -1, which sets every bit, so hasPendingBindings reports true before the first
   * executeBindings runs. Bit 0x1 marks a changed item.
   */
  private long mDirtyFlags = -1;

  public RecentlyUsedNumberListItemBinding(DataBindingComponent bindingComponent, View root) {
    // The slot count of 3 covers the root plus the two views listed in sViewsWithIds. A larger id
    // in that table would need a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RecentlyUsedNumberListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero local fields to the base class, matching onFieldChange, which tracks no
    // observable field.
    super(bindingComponent, root, 0);
    this.numberText = (TextView) bindings[1];
    this.selectedIcon = (ImageView) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty at construction so that an item set before the first frame is bound
    // on the next pass.
    invalidateAll();
  }

  public void setItem(@Nullable RecentlyUsedNumberDataHolder item) {
    this.mItem = item;
    synchronized (this) {
      // Only the flag is set here. The views change later, when the rebind that requestRebind
      // schedules runs executeBindings.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Nullable
  public RecentlyUsedNumberDataHolder getItem() {
    return mItem;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared before mItem is read. A setItem that arrives during this pass sets
      // the bit again and requests another pass instead of being lost.
      mDirtyFlags = 0;
    }
    // With a null item nothing is written, so the views keep whatever the previous item put there.
    if (mItem != null) {
      numberText.setText(mItem.getPhoneNumber());
      // INVISIBLE keeps the icon's space in the layout, so the row does not reflow when the
      // selection moves; GONE would collapse it.
      selectedIcon.setVisibility(mItem.isSelected() ? View.VISIBLE : View.INVISIBLE);
      // The root's selected state follows the same flag as the icon, so both always agree for a
      // given item.
      getRoot().setSelected(mItem.isSelected());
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
   * Variables are set through their setters; an id of the BR table sets nothing here.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @NonNull
  public static RecentlyUsedNumberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlyUsedNumberListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil inflates the recently-used-number layout and returns the binding attached to
    // the new root. With attachToRoot false the parent is used only for layout parameters.
    return DataBindingUtil.inflate(inflater, LayoutIds.RECENTLY_USED_NUMBER_LIST_ITEM, root, attachToRoot);
  }

  @NonNull
  public static RecentlyUsedNumberListItemBinding bind(@NonNull View view) {
    // Returns the binding for a view that was already inflated from this layout.
    return DataBindingUtil.bind(view);
  }
}
