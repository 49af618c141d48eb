/*
 * Concrete binding for the OTP layout. The constructor maps the view tree into five slots. Slot 0
 * is the card root and slot 1 the linear layout holding the two included source cards. Slots 2 and
 * 3 are those includes, and slot 4 is the submit button. There are no variables: the dirty flags
 * only record that this binding or an include changed. executeBindings clears the flags and then
 * runs both included bindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.res.BindingVariables;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.google.android.material.button.MaterialButton;

public class AuthOtpBindingImpl extends AuthOtpBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Both includes sit inside the view at index 1 and use the same item layout, so firstSource
    // and secondSource are two instances of one card binding.
    sIncludes.setIncludes(1, new String[] {"item_auth_otp_source", "item_auth_otp_source"}, new int[] {2, 3}, new int[] {LayoutIds.itemAuthOtpSource, LayoutIds.itemAuthOtpSource});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.authOtpSubmitButton, 4);
  }

  // views
  private final com.google.android.material.circularreveal.cardview.CircularRevealCardView cardRoot;

  private final com.google.android.material.circularreveal.CircularRevealLinearLayout linearRoot;

  // dirty flags of pending bindings
  private long dirtyFlags = -1;

  public AuthOtpBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AuthOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local field ids are reserved. onFieldChange treats id 0 as secondSource and id 1 as
    // firstSource.
    super(bindingComponent, root, 2
        , (MaterialButton) bindings[4]
        , (CardImageTextBinding) bindings[2]
        , (CardImageTextBinding) bindings[3]
        );
    this.cardRoot = (com.google.android.material.circularreveal.cardview.CircularRevealCardView) bindings[0];
    this.cardRoot.setTag(null);
    this.linearRoot = (com.google.android.material.circularreveal.CircularRevealLinearLayout) bindings[1];
    this.linearRoot.setTag(null);
    // Registering the includes as contained bindings routes their rebind requests through this
    // binding.
    setContainedBinding(this.firstSource);
    setContainedBinding(this.secondSource);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 marks a full invalidation, and bits 0x1 and 0x2 are reserved for changes in
      // secondSource and firstSource. Both includes are invalidated too, so all three rebind
      // together.
      dirtyFlags = 0x4L;
    }
    firstSource.invalidateAll();
    secondSource.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (firstSource.hasPendingBindings()) {
      return true;
    }
    if (secondSource.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts every variable id and reports it as set without storing anything, since this binding
    // declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    firstSource.setLifecycleOwner(lifecycleOwner);
    secondSource.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeSecondSource((CardImageTextBinding) object, fieldId);
        case 1 :
            return onChangeFirstSource((CardImageTextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSecondSource(CardImageTextBinding SecondSource, int fieldId) {
    // Only a whole-object change (_all) of an include marks this binding dirty. A change to a
    // single property of the include returns false here.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
          this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFirstSource(CardImageTextBinding FirstSource, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
          this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the includes run, so a change that arrives during
      // executeBindingsOn sets a fresh bit instead of being lost.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(firstSource);
    executeBindingsOn(secondSource);
  }
}
