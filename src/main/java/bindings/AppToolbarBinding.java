/*
 * Data binding for a toolbar that writes its title text and back-button visibility. Each setter
 * stores its value, ors a dirty bit under the lock and requests a rebind; executeBindings later
 * applies only what changed. mDirtyFlags is the shared state, always read and written inside
 * synchronized(this). Bit 0x4 is the full-refresh bit and is part of every view's mask, so the
 * first pass writes both views.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.presentation.R;

import app.ui.binding2.ToolbarBinding;

/**
 * Binding of the toolbar layout, whose root carries the tag layout/gartara_toolbar_0. Flags: 0x1
 * title, 0x2 showBackButton, 0x4 invalidateAll.
 */
public class AppToolbarBinding extends ToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, found by its layout tag.
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.titleText, 2);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = -1;

  public AppToolbarBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root in slot 0, then backButton and titleText from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AppToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setShowBackButton(boolean showBackButton) {
    this.showBackButton = showBackButton;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear happen together under the lock, so a setter that runs during the pass
      // sets a fresh bit and is picked up by the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x5 is the title bit 0x1 plus refresh 0x4; after only setShowBackButton the flags are 0x2,
    // so the title is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      this.titleText.setText(title);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.backButton.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The variables are set through their setters only; no id of the module's variables names them.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
