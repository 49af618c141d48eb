/*
 * Wraps the root of the item_divider layout, which exposes no child views, so the binding holds
 * only that root.
 */
package com.gartara.wallet_interest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.gartara.wallet_interest.R;

public final class ItemDividerBinding implements ViewBinding {
  private final View rootView;

  private ItemDividerBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemDividerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDividerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDividerBinding bind(View rootView) {
    // No child lookup happens here, so a null root is the only failure and is reported under the
    // name rootView. Any View type is accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDividerBinding(rootView);
  }
}
