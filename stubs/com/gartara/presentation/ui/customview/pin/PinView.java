// Stands in for the PinView widget (io.github.chaosleung:pinview, com.chaos.view.PinView) under the
// name the files import; it hands everything on to the library class.
package com.gartara.presentation.ui.customview.pin;

import android.content.Context;
import android.util.AttributeSet;

public class PinView extends com.chaos.view.PinView {
  public PinView(Context context) {
    super(context);
  }

  public PinView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
