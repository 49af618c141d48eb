/*
 * Abstract binding base that keeps a CancellationReasonUI model for a card layout and has
 * subclasses store it and push it into their views through setModel.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cancellation.CancellationReasonUI;

public abstract class CardBinding extends ViewDataBinding {

    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected CancellationReasonUI model;

    public abstract void setModel(CancellationReasonUI model);

}
