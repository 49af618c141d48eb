/*
 * Data binding for a swipe slider whose root FrameLayout is the track. Five setters store the
 * track tint, a text-size resource, the label, the thumb tint and the swipe direction. Each one
 * ors its own bit under the lock and requests a rebind. executeBindings applies every changed
 * value, and 0x20 forces all five on the first pass. The direction moves the thumb only when its
 * layout params are FrameLayout params.
 */
package bindings;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.android_core_ui.R;

import app.swipe.SwipeDirection;
import databinding.SafeBodaSliderBinding;

/**
 * Binding of the gartara_slider_view layout. Flags: 0x1 trackColor, 0x2 textResId, 0x4 label, 0x8
 * thumbColor, 0x10 direction, 0x20 invalidateAll.
 */
public class SafebodaSliderViewBinding extends SafeBodaSliderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, the track, found by its layout tag.
    sViewsWithIds.put(R.id.labelText, 1);
    sViewsWithIds.put(R.id.fadeView, 2);
    sViewsWithIds.put(R.id.thumb, 3);
  }

  /**
   * The root is kept here so the track can be tinted; it is not among the views the parent holds.
   */
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public SafebodaSliderViewBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root, then the label, fade view and thumb from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SafebodaSliderViewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes the fade view, the label and the thumb in that order, which is slots 2, 1
    // and 3.
    super(bindingComponent, root, 0, (View) bindings[2], (TextView) bindings[1],
        (ImageView) bindings[3]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setTrackColor(int trackColor) {
    this.mTrackColor = trackColor;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setTextResId(int textResId) {
    this.mTextResId = textResId;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setLabel(String label) {
    this.mLabel = label;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setThumbColor(int thumbColor) {
    this.mThumbColor = thumbColor;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void setDirection(SwipeDirection direction) {
    this.mDirection = direction;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x21 is trackColor 0x1 plus refresh 0x20.
    if ((dirtyFlags & 0x21L) != 0) {
      // ColorStateList.valueOf gives one color for every state, so the tint stays the same on
      // press.
      ViewCompat.setBackgroundTintList(this.mboundView0, ColorStateList.valueOf(mTrackColor));
    }
    // 0 means no text size resource, so the layout's size stays.
    if ((dirtyFlags & 0x22L) != 0 && mTextResId != 0) {
      // getDimension returns pixels, hence COMPLEX_UNIT_PX; the default sp unit would scale the
      // value a second time.
      this.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          this.labelText.getResources().getDimension(mTextResId));
    }
    // 0x24 is label 0x4 plus 0x20; a null label shows as empty text.
    if ((dirtyFlags & 0x24L) != 0) {
      this.labelText.setText(mLabel);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      ViewCompat.setBackgroundTintList(this.thumb, ColorStateList.valueOf(mThumbColor));
    }
    // The thumb rests where the slider's touch handling puts it back: the end for RIGHT, the start
    // for LEFT.
    if ((dirtyFlags & 0x30L) != 0) {
      ViewGroup.LayoutParams params = this.thumb.getLayoutParams();
      // Any other params type is left as it is, and the thumb keeps its place. LEFT gives
      // CENTER_VERTICAL|START; RIGHT or null gives CENTER_VERTICAL|END.
      if (params instanceof FrameLayout.LayoutParams) {
        ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_VERTICAL
            | (mDirection == SwipeDirection.LEFT ? Gravity.START : Gravity.END);
        // Setting the params again makes the thumb lay out anew with the changed gravity.
        this.thumb.setLayoutParams(params);
      }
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
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are bound, so a field change never marks anything dirty.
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
