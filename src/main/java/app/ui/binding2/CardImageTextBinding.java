/*
 * Holds direct references to a card, an image and a text label in a data-bound layout, so callers
 * reach those views without lookups.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardImageTextBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final ShapeableImageView image;
    public final MaterialTextView label;

    /**
     * Stores the three views exactly as passed; the subclass decides which mapped slot feeds each
     * one.
     */
    protected CardImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView card, ShapeableImageView image, MaterialTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.image = image;
        this.label = label;
    }
}
