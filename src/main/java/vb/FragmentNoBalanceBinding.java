/*
 * Holds the inflated no-balance prompt and gives typed access to its message text and close
 * button. inflate builds the view tree, and mapBindings fills a three-slot array: root, message
 * and close button. The private constructor then copies the slots into fields and flags a first
 * rebind. No variable feeds these views, so a rebind pass only clears mDirtyFlags.
 */
package vb;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.driver.R;

/**
 * Binding of the fragment_no_balance layout, which the bills_payments mapper lists: the top-up prompt message and its close button.
 */
public class FragmentNoBalanceBinding extends ViewDataBinding {
  /**
   * null because the layout includes no other layout, so mapBindings has no nested bindings to
   * place.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids for slots 1 and 2; slot 0 is always the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.message, 1);
    sViewsWithIds.put(R.id.closeButton, 2);
  }

  @NonNull
  public final TextView message;

  @NonNull
  public final Button closeButton;

  /**
   * -1 keeps the binding pending until the first pass clears it.
   */
  private long mDirtyFlags = -1;

  public FragmentNoBalanceBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root and the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentNoBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.message = (TextView) bindings[1];
    this.closeButton = (Button) bindings[2];
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view so the view can be mapped back to it.
    setRootTag(root);
    // Flags bit 0x1 and schedules the first pass once both fields are set.
    invalidateAll();
  }

  @NonNull
  public static FragmentNoBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentNoBalanceBinding) inflateInternal(inflater, R.layout.fragment_no_balance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Clearing is the whole pass, since no bound expression exists to re-evaluate.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // There are no child bindings, so clear flags mean nothing is pending.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules the pass that clears the 0x1 flag.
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
