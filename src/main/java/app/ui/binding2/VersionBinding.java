/*
 * Abstract binding for the version-check layout, holding a CheckVersion variable, an icon, a
 * primary and a secondary button, and a message view. inflate passes the default binding component
 * to inflateWithComponent. That method inflates the checkVersion layout into the given parent,
 * attaching only when asked, and casts the result to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import com.google.android.material.button.MaterialButton;
import com.gartara.domain.entity.configuration.CheckVersion;

public abstract class VersionBinding extends ViewDataBinding {
  /**
   * Holds the CheckVersion last passed to setCheckVersion. VersionBindingImpl reads it when
   * rebinding, and the value may be null.
   */
  protected CheckVersion mCheckVersion;

  public final ImageView iconView;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final TextView messageView;

  protected VersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, ImageView iconView, MaterialButton secondaryButton,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.iconView = iconView;
    this.secondaryButton = secondaryButton;
    this.messageView = messageView;
  }

  public abstract void setCheckVersion(CheckVersion checkVersion);

  public static VersionBinding inflate(LayoutInflater inflater,
      ViewGroup viewGroup, boolean attachToParent) {
    return inflateWithComponent(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VersionBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
    // When attachToParent is false, the parent only supplies layout parameters and the root is not
    // added to it.
    return ((VersionBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.checkVersion, viewGroup, attachToParent, bindingComponent));
  }
}
