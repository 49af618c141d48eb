/*
 * Binds a ResumeDeductionDataHolder to the account detail views. setItem or setVariable stores the
 * item and marks it dirty, and the framework later calls executeBindings, which reads the name,
 * two resource ids and the amount and writes them to four text views. A long of dirty bits,
 * guarded by synchronizing on this, records why a rebind is pending: bit 0x1 for a new item and
 * bit 0x2 for a full invalidation. The constructor maps the inflated views, clears their tags and
 * calls invalidateAll so the first pass runs.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di6.BR2;
import app.di6.ResourceIds;
import ui.resumededuction.ResumeDeductionDataHolder;
import app.adapters.BindingAdapters;

public class AccountDetailBindingImpl extends AccountDetailBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids to slots of the bindings array that mapBindings fills. Slots 1 to 4 hold the
   * views written by executeBindings; they have no entry here and mapBindings fills them without
   * an id lookup.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(ResourceIds.close_button, 5);
    viewIdMap.put(ResourceIds.divider, 6);
    viewIdMap.put(ResourceIds.detail_card, 7);
    viewIdMap.put(ResourceIds.label_text, 8);
    viewIdMap.put(ResourceIds.amount_text, 9);
    viewIdMap.put(ResourceIds.progress_bar, 10);
    viewIdMap.put(ResourceIds.content_layout, 11);
    viewIdMap.put(ResourceIds.save_button, 12);
    viewIdMap.put(ResourceIds.cancel_button, 13);
  }

  /**
   * Starts as all ones, so hasPendingBindings reports true before the constructor's invalidateAll
   * narrows the value to 0x2.
   */
  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public AccountDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 14 is the slot count: one past the highest index 13 in viewIdMap, with slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIdMap));
  }

  @Override
  public void setItem(@Nullable ResumeDeductionDataHolder item) {
    // The field is written before the flag is raised, so the next executeBindings reads the new
    // item.
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Announces the change under BR2.item, then asks the base class to schedule executeBindings.
    notifyPropertyChanged(BR2.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step. A setItem that arrives during this pass sets
    // fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ResumeDeductionDataHolder item = this.item;
    String itemDescription = null;

    int itemLastFour = 0;
    boolean itemDescriptionIsEmpty = false;
    java.lang.String itemAmount = null;
    int itemType = 0;

    // Mask 0x3 covers both a new item and a full invalidation. With neither bit set, no view is
    // touched.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemDescription = item.getName();
        itemLastFour = item.getTitleRes();
        itemType = item.getContentRes();
        itemAmount = item.getAmount();
      }

      // A null name leaves itemDescriptionIsEmpty false, so the title receives null rather than
      // "Deposit".
      if (itemDescription != null) {
        itemDescriptionIsEmpty = itemDescription.isEmpty();
      }

      if ((dirtyFlags & 0x3L) != 0) {
        // These branch bits go only into the local copy, so they never reach the field that
        // hasPendingBindings reads.
        if (itemDescriptionIsEmpty) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
    }

    java.lang.String itemDescriptionItemDescriptionIsEmptyDepositItemDescription = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // Example: name "" gives "Deposit", and name "Savings" gives "Savings".
      itemDescriptionItemDescriptionIsEmptyDepositItemDescription = (itemDescriptionIsEmpty) ? "Deposit" : itemDescription;
    }

    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setText(this.titleText, itemDescriptionItemDescriptionIsEmptyDepositItemDescription);
      // getTitleRes yields a string resource id, where 0 means none. A zero clears the subtitle
      // instead of calling setText(int) with that id.
      if (itemLastFour != 0) {
        this.subtitleText.setText(itemLastFour);
      }
      else {
        this.subtitleText.setText(null);
      }
      BindingAdapters.setText(this.valueText, itemAmount);
      // getContentRes follows the same zero rule for the date view.
      if (itemType != 0) {
        this.dateText.setText(itemType);
      }
      else {
        this.dateText.setText(null);
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  /**
   * Only BR2.item is accepted; any other id returns false. A value of the wrong type throws
   * ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR2.item == variableId) {
      setItem((ResumeDeductionDataHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Arguments follow the AccountDetailBinding constructor, not slot order. For example, saveButton
   * is slot 12 and dateText is slot 1.
   */
  private AccountDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[12]
        , (Button) bindings[13]
        , (LinearLayout) bindings[11]
        , (ImageButton) bindings[5]
        , (TextView) bindings[4]
        , (ProgressBar) bindings[10]
        , (MaterialTextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[1]
        , (View) bindings[6]
        , (CardView) bindings[7]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tags on the root and on the four views that executeBindings writes, once they are
    // mapped.
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
    this.dateText.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 0x2 and requests the first binding pass.
    invalidateAll();
  }

}
