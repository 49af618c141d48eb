/*
 * Declares the bindable section field and a getter that returns whatever a subclass's setSection
 * last stored. It also inflates the dialog_request_permission layout with DataBindingUtil's
 * default component, with no parent and no attachment.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.permission.PermissionDialogData;
import app.res.LayoutIds;

/**
 * Base for a card bound to one PermissionDialogData section. Its views are reached only by the
 * subclass, so it holds none.
 */
public abstract class SectionItemBinding extends ViewDataBinding {
  @Bindable
  protected PermissionDialogData section;

  protected SectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass must store the value in section for getSection to return it; this class never
   * writes the field.
   */
  public abstract void setSection(@Nullable PermissionDialogData section);

  @Nullable
  public PermissionDialogData getSection() {
    return section;
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast succeeds only if that layout's binding extends this type.
    return (SectionItemBinding) inflateInternal(inflater, LayoutIds.dialog_request_permission, null, false, DataBindingUtil.getDefaultComponent());
  }
}
