package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.permission.LocationRequestData;
import app.res.LayoutIds;

/**
 * Base for the location request card bound to one LocationRequestData item. Its views are reached
 * only by the subclass, so it holds none.
 */
public abstract class ItemActionBinding extends ViewDataBinding {
  @Bindable
  protected LocationRequestData item;

  protected ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LocationRequestData item);

  @Nullable
  public LocationRequestData getItem() {
    return item;
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil. The cast holds only if the
    // dialog_request_location layout's binding extends this type.
    return (ItemActionBinding) inflateInternal(inflater, LayoutIds.dialog_request_location, null, false, DataBindingUtil.getDefaultComponent());
  }
}
