/*
 * Keeps five nullable variables and shows them in the toolbar views found by id when the layout is
 * inflated. Each setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * bits were set. The icon view is shared: an integer resource id drives its image and visibility,
 * and a non-null logo address, applied after it in the same pass, loads into the same view and
 * shows it.
 */
package vb;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.driver.R;

/**
 * Binding of the item_toolbar layout, which the bills_payments mapper lists: the back button, the title and subtitle and the services button label and an optional icon (a drawable, or a logo loaded from its address), bound from the variables of those names.
 */
public class ItemToolbarBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so the
   * five views take slots 1 to 5 and the size passed below is 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.toolbarTitle, 2);
    sViewsWithIds.put(R.id.toolbarSubtitle, 3);
    sViewsWithIds.put(R.id.toolbarServices, 4);
    sViewsWithIds.put(R.id.toolbarIcon, 5);
  }

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarServices;

  @NonNull
  public final ImageView toolbarIcon;

  @Nullable
  private String mTitle;

  @Nullable
  private String mSubtitle;

  @Nullable
  private String mServicesButton;

  @Nullable
  private Integer mIcon;

  @Nullable
  private String mLogo;

  /**
   * One bit per variable: 0x1 title, 0x2 subtitle, 0x4 services label, 0x8 icon, 0x10 logo.
   * Starting at -1 (all bits set), it reads as fully dirty until invalidateAll sets it to 0x1f in
   * the constructor.
   */
  private long mDirtyFlags = -1;

  public ItemToolbarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.backButton = (ImageView) bindings[1];
    this.toolbarTitle = (TextView) bindings[2];
    this.toolbarSubtitle = (TextView) bindings[3];
    this.toolbarServices = (TextView) bindings[4];
    this.toolbarIcon = (ImageView) bindings[5];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks all five variables dirty so the first pass writes every view, including hiding the
    // icon while no icon is set.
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

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public void setSubtitle(@Nullable String subtitle) {
    this.mSubtitle = subtitle;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Nullable
  public String getServicesButton() {
    return mServicesButton;
  }

  public void setServicesButton(@Nullable String servicesButton) {
    this.mServicesButton = servicesButton;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Nullable
  public Integer getIcon() {
    return mIcon;
  }

  public void setIcon(@Nullable Integer icon) {
    this.mIcon = icon;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    requestRebind();
  }

  @Nullable
  public String getLogo() {
    return mLogo;
  }

  public void setLogo(@Nullable String logo) {
    this.mLogo = logo;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    requestRebind();
  }

  @NonNull
  public static ItemToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemToolbarBinding) inflateInternal(inflater, R.layout.item_toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the bits under the lock the setters use means a variable set during the
    // pass sets its bit again and is written on the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      toolbarTitle.setText(mTitle);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      toolbarSubtitle.setText(mSubtitle);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      toolbarServices.setText(mServicesButton);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // A null icon sets resource 0, which clears the image, and hides the view. For example, with
      // icon null and logo set, the first pass clears and hides the view here, then the logo block
      // below shows it again.
      toolbarIcon.setImageResource(mIcon == null ? 0 : mIcon);
      toolbarIcon.setVisibility(mIcon == null ? View.GONE : View.VISIBLE);
    }
    // Runs after the icon block, so a logo wins when both change in one pass. A null logo skips
    // this block entirely, leaving the view as the icon block or an earlier logo left it.
    if ((dirtyFlags & 0x10L) != 0 && mLogo != null) {
      session.UiFormatter.INSTANCE.loadImage(toolbarIcon, mLogo);
      toolbarIcon.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1f is the five bits 0x1 to 0x10, so every view is rewritten on the next pass.
      mDirtyFlags = 0x1fL;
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
