/*
 * Base binding for a profile header layout: it keeps final references to its avatar and photo
 * cards with their images, the name, phone, rating and two label texts, and the linear and
 * constraint layouts that group them, plus a view-model variable typed as PeriodSelector. A
 * concrete subclass supplies the views and implements setViewModel, and the inflate helpers build
 * the layout with the data-binding library and cast the result to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.res.LayoutIds;
import widget.datepicker.PeriodSelector;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    public final ShapeableImageView avatarImage;
    public final CircularRevealCardView avatarCard;
    public final LinearLayout container;
    public final TextView nameText;
    public final TextView phoneText;
    public final LinearLayout detailsLayout;
    public final ConstraintLayout headerLayout;
    public final TextView ratingText;
    public final ShapeableImageView photoImage;
    public final CircularRevealCardView photoCard;
    public final ConstraintLayout footerLayout;
    public final TextView label1Text;
    public final TextView label2Text;
    /**
     * Written only by a subclass's setViewModel; nothing in this class reads it.
     */
    protected PeriodSelector viewModel;

    public abstract void setViewModel(PeriodSelector newViewModel);

    /**
     * Each argument is stored in the field of the same name, so a subclass must pass views in
     * exactly this order; two TextViews or two LinearLayouts swapped would compile and still bind
     * the wrong views.
     */
    protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView avatarImage, CircularRevealCardView avatarCard, LinearLayout container, TextView nameText, TextView phoneText, LinearLayout detailsLayout, ConstraintLayout headerLayout, TextView ratingText, ShapeableImageView photoImage, CircularRevealCardView photoCard, ConstraintLayout footerLayout, TextView label1Text, TextView label2Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.avatarCard = avatarCard;
        this.container = container;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.detailsLayout = detailsLayout;
        this.headerLayout = headerLayout;
        this.ratingText = ratingText;
        this.photoImage = photoImage;
        this.photoCard = photoCard;
        this.footerLayout = footerLayout;
        this.label1Text = label1Text;
        this.label2Text = label2Text;
    }

    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, so callers do not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Marked deprecated, so the three-argument form is the one to call. The cast holds only if
        // LayoutIds.layoutProfileHeader is bound to a subclass of this type.
        return (ProfileHeaderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layoutProfileHeader, root, attachToRoot, component);
    }
}
