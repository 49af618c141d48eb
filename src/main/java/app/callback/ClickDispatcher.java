package app.callback;

import android.view.View;

/**
 * Click listener that data binding attaches to a view: it hands each click to the binding with the
 * number of the listener, so one binding serves all its click expressions.
 */
public final class ClickDispatcher implements View.OnClickListener {
  final ClickCallback mListener;

  final int mSourceId;

  public ClickDispatcher(ClickCallback listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mListener.onClick(mSourceId, callbackArg_0);
  }

  public interface ClickCallback {
    void onClick(int sourceId, View callbackArg_0);
  }
}
