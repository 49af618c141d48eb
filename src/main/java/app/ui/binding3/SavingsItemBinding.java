/*
 * View binding for the savings item layout, with no variables or rebinds, only view references
 * resolved once. inflate and inflateWithParent create the view and pass it to bind. bind looks up
 * each required child by ID in a fixed order and builds the holder only when all are found. The
 * first missing view stops the lookup and is reported by its resource name.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.di6.LayoutIds;
import app.di6.ResourceIds;
import shared.ToolbarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SavingsItemBinding implements androidx.viewbinding.ViewBinding {
    public final Button actionButton;
    public final MaterialButton primaryButton;
    private final LinearLayout rootLayout;
    /**
     * Holds the same object as rootLayout, since bind casts rootView for both.
     */
    public final LinearLayout contentLayout;
    public final ToolbarBinding toolbarBinding;
    public final ImageView iconView;
    public final MaterialTextView titleView;

    private SavingsItemBinding(LinearLayout rootView, Button actionButton, MaterialButton primaryButton, LinearLayout contentLayout, ToolbarBinding toolbarBinding, ImageView iconView, MaterialTextView titleView) {
        this.rootLayout = rootView;
        this.actionButton = actionButton;
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.toolbarBinding = toolbarBinding;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static SavingsItemBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static SavingsItemBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand, so the returned root is the
        // inflated view itself. parent must be non-null when attachToParent is true, or addView
        // throws.
        View view = inflater.inflate(LayoutIds.savings_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SavingsItemBinding bind(View rootView) {
        // i always holds the ID of the lookup in progress, so a failed check names the missing
        // view. For example, if the icon is absent, i equals ResourceIds.icon at the throw.
        int i = ResourceIds.action_button;
        // A view found with the wrong type fails here with ClassCastException, not with the
        // missing-view error.
        Button actionButton = (Button) rootView.findViewById(i);
        if (actionButton != null) {
            i = ResourceIds.primary_button;
            MaterialButton primaryButton = (MaterialButton) rootView.findViewById(i);
            if (primaryButton != null) {
                // The root itself must be a LinearLayout, or this cast throws.
                LinearLayout contentLayout = (LinearLayout) rootView;
                i = ResourceIds.toolbar;
                View toolbar = rootView.findViewById(i);
                if (toolbar != null) {
                    // Only the toolbar's root view is checked here; its contents are left to
                    // ToolbarBinding.bind.
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                    i = ResourceIds.icon;
                    ImageView iconView = (ImageView) rootView.findViewById(i);
                    if (iconView != null) {
                        i = ResourceIds.title;
                        MaterialTextView titleView = (MaterialTextView) rootView.findViewById(i);
                        if (titleView != null) {
                            return new SavingsItemBinding((LinearLayout) rootView, actionButton, primaryButton, contentLayout, toolbarBinding, iconView, titleView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
