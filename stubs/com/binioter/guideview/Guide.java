// Stand-in for the guide-overlay library's (com.binioter:guideview) Guide: the overlay that
// GuideBuilder.createGuide() returns. It draws nothing; show and dismiss tell the listener.
package com.binioter.guideview;

import android.app.Activity;

public class Guide {
  private final GuideBuilder.OnVisibilityChangedListener listener;
  private boolean shown;

  Guide(GuideBuilder.OnVisibilityChangedListener listener) {
    this.listener = listener;
  }

  public void show(Activity activity) {
    if (activity == null || activity.isFinishing() || shown) {
      return;
    }
    shown = true;
    if (listener != null) {
      listener.onShown();
    }
  }

  public void dismiss() {
    if (!shown) {
      return;
    }
    shown = false;
    if (listener != null) {
      listener.onDismiss();
    }
  }
}
