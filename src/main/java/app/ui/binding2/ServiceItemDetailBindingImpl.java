/*
 * Binds a VehicleListItem to the service-item layout: a formatted title line from make, model and
 * color, and a subtitle showing the registration number. setViewModel stores the item, sets dirty
 * bit 0x1 and requests a rebind; invalidateAll sets 0x2, and executeBindings treats either bit the
 * same way. Nothing is observed, so onFieldChange always returns false. Changes inside the same
 * item appear only after another setViewModel or invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.res.BindingVariables;
import app.res.ResourceIdsPrimary;
import app.res.ViewIds;
import vehicle.VehicleListItem;

public class ServiceItemDetailBindingImpl extends ServiceItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Six views are found by id into slots 3 to 8; slots 0 to 2 hold the root and the two bound
    // text views, filled from binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.itemIcon, 3);
    sViewsWithIds.put(ViewIds.itemDivider, 4);
    sViewsWithIds.put(ViewIds.itemContent, 5);
    sViewsWithIds.put(ViewIds.itemSubtitle, 6);
    sViewsWithIds.put(ViewIds.itemAction, 7);
    sViewsWithIds.put(ViewIds.itemTitle, 8);
  }

  @NonNull
  private final ConstraintLayout container;

  @NonNull
  private final TextView titleText;

  @NonNull
  private final TextView subtitleText;

  private long dirtyFlags = -1L;

  public ServiceItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ServiceItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base class's titleView and subtitleView receive slots 8 and 6. The bound text goes to
    // the private titleText and subtitleText in slots 1 and 2, which are separate views.
    super(bindingComponent, root, 0, (TextView) bindings[8], (ImageView) bindings[3], (Button) bindings[7], (LinearLayout) bindings[5], (TextView) bindings[6], (View) bindings[4]);
    container = (ConstraintLayout) bindings[0];
    container.setTag(null);
    titleText = (TextView) bindings[1];
    titleText.setTag(null);
    subtitleText = (TextView) bindings[2];
    subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    VehicleListItem vm1 = viewModel;

    java.lang.String j = null;
    java.lang.String vm1Registration = null;
    // Mask 0x3 means the item changed or a full pass ran. With a null item, make, model, color and
    // registration all stay null, and getString still formats the title from those nulls.
    if ((dirtyFlags & 0x3L) != 0) {
      java.lang.String vm1MakeVm1RegistrationSeparatorVm1ModelVm1Color = null;

      java.lang.String vm1Make = null;
      java.lang.String vm1Model = null;


        if (vm1 != null) {
          // read vm.make
          vm1Make = vm1.getMake();
          // read vm.registration
          vm1Registration = vm1.getRegistrationNumber();
          // read vm.model
          vm1Model = vm1.getModel();
          // read vm.color
          vm1MakeVm1RegistrationSeparatorVm1ModelVm1Color = vm1.getColor();
        }


        // Resources come from titleText's context, and the format arguments are passed in the
        // order make, model, color.
        j = this.titleText.getResources().getString(ResourceIdsPrimary.vehicleDescription, vm1Make, vm1Model, vm1MakeVm1RegistrationSeparatorVm1ModelVm1Color);
    }

    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setText(this.titleText, j);
      BindingAdapters.setText(this.subtitleText, vm1Registration);
    }
  }

  @Override
  public void setViewModel(@Nullable VehicleListItem ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies under the vehicle id, the same id that setVariable accepts.
    notifyPropertyChanged(BindingVariables.vehicle);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id other than vehicle leaves this false, so the caller learns the layout has no such
    // variable.
    boolean variableSet = false;
    if (BindingVariables.vehicle == variableId) {
      setViewModel((VehicleListItem) variable);
      variableSet = true;
    }
    return variableSet;
  }
}
