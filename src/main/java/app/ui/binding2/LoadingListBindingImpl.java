/*
 * Turns two nullable Boolean inputs, visible and isLoading, into view visibilities for the loading
 * list. Setters store the value, set a dirty bit (0x1 visible, 0x2 isLoading, 0x4 full invalidate)
 * and request a rebind. executeBindings later takes and clears the bits under the lock and writes
 * only the views whose inputs changed. The shimmer depends on isLoading alone and is visible only
 * while loading.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gartara.presentation.ui.customview.GartaRaToolBar;

import app.res.BindingVariables;
import app.res.ViewIds;

public class LoadingListBindingImpl extends LoadingListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps the toolbar and RecyclerView ids to slots 4 and 5; mapBindings fills all six slots,
    // with 0 to 3 coming from the layout's binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.toolBar, 4);
    sViewsWithIds.put(ViewIds.recyclerView, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x4.
   */
  private long dirtyFlags = -1L;

  public LoadingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LoadingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (RecyclerView) bindings[5], (TextView) bindings[1], (ShimmerFrameLayout) bindings[3], (GartaRaToolBar) bindings[4]);
    // Only the tag-mapped views are cleared here; the toolbar and RecyclerView were found by id
    // instead.
    listLayout.setTag(null);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    emptyText.setTag(null);
    shimmerLayout.setTag(null);
    setRootTag(root);
    // Forces a full first pass so every view gets a visibility even if no setter is called. Null
    // inputs unbox to false, which hides the list and shimmer and shows the empty text.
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
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags inside the lock, so a setter that runs during this pass marks
    // the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean visibleFlag1 = visibleFlag;
    Boolean isLoadingValue1 = isLoadingValue;
    boolean visible;
    boolean notVisible;
    // Mask 0x7 covers either input or a full invalidate, because the list and empty-text
    // visibilities each depend on both values.
    if ((dirtyFlags & 0x7L) != 0) {
      visible = ViewDataBinding.safeUnbox(visibleFlag1);
      if ((dirtyFlags & 0x7L) != 0) {
        if (visible) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }
      notVisible = !visible;
      if ((dirtyFlags & 0x7L) != 0) {
        if (notVisible) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
    }
    else {
      visible = false;
      notVisible = false;
    }
    boolean isLoading;
    int shimmerVisibility;
    // Mask 0x6 leaves out the visible bit, since the shimmer depends only on isLoading.
    if ((dirtyFlags & 0x6L) != 0) {
      isLoading = ViewDataBinding.safeUnbox(isLoadingValue1);
      if ((dirtyFlags & 0x6L) != 0) {
        if (isLoading) {
          dirtyFlags |= 0x1000L;
        }
        else {
          dirtyFlags |= 0x800L;
        }
      }
      shimmerVisibility = isLoading ? View.VISIBLE : View.GONE;
    }
    else {
      shimmerVisibility = 0;
      isLoading = false;
    }
    // When only visible changed, the block above left isLoading false. Once the 0x7 block ran, one
    // of 0x8 or 0x200 is always set, so the real value is re-read here. Example: setVisible(true)
    // alone gives flags 0x1, and visible true adds 0x400 and 0x8. The 0x6 block is skipped, and
    // isLoading is read again here, so a list that is still loading stays hidden.
    if ((dirtyFlags & 0x208L) != 0) {
      isLoading = ViewDataBinding.safeUnbox(isLoadingValue1);
      if ((dirtyFlags & 0x6L) != 0) {
        if (isLoading) {
          dirtyFlags |= 0x1000L;
        }
        else {
          dirtyFlags |= 0x800L;
        }
      }
    }
    int listLayoutVisibility = 0;
    int emptyTextVisibility;
    if ((dirtyFlags & 0x7L) != 0) {
      // the list shows only when visible and not loading, the empty text only when neither
      boolean hideList = notVisible ? true : isLoading;
      boolean hideEmptyText = visible ? true : isLoading;
      if ((dirtyFlags & 0x7L) != 0) {
        if (hideList) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (hideEmptyText) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }
      listLayoutVisibility = hideList ? View.GONE : View.VISIBLE;
      emptyTextVisibility = hideEmptyText ? View.GONE : View.VISIBLE;
    }
    else {
      emptyTextVisibility = 0;
    }
    // Both visibilities are written together whenever either input or the full bit changed.
    if ((dirtyFlags & 0x7L) != 0) {
      this.listLayout.setVisibility(listLayoutVisibility);
      this.emptyText.setVisibility(emptyTextVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.shimmerLayout.setVisibility(shimmerVisibility);
    }
  }

  @Override
  public void setVisible(@Nullable Boolean VisibleFlag) {
    // The value is stored before the dirty bit is set, so the next executeBindings sees it;
    // requestRebind schedules that pass rather than running it inline.
    this.visibleFlag = VisibleFlag;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.visible);
    super.requestRebind();
  }

  @Override
  public void setIsLoading(@Nullable Boolean IsLoading) {
    this.isLoadingValue = IsLoading;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.isLoading);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for any id other than visible and isLoading, telling the caller this layout
    // has no such variable.
    if (BindingVariables.visible == variableId) {
      setVisible((Boolean) variable);
    }
    else if (BindingVariables.isLoading == variableId) {
      setIsLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
