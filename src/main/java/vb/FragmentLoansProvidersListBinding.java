/*
 * Wraps an inflated loan-providers screen so callers reach its views as typed fields and its
 * toolbar through a nested binding. inflate builds the view tree and calls the public constructor.
 * mapBindings then walks that tree and fills an eight-slot array: slot 0 is the root, slots 1 to 6
 * are the views whose ids sit in sViewsWithIds, and slot 7 is the included toolbar. The private
 * constructor casts each slot into its field, then marks everything dirty so the first rebind pass
 * flushes the toolbar. mDirtyFlags is the state shared by invalidateAll, hasPendingBindings and
 * executeBindings, and each of them touches it under this object's lock.
 */
package vb;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.driver.R;

/**
 * Binding of the fragment_loans_providers_list layout, which the bills_payments mapper lists: the toolbar, the pull-to-refresh list of loan providers, its empty views and the progress bar.
 */
public class FragmentLoansProvidersListBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
  static {
    // Places item_toolbar under the root (parent slot 0) and asks for its binding in slot 7. The
    // IncludedLayouts size of 8 is the same slot count handed to mapBindings.
    sIncludes.setIncludes(0, new String[] {"item_toolbar"}, new int[] {7}, new int[] {R.layout.item_toolbar});
  }

  /**
   * Maps each view id to its slot in the bindings array. Renumbering an entry changes which view
   * reaches which cast in the private constructor, so ids and casts must stay in step.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.contentView, 2);
    sViewsWithIds.put(R.id.providersList, 3);
    sViewsWithIds.put(R.id.noResultsView, 4);
    sViewsWithIds.put(R.id.emptyMerchantsView, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
  }

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView providersList;

  @NonNull
  public final TextView noResultsView;

  @NonNull
  public final TextView emptyMerchantsView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ItemToolbarBinding toolbar;

  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true before any pass.
   * invalidateAll narrows it to 0x1, and each executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1;

  public FragmentLoansProvidersListBinding(DataBindingComponent bindingComponent, View root) {
    // 8 is the total slot count: the root, six views with ids and the toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentLoansProvidersListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.refreshLayout = (SwipeRefreshLayout) bindings[1];
    this.contentView = (LinearLayout) bindings[2];
    this.providersList = (RecyclerView) bindings[3];
    this.noResultsView = (TextView) bindings[4];
    this.emptyMerchantsView = (TextView) bindings[5];
    this.progressBar = (ProgressBar) bindings[6];
    this.toolbar = (ItemToolbarBinding) bindings[7];
    // Registers the toolbar as a child so its rebind requests are routed through this binding.
    setContainedBinding(this.toolbar);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view, so the root can be mapped back to it.
    setRootTag(root);
    // Must stay after every field assignment, because it calls toolbar.invalidateAll and would hit
    // a null toolbar if moved earlier.
    invalidateAll();
  }

  @NonNull
  public static FragmentLoansProvidersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoansProvidersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentLoansProvidersListBinding) inflateInternal(inflater, R.layout.fragment_loans_providers_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock. A setter that runs after the reset sets its bit again,
    // and the next pass picks it up.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // No expression in this layout reads a variable, so a pass only forwards to the toolbar's own
    // pending bindings.
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Once its own flags are clear, the answer comes from the toolbar, so a dirty toolbar alone
    // keeps the whole binding pending.
    return toolbar.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Cascades the full invalidation to the toolbar before scheduling, so the next pass covers
    // both levels.
    toolbar.invalidateAll();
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
