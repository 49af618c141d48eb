/*
 * Base binding for the ride sheet layout: it keeps final references to the sheet's views, covering
 * the driver's avatar, name and phone, the vehicle plate and model, status, price and ETA texts, a
 * history list, a route card, two side containers, the cancel button and the layouts and dividers
 * that split the sheet. It declares no variables, so it only gives typed access to views; the
 * inflate helpers build the layout with the data-binding library and cast the result to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.res.LayoutIds;

public abstract class RideSheetBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final Button cancelButton;
    public final FrameLayout leftContainer;
    public final TextView modelText;
    public final TextView nameText;
    public final RecyclerView historyList;
    public final TextView phoneText;
    public final TextView plateText;
    public final FrameLayout rightContainer;
    public final TextView statusText;
    /**
     * Plain View, since a divider needs no widget-specific methods.
     */
    public final View bottomDivider;
    public final ConstraintLayout bottomLayout;
    public final TextView etaText;
    public final TextView priceText;
    public final MaterialCardView routeCard;
    public final View topDivider;
    public final ConstraintLayout topLayout;

    /**
     * The parameter order differs from the field declaration order, starting with the cancel
     * button and ending with the right container; many parameters share a type, so a mismatched
     * order compiles and binds the wrong views.
     */
    protected RideSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, ImageView avatarImage, TextView nameText, TextView phoneText, TextView plateText, TextView modelText, ConstraintLayout topLayout, ConstraintLayout bottomLayout, TextView statusText, View topDivider, View bottomDivider, TextView priceText, TextView etaText, RecyclerView historyList, MaterialCardView routeCard, FrameLayout leftContainer, FrameLayout rightContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.plateText = plateText;
        this.modelText = modelText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.statusText = statusText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.priceText = priceText;
        this.etaText = etaText;
        this.historyList = historyList;
        this.routeCard = routeCard;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    public static RideSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, so callers do not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RideSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Marked deprecated, so the three-argument form is the one to call. The cast holds only if
        // LayoutIds.layoutRideSheet is bound to a subclass of this type.
        return (RideSheetBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layoutRideSheet, root, attachToRoot, component);
    }
}
