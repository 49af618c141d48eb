/*
 * Concrete binding for the version-check screen. The constructor maps six views into slots.
 * setCheckVersion stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later takes and clears the flags, then derives the title text, message text and secondary-button
 * visibility from the CheckVersion and writes them to the views. An empty subtitle or text falls
 * back to a string resource, and a FORCE status hides the secondary button.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingVariables;
import app.res.ResourceIdsPrimary;
import app.res.ViewIds;

public class VersionBindingImpl extends VersionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The icon and primary button are looked up by view id into slots 4 and 5. Slots 0 to 3 hold
    // the root, the message view, the title view and the secondary button.
    sViewsWithIds.put(ViewIds.checkVersionIcon, 4);
    sViewsWithIds.put(ViewIds.checkVersionPrimaryButton, 5);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  private final android.widget.TextView titleView;

  // dirty flags of pending bindings
  private long dirtyFlags = -1;
  public VersionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private VersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (android.widget.TextView) bindings[2];
    this.titleView.setTag(null);
    // Tags are reset on the root and on the three views this binding writes to. The icon and
    // primary button, found by id, are left as they are.
    this.secondaryButton.setTag(null);
    this.messageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means full invalidation and bit 0x1 a new checkVersion. executeBindings tests
        // both together through the 0x3 mask.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.checkVersion == variableId) {
      setCheckVersion((com.gartara.domain.entity.configuration.CheckVersion) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCheckVersion(com.gartara.domain.entity.configuration.CheckVersion CheckVersion) {
    this.mCheckVersion = CheckVersion;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.checkVersion);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and the field zeroed inside the lock, so a setCheckVersion racing with
    // this pass keeps its bit set for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.gartara.domain.entity.configuration.CheckVersion checkVersion = mCheckVersion;
    java.lang.String titleTextString = null;
    int checkVersionStatusEnumForceCheckVersionStatusFORCEViewGoneViewVisibl = 0;
    java.lang.String checkVersionSubtitle = null;
    boolean checkVersionSubtitleIsEmpty = false;
    com.gartara.domain.entity.configuration.CheckVersion.CheckVersionStatus checkVersionStatus = null;
    boolean checkVersionStatusEnumForceCheckVersionStatusFORCE = false;
    java.lang.String checkVersionText = null;
    boolean checkVersionTextIsEmpty = false;
    java.lang.String messageTextCheckVersionTextCheckVersionNewVersionSub = null;
    java.lang.String messageText = null;

    // The bits above 0x3 are only meaningful within this pass. 0x4 or 0x8 records a non-FORCE or
    // FORCE status, 0x40 or 0x80 a non-empty or empty subtitle, and 0x10 or 0x20 a non-empty or
    // empty text.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null checkVersion, all three reads stay null. The status then does not equal
        // FORCE, so the secondary button is shown, and both texts end up null.
        if (checkVersion != null) {
            // read checkVersion.status
            checkVersionStatus = checkVersion.getStatus();
            // read checkVersion.subtitle
            checkVersionSubtitle = checkVersion.getSubtitle();
            // read checkVersion.text
            checkVersionText = checkVersion.getText();
        }

        // read checkVersion.status == CheckVersionStatus.FORCE
        checkVersionStatusEnumForceCheckVersionStatusFORCE = (checkVersionStatus) == (com.gartara.domain.entity.configuration.CheckVersion.CheckVersionStatus.FORCE);
        if((dirtyFlags & 0x3L) != 0) {
            if(checkVersionStatusEnumForceCheckVersionStatusFORCE) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // A null subtitle counts as not empty, so it is passed through as null instead of falling
        // back to the default; text below is treated the same way.
        if (checkVersionSubtitle != null) {
            // read checkVersion.subtitle.isEmpty()
            checkVersionSubtitleIsEmpty = checkVersionSubtitle.isEmpty();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if (checkVersionSubtitleIsEmpty) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        if (checkVersionText != null) {
            // read checkVersion.text.isEmpty()
            checkVersionTextIsEmpty = checkVersionText.isEmpty();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(checkVersionTextIsEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // read status == CheckVersionStatus.FORCE ? View.GONE : View.VISIBLE
        checkVersionStatusEnumForceCheckVersionStatusFORCEViewGoneViewVisibl = ((checkVersionStatusEnumForceCheckVersionStatusFORCE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }

    // The default message is built only when the text is empty. It formats the default message
    // resource with newVersion as its single argument.
    if ((0x20L & dirtyFlags) != 0) {
        // read checkVersion.newVersion
        java.lang.String checkVersionNewVersion = ((checkVersion != null) ? (checkVersion.getNewVersion()) : (null));
        // default message, formatted with checkVersion.newVersion
        messageTextCheckVersionTextCheckVersionNewVersionSub = messageView.getResources().getString(ResourceIdsPrimary.checkVersionDefaultText, checkVersionNewVersion);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // read checkVersion.subtitle.isEmpty() ? default subtitle : checkVersion.subtitle
        titleTextString = checkVersionSubtitleIsEmpty ? titleView.getResources().getString(ResourceIdsPrimary.checkVersionDefaultSubtitle) : checkVersionSubtitle;
        // read checkVersion.text.isEmpty() ? default message : checkVersion.text
        messageText = checkVersionTextIsEmpty ? messageTextCheckVersionTextCheckVersionNewVersionSub : checkVersionText;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // All three views are updated together, so a new CheckVersion refreshes the title,
        // secondary-button visibility and message in one pass.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleTextString);
        this.secondaryButton.setVisibility(checkVersionStatusEnumForceCheckVersionStatusFORCEViewGoneViewVisibl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, messageText);
    }
  }
}
