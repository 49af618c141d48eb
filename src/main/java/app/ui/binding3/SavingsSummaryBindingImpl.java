/*
 * Binds a WarningDialogUI to a summary card. setViewModel, or setVariable with BR2.item, stores
 * the model and sets dirty bit 0x1; executeBindings then reads eight values and writes them to
 * eight views. String values are adjusted on the way: an empty currency becomes "Deposit", an id
 * longer than four characters is cut to its last four, and the wallet name is wrapped as
 * Saving(name). The four integer values go to TextView.setText(int) as string resource ids, and
 * the four strings pass through BindingAdapters.setText.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di6.BR2;
import app.di6.ResourceIds;
import savings.warningpaused.WarningDialogUI;
import app.adapters.BindingAdapters;

public class SavingsSummaryBindingImpl extends ItemCardBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Only slots 9 to 12 are looked up by id; mapBindings fills slots 0 to 8 of the 13 without an
   * entry here.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(ResourceIds.close_button, 9);
    viewIdMap.put(ResourceIds.divider, 10);
    viewIdMap.put(ResourceIds.detail_card, 11);
    viewIdMap.put(ResourceIds.info_text, 12);
  }

  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public SavingsSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
  }

  /**
   * viewModel is inherited from ItemCardBinding. The change is announced under BR2.item, the same
   * id that setVariable accepts.
   */
  @Override
  public void setViewModel(@Nullable WarningDialogUI viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR2.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    WarningDialogUI viewModel = this.viewModel;
    int viewModelHintText = 0;
    String viewModelAccountNumber = null;
    String viewModelTitleText = null;
    String viewModelSubtitleText = null;
    int viewModelActionButtonText = 0;
    int viewModelBadgeText = 0;
    int viewModelFooterText = 0;
    String viewModelValueText = null;
    int viewModelAccountNumberLength = 0;
    java.lang.String savingTitleText = null;
    boolean viewModelSubtitleTextEmpty = false;
    boolean viewModelAccountNumberLengthGt4 = false;

    // Runs for a new model (0x1) or a full invalidation (0x2). A null model leaves the ints at 0
    // and the strings at null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        viewModelHintText = viewModel.getContentRes();
        viewModelAccountNumber = viewModel.getId();
        viewModelTitleText = viewModel.getWalletName();
        viewModelSubtitleText = viewModel.getCurrency();
        viewModelActionButtonText = viewModel.getCTA();
        viewModelBadgeText = viewModel.getTitleRes();
        viewModelFooterText = viewModel.getType();
        viewModelValueText = viewModel.getAmount();
      }

      // A null id keeps the length at 0, so the id is never shortened and the label gets null.
      if (viewModelAccountNumber != null) {
        viewModelAccountNumberLength = viewModelAccountNumber.length();
      }

      // String concatenation renders a null wallet name as the text null. For example, name "Main"
      // gives "Saving(Main)".
      savingTitleText = "Saving(" + viewModelTitleText + ")";

      if (viewModelSubtitleText != null) {
        viewModelSubtitleTextEmpty = viewModelSubtitleText.isEmpty();
      }

      if ((dirtyFlags & 0x3L) != 0) {
        // The branch bits 0x4/0x8 and 0x10/0x20 are written only to the local copy and are read
        // later in this same pass.
        if (viewModelSubtitleTextEmpty) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }

      // An id of exactly four characters, such as "1234", is not shortened; "12345" is.
      viewModelAccountNumberLengthGt4 = viewModelAccountNumberLength > 4;

      if ((dirtyFlags & 0x3L) != 0) {
        if (viewModelAccountNumberLengthGt4) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
    }

    java.lang.String viewModelAccountNumberLastFour = null;

    // Longer account numbers are shown by their last four characters only
    if ((dirtyFlags & 0x20L) != 0) {
      if (viewModelAccountNumber != null) {
        // Bit 0x20 was set above only when the length exceeds four, so the start index is at least
        // 1. For "0012345678", length 10 gives substring(6, 10), which is "5678".
        viewModelAccountNumberLastFour = viewModelAccountNumber.substring(viewModelAccountNumberLength - 4, viewModelAccountNumberLength);
      }
    }

    java.lang.String viewModelSubtitleTextOrDeposit = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null currency is not empty, so it passes through as null rather than becoming "Deposit".
      if (viewModelSubtitleTextEmpty) {
        viewModelSubtitleTextOrDeposit = "Deposit";
      }
      else {
        viewModelSubtitleTextOrDeposit = viewModelSubtitleText;
      }
    }

    java.lang.String accountNumberText = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModelAccountNumberLengthGt4) {
        accountNumberText = viewModelAccountNumberLastFour;
      }
      else {
        accountNumberText = viewModelAccountNumber;
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // These int setters have no zero check, so getCTA, getTitleRes, getContentRes and getType
      // are each used directly as a string resource id.
      this.actionButton.setText(viewModelActionButtonText);
      this.titleText.setText(viewModelBadgeText);
      BindingAdapters.setText(this.subtitleText, viewModelSubtitleTextOrDeposit);
      BindingAdapters.setText(this.valueText, viewModelValueText);
      BindingAdapters.setText(this.labelText, accountNumberText);
      this.hintText.setText(viewModelHintText);
      BindingAdapters.setText(this.statusText, savingTitleText);
      this.footerText.setText(viewModelFooterText);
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
      // Replaces the bits rather than ORing them, dropping a pending 0x1. That is enough because
      // 0x2 alone passes every 0x3 check in executeBindings.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Other ids return false. A value that is not a WarningDialogUI fails the cast with
    // ClassCastException.
    if (BR2.item == variableId) {
      setViewModel((WarningDialogUI) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private SavingsSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 0 because nothing is observed. The arguments follow ItemCardBinding's
    // constructor order, not slot order.
    super(bindingComponent, root, 0
        , (Button) bindings[8]
        , (ImageView) bindings[9]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[12]
        , (TextView) bindings[1]
        , (View) bindings[10]
        , (CardView) bindings[11]
        );
    // Tags are cleared on the root and on the eight views that executeBindings writes.
    this.actionButton.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
    this.labelText.setTag(null);
    this.hintText.setTag(null);
    this.statusText.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
